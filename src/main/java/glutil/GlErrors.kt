package glutil

import android.opengl.GLES20

object GlErrors {
    /** Throws when GL reports an error after op. */
    @JvmStatic
    fun checkError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
    }
}
