package loader

/**
 * What an interceptor hands a call.
 */
interface Adapter
