/*
 * Groups stateless helpers that the rest of the app calls through static methods: null and arity
 * checks, host canonicalization backed by an IPv6 parser, string formatting and byte escaping,
 * coroutine plumbing, and Android intents for app settings, uninstall, clipboard and permission
 * prompts. Most helpers stand alone. The linked paths are toCanonicalHost calling decodeIpv6, and
 * startUndispatched calling checkFunctionArity, which may call throwClassCastException. The
 * permission entry points showPermissionDialog, requestStoragePermission and
 * checkStoragePermission all end in requestPermission, which places a PermissionFragment and
 * branches on the request type. Shared state is the reassignable aliveManager field plus the fixed
 * instances created when the companion initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import alive.AliveManager
import app.cleaner.misc2.Callback
import app.cleaner.misc2.OpenAppAction
import app.cleaner.misc2.PermissionClickListener
import app.cleaner.misc2.PermissionFragment
import app.compat.SdkVersions
import core.AppContext
import app.dialogs.CopyPathListener
import app.jaltaria.ClickDispatcher
import app.filedetail.FileDetailDialog
import app.format.Formatters
import app.startup2.StartupTask as GuideTask
import app.permission.StoragePermissions
import app.request.PermissionRequest
import com.google.android.gms.internal.ads.f91
import com.google.android.gms.internal.ads.ga0
import com.google.android.gms.internal.ads.gm0
import com.google.android.gms.internal.ads.tq0
import com.google.gson.JsonElement
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonWriter
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity
import java.io.File
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.createFailure
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.Delay
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import okhttp3.internal.parseHexDigit
import okio.Buffer

abstract class CommonUtils {

    abstract fun get(string: String, type: List<Any?>): List<Any?>

    open fun onFragmentEvent(fragmentManager: FragmentManager, fragment: Fragment) {}

    open fun onFragmentViewEvent(fragmentManager: FragmentManager, fragment: Fragment, view: View) {}

    companion object {
        /**
         * Starts as null and any caller may reassign it, so readers must handle the null case.
         */
        @JvmField
        var aliveManager: AliveManager? = null

        /**
         * A single marker object created once at class load, so callers that compare against it by
         * identity get a match from any call site.
         */
        @JvmField
        val CONDITION_FALSE = Symbol("CONDITION_FALSE")

        @JvmField
        val ADS_HANDLER_17 = tq0(17)

        @JvmField
        val ADS_FACTORY_3 = ga0(3)

        @JvmField
        val ADS_FACTORY_18 = ga0(18)

        /**
         * Unlike aliveManager, this instance is created once when the companion initializes and
         * can never be reassigned.
         */
        @JvmField
        val SHARED_ALIVE_MANAGER = AliveManager(4)

        /**
         * A zero-length array has no slots to change, so one shared instance can be handed out
         * instead of allocating a new empty array each time.
         */
        @JvmField
        val EMPTY_STRING_ARRAY = arrayOf<String>()

        // Null checks and small helpers other classes call on CommonUtils.
        @JvmStatic
        fun checkNotNullParameter(value: Any?, name: String) = i8.f_2.i(value, name)

        @JvmStatic
        fun checkNotNullExpressionValue(value: Any?, expression: String) = i8.f_2.h(value, expression)

        @JvmStatic
        fun checkNotNull(value: Any?) = i8.f_2.f(value)

        /**
         * Runs the callable directly on the calling thread and returns its result. Any exception
         * thrown by call propagates to the caller unchanged.
         */
        @JvmStatic
        fun execute(db: Any?, signal: android.os.CancellationSignal?, callable: java.util.concurrent.Callable<*>): Any? =
            callable.call()

        @JvmStatic
        fun drawableToBitmap(drawable: android.graphics.drawable.Drawable, size: android.graphics.Point): android.graphics.Bitmap {
            // Bitmap.createBitmap throws on a zero or negative dimension, so each side is raised
            // to at least 1. For example, a size of (0, 20) yields a 1x20 bitmap.
            val bitmap = android.graphics.Bitmap.createBitmap(maxOf(1, size.x), maxOf(1, size.y), android.graphics.Bitmap.Config.ARGB_8888)
            // Sets the drawable's bounds to the whole bitmap. Without this, the drawable would
            // draw into whatever bounds it already had, which could be empty or offset.
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(android.graphics.Canvas(bitmap))
            return bitmap
        }

        @JvmStatic
        fun getMemoryInfo(context: Context): android.app.ActivityManager.MemoryInfo = i8.f_2.s(context)

        /**
         * Searches root and all of its descendants, and returns null when no view has the id.
         */
        @JvmStatic
        fun findChildViewById(id: Int, root: View): View? = root.findViewById(id)

        @JvmStatic
        fun formatDate(time: Long, withTime: Boolean, withYear: Boolean): String =
            format.FileSizeFormatter.formatDate(time, withTime, withYear)

        @JvmStatic
        fun formatFileSize(size: Long): String = format.FileSizeFormatter.format(size)

        @JvmStatic
        fun getExtension(name: String?): String = format.FileSizeFormatter.getExtension(name)

        // The names other callers use for the steps below.
        @JvmStatic
        fun openAppSettings(context: Context, pkgName: String, showToast: Boolean) = openAppDetails(context, pkgName, showToast)

        @JvmStatic
        fun isPackageInstalled(context: Context, pkgName: String?): Boolean = isAppInstalled(context, pkgName)

        @JvmStatic
        fun requestStoragePermission(activity: FragmentActivity, type: Int, callback: Callback) =
            requestPermission(activity, type, callback)

        /** Usage access, asked for with request code 14521. */
        @JvmStatic
        fun hasPermission(context: Context): Boolean = hasUsageStatsPermission(context)

        /** Asks for storage access unless it is granted; the callback hears the outcome. */
        @JvmStatic
        fun showPermissionDialog(activity: FragmentActivity, callback: pro.PurchaseUiCallback) {
            // When access is already granted, the callback gets true at once and no UI appears.
            // Otherwise type 1 selects the storage branch of requestPermission.
            if (StoragePermissions.isGranted()) callback.onPermissionResult(true) else requestPermission(activity, 1, callback)
        }

        /**
         * A property that is absent, or that cannot be read because of a SecurityException, yields
         * defaultValue. A value that is not a number, or that lies outside minValue..maxValue
         * inclusive, throws IllegalStateException. For example, a property set to "5" with the
         * range 1..3 throws.
         */
        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            val value = try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            } ?: return defaultValue
            val parsed = value.toLongOrNull()
                ?: error("System property '$propertyName' has unrecognized value '$value'")
            if (parsed !in minValue..maxValue) {
                error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
            }
            return parsed
        }

        /**
         * Widens the bounds to Long and reuses the Long overload. Because the accepted range lies
         * within Int bounds, the toInt conversion cannot truncate. Note that the default minimum
         * is 1, not 0.
         */
        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
            systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

        @JvmStatic
        fun throwClassCastException(value: Any?, className: String): Nothing {
            // The message names the runtime class of value, or "null" when value is null.
            val message = (value?.javaClass?.name ?: "null") + " cannot be cast to " + className
            val exception = ClassCastException(message)
            // Removes every stack frame up to and including the last frame whose class is exactly
            // CommonUtils, so the trace starts at the code that asked for the cast. When no frame
            // matches, indexOfLast returns -1 and the full trace is kept.
            exception.stackTrace = exception.stackTrace.let { st -> st.copyOfRange(st.indexOfLast { it.className == CommonUtils::class.java.name } + 1, st.size) }
            throw exception
        }

        /**
         * Returns a lowercase canonical form of host, or null when host cannot be parsed. Any
         * colon marks an IP literal, with or without surrounding brackets. All other input is
         * treated as a domain name.
         */
        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            if (host.contains(":")) {
                val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
                    decodeIpv6(1, host.length - 1, host)
                } else {
                    decodeIpv6(0, host.length, host)
                }) ?: return null
                // InetAddress.getByAddress returns a 4-byte Inet4Address for IPv4-mapped input
                // such as ::ffff:1.2.3.4. Such input therefore takes the dotted-quad branch
                // further below, not the 16-byte formatting.
                val address = inetAddress.address
                if (address.size == 16) {
                    // Find the longest run of zero groups, collapsed to "::" below
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        val currentRunOffset = i
                        // The check i < 16 comes before reading address[i + 1]. Since i is always
                        // even, the highest index read is 15.
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        i += 2
                    }
                    val result = Buffer()
                    i = 0
                    while (i < address.size) {
                        // Example: the groups 2001 db8 0 0 0 0 2 1 give a run at offset 4 of
                        // length 8. One colon is written here and i jumps to 12. The separator
                        // written before the next group then completes "::", giving 2001:db8::2:1.
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            // A run that reaches the end needs a second colon, because no later
                            // group writes a separator. For example, the all-zero address becomes
                            // "::". A run that starts at 0 already gets its second colon from the
                            // separator before the next group, as in "::1".
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                            continue
                        }
                        if (i > 0) {
                            result.writeByte(':'.code)
                        }
                        // Joins two bytes into one unsigned 16-bit group. The group is written as
                        // hex without leading zeros, so 0x0db8 prints as db8.
                        val group = (address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)
                        result.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                    return result.readUtf8()
                }
                if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                return inetAddress.hostAddress
            }
            try {
                // Converts Unicode labels to their ASCII form. Lowercasing with Locale.US keeps
                // the result independent of the device locale. IDN rejects bad labels with
                // IllegalArgumentException, which the catch below turns into null.
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                }
                var invalid = false
                for (c in result) {
                    // Rejects control characters, anything outside 7-bit ASCII, and the listed
                    // delimiter characters, since none of them may appear in a host name.
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                        invalid = true
                        break
                    }
                }
                if (invalid) {
                    return null
                }
                return result
            } catch (e: IllegalArgumentException) {
            }
            return null
        }

        @JvmStatic
        fun uninstallApp(context: Context, pkgName: String) {
            val intent = Intent("android.intent.action.DELETE")
            intent.data = Uri.parse("package:$pkgName")
            // The flag lets the activity start from a context that is not an Activity. Failures to
            // start show a toast instead of throwing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.bu_activity_not_found, Toast.LENGTH_SHORT).show()
            } catch (e: SecurityException) {
                Toast.makeText(context, R.string.bu_permission_denied, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeJson(element: JsonElement, writer: JsonWriter) {
            // Writes through the shared JsonElement adapter. An IOException from the writer
            // propagates to the caller.
            TypeAdapters.JSON_ELEMENT.write(writer, element)
        }

        /**
         * Maps 0 to 1, 1 to 2 and 1000 to 1001. Every other input gives 0.
         */
        @JvmStatic
        fun mapLevel(level: Int): Int {
            if (level != 0) {
                if (level != 1) {
                    if (level != 1000) {
                        return 0
                    }
                    return 1001
                }
                return 2
            }
            return 1
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getUninterruptibly(future: Future<V>): V {
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: f91): String {
            val builder = StringBuilder(bytes.i())
            var index = 0
            while (index < bytes.i()) {
                val b = bytes.e(index)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // b is a signed Byte, so the values 128 to 255 arrive as negative numbers
                        // and always fall through to the octal branch.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape
                            builder.append('\\')
                            // Example: 27 gives the digits 0, 3 and 3, producing \033. For -1, the
                            // unsigned shifts on the sign-extended int give 3, 7 and 7, producing
                            // \377. The mask with 3 keeps the top digit within a single byte's
                            // range.
                            builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
                index++
            }
            return builder.toString()
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // Each argument is replaced by its string form in the array this method receives,
            // before the template is scanned. A null argument becomes the text "null".
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var argIndex = 0
            while (argIndex < values.size) {
                val arg = values[argIndex]
                values[argIndex] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // When toString itself throws, a placeholder built from the class name and
                        // identity hash is used and the failure is logged. Formatting therefore
                        // never fails because of a single argument.
                        val objectToString = arg.javaClass.name + "@" +
                            Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for $objectToString", e
                            )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                argIndex++
            }
            // The capacity is only an estimate, allowing about 16 characters per argument. The
            // builder grows if more is needed.
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var index = 0
            while (index < values.size) {
                // Each %s is filled in order. When there are more %s than arguments, the extra
                // ones stay literal, so ("%s %s", 1) gives "1 %s".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[index])
                templateStart = placeholderStart + 2
                index++
            }
            builder.append(template, templateStart, template.length)
            // Arguments without a placeholder are appended in brackets
            if (index < values.size) {
                builder.append(" [")
                builder.append(values[index])
                var rest = index + 1
                while (rest < values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                    rest++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun stringEquals(first: String?, second: Any?): Boolean {
            if (first !== second) {
                if (first == null) {
                    return false
                }
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkNotNullFromProvides(value: Any?) {
            // Fails fast with NullPointerException carrying a fixed message whenever value is
            // null.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkBuilderRequirement(value: Any?, requirement: Class<*>) {
            // Throws IllegalStateException whose message starts with the canonical name of
            // requirement, as soon as value is null.
            if (value == null) {
                throw IllegalStateException(requirement.canonicalName.toString() + " must be set")
            }
        }

        @JvmStatic
        fun addErrorToDropBox(context: Context, e: Throwable) {
            // An Exception thrown by this call is logged under the CrashUtils tag instead of
            // propagating, so reporting a crash does not raise a second failure.
            try {
                com.bumptech.glide.e_2.o(context)
            } catch (e1: Exception) {
                Log.e("CrashUtils", "Error adding exception to DropBox!", e1)
            }
        }

        @JvmStatic
        fun checkFunctionArity(arity: Int, value: Any?) {
            // A null value passes. A value that is not a Function fails. FunctionBase reports its
            // own arity, and other values are matched against the Function0 to Function3
            // interfaces in order. Anything else yields -1, which never matches. For example, a
            // one-argument lambda checked against 2 throws "... cannot be cast to
            // kotlin.jvm.functions.Function2".
            if (value != null && !(value is Function<*> && when (value) {
                    is FunctionBase<*> -> value.arity
                    is Function0<*> -> 0
                    is Function1<*, *> -> 1
                    is Function2<*, *, *> -> 2
                    is Function3<*, *, *, *> -> 3
                    else -> -1
                } == arity)
            ) {
                throwClassCastException(value, "kotlin.jvm.functions.Function$arity")
            }
        }

        @JvmStatic
        fun compareValues(first: Comparable<*>?, second: Comparable<*>?): Int {
            // The same reference returns 0 without calling compareTo. Nulls sort before any
            // non-null value. Values of mismatched types fail inside compareTo with
            // ClassCastException.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
            // Long.MAX_VALUE on overflow. For example, 1500 milliseconds converted to seconds
            // gives 1.
            return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
        }

        @JvmStatic
        fun copyToClipboard(context: Context, label: String, text: String, showToast: Boolean) {
            // When there is no clipboard service, nothing happens and no toast is shown. A
            // SecurityException from setPrimaryClip shows a toast only when showToast is true.
            val clipboard = context.getSystemService("clipboard") as ClipboardManager?
            if (clipboard != null) {
                try {
                    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
                    if (showToast) {
                        Toast.makeText(context, R.string.bu_copied_to_clipboard, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: SecurityException) {
                    if (showToast) {
                        Toast.makeText(context, R.string.bu_copy_toclipboard_failed_no_permission, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        @JvmStatic
        fun copyToClipboard(context: Context, text: String) {
            // Uses an empty label and always shows the result toast.
            copyToClipboard(context, "", text, true)
        }

        @JvmStatic
        fun decodeIpv6(start: Int, end: Int, input: String): InetAddress? {
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = start
            while (i < end) {
                // Input that remains after all 16 bytes are filled is rejected.
                if (b == 16) {
                    return null
                }
                // Only one "::" is allowed. Advancing b by 2 makes "::" stand for at least one
                // zero group, and compress marks where the bytes written after it begin. Execution
                // then falls through to parse the group that follows, with no colon expected.
                if (i + 2 <= end && input.startsWith("::", i)) {
                    if (compress != -1) {
                        return null
                    }
                    i += 2
                    b += 2
                    compress = b
                    if (i == end) {
                        break
                    }
                } else if (b != 0) {
                    if (input.startsWith(":", i)) {
                        i++
                    } else if (input.startsWith(".", i)) {
                        // Trailing dotted-quad IPv4 part fills the last four bytes
                        val addressOffset = b - 2
                        var pos = groupOffset
                        var offset = addressOffset
                        while (pos < end) {
                            if (offset == 16) {
                                return null
                            }
                            if (offset != addressOffset) {
                                if (input[pos] != '.') {
                                    return null
                                }
                                pos++
                            }
                            var value = 0
                            val partStart = pos
                            while (pos < end) {
                                val c = input[pos]
                                if (c < '0' || c > '9') {
                                    break
                                }
                                // Rejects leading zeros such as "01" or "00", while a single "0"
                                // is allowed.
                                if (value == 0 && partStart != pos) {
                                    return null
                                }
                                value = value * 10 + c.code - '0'.code
                                if (value > 255) {
                                    return null
                                }
                                pos++
                            }
                            if (pos - partStart == 0) {
                                return null
                            }
                            address[offset++] = value.toByte()
                        }
                        // Exactly four dotted parts are required. Afterwards b += 2 brings b to
                        // addressOffset + 4.
                        if (offset != addressOffset + 4) {
                            return null
                        }
                        b += 2
                        break
                    } else {
                        return null
                    }
                }
                groupOffset = i
                var value = 0
                while (i < end) {
                    val hexDigit = input[i].parseHexDigit()
                    if (hexDigit == -1) {
                        break
                    }
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // Each hex group needs 1 to 4 digits. This also rejects a leading single colon and
                // a colon run longer than two.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }
            // Fewer than 16 bytes is only valid when "::" appeared. The bytes written after it
            // move to the end and the gap is zero-filled. Example: 1::2 writes 00 01, then
            // compress = 4, then 00 02 at bytes 4 and 5. Those two bytes move to 14 and 15, and
            // bytes 4 to 13 become 0.
            if (b != 16) {
                if (compress == -1) {
                    return null
                }
                val tailLength = b - compress
                System.arraycopy(address, compress, address, 16 - tailLength, tailLength)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // A zero or negative delay returns without suspending.
            if (timeMillis <= 0L) {
                return
            }
            return suspendCancellableCoroutine { cont ->
                if (timeMillis < Long.MAX_VALUE) {
                    val delay = cont.context[ContinuationInterceptor] as? Delay
                    (delay ?: DefaultExecutor).scheduleResumeAfterDelay(timeMillis, cont)
                }
            }
        }

        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            // Returns element itself only when its key equals key. This is the lookup rule for a
            // context holding a single element.
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun javaObjectType(kClass: KClass<*>): Class<*> {
            var type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!type.isPrimitive) {
                return type
            }
            when (type.name) {
                "double" -> type = java.lang.Double::class.java
                "int" -> type = java.lang.Integer::class.java
                "byte" -> type = java.lang.Byte::class.java
                "char" -> type = java.lang.Character::class.java
                "long" -> type = java.lang.Long::class.java
                "void" -> type = java.lang.Void::class.java
                "boolean" -> type = java.lang.Boolean::class.java
                "float" -> type = java.lang.Float::class.java
                "short" -> type = java.lang.Short::class.java
                else -> {
                }
            }
            return type
        }

        @JvmStatic
        fun openAppDetails(context: Context, pkgName: String, showToast: Boolean) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse("package:$pkgName")
            intent.addFlags(335577088)
            // SecurityException and ActivityNotFoundException are RuntimeExceptions, so their
            // clauses must come before the general catch to produce their toasts. Any other
            // RuntimeException is swallowed without a toast.
            try {
                context.startActivity(intent)
            } catch (e: SecurityException) {
                if (showToast) {
                    Toast.makeText(context, R.string.bu_permission_denied, Toast.LENGTH_SHORT).show()
                }
            } catch (e: ActivityNotFoundException) {
                if (showToast) {
                    Toast.makeText(context, R.string.bu_activity_not_found, Toast.LENGTH_SHORT).show()
                }
            } catch (e: RuntimeException) {
            }
        }

        @JvmStatic
        fun hasUsageStatsPermission(context: Context): Boolean {
            var granted = true
            try {
                val appOps = context.getSystemService("appops") as AppOpsManager
                // Only a mode other than MODE_ALLOWED (0) clears the result. When getting or
                // querying the service throws, the stack trace is printed and the method returns
                // true.
                if (appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.packageName) != 0) {
                    granted = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return granted
        }

        @JvmStatic
        fun isAppInstalled(context: Context, pkgName: String?): Boolean {
            var installed = false
            // A null or empty name returns false without querying PackageManager. An unknown
            // package also returns false, through NameNotFoundException.
            if (!pkgName.isNullOrEmpty()) {
                try {
                    installed = context.packageManager.getPackageInfo(pkgName, 0) != null
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            return installed
        }

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Removing the element's own key leaves an empty context. Any other key leaves the
            // element as it is.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun findFirstGroup(input: String, regex: String): String? {
            // The regex is compiled on every call. The result is group 1 of the first match, or
            // null when nothing matches or group 1 took no part in the match. A pattern without a
            // capture group throws from group(1).
            val matcher = Pattern.compile(regex).matcher(input)
            if (matcher.find()) {
                return matcher.group(1)
            }
            return null
        }

        @JvmStatic
        fun playTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
            val size = animators.size
            var totalDuration = 0L
            for (index in 0 until size) {
                val animator = animators[index]
                val startDelay = animator.startDelay
                // Each child spans its start delay plus its duration. Example: children of 300 ms
                // with a 100 ms delay and of 200 ms give a total of 400 ms.
                totalDuration = Math.max(totalDuration, animator.duration + startDelay)
            }
            // Placeholder animator spanning the longest child keeps the set's duration correct
            val placeholder: Animator = ValueAnimator.ofInt(0, 0)
            placeholder.duration = totalDuration
            // The caller's list is changed: the placeholder is inserted at index 0 before the list
            // is handed to the set.
            animators.add(0, placeholder)
            set.playTogether(animators)
        }

        @JvmStatic
        fun appendToInlineList(holder: Any?, element: Any?): Any? {
            // Stores a single element bare and switches to an ArrayList at the second element. An
            // existing list is appended in place and returned. Callers must store the returned
            // value. A lone element that is itself an ArrayList looks the same as the list form,
            // so the next element is added into it.
            var result = holder
            if (result == null) {
                result = element
            } else if (result is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (result as ArrayList<Any?>).add(element)
            } else {
                val list = ArrayList<Any?>(4)
                list.add(result)
                list.add(element)
                result = list
            }
            return result
        }

        @JvmStatic
        fun requestPermission(activity: FragmentActivity, type: Int, callback: Callback) {
            val fragmentManager = activity.supportFragmentManager
            // After the activity's state is saved, no fragment is placed and the callback is never
            // called.
            if (fragmentManager.isStateSaved) {
                return
            }
            // The class name serves as the tag, so an earlier PermissionFragment can be found and
            // dealt with before a new one is placed.
            val tag = PermissionFragment::class.java.name
            val existing = fragmentManager.findFragmentByTag(tag)
            if (existing is PermissionFragment) {
                val removal = androidx.fragment.app.a_2(fragmentManager)
                removal.i(existing)
                removal.e()
            }
            val fragment = PermissionFragment()
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.g(0, fragment, tag, 1)
            transaction.e()
            // Type 1 reaches the storage branch and type 2 the usage-access branch. Any other type
            // places the fragment and makes no request.
            val index = type - 1
            if (index != 0) {
                // The request proceeds only when the new fragment reports itself added, not
                // detached, and tied to a valid activity. Otherwise only the fragment is left in
                // place.
                if (index == 1 && !AppContext.isActivityInvalid(fragment.activity) && !fragment.isDetached && fragment.isAdded) {
                    val context = fragment.requireContext()
                    fragment.listener = callback
                    // Scheduled on the main looper to run 300 ms after this point, which is after
                    // the settings request below has been started.
                    Handler(Looper.getMainLooper()).postDelayed(GuideTask(context, 1), 300L)
                    val fallback = OpenAppAction(context, 1)
                    try {
                        val intent = Intent(
                            "android.settings.USAGE_ACCESS_SETTINGS",
                            Uri.parse("package:com.example.cleaner")
                        )
                        // If no activity resolves the package-specific intent, the generic
                        // usage-access screen without data is opened instead. A SecurityException
                        // or a missing activity invokes the OpenAppAction fallback.
                        fragment.startActivityForResult(
                            if (fragment.requireActivity().packageManager.queryIntentActivities(intent, 64).isEmpty())
                                Intent("android.settings.USAGE_ACCESS_SETTINGS")
                            else intent,
                            14521
                        )
                    } catch (e: SecurityException) {
                        fallback.invoke()
                    } catch (e: ActivityNotFoundException) {
                        fallback.invoke()
                    }
                }
            } else if (SdkVersions.isAtLeastR) {
                if (!AppContext.isActivityInvalid(fragment.activity) && !fragment.isDetached && fragment.isAdded) {
                    val context = fragment.requireContext()
                    fragment.listener = callback
                    val fallback = OpenAppAction(context, 0)
                    try {
                        // On Android R and later, storage access goes through the all-files-access
                        // settings screen. The result returns to the fragment under the request
                        // code given here.
                        fragment.startActivityForResult(
                            Intent(
                                "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                                Uri.parse("package:com.example.cleaner")
                            ),
                            20210811
                        )
                    } catch (e: SecurityException) {
                        fallback.invoke()
                    } catch (e: ActivityNotFoundException) {
                        fallback.invoke()
                    }
                }
            } else {
                // Before Android R, the runtime storage permissions are requested through the
                // fragment, and its listener receives the outcome.
                val permissions = StoragePermissions.PERMISSIONS
                fragment.listener = callback
                fragment.requestPermissions(permissions, 123)
            }
        }

        @JvmStatic
        fun toResultValue(state: Any?): Any? {
            // Turns an exceptional completion state into a failed Result holding its cause. Every
            // other state passes through unchanged.
            return if (state is CompletedExceptionally) createFailure(state.cause) else state
        }

        @JvmStatic
        fun checkStoragePermission(activity: FragmentActivity, request: PermissionRequest) {
            // When access is already granted, onResult(true) is called and no dialog appears.
            // Below Android R the request goes straight to requestPermission with type 1, without
            // a rationale dialog.
            if (StoragePermissions.isGranted()) {
                request.onResult(true)
                return
            }
            if (SdkVersions.isAtLeastR) {
                // Types 0 and 1, and any unlisted type, all use the request's own description.
                // Only type 2 reads a fixed string.
                val description: CharSequence = when (request.type) {
                    0 -> request.description()
                    1 -> request.description()
                    // Type 2 casts owner to JaltaRiaActivity, so such a request must come from
                    // that activity.
                    2 -> (request.owner as JaltaRiaActivity).getString(R.string.disk_fragmentation_permission_desc)
                    else -> request.description()
                }
                val view = LayoutInflater.from(activity).inflate(R.layout.storage_permission_rational, null)
                val builder = gm0(activity)
                builder.x(R.string.missing_permission)
                builder.z(view)
                builder.s()
                val dialog = builder.A()
                view.findViewById<View>(R.id.cancel).setOnClickListener(ClickDispatcher(7, dialog, request))
                view.findViewById<View>(R.id.grant).setOnClickListener(PermissionClickListener(dialog, activity, request))
                (view.findViewById<View>(R.id.desc) as TextView).text = description
                return
            }
            requestPermission(activity, 1, request)
        }

        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            // Extras are created on demand so the three puts that follow have a bundle to write
            // into.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // A non-null text is copied into a new SpannableStringBuilder. A null text stores null
            // under the key.
            val surrounding = if (text != null) SpannableStringBuilder(text) else null
            // These keys are the ones androidx reads for surrounding text, so the values reach
            // input methods through the compat layer.
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surrounding)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        @JvmStatic
        fun showFileDetail(file: File, context: Context) {
            // The detail-dialog path applies only when a handler is configured and the context is
            // an AppCompatActivity, or a ContextWrapper whose direct base is one. Only one wrapper
            // level is unwrapped.
            if (AppContext.config.fileDetailHandler != null) {
                val absolutePath = file.absolutePath
                val activity: FragmentActivity? = if (context is AppCompatActivity) {
                    context
                } else if (context is ContextWrapper) {
                    if (context.baseContext is AppCompatActivity) {
                        context.baseContext as AppCompatActivity
                    } else {
                        null
                    }
                } else {
                    null
                }
                val shown: Boolean
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val target = File(absolutePath)
                    // When the activity's state is already saved, no dialog is shown, yet shown
                    // still becomes true and the method returns without the fallback dialog.
                    if (!fragmentManager.isStateSaved) {
                        val dialog = FileDetailDialog()
                        val arguments = Bundle()
                        arguments.putString("file_path", target.absolutePath)
                        dialog.arguments = arguments
                        dialog.t(fragmentManager, "DetailFragment")
                    }
                    shown = true
                } else {
                    shown = false
                }
                if (shown) {
                    return
                }
            }
            // A directory shows a placeholder string instead of a size. A file shows its formatted
            // size followed by the raw byte count.
            val sizeText = if (file.isDirectory) context.getString(R.string.fa_calculating)
            else Formatters.formatSize(file.length()) + " (" + file.length() + "  Byte)"
            val builder = gm0(context)
            builder.x(R.string.fa_string_detail)
            val appContext = AppContext.config.context
            // The file name and parent path are HTML-escaped before going into the markup. A file
            // with no parent shows the text null.
            builder.u(
                com.bumptech.glide.e_2.w(
                    "<br>" + appContext.getString(R.string.fa_file_name) + ": <font color='#B1B1B1'>" +
                        TextUtils.htmlEncode(file.name) + "</font><br><br>" + appContext.getString(R.string.fa_string_path) +
                        ": <font color='#B1B1B1'>" + TextUtils.htmlEncode(file.parent.toString()) + "</font><br><br>" +
                        appContext.getString(R.string.fa_string_size) + ": <font color='#B1B1B1'>" + sizeText +
                        "</font><br><br>" + appContext.getString(R.string.fa_string_modify_time) +
                        ": <font color='#B1B1B1'>" + Formatters.formatTime(file.lastModified(), false, true) +
                        "</font><br>"
                )
            )
            builder.v(android.R.string.cancel, null)
            builder.w(R.string.fa_copy_path, CopyPathListener(1, context, file))
            val dialog = builder.p()
            // Any exception from show is swallowed, so a dialog that cannot be shown leaves no
            // trace.
            try {
                dialog.show()
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun startUndispatched(
            coroutine: ScopeCoroutine<*>,
            receiver: ScopeCoroutine<*>,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            // The arity check runs inside the try, so a block of the wrong shape ends up as an
            // exceptional result instead of escaping. The block is invoked on the current thread,
            // with coroutine acting as its continuation.
            val result: Any? = try {
                checkFunctionArity(2, block)
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // A block that finished without suspending completes the coroutine once. If children
            // are still running, the caller sees a suspension. A final exceptional state rethrows
            // its cause. Any other state is unboxed and returned.
            val state = coroutine.makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            if (state is CompletedExceptionally) {
                throw state.cause
            }
            return state.unboxState()
        }
    }
}
