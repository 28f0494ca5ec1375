package task

/**
 * A task's outcome: its error, or else its result.
 */
interface TaskResult {
    fun getException(): Throwable?

    fun getResult(): Any?
}
