/*
 * Holds only a capacity; it stores no elements itself.
 */
package loader

class RingBuffer(val capacity: Int)
