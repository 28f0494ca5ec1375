package task

interface Task {
    /** Called once the task has ended, with its outcome. */
    fun onTaskComplete(result: TaskResult)
}
