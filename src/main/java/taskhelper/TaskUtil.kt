package taskhelper

object TaskUtil {
    /** Hands error to target; rethrows it afterwards when rethrow is set. */
    @JvmStatic
    fun handleError(target: ((Throwable) -> Unit)?, error: Throwable, rethrow: Boolean) {
        target?.invoke(error)
        if (rethrow) throw error
    }
}
