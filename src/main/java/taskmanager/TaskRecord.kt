package taskmanager

import java.util.concurrent.CompletableFuture

/**
 * A named task run; completion ends with its result or error.
 */
class TaskRecord(val name: String, val dispatchErrors: Boolean) {

    class Completion : CompletableFuture<Any?>() {
        fun setResult(result: Any?) = complete(result)

        fun setException(error: Throwable) = completeExceptionally(error)
    }

    val completion = Completion()
}
