/*
 * Covers two separate uses of BitmapCompressor. One transcodes a Glide bitmap resource to JPEG
 * bytes and must recycle the resource. The other builds it around a TaskManager and a generation
 * number, or around a list it walks through hasNext.
 */
package jpegcodec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import scheduling.TaskManager
import tasks.Task

@RunWith(RobolectricTestRunner::class)
class BitmapCompressorTest {

    /**
     * Native graphics mode makes Robolectric really encode and decode the bitmap, so the pixel and
     * size checks below see real JPEG output.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun transcodesToJpegAndRecyclesTheBitmapResource() {
        val bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        var recycled = false
        val resource = object : Resource<Bitmap> {
            override fun getResourceClass() = Bitmap::class.java
            override fun get() = bitmap
            override fun getSize() = bitmap.byteCount
            override fun recycle() {
                recycled = true
            }
        }
        val bytes = BitmapCompressor().transcode(resource, Options()).get()
        assertTrue(recycled)
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals(0xFF.toByte() to 0xD8.toByte(), bytes[0] to bytes[1])
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(8 to 4, decoded.width to decoded.height)
        // JPEG is lossy, so the red channel is compared against a threshold rather than for an
        // exact 255.
        assertTrue(Color.red(decoded.getPixel(4, 2)) > 240)
    }

    @Test
    fun completionPromotesPendingOnlyForItsGenerationAndListsTellTheirEnd() {
        val manager = TaskManager().apply { generation = 2; current = "old"; pending = "new" }
        // Generation 1 does not match the manager's 2, so completing must leave current untouched.
        BitmapCompressor(manager, 1).onComplete(object : Task {})
        assertEquals("old", manager.current)
        // With the matching generation, completion moves pending into current.
        BitmapCompressor(manager, 2).onComplete(object : Task {})
        assertEquals("new", manager.current)

        val routes = BitmapCompressor(arrayListOf("a", "b"))
        assertTrue(routes.hasNext())
        // hasNext is true for the two-item list and turns false once quality is set to 2, the
        // list's size.
        routes.quality = 2
        assertFalse(routes.hasNext())
    }
}
