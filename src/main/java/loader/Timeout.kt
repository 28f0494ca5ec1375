/*
 * A duration in milliseconds, kept as a Long.
 */
package loader

class Timeout(val millis: Long)
