/*
 * Reads the pixels of the current EGL draw surface back from GL, turns them into an ARGB_8888
 * bitmap and writes it as a compressed image into a stream. It needs the inherited core context
 * and surface to be current on the calling thread. Any size not already known is asked from EGL,
 * and the temporary bitmap is recycled after writing.
 */
package valdadex

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20

import egl.EglConstants
import egl.EglContext
import egl.EglSurface

import glutil.GlErrors

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PixelReader : SurfaceReader() {
	fun captureTo(output: ByteArrayOutputStream, format: Bitmap.CompressFormat) {
		// Both the core's context and this surface must be the current ones
		val isCurrent = eglCore.context == EglContext(EGL14.eglGetCurrentContext()) &&
				surface == EglSurface(EGL14.eglGetCurrentSurface(EglConstants.EGL_DRAW))
		if (!isCurrent) {
			throw RuntimeException("Expected EGL context/surface is not current")
		}
		// A negative stored size means unknown, so EGL is asked for the surface's real width (and
		// height below).
		val width = width.takeIf { it >= 0 } ?: IntArray(1).also {
			EGL14.eglQuerySurface(eglCore.display.handle, surface.handle, EglConstants.EGL_WIDTH, it, 0)
		}[0]
		val height = height.takeIf { it >= 0 } ?: IntArray(1).also {
			EGL14.eglQuerySurface(eglCore.display.handle, surface.handle, EglConstants.EGL_HEIGHT, it, 0)
		}[0]
		// Four bytes per RGBA pixel: a 720x1280 surface needs 3,686,400 bytes. A direct buffer is
		// used so GL can write into it.
		val byteBuffer = ByteBuffer.allocateDirect(width * height * 4).apply {
			order(ByteOrder.LITTLE_ENDIAN)
		}
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer)
		GlErrors.checkError("glReadPixels")
		// Moves the position back to 0 so that copyPixelsFromBuffer reads from the first pixel.
		byteBuffer.rewind()
		val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
			copyPixelsFromBuffer(byteBuffer)
			compress(format, 90, output)
		}
		bitmap.recycle()
	}

	companion object {
		private val TAG = EglSurface::class.java.simpleName
	}
}
