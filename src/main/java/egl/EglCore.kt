package egl

import android.opengl.EGLDisplay

data class EglDisplay(val handle: EGLDisplay)

/**
 * An EGL display and the context made on it.
 */
class EglCore(val display: EglDisplay, val context: EglContext)
