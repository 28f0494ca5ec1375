package taskmanager

/**
 * Keeps the running task records; callback.target is told of the errors records dispatch.
 */
class TaskManager(val callback: Callback) {

    class Callback(val target: ((Throwable) -> Unit)?)

    val lock = Any()

    val running = HashSet<TaskRecord>()

    companion object {
        /** Call holding lock. */
        @JvmStatic
        fun markFinished(manager: TaskManager, record: TaskRecord) {
            manager.running.remove(record)
        }
    }
}
