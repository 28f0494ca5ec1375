/*
 * Pairs a task record with the manager that keeps it.
 */
package taskhelper

import taskmanager.TaskManager
import taskmanager.TaskRecord

class TaskHolder(val manager: TaskManager, val record: TaskRecord)
