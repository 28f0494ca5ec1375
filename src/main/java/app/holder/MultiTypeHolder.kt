/*
 * Bundles many unrelated callbacks into one class: each instance carries an integer kind and an
 * untyped value, and every interface method casts value to the type that method needs. The kind
 * chooses the branch in the insets, item-click and toString handling. The constructors and the
 * fromSecretBytes factory decide which kind and value pair an instance gets; the single-Int
 * constructor fills value for a few kinds and otherwise tries a reflective system-service lookup.
 * The companion helpers hit-test a touch against clickable spans and resolve the address that
 * authenticate reports for a proxy or server.
 */
package app.holder

import android.content.Intent
import android.graphics.Rect
import android.os.IBinder
import android.text.Spannable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import com.google.crypto.tink.util.SecretBytes
import com.bumptech.glide.g_2
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.n_2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.internal.ObjectConstructor
import com.haibin.calendarview.Calendar
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUINotchConsumeLayout
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.t058500225.base.base.ActivityBridge
import com.t058500225.base.base.FragmentAttachActivity
import com.t058500225.base.util.ContextUtil
import com.bravebex.dymyjjl.data.bean.Tips
import com.bravebex.dymyjjl.data.bean.TongfangOption
import com.bravebex.dymyjjl.module.home.HomeFragment
import com.bravebex.dymyjjl.module.period.PeriodFragment
import date.DateUtil
import jsonadapter.GsonHolder
import com.google.crypto.tink.SecretKeyAccess
import lifecycle.Lifecycle2
import listener.ItemClickListener
import loader.Adapter
import loader.CallContext
import loader.Interceptor
import loader.RingBuffer
import loader.Timeout
import loader.Wrapper
import logging.Logger
import retry.RetryPolicy
import android.text.style.ClickableSpan
import task.AbortableTaskResult
import task.Task
import task.TaskResult
import taskhelper.TaskHolder
import taskhelper.TaskUtil
import taskmanager.TaskManager
import taskmanager.TaskRecord
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CancellationException
import okhttp3.Authenticator
import okhttp3.Challenge
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import retrofit2.Converter

/**
 * kind is fixed at construction, and value is a var that only the single-Int constructor reassigns
 * after delegation. Calling a callback whose cast does not fit the held value throws
 * ClassCastException, so each instance only suits the callbacks matching what it was built with.
 */
