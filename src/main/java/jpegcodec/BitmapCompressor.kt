/*
 * One class that serves three unrelated roles depending on its constructor: it can be a Glide
 * Bitmap-to-bytes transcoder, a task completion callback, or an index check over a list. The
 * format field holds a different type in each case, and each method casts it to its own type. A
 * method used on an instance built by the wrong constructor therefore throws ClassCastException.
 */
package jpegcodec

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import scheduling.TaskManager
import support.Route
import tasks.Task
import tasks.TaskCallback

class BitmapCompressor : ResourceTranscoder<Bitmap, ByteArray>, TaskCallback {
	private val format: Any
	var quality: Int = 0

	constructor() {
		format = Bitmap.CompressFormat.JPEG
		quality = 100
	}

	constructor(route: Route) {
		format = route
		quality = 0
	}

	constructor(manager: TaskManager, quality: Int) {
		format = manager
		this.quality = quality
	}

	constructor(routes: ArrayList<*>) {
		format = routes
	}

	override fun onComplete(task: Task) {
		val manager = format as TaskManager
		// Here quality holds a generation number. Pending becomes current only if no newer
		// generation has begun since this callback was made.
		if (quality == manager.generation) {
			manager.current = manager.pending
		}
	}

	override fun transcode(toTranscode: Resource<Bitmap>, options: Options):
			Resource<ByteArray> = ByteArrayOutputStream().run {
		val bitmap = toTranscode.get()
		bitmap.compress(format as Bitmap.CompressFormat, quality, this)
		// The source bitmap resource is released as soon as it is encoded, so the caller must not
		// use it afterwards.
		toTranscode.recycle()
		BytesResource(toByteArray())
	}

	/**
	 * Here quality serves as an index starting at 0: for a list of 3 it returns true for the
	 * values 0, 1 and 2.
	 */
	fun hasNext(): Boolean = quality < (format as ArrayList<*>).size
}
