package valdadex

import egl.EglCore
import egl.EglSurface

/**
 * Reads from an EGL surface made with eglCore; a size of -1 is asked of EGL.
 */
open class SurfaceReader {
    lateinit var eglCore: EglCore
    lateinit var surface: EglSurface
    var width = -1
    var height = -1
}
