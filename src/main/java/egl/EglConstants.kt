/*
 * Compile-time aliases of three EGL14 constants, usable as const values.
 */
package egl

import android.opengl.EGL14

object EglConstants {
    const val EGL_DRAW = EGL14.EGL_DRAW
    const val EGL_WIDTH = EGL14.EGL_WIDTH
    const val EGL_HEIGHT = EGL14.EGL_HEIGHT
}
