package tasks

/**
 * Marker of a scheduled task.
 */
interface Task