class MultiTypeHolder(
    @JvmField val kind: Int, @JvmField var value: Any?
) : ItemClickListener, n_2,
    ObjectConstructor<Any>, Lifecycle2, RetryPolicy, Task, ActivityBridge, Converter<ResponseBody, Any>, JsonSerializationContext, JsonDeserializationContext,
    OnApplyWindowInsetsListener, Authenticator, Interceptor {

    companion object {
        @JvmStatic
        fun getClickedSpan(textView: TextView, spannable: Spannable, event: MotionEvent): ClickableSpan? {
            // Maps a touch point to a character offset. Subtract the total padding to get
            // view-relative coordinates, add the scroll so the point is in layout space, then find
            // the line and the horizontal offset. Example: a touch at x=120 with left padding 20
            // and scrollX 0 gives left=100.
            var clickable: ClickableSpan? = null
            val x = event.x.toInt()
            val y = event.y.toInt()
            var left = x - textView.totalPaddingLeft
            var top = y - textView.totalPaddingTop
            left += textView.scrollX // 获取用户点击处的Left（左边）的整个文章的偏移
            top += textView.scrollY // 获取用户点击处的Top（上边）的整个文章的偏移
            val layout = textView.layout
            val line = layout.getLineForVertical(top)
            try {
                var off = layout.getOffsetForHorizontal(line, left.toFloat())
                // 点击位置不在该行文字范围内时不命中任何Span
                if (left < layout.getLineLeft(line) || left > layout.getLineRight(line)) off = -1
                // getSpans(off, off) looks up spans at that single offset and only the first match
                // is returned. An IndexOutOfBoundsException from the layout or span lookups is
                // swallowed, leaving the result null.
                val clickableSpans = spannable.getSpans(off, off, ClickableSpan::class.java)
                if (clickableSpans.isNotEmpty()) {
                    clickable = clickableSpans[0]
                }
            } catch (e: IndexOutOfBoundsException) {
            }
            return clickable
        }

        @JvmStatic
        fun resolveProxyAddress(proxy: Proxy, requestURL: HttpUrl, dns: Dns): InetAddress {
            // A direct connection resolves the request host through dns and takes the first
            // address. Otherwise the proxy's own socket address is used without any lookup.
            return if (proxy.type() === Proxy.Type.DIRECT) dns.lookup(requestURL.host).first()
            else (proxy.address() as InetSocketAddress).address
        }

        //由原始字节创建，需提供SecretKeyAccess
        @JvmStatic
        fun fromSecretBytes(secretBytes: ByteArray, secretKeyAccess: SecretKeyAccess?): MultiTypeHolder {
            // A null access object is rejected before any bytes are copied. Kind 19 marks holders
            // whose value is the resulting SecretBytes.
            if (secretKeyAccess == null) throw NullPointerException("SecretKeyAccess required")
            return MultiTypeHolder(19, SecretBytes.copyFrom(secretBytes, secretKeyAccess))
        }
    }

    //其他构造器
    constructor(kind: Int, ignored: Boolean) : this(kind, null)

    /**
     * builder.a is copied into a new HashMap before being wrapped unmodifiable, so later changes
     * to builder.a do not show through this holder's map.
     */
    constructor(builder: g_2) : this(5, Collections.unmodifiableMap(HashMap(builder.a)))

    /**
     * The primary constructor first sets value to null. The when below replaces it for kinds 18,
     * 27, 28 and 29, and every other kind attempts the reflective lookup.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // Sizes the map so three entries fit under the default 0.75 load factor: 3 / 0.75 =
            // 4.0, plus 1 gives an initial capacity of 5.
            18 -> value = LinkedHashMap<Any, Any?>((3 / 0.75f + 1.0f).toInt())
            27 -> value = Dns.SYSTEM
            28 -> value = RingBuffer(7)
            29 -> value = Timeout(500L)
            else -> {
                // value stays null unless every reflective step succeeds and the property matches.
                // Any exception, including a missing class or method, is caught and ignored.
                value = null
                try {
                    // 通过反射获取UI版本
                    val c = Class.forName("android.os.SystemProperties")
                    // 获取get方法
                    val get = c.getMethod("get", String::class.java, String::class.java)
                    // SystemProperties.get is static, so the receiver passed to invoke is not
                    // used.
                    val uiVersion = get.invoke(c, "ro.build.uiversion", "") as String
                    if (uiVersion.contains("360UI")) {
                        // 获取ServiceManager
                        val serviceManager = Class.forName("android.os.ServiceManager")
                        // 获取ServiceManager中的getService方法
                        val getService = serviceManager.getDeclaredMethod("getService", String::class.java)
                        // 如果是360UI的话就获取360UI中的qikuId
                        if (getService != null) {
                            // getService is static and is invoked with a null receiver. A result
                            // that is not an IBinder leaves value null through the safe cast.
                            value = getService.invoke(null, "qikuid") as? IBinder
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    // 日历选中日期后更新经期ViewModel
    override fun onDateSelected(calendar: Calendar?) {
        // 从选中日期的年月日生成一个时间戳
        val timeInMillis = DateUtil.toMillis(calendar?.year!!, calendar.month, calendar.day)
        // 获取ViewModel中的未来日期标志
        val isFuture = (value as PeriodFragment).viewModel.isFuture
        // 更新未来日期标志为时间戳与参考时间戳的比较结果
        isFuture.value =
            timeInMillis > ((value as PeriodFragment).viewModel.todayTime.value ?: 0L)
        // 更新ViewModel中的选中日期数据
        (value as PeriodFragment).viewModel.selectedDay.value = calendar.day
        // 将选中日期转换为字符串
        val dateNow = "${calendar.year}-${calendar.month}-${calendar.day}"
        // 更新ViewModel中的日期字符串
        (value as PeriodFragment).viewModel.selectedDate = dateNow
        // 如果ViewModel中的未来日期标志为false
        if (isFuture.value == false) {
            // 加载选中日期的数据
            (value as PeriodFragment).viewModel.loadRecords(dateNow)
        }
    }

    //处理状态栏Insets
    override fun onApplyInsets(v: View?, insets: Insets?) {
        // Kind 1 treats value as a QMUIWebView, and every other kind treats it as a
        // QMUICollapsingTopBarLayout.
        when (kind) {
            //处理web状态栏Insets
            1 -> {
                // Kind 1 acts only when the web view's needsSafeAreaInsets flag is set. Pixels are
                // divided by density and truncated, e.g. 100px at density 3.0 becomes 33.
                if ((value as QMUIWebView).needsSafeAreaInsets) {
                    val context = (value as QMUIWebView).context
                    val density = context.resources.displayMetrics.density
                    QMUIWebView.setSafeAreaInsets(
                        value as QMUIWebView,
                        Rect(
                            ((insets!!).left / density).toInt(),
                            (insets.top / density).toInt(),
                            (insets.right / density).toInt(),
                            (insets.bottom / density).toInt()
                        )
                    )
                    return
                }
            }
            //处理折叠顶栏的Insets
            else -> {
                // Insets are kept only when the view fits system windows; otherwise null is
                // stored, which clears any earlier insets on the top bar.
                val newInsets = if (ViewCompat.getFitsSystemWindows(v!!)) insets else null
                val topBar = value as QMUICollapsingTopBarLayout
                // Layout is requested only when the insets actually changed. Objects.equals
                // handles null on either side, so repeated identical dispatches trigger no layout
                // pass.
                if (!Objects.equals(topBar.lastInsets, newInsets)) {
                    topBar.lastInsets = newInsets
                    topBar.requestLayout()
                }
            }
        }
    }

    //处理列表项点击
    override fun onItemClick(root: View, v: View, item: Any) {
        // Kind 20 expects value to be a HomeFragment and item a Tips. Any other kind expects value
        // to be a MutableLiveData and item a TongfangOption.
        when (kind) {
            //打开工具图片页
            20 -> {
                val tips = item as Tips
                val folder = tips.folder
                val name = tips.name
                val bundle = bundleOf(
                    "folder" to folder,
                    "name" to name
                )
                val context = ContextUtil.contextOf(value as HomeFragment)
                // The target fragment's class name travels in the same bundle as folder and name,
                // under the fragmentClass key.
                bundle.putSerializable("fragmentClass", "com.bravebex.dymyjjl.module.home.ToolImageFragment")
                Intent(
                    context,
                    FragmentAttachActivity::class.java
                ).apply {
                    putExtras(bundle)
                }.also {
                    (value as HomeFragment).startActivity(it, null)
                }
            }
            //通方筛选
            else -> {
                // Only the option's name is posted, so observers receive a string rather than the
                // option. Assigning value goes through setValue, which must run on the main
                // thread.
                val option = item as TongfangOption
                @Suppress("UNCHECKED_CAST")
                (value as MutableLiveData<Any?>).value = option.name
            }
        }
    }

    //任务结束后记录日志并传递结果
    override fun onTaskComplete(result: TaskResult) {
        // Exactly one of three outcomes is recorded: an exception takes precedence over abort, and
        // abort over a normal result. Each branch settles the record's completion once before the
        // manager marks the record finished.
        val error = result.getException()
        if (error != null) {
            // Errors log with 2 as the first argument and the other outcomes with 1. The task name
            // is upper-cased with the default locale.
            Logger.log(
                2,
                arrayOf<Any?>(
                    ((value as TaskHolder).record as TaskRecord).name.uppercase(Locale.getDefault()),
                    "- Finished with ERROR.",
                    error
                )
            )
            val holder = value as TaskHolder
            // Errors reach the manager's callback target only when the record's dispatchErrors
            // flag is set. The completion receives the exception either way.
            if ((holder.record as TaskRecord).dispatchErrors) {
                TaskUtil.handleError((holder.manager as TaskManager).callback.target, error, false)
            }
            ((value as TaskHolder).record as TaskRecord).completion.setException(error)
        } else if ((result as AbortableTaskResult).aborted) {
            Logger.log(
                1,
                arrayOf<Any?>(
                    ((value as TaskHolder).record as TaskRecord).name.uppercase(Locale.getDefault()),
                    "- Finished because ABORTED."
                )
            )
            ((value as TaskHolder).record as TaskRecord).completion.setException(CancellationException())
        } else {
            Logger.log(
                1,
                arrayOf<Any?>(
                    ((value as TaskHolder).record as TaskRecord).name.uppercase(Locale.getDefault()),
                    "- Finished."
                )
            )
            ((value as TaskHolder).record as TaskRecord).completion.setResult(result.getResult())
        }
        // markFinished runs under the manager's lock and only after the completion has been set,
        // so the completion is already settled when the record is marked finished.
        synchronized(((value as TaskHolder).manager as TaskManager).lock) {
            TaskManager.markFinished(
                (value as TaskHolder).manager as TaskManager,
                (value as TaskHolder).record as TaskRecord
            )
        }
    }

    /**
     * Only Basic challenges are answered. A 407 response is treated as proxy authentication and
     * anything else as server authentication. The first challenge for which java.net.Authenticator
     * returns credentials produces a retried request; if none do, null tells OkHttp not to retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val proxyAuth = response.code == HttpURLConnection.HTTP_PROXY_AUTH
        // Retrieve WWW-Authenticate or Proxy-Authenticate headers from
        //server's response
        val challenges: List<Challenge> = response.challenges()
        val request = response.request
        val requestUrl = request.url
        // Without a route, NO_PROXY is assumed, and its type is DIRECT, so resolveProxyAddress
        // looks up the request host.
        val proxy = route?.proxy ?: Proxy.NO_PROXY
        for (challenge in challenges) {
            // handle Basic authentication
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) continue
            var dns = (route?.address)?.dns
            // Falls back to the holder's value as the Dns, which the kind-27 constructor sets to
            // Dns.SYSTEM.
            if (dns == null) dns = value as Dns
            val policy: PasswordAuthentication? =
                if (proxyAuth) (proxy.address() as InetSocketAddress).run {
                    java.net.Authenticator.requestPasswordAuthentication(
                        hostName,
                        resolveProxyAddress(proxy, requestUrl, dns),
                        port,
                        requestUrl.scheme,
                        challenge.realm,
                        challenge.scheme,
                        requestUrl.toUrl(),
                        java.net.Authenticator.RequestorType.PROXY
                    )
                } else java.net.Authenticator.requestPasswordAuthentication(
                    requestUrl.host,
                    resolveProxyAddress(proxy, requestUrl, dns),
                    requestUrl.port,
                    requestUrl.scheme,
                    challenge.realm,
                    challenge.scheme,
                    requestUrl.toUrl(),
                    java.net.Authenticator.RequestorType.SERVER
                )
            if (policy != null) {
                // The header name follows the challenge type, answering a Proxy-Authenticate or a
                // WWW-Authenticate request respectively.
                val headerKey = if (proxyAuth) "Proxy-Authorization" else "Authorization"
                // Builds the Basic header value from the user name and password, encoded with the
                // challenge's charset.
                val credential: String = Credentials.basic(
                    policy.userName, String(policy.password),
                    challenge.charset
                )
                // header() replaces any existing value for that key instead of adding a second
                // one.
                return request
                    .newBuilder()
                    .header(headerKey, credential)
                    .build()
            }
        }
        // No challenges were satisfied!
        return null
    }

    override fun createAdapter(callContext: CallContext): Adapter {
        // Every call passes the same RingBuffer instance held in value to a new Wrapper.
        return Wrapper(1, value as RingBuffer)
    }

    //委托Gson反序列化
    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T {
        // Both deserialize and the two serialize methods delegate to the Gson instance of the
        // GsonHolder held in value.
        return (value as GsonHolder).gson.fromJson(json, typeOfT)
    }

    //将委托转换器的结果包装为Optional
    override fun convert(value: ResponseBody): Any? {
        // The parameter named value shadows the property, so this.value is needed to reach the
        // delegate converter. A null conversion result becomes an empty Optional instead of null.
        @Suppress("UNCHECKED_CAST")
        return Optional.ofNullable((this.value as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Applies the notch padding and returns the insets unchanged, so they are not consumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (value as QMUINotchConsumeLayout).applyNotchPadding()
        return insets
    }

    override fun construct(): Any? {
        // value must be a no-argument Constructor. A failure inside the constructor body is
        // rethrown with the target exception as cause, and an access failure becomes an
        // AssertionError.
        val constructor = value as Constructor<*>
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke $constructor with no args",
                e.targetException
            )
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    //委托Gson序列化
    override fun serialize(value: Any?): JsonElement? {
        return (this.value as GsonHolder).gson.toJsonTree(value)
    }

    //委托Gson按指定类型序列化
    override fun serialize(value: Any?, type: Type?): JsonElement? {
        // Passing type makes Gson serialize by the declared type, such as a generic type, rather
        // than the runtime class.
        return (this.value as GsonHolder).gson.toJsonTree(value, type)
    }

    override fun toString(): String {
        // Kinds 6 and 7 append the held fragment to the default representation. The nullable casts
        // print null when no fragment is set.
        return when (kind) {
            6 -> {
                super.toString() + "{" + "fragment=" + (value as RequestManagerFragment?) + "}"
            }
            7 -> {
                super.toString() + "{" + "fragment=" + (value as SupportRequestManagerFragment?) + "}"
            }
            else -> super.toString()
        }
    }
}
