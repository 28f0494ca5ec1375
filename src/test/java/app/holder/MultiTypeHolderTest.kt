/*
 * Exercises MultiTypeHolder, which is built from a kind number and usually a value. It serves as
 * an option click handler, an insets listener, a task completion handler, an OkHttp authenticator,
 * a Gson and reflection delegate, a Retrofit converter, a span finder and a secret-bytes wrapper.
 * Each test builds holders with the constructor for one role. It then asserts on the object passed
 * in, whether a view under Robolectric or an OkHttp request. The holder is judged by the outward
 * effects of its methods, not by its internal state.
 */
package app.holder

import android.graphics.Rect
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import com.bravebex.dymyjjl.app
import com.bravebex.dymyjjl.data.bean.TongfangOption
import com.bravebex.dymyjjl.databinding.ItemTongfangOptionBinding
import com.bravebex.dymyjjl.utils.TongfangOptionAdapter
import com.bumptech.glide.g_2
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.util.SecretBytes
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUINotchConsumeLayout
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import jsonadapter.GsonHolder
import loader.CallContext
import loader.RingBuffer
import loader.Timeout
import loader.Wrapper
import okhttp3.Address
import okhttp3.ConnectionSpec
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Route
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Converter
import task.AbortableTaskResult
import task.TaskResult
import taskhelper.TaskHolder
import taskmanager.TaskManager
import taskmanager.TaskRecord
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.ProxySelector
import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import javax.net.SocketFactory

