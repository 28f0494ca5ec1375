package lifecycle

/**
 * Marker interface; it declares no members.
 */
interface Lifecycle2
