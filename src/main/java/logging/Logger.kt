package logging

import android.util.Log

object Logger {
    /** Logs the arguments as one line; level 2 and above is a warning. */
    @JvmStatic
    fun log(level: Int, args: Array<Any?>) {
        Log.println(if (level >= 2) Log.WARN else Log.INFO, "Task", args.joinToString(" "))
    }
}
