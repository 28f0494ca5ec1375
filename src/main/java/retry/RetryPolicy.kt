package retry

/**
 * Marker interface; it declares no members.
 */
interface RetryPolicy
