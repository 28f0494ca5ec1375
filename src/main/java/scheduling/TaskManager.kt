package scheduling

/**
 * The current result and the pending one; generation counts the schedulings.
 */
class TaskManager {
    var generation = 0
    var current: Any? = null
    var pending: Any? = null
}
