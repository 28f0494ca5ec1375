/*
 * Value wrapper for an EGLSurface; data class equality follows the handle.
 */
package egl

import android.opengl.EGLSurface

data class EglSurface(val handle: EGLSurface)
