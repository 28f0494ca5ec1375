package task

/**
 * An outcome that may also be an abort.
 */
class AbortableTaskResult(
    private val result: Any?,
    private val exception: Throwable? = null,
    val aborted: Boolean = false
) : TaskResult {
    override fun getException() = exception

    override fun getResult() = result
}
