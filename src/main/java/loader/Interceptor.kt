/*
 * Makes an Adapter for each CallContext it is given.
 */
package loader

interface Interceptor {
    fun createAdapter(callContext: CallContext): Adapter
}
