/*
 * Callback that receives the task that completed.
 */
package tasks

interface TaskCallback {
    fun onComplete(task: Task)
}
