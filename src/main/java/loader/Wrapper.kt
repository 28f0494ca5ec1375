package loader

/**
 * An adapter around target; kind tells what target is.
 */
class Wrapper(val kind: Int, val target: Any) : Adapter