@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderTest {

    /**
     * Has a public no-argument constructor, so construct() yields an instance whose name can be
     * read back.
     */
    class Made {
        val name = "made"
    }

    /**
     * Its constructor always throws, to see how construct() reports a failing constructor.
     */
    class Failing {
        init {
            throw IllegalStateException("no")
        }
    }

    /**
     * Cannot be instantiated, so invoking its constructor through reflection raises
     * InstantiationException.
     */
    abstract class Abstract

    @Test
    fun optionClickSetsTheLiveDataToTheOptionName() {
        // Receives whatever the click writes. The adapter's holder is given kind 3 and this
        // LiveData.
        val chosen = MutableLiveData<Any?>()
        val adapter = TongfangOptionAdapter().apply {
            multiTypeHolder = MultiTypeHolder(3, chosen)
            submitList(listOf(TongfangOption("A"), TongfangOption("B")))
        }
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        // Binds position 1, so the row shows the second option, B. A click must write that name
        // rather than the first one.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("B", (holder.binding as ItemTongfangOptionBinding).tvName.text.toString())
        holder.itemView.performClick()
        assertEquals("B", chosen.value)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun insetsReachTheWebViewTopBarAndNotchLayout() {
        val web = QMUIWebView(app)
        // Without needsSafeAreaInsets the web view keeps an empty Rect.
        MultiTypeHolder(1, web).onApplyInsets(web, Insets.of(100, 200, 50, 10))
        assertEquals(Rect(), web.safeAreaInsets)
        web.needsSafeAreaInsets = true
        // With the flag set, the pixel insets are divided by the xxhdpi density of 3 and
        // truncated: 100, 200, 50 and 10 become 33, 66, 16 and 3.
        MultiTypeHolder(1, web).onApplyInsets(web, Insets.of(100, 200, 50, 10))
        assertEquals(Rect(33, 66, 16, 3), web.safeAreaInsets)

        val bar = QMUICollapsingTopBarLayout(app)
        val holder = MultiTypeHolder(0, bar)
        // Lays the bar out so isLayoutRequested is false before each insets call, which makes any
        // new layout request visible.
        fun layOut() = bar.run { measure(0, 0); layout(0, 0, 10, 10) }
        layOut()
        // While fitsSystemWindows is off, the bar ignores the insets: nothing is stored and no
        // layout is requested.
        holder.onApplyInsets(bar, Insets.of(0, 24, 0, 0))
        assertNull(bar.lastInsets)
        assertFalse(bar.isLayoutRequested)
        bar.fitsSystemWindows = true
        layOut()
        // Once the bar fits system windows, the insets are stored and a layout is requested.
        holder.onApplyInsets(bar, Insets.of(0, 24, 0, 0))
        assertEquals(Insets.of(0, 24, 0, 0), bar.lastInsets)
        assertTrue(bar.isLayoutRequested)
        layOut()
        // Applying the same insets again after a layout requests nothing, so only changed insets
        // trigger a new layout.
        holder.onApplyInsets(bar, Insets.of(0, 24, 0, 0))
        assertFalse(bar.isLayoutRequested)

        var consumed = 0
        // Counts applyNotchPadding calls instead of padding the view.
        val notch = object : QMUINotchConsumeLayout(app) {
            override fun applyNotchPadding() {
                consumed++
            }
        }
        val insets = WindowInsetsCompat.Builder().build()
        // The holder hands back the same insets object it received and asks the notch layout for
        // padding exactly once.
        assertSame(insets, MultiTypeHolder(0, notch).onApplyWindowInsets(notch, insets))
        assertEquals(1, consumed)
    }

    @Test
    fun taskCompletionEndsTheRecordAndTellsErrors() {
        val errors = mutableListOf<Throwable>()
        // Collects the errors the manager's callback is told about.
        val manager = TaskManager(TaskManager.Callback { errors += it })
        // Puts the record in the running set first, so each completion can be seen removing it.
        fun complete(record: TaskRecord, result: TaskResult): TaskRecord {
            manager.running += record
            MultiTypeHolder(0, TaskHolder(manager, record)).onTaskComplete(result)
            assertFalse(record in manager.running)
            return record
        }
        val boom = IllegalStateException("boom")
        // An error wins over the abort flag, so the completion fails with that error. Because this
        // record's second argument is true, the error also reaches the callback.
        val failed = complete(TaskRecord("load", true), AbortableTaskResult(null, boom, aborted = true))
        assertSame(boom, assertThrows(ExecutionException::class.java) { failed.completion.get() }.cause)
        assertEquals(listOf(boom), errors)
        // Same error, but with false as the second argument. The completion still fails, yet the
        // callback count stays at one.
        val quiet = complete(TaskRecord("quiet", false), AbortableTaskResult(null, boom))
        assertTrue(quiet.completion.isCompletedExceptionally)
        assertEquals(1, errors.size)
        // Aborted with a value and no error, the completion is cancelled, so get() throws
        // CancellationException.
        val aborted = complete(TaskRecord("stop", true), AbortableTaskResult("x", aborted = true))
        assertThrows(CancellationException::class.java) { aborted.completion.get() }
        // A plain result completes with its value.
        assertEquals("done", complete(TaskRecord("ok", true), AbortableTaskResult("done")).completion.get())
    }

    @Test
    fun basicChallengesAreAnsweredFromTheAuthenticator() {
        // Installs a process-wide default authenticator. It answers server requests with a
        // non-ASCII password and proxy requests with a user name built from the requesting host.
        java.net.Authenticator.setDefault(object : java.net.Authenticator() {
            override fun getPasswordAuthentication() =
                if (requestorType == RequestorType.SERVER) PasswordAuthentication("user", "päss".toCharArray())
                else PasswordAuthentication("proxy@$requestingHost", "pw".toCharArray())
        })
        try {
            val request = Request.Builder().url("http://localhost:8080/data").build()
            fun response(code: Int, challenge: String) = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(code).message("auth").header(if (code == 407) "Proxy-Authenticate" else "WWW-Authenticate", challenge).build()
            // Kind 27 acts as an OkHttp authenticator.
            val holder = MultiTypeHolder(27)
            // A charset parameter of UTF-8 in the challenge makes the credentials UTF-8 encoded,
            // so ä takes two bytes.
            assertEquals(
                Credentials.basic("user", "päss", Charsets.UTF_8),
                holder.authenticate(null, response(401, "Basic realm=\"app\", charset=\"UTF-8\""))!!.header("Authorization")
            )
            // With no charset parameter, ISO-8859-1 is used and ä takes one byte, so this header
            // differs from the UTF-8 one above.
            assertEquals(
                Credentials.basic("user", "päss", Charsets.ISO_8859_1),
                holder.authenticate(null, response(401, "Basic realm=\"app\""))!!.header("Authorization")
            )
            // A Bearer challenge gets no answer; only the Basic challenges above receive
            // credentials.
            assertNull(holder.authenticate(null, response(401, "Bearer realm=\"app\"")))

            val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("localhost", 3128))
            // Builds an address and route through an HTTP proxy so the 407 answer can name the
            // proxy host.
            val address = Address(
                "localhost", 8080, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                okhttp3.Authenticator.NONE, proxy, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault()
            )
            val route = Route(address, proxy, InetSocketAddress("localhost", 3128))
            // A 407 is answered with Proxy-Authorization, and the user name is taken from the
            // route's proxy host.
            assertEquals(
                Credentials.basic("proxy@localhost", "pw"),
                holder.authenticate(route, response(407, "Basic realm=\"proxy\""))!!.header("Proxy-Authorization")
            )

            // With no default authenticator there are no credentials, so no retried request is
            // made.
            java.net.Authenticator.setDefault(null)
            assertNull(holder.authenticate(null, response(401, "Basic realm=\"app\"")))
        } finally {
            // Clears the global authenticator even when an assertion fails, so it does not carry
            // into other tests.
            java.net.Authenticator.setDefault(null)
        }
    }

    @Test
    fun gsonConstructorsAndConverterAreDelegatedTo() {
        // A holder wrapping a GsonHolder forwards serialize and deserialize to its Gson, with or
        // without an explicit type.
        val holder = MultiTypeHolder(0, GsonHolder(Gson()))
        assertEquals(JsonParser.parseString("[1,2]"), holder.serialize(listOf(1, 2)))
        assertEquals(JsonPrimitive("a"), holder.serialize("a", String::class.java))
        assertEquals(listOf(1, 2), holder.deserialize<List<Int>>(JsonParser.parseString("[1,2]"), object : TypeToken<List<Int>>() {}.type))

        assertEquals("made", (MultiTypeHolder(0, Made::class.java.getDeclaredConstructor()).construct() as Made).name)
        // A throwing constructor surfaces as a RuntimeException whose cause is the thrown
        // exception itself, with message no, rather than a reflection wrapper.
        val failure = assertThrows(RuntimeException::class.java) { MultiTypeHolder(0, Failing::class.java.getDeclaredConstructor()).construct() }
        assertEquals("no", failure.cause!!.message)
        // For an abstract class, the cause is the InstantiationException raised by reflection.
        val abstract = assertThrows(RuntimeException::class.java) { MultiTypeHolder(0, Abstract::class.java.getDeclaredConstructor()).construct() }
        assertTrue(abstract.cause is InstantiationException)

        // The wrapped converter maps an empty body to null. The holder turns that null into
        // Optional.empty and any other value into Optional.of.
        val converter = MultiTypeHolder(0, Converter<ResponseBody, String?> { it.string().ifEmpty { null } })
        assertEquals(Optional.of("text"), converter.convert("text".toResponseBody()))
        assertEquals(Optional.empty<Any>(), converter.convert("".toResponseBody()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun clickedSpanIsTheOneUnderTheTouchAndSecretBytesNeedAccess() {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {}
        }
        // The span covers offsets 6 to 11, the word click.
        val text = SpannableString("Hello click").apply { setSpan(span, 6, 11, 0) }
        val view = TextView(app).apply {
            this.text = text
            // Lays out at 1000 px wide so the text stays on one line and getPrimaryHorizontal
            // gives real x positions.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
            layout(0, 0, 1000, measuredHeight)
        }
        fun at(x: Float) = MultiTypeHolder.getClickedSpan(view, text, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
        // The x position of offset 8 falls inside click, so that span is returned.
        assertSame(span, at(view.layout.getPrimaryHorizontal(8)))
        // Offset 2 lies in Hello, which carries no span.
        assertNull(at(view.layout.getPrimaryHorizontal(2)))
        // Past the end of the line, the nearest offset would be inside click, yet nothing is
        // returned. Touches beyond the line's right edge are therefore rejected.
        assertNull(at(view.layout.getLineRight(0) + 50))

        // Without a SecretKeyAccess token, the bytes are refused with this NullPointerException
        // message.
        val refused = assertThrows(NullPointerException::class.java) { MultiTypeHolder.fromSecretBytes(byteArrayOf(1, 2), null) }
        assertEquals("SecretKeyAccess required", refused.message)
        val holder = MultiTypeHolder.fromSecretBytes(byteArrayOf(1, 2), InsecureSecretKeyAccess.get())
        // The resulting holder has kind 19 and keeps the bytes as SecretBytes, readable with the
        // same access.
        assertEquals(19, holder.kind)
        assertArrayEquals(byteArrayOf(1, 2), (holder.value as SecretBytes).toByteArray(InsecureSecretKeyAccess.get()))
    }

    @Test
    fun kindsChooseWhatTheHolderHolds() {
        // Kinds 18, 27, 28 and 29 each build a default value, while kind 4 holds nothing.
        assertEquals(LinkedHashMap<Any, Any?>(), MultiTypeHolder(18).value)
        assertSame(Dns.SYSTEM, MultiTypeHolder(27).value)
        val ring = MultiTypeHolder(28)
        assertEquals(7, (ring.value as RingBuffer).capacity)
        // The adapter from kind 28 wraps the very ring buffer the holder holds.
        assertSame(ring.value, (ring.createAdapter(CallContext()) as Wrapper).target)
        assertEquals(500L, (MultiTypeHolder(29).value as Timeout).millis)
        assertNull(MultiTypeHolder(4).value)

        // Entries put into a are copied at construction. The later put does not show, and the copy
        // rejects changes.
        val builder = g_2().apply { a["k"] = "v" }
        val built = MultiTypeHolder(builder)
        builder.a["later"] = "x"
        assertEquals(5, built.kind)
        assertEquals(mapOf("k" to "v"), built.value)
        @Suppress("UNCHECKED_CAST")
        assertThrows(UnsupportedOperationException::class.java) { (built.value as MutableMap<Any, Any>)["x"] = "y" }

        @Suppress("DEPRECATION")
        val fragment = RequestManagerFragment()
        // Kinds 6 and 7 print the fragment they hold at the end of toString, including null.
        assertTrue(MultiTypeHolder(6, fragment).toString().endsWith("{fragment=$fragment}"))
        val support = SupportRequestManagerFragment()
        assertTrue(MultiTypeHolder(7, support).toString().endsWith("{fragment=$support}"))
        assertTrue(MultiTypeHolder(6, null).toString().endsWith("{fragment=null}"))
    }
}
