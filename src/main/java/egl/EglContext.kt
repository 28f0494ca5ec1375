/*
 * Value wrapper around an EGLContext handle; equality compares the handle.
 */
package egl

import android.opengl.EGLContext

data class EglContext(val handle: EGLContext)
