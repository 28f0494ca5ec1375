package loader

/**
 * The call an adapter is made for.
 */
class CallContext
