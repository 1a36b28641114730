/*
 * Groups unrelated static helpers in one object. The helpers cover resolving generic reflection
 * types, checking audio frame headers and building codec strings, turning HTTP headers into cache
 * entries, adding ad identifiers to URLs, and filling RAM, storage and battery figures into a
 * widget or view. Most methods stand alone, and several call each other in chains. C resolves type
 * variables with the help of o and h, and w chains o into C. U reports through h0, V parses dates
 * with L, and e0 decodes block sizes with J. b0 goes through g0 and then M. The fields are lookup
 * tables and shared instances, and no method here writes to them.
 */
package com.bumptech.glide

import android.app.Activity
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.activity.b_2
import androidx.recyclerview.widget.p1_2

import com.applovin.impl.mediation.ads.c_2
import com.google.android.gms.internal.ads.d5_2
import com.google.android.gms.internal.ads.ew0
import com.google.android.gms.internal.ads.ez0
import com.google.android.gms.internal.ads.fv0
import com.google.android.gms.internal.ads.fw0
import com.google.android.gms.internal.ads.ga0
import com.google.android.gms.internal.ads.ge_2
import com.google.android.gms.internal.ads.hs
import com.google.android.gms.internal.ads.`is`
import com.google.android.gms.internal.ads.it0
import com.google.android.gms.internal.ads.je_2
import com.google.android.gms.internal.ads.jy0
import com.google.android.gms.internal.ads.ke_2
import com.google.android.gms.internal.ads.m5_2
import com.google.android.gms.internal.ads.q_2
import com.google.android.gms.internal.ads.qk
import com.google.android.gms.internal.ads.tq0
import com.google.android.gms.internal.ads.u5_2
import com.google.android.gms.internal.ads.uq
import com.google.android.gms.internal.ads.uq0
import com.google.android.gms.internal.ads.wy0
import com.google.android.gms.internal.ads.xn0
import com.google.android.gms.internal.ads.xy0

import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.base.SingleFragmentActivity
import com.velvonor.cleaner.biz.battery.BatterySaverActivity
import com.velvonor.cleaner.biz.boost.BoostActivity
import com.velvonor.cleaner.biz.clean.CleanActivity
import com.velvonor.cleaner.biz.home.MainActivity
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService
import com.velvonor.cleaner.biz.splash.SplashActivity
import com.velvonor.cleaner.pro.ProActivity
import com.velvonor.cleaner.widgets.Overview41WidgetProvider
import com.velvonor.cleaner.widgets.Overview42WidgetProvider
import com.velvonor.cleaner.widgets.WidgetProvider

import adcore.AppContainer
import adsettings.AdSettingsHolder
import app.dialogs.AdLogger
import app.dialogs.IntentLauncher
import alive.AliveManager
import batteryinfo.BatteryReceiver
import checks.DeliverQueue
import columns.ColumnSpec
import app.cleaner.apps.IconCache
import compat.ContextColors
import corecompat.ParentIntents
import app.deviceinfo.DeviceUtils
import document.CachedDocumentFile
import document.UriDocumentFile
import edge.EdgeEffectApi31
import edge.EdgeEffectLegacy
import fileprovider.ProviderParser
import fileprovider.ProviderRoots
import instantiator.GenericArrayTypeImpl
import instantiator.ParameterizedTypeImpl
import instantiator.WildcardTypeImpl
import lock.OwnerKey
import app.cleaner.misc2.AppUtils as FormatUtils
import app.cleaner.misc2.StorageStats
import app.cleaner.misc2.ThreadUtils
import app.emoji.LifecycleUtils
import app.random.RandomSource
import app.packages.AppListManager
import strings.StringConcat
import app.format.StringFormatter
import app.util.AppUtils

import org.json.JSONArray
import org.json.JSONObject

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Objects
import java.util.SortedSet
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import kotlin.math.roundToInt

object d_2 {
    @JvmField
    var a_5: Int = -1

    @JvmField
    val b: qk = qk()

    @JvmField
    val c: tq0 = tq0(10)

    @JvmField
    val d: tq0 = tq0(26)

    @JvmField
    val e: ByteArray = byteArrayOf(0, 0, 0, 1)

    /**
     * X indexes this table by profileSpace to get the codec string prefix. Index 0 gives no
     * prefix, and a profileSpace outside 0..3 makes X throw.
     */
    @JvmField
    val f: Array<String> = arrayOf("", "A", "B", "C")

    @JvmField
    val g: ga0 = ga0(26)

    @JvmField
    val h: IntArray = intArrayOf(1, 2, 3, 6)

    /**
     * j0 indexes these sample rates by sampleRateIndex, after rejecting any index outside 0..2.
     */
    @JvmField
    val i: IntArray = intArrayOf(48000, 44100, 32000)

    @JvmField
    val j: IntArray = intArrayOf(24000, 22050, 16000)

    @JvmField
    val k: IntArray = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

    /**
     * j0 multiplies the entry for a row by 4 at 48000 and by 6 at 32000. The 19 entries match j0's
     * check that bitrateIndex is below 19.
     */
    @JvmField
    val l: IntArray = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)

    /**
     * j0 uses these entries only at 44100. It adds the low bit of the frame-size code to the entry
     * and then doubles the sum.
     */
    @JvmField
    val m: IntArray = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

    @JvmField
    val n: OwnerKey = OwnerKey("NO_OWNER")

    /**
     * C passes this shared empty array as the lower bounds when it rebuilds an upper-bounded
     * wildcard.
     */
    @JvmField
    val o: Array<Type> = emptyArray<Type>()

    @JvmField
    val p: AliveManager = AliveManager(17)

    /**
     * Starts SingleFragmentActivity with the intent from r, so the fragment class name and the
     * arguments arrive as extras.
     */
    @JvmStatic
    fun A(context: Context, fragmentClass: Class<*>, arguments: Bundle?) {
        context.startActivity(r(context, fragmentClass, arguments))
    }

    /**
     * On API 31 and above the pull is delegated, and the distance actually consumed is returned.
     * Below that the effect is pulled and all of deltaDistance is reported as consumed, so callers
     * never see a partial pull there.
     */
    @JvmStatic
    fun B(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.pullDistance(effect, deltaDistance, displacement)
        else {
            EdgeEffectLegacy.onPull(effect, deltaDistance, displacement)
            deltaDistance
        }
    }

    /**
     * Replaces the type variables in toResolve with the actual arguments visible from context.
     * Arrays, parameterized types and wildcards are rebuilt only when one of their parts changed.
     * visitedTypeVariables stops cycles: a variable is first mapped to Void.TYPE while it is being
     * resolved, so a reference back to it returns the bare variable instead of recursing. The map
     * is filled in as a side effect, so the caller owns it and should pass a fresh map for each
     * independent resolution.
     */
    @JvmStatic
    fun C(context: Type?, contextRawType: Class<*>, toResolve: Type?, visitedTypeVariables: HashMap<TypeVariable<*>, Type?>): Type? {
        var firstTypeVariable: TypeVariable<*>? = null
        var current: Type? = toResolve
        // Only a type variable that resolved to a different type goes round the loop again. Every
        // other branch falls through to the single return at the bottom.
        while (true) {
            if (current is TypeVariable<*>) {
                val typeVariable: TypeVariable<*> = current
                val previouslyResolved: Type? = visitedTypeVariables[typeVariable]
                if (previouslyResolved != null) {
                    // Void.TYPE marks a variable whose resolution is still in progress
                    return if (previouslyResolved !== Void.TYPE) previouslyResolved else current
                }
                // The variable is marked as in progress before its declaring class is searched, so
                // a recursive reference to it ends at the lookup above.
                visitedTypeVariables[typeVariable] = Void.TYPE
                if (firstTypeVariable == null) firstTypeVariable = typeVariable
                val declaration: GenericDeclaration = typeVariable.genericDeclaration
                // A variable declared by a method or constructor has no declaring class, so it
                // stays unresolved and is returned as it is.
                val declaredByRaw: Class<*>? = if (declaration is Class<*>) declaration else null
                var resolved: Type = typeVariable
                if (declaredByRaw != null) {
                    // o returns the generic supertype through which contextRawType reaches the
                    // declaring class. Only a ParameterizedType there carries arguments that can
                    // be substituted.
                    val declaredBy: Type? = o(context, contextRawType, declaredByRaw)
                    if (declaredBy is ParameterizedType) {
                        val typeParameters = declaredByRaw.typeParameters
                        var index: Int = 0
                        // The variable's position among its class's declared type parameters
                        // selects the matching actual argument. A variable that is missing there
                        // throws NoSuchElementException.
                        while (index < typeParameters.size && typeVariable != typeParameters[index]) index++
                        if (index == typeParameters.size) throw NoSuchElementException()
                        resolved = declaredBy.actualTypeArguments[index]
                    }
                }
                current = resolved
                // When the substitute is itself a different type variable, the loop resolves
                // again. For context ArrayList<String>, List's E first maps to ArrayList's E, and
                // the next pass maps that to String.
                if (current !== typeVariable) continue
            } else if (current is Class<*> && current.isArray) {
                val original: Class<*> = current
                val componentType: Class<*> = original.componentType
                val newComponentType: Type? = C(context, contextRawType, componentType, visitedTypeVariables)
                // An array Class is rewrapped as a generic array only when its component changed.
                // Arrays such as int[] or String[] come back as the same Class object.
                current = if (h(componentType, newComponentType)) original else GenericArrayTypeImpl(newComponentType)
            } else if (current is GenericArrayType) {
                val original: GenericArrayType = current
                val componentType: Type = original.genericComponentType
                val newComponentType: Type? = C(context, contextRawType, componentType, visitedTypeVariables)
                if (!h(componentType, newComponentType)) {
                    current = GenericArrayTypeImpl(newComponentType)
                }
            } else if (current is ParameterizedType) {
                val original: ParameterizedType = current
                val ownerType: Type? = original.ownerType
                val newOwnerType: Type? = C(context, contextRawType, ownerType, visitedTypeVariables)
                // changed starts as true when the owner type was rewritten, so the type is rebuilt
                // even if none of its arguments change.
                var changed: Boolean = !h(newOwnerType, ownerType)
                var args: Array<Type?> = original.actualTypeArguments
                val length: Int = args.size
                var t: Int = 0
                while (t < length) {
                    val resolvedTypeArgument: Type? = C(context, contextRawType, args[t], visitedTypeVariables)
                    if (!h(resolvedTypeArgument, args[t])) {
                        if (!changed) {
                            // The argument array is cloned only on the first changed argument, so
                            // writes never reach the array taken from the original type.
                            args = args.clone()
                            changed = true
                        }
                        args[t] = resolvedTypeArgument
                    }
                    t++
                }
                if (changed) {
                    current = ParameterizedTypeImpl(newOwnerType, original.rawType, args)
                }
            } else if (current is WildcardType) {
                val original: WildcardType = current
                val originalLowerBound: Array<Type> = original.lowerBounds
                val originalUpperBound: Array<Type> = original.upperBounds
                // A wildcard with one lower bound is rebuilt with Object as its upper bound. If
                // the substitute is itself a wildcard, its lower bounds are taken over instead of
                // nesting one wildcard inside another.
                if (originalLowerBound.size == 1) {
                    val newLowerBound: Type? = C(context, contextRawType, originalLowerBound[0], visitedTypeVariables)
                    if (newLowerBound !== originalLowerBound[0]) {
                        val newLowerBounds: Array<Type?> = if (newLowerBound is WildcardType) newLowerBound.lowerBounds
                        else arrayOf(newLowerBound)
                        current = WildcardTypeImpl(arrayOf<Type>(Any::class.java), newLowerBounds)
                    }
                } else if (originalUpperBound.size == 1) {
                    val newUpperBound: Type? = C(context, contextRawType, originalUpperBound[0], visitedTypeVariables)
                    if (newUpperBound !== originalUpperBound[0]) {
                        val newUpperBounds: Array<Type?> = if (newUpperBound is WildcardType) newUpperBound.upperBounds
                        else arrayOf(newUpperBound)
                        // The upper-bounded case keeps no lower bounds and reuses the shared empty
                        // array o.
                        current = WildcardTypeImpl(newUpperBounds, d_2.o)
                    }
                }
            }
            // Only the first variable met on this call gets the final answer stored over its
            // in-progress marker. Variables reached later in the chain keep Void.TYPE in the map.
            if (firstTypeVariable != null) {
                visitedTypeVariables[firstTypeVariable] = current
            }
            return current
        }
    }

    /**
     * Opens ProActivity with source stored as the "source" extra. A null source is stored as a
     * null extra.
     */
    @JvmStatic
    fun D(context: Context, source: String?) {
        val intent: Intent = Intent(context, ProActivity::class.java)
        intent.putExtra("source", source)
        context.startActivity(intent)
    }

    /**
     * Sends action to NotificationHiddenTipService through startService. Any exception from the
     * start attempt is swallowed, so the caller gets no signal that the service did not start.
     */
    @JvmStatic
    fun E(context: Context, action: String) {
        try {
            val intent: Intent = Intent(context, NotificationHiddenTipService::class.java)
            intent.setAction(action)
            context.startService(intent)
        } catch (e: Exception) {
            // a failure to start the service is ignored
        }
    }

    /**
     * A Class is rendered by its binary name, for example "java.lang.String" or "[I". Every other
     * Type kind uses its toString.
     */
    @JvmStatic
    fun F(type: Type): String {
        return if (type is Class<*>) type.name else type.toString()
    }

    /**
     * Submits a b_2 built from each overview provider class to ThreadUtils.executor. G returns
     * without waiting, so the two tasks may run in any order.
     */
    @JvmStatic
    fun G() {
        val updateOverview41: b_2 = b_2(Overview41WidgetProvider::class.java, 28)
        val executor: ExecutorService = ThreadUtils.executor
        executor.submit(updateOverview41)
        executor.submit(b_2(Overview42WidgetProvider::class.java, 28))
    }

    /**
     * Submits one b_2 for WidgetProvider to the shared executor and returns at once.
     */
    @JvmStatic
    fun H(context: Context) {
        val updateWidget: b_2 = b_2(WidgetProvider::class.java, 28)
        ThreadUtils.executor.submit(updateWidget)
    }

    /**
     * Maps a zero-based ordinal to the one-based values 1..6. For example, 0 gives 1 and 5 gives
     * 6. Any other input, negatives included, falls back to 1.
     */
    @JvmStatic
    fun I(value: Int): Int {
        val values: IntArray = intArrayOf(1, 2, 3, 4, 5, 6)
        var index: Int = 0
        while (index < 6) {
            val candidate: Int = values[index]
            val ordinal: Int = candidate - 1
            if (candidate == 0) throw NullPointerException()
            if (ordinal == value) return candidate
            index++
        }
        return 1
    }

    /**
     * Decodes a 4-bit block-size key into a sample count. Key 1 gives 192. Keys 2..5 give 576
     * doubled per step, so key 4 gives 2304. Keys 8..15 give 256 doubled per step, so key 10 gives
     * 1024. Keys 6 and 7 add one to a value read from reader through n() or q(), which moves the
     * reader forward. Key 0 and every other key give -1.
     */
    @JvmStatic
    fun J(blockSizeKey: Int, reader: uq0): Int {
        return when (blockSizeKey) {
            1 -> 192
            2, 3, 4, 5 -> 576 shl (blockSizeKey - 2)
            6 -> reader.n() + 1
            7 -> reader.q() + 1
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (blockSizeKey - 8)
            else -> -1
        }
    }

    /**
     * Returns the sum of the element hashes, with null counting as 0, so equal sets give equal
     * values whatever their iteration order. The sum wraps silently on overflow.
     */
    @JvmStatic
    fun K(set: Set<*>): Int {
        var hash: Int = 0
        val iterator: Iterator<*> = set.iterator()
        while (iterator.hasNext()) {
            val element: Any? = iterator.next()
            hash += if (element != null) element.hashCode() else 0
        }
        return hash
    }

    /**
     * Parses dates in the pattern day-name, day, month-name, year, time, zone, with English names,
     * into epoch milliseconds. A new formatter is built on each call, so concurrent callers share
     * no SimpleDateFormat instance.
     */
    @JvmStatic
    fun L(dateStr: String?): Long {
        try {
            val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            format.setTimeZone(TimeZone.getTimeZone("GMT"))
            return format.parse(dateStr).time
        } catch (e: ParseException) {
            // Only strings other than "0" and "-1" are logged as errors together with the
            // exception. Those two go through u5_2.c instead, and either way the result is 0.
            if ("0" != dateStr && "-1" != dateStr) {
                Log.e("Volley", u5_2.d("Unable to parse dateStr: %s, falling back to 0", dateStr), e)
            } else {
                u5_2.c("Unable to parse dateStr: %s, falling back to 0", dateStr)
            }
            return 0L
        }
    }

    /**
     * When the URL has an adurl parameter, key=value is inserted just before it, so adurl stays
     * last. For example, "x?a=1&adurl=y" becomes "x?a=1&k=v&adurl=y". Without an adurl parameter,
     * the pair is added as an ordinary query parameter through Uri.Builder.
     */
    @JvmStatic
    fun M(baseUrl: String, key: String?, value: String?): Uri {
        var startIndex: Int = baseUrl.indexOf("&adurl")
        if (startIndex == -1) {
            startIndex = baseUrl.indexOf("?adurl")
        }
        if (startIndex != -1) {
            // The index moves past the '&' or '?' so that the separator stays in the prefix and
            // the new pair follows it.
            startIndex++
            val builder: StringBuilder = StringBuilder(baseUrl.substring(0, startIndex))
            StringFormatter.appendAll(builder, key, "=", value, "&")
            return Uri.parse(builder.append(baseUrl.substring(startIndex)).toString())
        }
        return Uri.parse(baseUrl).buildUpon().appendQueryParameter(key, value).build()
    }

    /**
     * Returns the nested bundle under key, or a new empty one. The new bundle is not put into
     * parent, so changes to it are lost unless the caller stores it.
     */
    @JvmStatic
    fun N(parent: Bundle, key: String?): Bundle {
        val existing: Bundle? = parent.getBundle(key)
        return existing ?: Bundle()
    }

    /**
     * Chooses one of three `is` values from two settings flags, checked in order. I4 wins over H4,
     * and when neither is set `is`.e is returned.
     */
    @JvmStatic
    fun O(): hs {
        val primaryFlag: ge_2 = ke_2.I4
        val settings: AdSettingsHolder = AdSettingsHolder.instance
        if (settings.flags.a(primaryFlag) as Boolean) {
            return `is`.c
        }
        val secondaryFlag: ge_2 = ke_2.H4
        if (settings.flags.a(secondaryFlag) as Boolean) {
            return `is`.a
        }
        return `is`.e
    }

    /**
     * Formats the three values as two-digit uppercase hex after "avc1.". For example, (100, 0, 40)
     * gives "avc1.640028".
     */
    @JvmStatic
    fun P(profileIdc: Int, constraintFlags: Int, levelIdc: Int): String {
        return String.format("avc1.%02X%02X%02X", profileIdc, constraintFlags, levelIdc)
    }

    /**
     * Scans the array under key for the first entry whose "including" patterns match adUnitId and
     * whose "excluding" patterns do not, and returns its "effective_ad_unit_id". Items that are
     * not objects are skipped. A null response, a missing array or no match gives "". An entry
     * without "including" never matches, because a0 returns false for null.
     */
    @JvmStatic
    fun Q(response: JSONObject?, adUnitId: String?, key: String?): String {
        if (response == null) return ""
        val list: JSONArray? = response.optJSONArray(key)
        if (list != null) {
            var index: Int = 0
            while (index < list.length()) {
                val item: JSONObject? = list.optJSONObject(index)
                if (item != null) {
                    val including: JSONArray? = item.optJSONArray("including")
                    val excluding: JSONArray? = item.optJSONArray("excluding")
                    if (a0(including, adUnitId) && !a0(excluding, adUnitId)) return item.optString("effective_ad_unit_id", "")
                }
                index++
            }
        }
        return ""
    }

    /**
     * Throws IllegalArgumentException naming the argument when value is negative. Zero passes.
     */
    @JvmStatic
    fun R(value: Int, name: String?) {
        if (value < 0) throw IllegalArgumentException(name + " cannot be negative but was: " + value)
    }

    /**
     * Runs callback on the current delegate and does nothing when the reference is empty.
     * RemoteException and NullPointerException from the call are logged and swallowed, and any
     * other exception propagates.
     */
    @JvmStatic
    fun S(reference: AtomicReference<*>, callback: xn0) {
        val delegate: Any = reference.get() ?: return
        try {
            callback.a(delegate)
        } catch (e: RemoteException) {
            AdLogger.error("#007 Could not call remote method.", e)
        } catch (e: NullPointerException) {
            AdLogger.warning("NullPointerException occurs when invoking a method from a delegating listener.", e)
        }
    }

    /**
     * Maps a zero-based ordinal to 1..3. For example, 2 gives 3, and any other input falls back to
     * 1.
     */
    @JvmStatic
    fun T(value: Int): Int {
        val values: IntArray = intArrayOf(1, 2, 3)
        var index: Int = 0
        while (index < 3) {
            val candidate: Int = values[index]
            val ordinal: Int = candidate - 1
            if (candidate == 0) throw NullPointerException()
            if (ordinal == value) return candidate
            index++
        }
        return 1
    }

    /**
     * Detects the CPU architecture from the ELF header of the first native library,
     * falling back to the device ABI when no library can be read.
     */
    @JvmStatic
    fun U(context: Context, diagnostics: it0): Int {
        var arch: Int
        val appDataDir: File = File(context.applicationInfo.dataDir)
        val dirLib: File = File(appDataDir, "lib")
        // 1000 is a local marker meaning the library check gave no answer, and it triggers the
        // device-ABI fallback below. The final codes are 1 for unsupported and 3, 5, 6 and 7 for
        // the named architectures.
        if (!dirLib.exists()) {
            diagnostics.b(5017, "No lib/")
            arch = 1000
        } else {
            // Only the first matching file is inspected. File.listFiles gives no order, so which
            // library is read is not fixed.
            val soFiles: Array<File>? = dirLib.listFiles(ez0(Pattern.compile(".*\\.so$", 2)))
            if (soFiles != null && soFiles.size != 0) {
                arch = try {
                    FileInputStream(soFiles[0]).use { stream ->
                        val header: ByteArray = ByteArray(20)
                        // A header shorter than 20 bytes counts as unsupported and is not sent to
                        // diagnostics.
                        if (stream.read(header) != 20) {
                            1
                        } else if (header[5].toInt() == 2) {
                            h0(header, null, diagnostics)
                            1
                        } else {
                            // The machine field sits at bytes 18 and 19, low byte first. Swapping
                            // the two bytes lets ByteBuffer's big-endian read produce the number,
                            // so bytes 0xB7 and 0x00 give 183.
                            val machineBytes: ByteArray = byteArrayOf(header[19], header[18])
                            // ELF e_machine: 3 = x86, 40 = ARM, 62 = x86-64, 183 = AArch64
                            when (ByteBuffer.wrap(machineBytes).short.toInt()) {
                                3 -> 5
                                40 -> 3
                                62 -> 7
                                183 -> 6
                                else -> {
                                    h0(header, null, diagnostics)
                                    1
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    h0(null, e.toString(), diagnostics)
                    1
                }
            } else {
                diagnostics.b(5017, "No .so")
                arch = 1000
            }
        }
        // The fallback tries sources in order. It uses the system property when it is one of the
        // two known names, then the first SUPPORTED_ABIS entry read by reflection, then CPU_ABI,
        // then CPU_ABI2.
        if (arch == 1000) {
            val knownArchs: HashSet<String?> = HashSet(Arrays.asList("i686", "armv71"))
            var detectedArch: String? = System.getProperty(c_2.c(21))
            if (TextUtils.isEmpty(detectedArch) || !knownArchs.contains(detectedArch)) {
                var fetched: Boolean = false
                try {
                    // Reflection failures are reported under 2024, and the code then falls back to
                    // the legacy Build fields.
                    val abis: Array<String?>? = Build::class.java.getField("SUPPORTED_ABIS").get(null) as Array<String?>?
                    if (abis != null && abis.size > 0) {
                        detectedArch = abis[0]
                        fetched = true
                    }
                } catch (e: NoSuchFieldException) {
                    diagnostics.c(2024, 0L, e)
                } catch (e: IllegalAccessException) {
                    diagnostics.c(2024, 0L, e)
                }
                if (!fetched) {
                    detectedArch = Build.CPU_ABI
                    if (detectedArch == null) {
                        detectedArch = Build.CPU_ABI2
                    }
                }
            }
            // Names are compared without regard to case. An empty or unlisted name is sent to h0
            // and counted as unsupported.
            if (TextUtils.isEmpty(detectedArch)) {
                h0(null, "Empty dev arch", diagnostics)
                arch = 1
            } else if (detectedArch.equals("i686", ignoreCase = true) || detectedArch.equals("x86", ignoreCase = true)) {
                arch = 5
            } else if (detectedArch.equals("x86_64", ignoreCase = true)) {
                arch = 7
            } else if (detectedArch.equals("arm64-v8a", ignoreCase = true)) {
                arch = 6
            } else if (detectedArch.equals("armeabi-v7a", ignoreCase = true) || detectedArch.equals("armv71", ignoreCase = true)) {
                arch = 3
            } else {
                h0(null, detectedArch, diagnostics)
                arch = 1
            }
        }
        // Every path that returns reports the chosen code under 5018 with a readable name.
        val archName: String = when (arch) {
            1 -> "UNSUPPORTED"
            3 -> "ARM7"
            5 -> "X86"
            6 -> "ARM64"
            7 -> "X86_64"
            else -> "null"
        }
        diagnostics.b(5018, archName)
        return arch
    }

    /**
     * Builds a cache entry from the response headers. It returns null when there are no headers,
     * or when Cache-Control holds no-cache or no-store. With Cache-Control, the soft expiry is now
     * plus max-age seconds, and the hard expiry adds stale-while-revalidate seconds unless a
     * revalidate token is present. For example, max-age=60 with stale-while-revalidate=30 gives
     * now+60000 and now+90000 ms. Without Cache-Control, the gap from Date to Expires is added to
     * now, and otherwise both expiries are 0.
     */
    @JvmStatic
    fun V(response: m5_2): d5_2? {
        val now: Long = System.currentTimeMillis()
        val headers = response.c ?: return null
        val dateHeader: String? = headers["Date"] as String?
        val serverDate: Long = if (dateHeader != null) L(dateHeader) else 0L
        val cacheControlHeader: String? = headers["Cache-Control"] as String?
        var hasCacheControl: Boolean = false
        var mustRevalidate: Boolean = false
        var maxAge: Long = 0L
        var staleWhileRevalidate: Long = 0L
        if (cacheControlHeader != null) {
            val tokens: List<String> = cacheControlHeader.split(",")
            for (rawToken in tokens) {
                val token: String = rawToken.trim { it <= ' ' }
                // A no-cache or no-store token ends parsing at once, so tokens after it are never
                // read.
                if (token == "no-cache" || token == "no-store") return null
                if (token.startsWith("max-age=")) {
                    try {
                        // A malformed number keeps the earlier value, which is 0 when none was
                        // set. A bad max-age therefore makes the entry stale at once.
                        maxAge = token.substring(8).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = token.substring(23).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                    mustRevalidate = true
                }
            }
            // Any Cache-Control header, even one with no recognized token, means Expires is never
            // used for the expiry times.
            hasCacheControl = true
        }
        val expiresHeader: String? = headers["Expires"] as String?
        val serverExpires: Long = if (expiresHeader != null) L(expiresHeader) else 0L
        val lastModifiedHeader: String? = headers["Last-Modified"] as String?
        val lastModified: Long = if (lastModifiedHeader != null) L(lastModifiedHeader) else 0L
        val serverEtag: String? = headers["ETag"] as String?
        val softExpire: Long
        val finalExpire: Long
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000L
            finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
        } else if (serverDate > 0L && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate)
            finalExpire = softExpire
        } else {
            softExpire = 0L
            finalExpire = 0L
        }
        val entry: d5_2 = d5_2()
        entry.a = response.b
        entry.b = serverEtag
        entry.f = softExpire
        entry.e = finalExpire
        entry.c = serverDate
        entry.d = lastModified
        entry.g = headers
        entry.h = response.d
        return entry
    }

    /**
     * Returns a filtered view of unfiltered. When the input is a wy0, its c set is reused and its
     * d predicate is combined with predicate in an fw0, so views are not stacked. Sorted inputs
     * give an xy0. A null input fails in requireNonNull.
     */
    @JvmStatic
    fun W(unfiltered: Set<*>, predicate: ew0): wy0 {
        if (unfiltered is SortedSet<*>) {
            val sortedUnfiltered: SortedSet<*> = unfiltered
            val filtered: xy0
            if (sortedUnfiltered is wy0) {
                val existing: ew0 = sortedUnfiltered.d
                val combined: fw0 = fw0(Arrays.asList(existing, predicate))
                filtered = xy0(sortedUnfiltered.c as SortedSet<*>, combined)
            } else {
                filtered = xy0(Objects.requireNonNull(sortedUnfiltered), predicate)
            }
            return filtered
        }
        if (unfiltered is wy0) {
            val existing: ew0 = unfiltered.d
            val combined: fw0 = fw0(Arrays.asList(existing, predicate))
            return wy0(unfiltered.c as Set<*>, combined)
        }
        return wy0(Objects.requireNonNull(unfiltered), predicate)
    }

    /**
     * Builds an hvc1 codec string from the parts, with the constraint bytes last as two-digit hex
     * and trailing zero bytes dropped. For example, space 0, low tier, profile 1, flags 6, level
     * 93 and bytes [0x90,0,0,0,0,0] give "hvc1.1.6.L93.90". constraintBytes must hold at least six
     * entries.
     */
    @JvmStatic
    fun X(profileSpace: Int, highTier: Boolean, profileIdc: Int, compatibilityFlags: Int, constraintBytes: IntArray, levelIdc: Int): String {
        val tier: Char = if (highTier) 'H' else 'L'
        val formatArgs: Array<Any?> = arrayOf(f[profileSpace], profileIdc, compatibilityFlags, tier, levelIdc)
        val builder: StringBuilder = StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", *formatArgs))
        var lastNonZero: Int = 6
        // Steps back over trailing zero bytes. When all six are zero, no constraint part is
        // appended.
        while (lastNonZero > 0 && constraintBytes[lastNonZero - 1] == 0) lastNonZero--
        var index: Int = 0
        while (index < lastNonZero) {
            builder.append(String.format(".%02X", constraintBytes[index]))
            index++
        }
        return builder.toString()
    }

    /**
     * Replaces each %s in template with the next argument in order. Extra arguments are appended
     * in square brackets, and surplus %s markers stay as written. For example, Y("a %s b", 1, 2)
     * gives "a 1 b [2]". Other % sequences are copied literally.
     */
    @JvmStatic
    fun Y(template: String, vararg args: Any?): String {
        // the arguments are replaced in place by their string forms
        @Suppress("UNCHECKED_CAST")
        val values: Array<Any?> = args as Array<Any?>
        var index: Int = 0
        while (index < values.size) {
            val value: Any? = values[index]
            // A toString that throws does not stop the formatting. That value becomes
            // class@identity-hash plus the exception class, and a warning is logged through
            // java.util.logging.
            values[index] = if (value == null) "null" else {
                try {
                    value.toString()
                } catch (e: Exception) {
                    val objectToString: String = StringFormatter.concat(value.javaClass.name, "@", Integer.toHexString(System.identityHashCode(value)))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + objectToString, e)
                    StringConcat.join("<", objectToString, " threw ", e.javaClass.name, ">")
                }
            }
            index++
        }
        // The 16 characters per argument only size the buffer at the start, and longer values
        // still fit.
        val builder: StringBuilder = StringBuilder(template.length + values.size * 16)
        var templateStart: Int = 0
        var i: Int = 0
        while (i < values.size) {
            val placeholderStart: Int = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            builder.append(template, templateStart, placeholderStart)
            builder.append(values[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)
        // Arguments left over after the template has no more %s markers are listed in brackets, so
        // none of them is silently dropped.
        if (i < values.size) {
            builder.append(" [")
            builder.append(values[i])
            var rest: Int = i + 1
            while (rest < values.size) {
                builder.append(", ")
                builder.append(values[rest])
                rest++
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Removes the elements after index to that match predicate, then removes every element from
     * from up to to - 1. The element at to stays. Working from the end keeps the lower indexes
     * valid while items are removed. For example, [a,b,c,d,e] with from 1, to 3 and a predicate
     * matching e gives [a,d].
     */
    @JvmStatic
    fun Z(list: MutableList<*>, predicate: ew0, from: Int, to: Int) {
        var index: Int = list.size - 1
        while (index > to) {
            if (predicate.a(list[index])) list.removeAt(index)
            index--
        }
        index = to - 1
        while (index >= from) {
            list.removeAt(index)
            index--
        }
    }

    /**
     * Makes a tap on viewId start three activities as one stack. MainActivity is at the bottom,
     * targetActivity is above it, and SplashActivity is on top with key_delay_finish set. The
     * first two carry from as the "from" extra. b passes a different requestCode for each area,
     * which keeps the three PendingIntents from matching one another.
     */
    @JvmStatic
    fun a(remoteViews: RemoteViews, context: Context, viewId: Int, targetActivity: Class<*>?, from: String?, requestCode: Int) {
        val homeIntent: Intent = Intent(context, MainActivity::class.java)
        homeIntent.setFlags(268468224)
        homeIntent.putExtra("from", from)
        val targetIntent: Intent = Intent(context, targetActivity)
        targetIntent.setFlags(268435456)
        targetIntent.putExtra("from", from)
        val splashIntent: Intent = Intent(context, SplashActivity::class.java)
        splashIntent.setFlags(268435456)
        splashIntent.putExtra("key_delay_finish", true)
        val stackIntents: Array<Intent> = arrayOf(homeIntent, targetIntent, splashIntent)
        val pending: PendingIntent = PendingIntent.getActivities(context, requestCode, stackIntents, LifecycleUtils.withImmutableFlag(134217728))
        remoteViews.setOnClickPendingIntent(viewId, pending)
    }

    /**
     * Returns true when any entry of patterns matches at the start of value. lookingAt is used, so
     * "ca-app" matches "ca-app-123". Patterns are compiled with flag 2 when the B8 setting is on.
     * A pattern that fails to compile is reported and skipped, and null patterns or a null value
     * give false.
     */
    @JvmStatic
    fun a0(patterns: JSONArray?, value: String?): Boolean {
        if (patterns != null && value != null) {
            var index: Int = 0
            while (index < patterns.length()) {
                val regex: String = patterns.optString(index)
                try {
                    val caseInsensitiveFlag: ge_2 = ke_2.B8
                    val pattern: Pattern = if (AdSettingsHolder.instance.flags.a(caseInsensitiveFlag) as Boolean) Pattern.compile(regex, 2)
                    else Pattern.compile(regex)
                    if (pattern.matcher(value).lookingAt()) return true
                } catch (patternSyntaxException: PatternSyntaxException) {
                    AppContainer.instance.logger.reportException("RtbAdapterMap.hasAtleastOneRegexMatch", patternSyntaxException)
                }
                index++
            }
        }
        return false
    }

    /**
     * Builds the overview widget views. RAM used and total come from ActivityManager, and f draws
     * the RAM arc. Storage figures come from StorageStats and battery figures from
     * BatteryReceiver's static fields. isDark, read from the system uiMode, picks the text and arc
     * colors. Each area's tap opens its screen through a. If reading memory info fails, RAM shows
     * 0.00G and 0%.
     */
    @JvmStatic
    fun b(context: Context, layoutRes: Int): RemoteViews {
        val views: RemoteViews = RemoteViews("com.example.cleaner", layoutRes)
        val appContext: Context = context.applicationContext
        var usedPercent: Double = 0.0
        var totalMb: Double
        var usedMb: Double
        try {
            val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            (appContext.getSystemService("activity") as ActivityManager).getMemoryInfo(memoryInfo)
            // The division to whole megabytes happens before the conversion to Double, so
            // fractions of a megabyte are dropped.
            val availableMb: Double = (memoryInfo.availMem / 1024L / 1024L).toDouble()
            totalMb = (memoryInfo.totalMem / 1024L / 1024L).toDouble()
            usedMb = totalMb - availableMb
            usedPercent = 100 * usedMb / totalMb
        } catch (exception: Exception) {
            totalMb = 0.0
            usedMb = 0.0
        }
        val locale: Locale = Locale.getDefault()
        val totalGb: String = String.format(locale, "%.2fG", totalMb / 1024.0)
        val usedGb: String = String.format(Locale.getDefault(), "%.2fG", usedMb / 1024.0)
        val ramPercent: Int = usedPercent.toInt()
        val ramPercentText: String = ramPercent.toString() + "%"
        val isDark: Boolean = (Resources.getSystem().configuration.uiMode and 0x30) == 32
        val primaryTextColor: Int = if (isDark) Color.rgb(200, 200, 200) else Color.rgb(112, 112, 112)
        views.setTextColor(R.id.storage_title, primaryTextColor)
        views.setTextColor(R.id.ram_percent, primaryTextColor)
        views.setTextViewText(R.id.ram_percent, ramPercentText)
        views.setTextColor(R.id.ram_usage, primaryTextColor)
        views.setTextViewText(R.id.ram_usage, usedGb + "/" + totalGb)
        val colorId: Int = if (isDark) R.color.remote_progress_primary_tint_night
        else R.color.remote_progress_primary_tint_light
        val arcColor: Int = ContextColors.getColor(context, colorId)
        val metrics: DisplayMetrics = context.resources.displayMetrics
        // The arc bitmap is a 72dp square, and f must draw into it before it is attached to the
        // views.
        val size: Int = AppUtils.dpToPx(72.0f, metrics)
        val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        f(context, bitmap, ramPercent, arcColor, primaryTextColor)
        views.setImageViewBitmap(R.id.ram_arc, bitmap)
        val stats: StorageStats = StorageStats(context)
        stats.refresh()
        val totalGb2: String = String.format(Locale.getDefault(), "%.2fG", stats.totalGb)
        val usedGb2: String = String.format(Locale.getDefault(), "%.2fG", stats.usedGb)
        views.setTextColor(R.id.storage_message, primaryTextColor)
        views.setTextViewText(R.id.storage_message, usedGb2 + " / " + totalGb2)
        val storagePercentText: String = stats.usedPercent.toInt().toString() + "%"
        views.setTextColor(R.id.storage_percent, primaryTextColor)
        views.setTextViewText(R.id.storage_percent, storagePercentText)
        views.setProgressBar(R.id.storage_progress, 100, stats.usedPercent.toInt(), false)
        views.setTextColor(R.id.battery_percent, primaryTextColor)
        views.setTextViewText(R.id.battery_percent, BatteryReceiver.batteryLevel.toString() + "%")
        val status: String = DeviceUtils.getBatteryStatus(BatteryReceiver.batteryStatus, context)
        views.setTextColor(R.id.battery_title, primaryTextColor)
        views.setTextViewText(R.id.battery_title, context.getString(R.string.battery) + " (" + status + ")")
        views.setTextColor(R.id.battery_message, primaryTextColor)
        val voltage: Int = BatteryReceiver.batteryVoltage
        views.setTextViewText(R.id.battery_message, voltage.toString() + "mV / " + FormatUtils.formatTemperature(BatteryReceiver.batteryTemperature, true))
        // The battery bar is indeterminate while batteryStatus equals 2.
        views.setProgressBar(R.id.battery_progress, 100, BatteryReceiver.batteryLevel, BatteryReceiver.batteryStatus == 2)
        a(views, context, R.id.ram_area, BoostActivity::class.java, "widget_ov_ram", 1)
        a(views, context, R.id.storage_area, CleanActivity::class.java, "widget_ov_storage", 2)
        a(views, context, R.id.battery_area, BatterySaverActivity::class.java, "widget_ov_battery", 3)
        return views
    }

    /**
     * Adds an ad identifier to url. url is returned unchanged when the g0 flag is set and force is
     * false, when the provider's j check fails, when url is empty, or when no identifier is
     * available. If the Y flag is on and url contains the placeholder from Z, the placeholder is
     * replaced. Otherwise, unless fbs_aeid is already present, the identifier is added as fbs_aeid
     * through M. In both branches g0 adds the app ids first, and the link must match one of two
     * patterns, which records _ac or _ai through provider.b.
     */
    @JvmStatic
    fun b0(context: Context, url: String?, force: Boolean): String? {
        val skipFlag: ge_2 = ke_2.g0
        val settings: AdSettingsHolder = AdSettingsHolder.instance
        if (settings.flags.a(skipFlag) as Boolean && !force) {
            return url
        }
        val container: AppContainer = AppContainer.instance
        if (container.adIdProvider.j(context) && !TextUtils.isEmpty(url)) {
            val link: String = url!!
            val provider: uq = container.adIdProvider
            val adId: String = provider.f(context) ?: return url
            val flags: je_2 = settings.flags
            val adPlaceholder: String = flags.a(ke_2.Z) as String
            val replacePlaceholder: Boolean = flags.a(ke_2.Y) as Boolean
            val launcher: IntentLauncher = container.intentLauncher
            // When the placeholder branch is taken but neither pattern matches, the fbs_aeid
            // branch is not tried, and url falls through unchanged.
            if (replacePlaceholder && link.contains(adPlaceholder)) {
                if (IntentLauncher.matchesPattern(link, launcher.adIdPattern, settings.flags.a(ke_2.W) as String)) {
                    provider.b(context, "_ac", adId, null)
                    return g0(context, link).replace(adPlaceholder, adId)
                }
                if (IntentLauncher.matchesPattern(link, launcher.appIdPattern, settings.flags.a(ke_2.X) as String)) {
                    provider.b(context, "_ai", adId, null)
                    return g0(context, link).replace(adPlaceholder, adId)
                }
            } else if (!link.contains("fbs_aeid")) {
                if (IntentLauncher.matchesPattern(link, launcher.adIdPattern, settings.flags.a(ke_2.W) as String)) {
                    provider.b(context, "_ac", adId, null)
                    return M(g0(context, link), "fbs_aeid", adId).toString()
                }
                if (IntentLauncher.matchesPattern(link, launcher.appIdPattern, settings.flags.a(ke_2.X) as String)) {
                    provider.b(context, "_ai", adId, null)
                    return M(g0(context, link), "fbs_aeid", adId).toString()
                }
            }
        }
        return url
    }

    /**
     * Rebuilds a type with the instantiator implementations. Array Class objects become nested
     * GenericArrayTypeImpl, so String[][] turns into a generic array of a generic array of String.
     * Plain classes and type variables are returned unchanged.
     */
    @JvmStatic
    fun c(type: Type?): Type? {
        if (type is Class<*>) {
            return if (type.isArray) GenericArrayTypeImpl(c(type.componentType)) else type
        } else if (type is ParameterizedType) {
            return ParameterizedTypeImpl(type.ownerType, type.rawType, type.actualTypeArguments)
        } else if (type is GenericArrayType) {
            return GenericArrayTypeImpl(type.genericComponentType)
        } else if (type is WildcardType) {
            return WildcardTypeImpl(type.upperBounds, type.lowerBounds)
        }
        return type
    }

    /**
     * Maps null to an empty string and passes other values through.
     */
    @JvmStatic
    fun c0(value: String?): String {
        return if (value == null) "" else value
    }

    /**
     * Rejects a primitive Class such as int.class through DeliverQueue.checkArgument. Every other
     * type passes, null included.
     */
    @JvmStatic
    fun d(type: Type?) {
        DeliverQueue.checkArgument(type !is Class<*> || !type.isPrimitive)
    }

    /**
     * A null value is skipped, so an existing entry under key is not overwritten.
     */
    @JvmStatic
    fun d0(key: String?, value: String?, bundle: Bundle) {
        if (value != null) bundle.putString(key, value)
    }

    /**
     * Draws an arc inset by the stroke width. It starts at 130 degrees and sweeps up to 280
     * degrees, scaled by progress. For example, progress 50 sweeps 140 degrees, and the unswept
     * gap stays at the bottom. Both axes span from lineWidth to height minus lineWidth, so the
     * canvas height sets the oval's width as well.
     */
    @JvmStatic
    fun e(canvas: Canvas, paint: Paint, progress: Int) {
        val lineWidth: Float = paint.strokeWidth
        val edge: Float = canvas.height - lineWidth
        canvas.drawArc(lineWidth, lineWidth, edge, edge, 130.0f, progress * 1.0f / 100.0f * 280.0f, false, paint)
    }

    /** Validates a frame header at the reader's position, ending with a checksum over the header bytes. */
    @JvmStatic
    fun e0(reader: uq0, streamInfo: q_2, expectedSyncCode: Int, sampleNumberHolder: p1_2): Boolean {
        val startPos: Int = reader.b
        val header: Long = reader.u()
        val syncCode: Long = header ushr 16
        // A wrong sync code rejects the frame before any other bits are trusted.
        if (syncCode != expectedSyncCode.toLong()) return false
        // The low bit of the sync field selects a variable block size. In that case the coded
        // number already counts samples rather than blocks.
        val isBlockSizeVariable: Boolean = (syncCode and 1L) == 1L
        val blockSizeBits: Long = header shr 12
        val sampleRateBits: Long = header shr 8
        val bitsPerSampleBits: Long = header shr 1
        val reservedBit: Long = header and 1L
        val channelAssignment: Int = ((header shr 4) and 0xfL).toInt()
        // Channel assignments 0..7 must equal the stream's channel count minus one. Values 8..10
        // are accepted only for a two-channel stream, and higher values fail.
        if (if (channelAssignment <= 7) channelAssignment == streamInfo.g - 1 else channelAssignment <= 10 && streamInfo.g == 2) {
            val bitsPerSample: Int = (bitsPerSampleBits and 7L).toInt()
            // A bits-per-sample of 0 defers to the stream's value, and the reserved bit must be
            // clear.
            if ((bitsPerSample == 0 || bitsPerSample == streamInfo.i) && reservedBit != 1L) {
                val number: Long = try {
                    reader.w()
                } catch (exception: NumberFormatException) {
                    return false
                }
                // With fixed block sizes the coded number is a block index, so it is scaled to a
                // sample number. For example, block 3 with streamInfo.b 4096 gives 12288.
                sampleNumberHolder.a = if (!isBlockSizeVariable) number * streamInfo.b else number
                // J may read extra bytes for keys 6 and 7. That read has to happen here, before
                // the sample-rate bytes, or every later field would be read from the wrong place.
                val blockSize: Int = J((blockSizeBits and 0xfL).toInt(), reader)
                if (blockSize != -1 && blockSize <= streamInfo.b) {
                    val sampleRateKey: Int = (sampleRateBits and 0xfL).toInt()
                    if (sampleRateKey != 0) {
                        // Keys 1..11 must equal the stream's key f. Key 12 compares n() times 1000
                        // with rate e, key 13 compares q(), and key 14 compares q() times 10. Key
                        // 15 fails, and key 0 skips the check.
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != streamInfo.f) return false
                        } else {
                            val sampleRate: Int = streamInfo.e
                            if (sampleRateKey == 12) {
                                if (reader.n() * 1000 != sampleRate) return false
                            } else {
                                if (sampleRateKey > 14) return false
                                val rawRate: Int = reader.q()
                                if ((if (sampleRateKey == 14) rawRate * 10 else rawRate) != sampleRate) return false
                            }
                        }
                    }
                    // The last header byte read holds the stored checksum. The fv0.l table lookup
                    // runs over every byte from startPos up to, but not including, that byte, and
                    // the result must equal it.
                    val headerCrc: Int = reader.n()
                    val endPos: Int = reader.b
                    val data: ByteArray = reader.a
                    val crcEnd: Int = endPos - 1
                    var crc: Int = 0
                    var index: Int = startPos
                    while (index < crcEnd) {
                        crc = fv0.l[crc xor (data[index].toInt() and 0xff)]
                        index++
                    }
                    if (headerCrc == crc) return true
                }
            }
        }
        return false
    }

    /**
     * Draws the RAM gauge into bitmap. "RAM" is centered two stroke widths above the bottom, then
     * a full background arc is drawn, then the percent arc in arcColor. The order matters, because
     * the percent arc must paint over the background arc.
     */
    @JvmStatic
    fun f(context: Context, bitmap: Bitmap, percent: Int, arcColor: Int, textColor: Int) {
        val canvas: Canvas = Canvas(bitmap)
        val paint: Paint = Paint(1)
        paint.setColor(textColor)
        val metrics: DisplayMetrics = context.resources.displayMetrics
        paint.setTextSize(TypedValue.applyDimension(2, 11.0f, metrics).roundToInt().toFloat())
        val labelWidth: Float = paint.measureText("RAM")
        val strokeWidth: Int = AppUtils.dpToPx(3.0f, context.resources.displayMetrics)
        canvas.drawText("RAM", bitmap.width / 2.0f - labelWidth / 2, (bitmap.height - strokeWidth * 2).toFloat(), paint)
        paint.setStrokeWidth(strokeWidth.toFloat())
        paint.setStrokeCap(Paint.Cap.ROUND)
        paint.setStyle(Paint.Style.STROKE)
        paint.setColor(1717986918)
        e(canvas, paint, 100)
        paint.setColor(arcColor)
        e(canvas, paint, percent)
    }

    /**
     * Two sets are equal when they have the same size and containsAll holds. NullPointerException
     * or ClassCastException from containsAll, caused by incompatible elements, counts as not
     * equal.
     */
    @JvmStatic
    fun f0(set: Set<*>, other: Any?): Boolean {
        if (set === other) return true
        if (other is Set<*>) {
            try {
                if (set.size == other.size && set.containsAll(other)) return true
            } catch (ignored: NullPointerException) {
            } catch (ignored: ClassCastException) {
            }
        }
        return false
    }

    /**
     * Null-safe equality. Two nulls are equal, and a null never equals a non-null.
     */
    @JvmStatic
    fun g(first: Any?, second: Any?): Boolean {
        return first === second || first != null && first == second
    }

    /**
     * Adds gmp_app_id and then fbs_aiid through M. Each is added only when url lacks it and the
     * provider returns a non-empty value, and the two are decided independently.
     */
    @JvmStatic
    fun g0(context: Context, url: String): String {
        val container: AppContainer = AppContainer.instance
        val gmpAppId: String? = container.adIdProvider.h(context)
        val appInstanceId: String? = container.adIdProvider.g(context)
        var result: String = url
        if (!result.contains("gmp_app_id") && !TextUtils.isEmpty(gmpAppId)) {
            result = M(result, "gmp_app_id", gmpAppId).toString()
        }
        if (!result.contains("fbs_aiid") && !TextUtils.isEmpty(appInstanceId)) {
            return M(result, "fbs_aiid", appInstanceId).toString()
        }
        return result
    }

    /**
     * Null-safe equality for types, with the same rules as g.
     */
    @JvmStatic
    fun h(first: Type?, second: Type?): Boolean {
        return first === second || first != null && first == second
    }

    /**
     * Builds a semicolon-separated report of each device ABI source and sends it under 4007. The
     * raw header bytes and the debug note are included when given. A reflection failure on
     * SUPPORTED_ABIS only leaves that part out.
     */
    @JvmStatic
    fun h0(elfHeader: ByteArray?, debugInfo: String?, diagnostics: it0) {
        val builder: StringBuilder = StringBuilder("os.arch:")
        builder.append(System.getProperty(c_2.c(21)))
        builder.append(";")
        try {
            val supportedAbis: Array<String?>? = Build::class.java.getField("SUPPORTED_ABIS").get(null) as Array<String?>?
            if (supportedAbis != null) {
                builder.append("supported_abis:")
                builder.append(Arrays.toString(supportedAbis))
                builder.append(";")
            }
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }
        builder.append("CPU_ABI:")
        builder.append(Build.CPU_ABI)
        builder.append(";CPU_ABI2:")
        builder.append(Build.CPU_ABI2)
        builder.append(";")
        if (elfHeader != null) {
            builder.append("ELF:")
            builder.append(Arrays.toString(elfHeader))
            builder.append(";")
        }
        if (debugInfo != null) {
            builder.append("dbg:")
            builder.append(debugInfo)
            builder.append(";")
        }
        diagnostics.b(4007, builder.toString())
    }

    /**
     * Compares types by structure, so different Type implementations can be equal. Parameterized
     * types compare owner, raw type and arguments. Wildcards compare both bound arrays. Type
     * variables must share their declaring element and name. A Class uses equals, so int[].class
     * is not equal to a GenericArrayType of int.
     */
    @JvmStatic
    fun i(first: Type?, second: Type?): Boolean {
        if (first === second) return true
        if (first is Class<*>) return first == second
        if (first is ParameterizedType) {
            if (second !is ParameterizedType) return false
            return h(first.ownerType, second.ownerType) && first.rawType == second.rawType && Arrays.equals(first.actualTypeArguments, second.actualTypeArguments)
        }
        if (first is GenericArrayType) {
            if (second !is GenericArrayType) return false
            return i(first.genericComponentType, second.genericComponentType)
        }
        if (first is WildcardType) {
            if (second !is WildcardType) return false
            return Arrays.equals(first.upperBounds, second.upperBounds) && Arrays.equals(first.lowerBounds, second.lowerBounds)
        }
        if (first is TypeVariable<*>) {
            if (second !is TypeVariable<*>) return false
            return first.genericDeclaration === second.genericDeclaration && first.name == second.name
        }
        return false
    }

    /**
     * Removes every element of collection from set and reports whether set changed. A jy0 argument
     * is first replaced by its j() result. When the argument is a Set larger than set, the code
     * iterates set and tests membership instead of removing element by element.
     */
    @JvmStatic
    fun i0(set: MutableSet<Any?>, collection: Collection<*>): Boolean {
        var elements: Collection<Any?> = collection
        if (elements is jy0) {
            elements = elements.j()
        }
        var changed: Boolean = false
        if (elements is Set<*> && elements.size > set.size) {
            val iterator: MutableIterator<Any?> = set.iterator()
            while (iterator.hasNext()) {
                if (elements.contains(iterator.next())) {
                    iterator.remove()
                    changed = true
                }
            }
            return changed
        }
        for (element in elements) {
            changed = changed or set.remove(element)
        }
        return changed
    }

    /**
     * Fills the same RAM, storage and battery fields as b, but directly on the views found in
     * view. The arc takes the percent text's current color, while b picks colors from isDark. No
     * tap handlers are set.
     */
    @JvmStatic
    fun j(context: Context, view: View) {
        val appContext: Context = context.applicationContext
        var usedPercent: Double = 0.0
        var totalMb: Double
        var usedMb: Double
        try {
            val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            (appContext.getSystemService("activity") as ActivityManager).getMemoryInfo(memoryInfo)
            val availableMb: Double = (memoryInfo.availMem / 1024L / 1024L).toDouble()
            totalMb = (memoryInfo.totalMem / 1024L / 1024L).toDouble()
            usedMb = totalMb - availableMb
            usedPercent = 100 * usedMb / totalMb
        } catch (exception: Exception) {
            totalMb = 0.0
            usedMb = 0.0
        }
        val locale: Locale = Locale.getDefault()
        val totalGb: String = String.format(locale, "%.2fG", totalMb / 1024.0)
        val usedGb: String = String.format(Locale.getDefault(), "%.2fG", usedMb / 1024.0)
        val ramPercentView: TextView = view.findViewById<TextView>(R.id.ram_percent)
        val ramPercent: Int = usedPercent.toInt()
        ramPercentView.setText(ramPercent.toString() + "%")
        val percentColor: Int = ramPercentView.textColors.defaultColor
        view.findViewById<TextView>(R.id.ram_usage).setText(usedGb + "/" + totalGb)
        val arcColor: Int = ContextColors.getColor(context, R.color.remote_progress_primary_tint)
        val metrics: DisplayMetrics = context.resources.displayMetrics
        val size: Int = AppUtils.dpToPx(72.0f, metrics)
        val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        f(context, bitmap, ramPercent, arcColor, percentColor)
        view.findViewById<ImageView>(R.id.ram_arc).setImageBitmap(bitmap)
        val stats: StorageStats = StorageStats(context)
        stats.refresh()
        val totalGb2: String = String.format(Locale.getDefault(), "%.2fG", stats.totalGb)
        val usedGb2: String = String.format(Locale.getDefault(), "%.2fG", stats.usedGb)
        view.findViewById<TextView>(R.id.storage_message).setText(usedGb2 + " / " + totalGb2)
        view.findViewById<TextView>(R.id.storage_percent).setText(stats.usedPercent.toInt().toString() + "%")
        val storageBar: ProgressBar = view.findViewById<ProgressBar>(R.id.storage_progress)
        storageBar.setMax(100)
        storageBar.setProgress(stats.usedPercent.toInt())
        storageBar.setIndeterminate(false)
        view.findViewById<TextView>(R.id.battery_percent).setText(BatteryReceiver.batteryLevel.toString() + "%")
        val status: String = DeviceUtils.getBatteryStatus(BatteryReceiver.batteryStatus, context)
        view.findViewById<TextView>(R.id.battery_title).setText(context.getString(R.string.battery) + " (" + status + ")")
        val batteryMsg: TextView = view.findViewById<TextView>(R.id.battery_message)
        val voltage: Int = BatteryReceiver.batteryVoltage
        batteryMsg.setText(voltage.toString() + "mV / " + FormatUtils.formatTemperature(BatteryReceiver.batteryTemperature, true))
        val batteryBar: ProgressBar = view.findViewById<ProgressBar>(R.id.battery_progress)
        batteryBar.setMax(100)
        batteryBar.setProgress(BatteryReceiver.batteryLevel)
        batteryBar.setIndeterminate(BatteryReceiver.batteryStatus == 2)
    }

    /**
     * Returns a frame size for a sample-rate index 0..2 and a frame-size code whose upper bits
     * select one of 19 rows, or -1 when either is out of range. At 48000 the result is 4 × l[row],
     * and at 32000 it is 6 × l[row]. At 44100 it is twice m[row] plus the code's low bit. For
     * example, index 1 with code 9 gives row 4 and 2 × (139 + 1) = 280. Index 0 with code 8 gives
     * 4 × 64 = 256.
     */
    @JvmStatic
    fun j0(sampleRateIndex: Int, frameSizeCode: Int): Int {
        if (sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSizeCode >= 0) {
            val bitrateIndex: Int = frameSizeCode shr 1
            if (bitrateIndex < 19) {
                val sampleRate: Int = d_2.i[sampleRateIndex]
                if (sampleRate == 44100) {
                    val base: Int = d_2.m[bitrateIndex] + (frameSizeCode and 1)
                    return base + base
                }
                val bitrate: Int = d_2.l[bitrateIndex]
                if (sampleRate == 32000) {
                    return bitrate * 6
                }
                return bitrate * 4
            }
        }
        return -1
    }

    /**
     * Takes a snapshot of a document's name, type, modification time and size. Each value comes
     * from the cursor row, and falls back to orig's own getter when the cursor is null or getValue
     * returns null.
     */
    @JvmStatic
    fun k(context: Context, orig: UriDocumentFile, info: Cursor?): CachedDocumentFile {
        val displayName: String? = (if (info != null) DeliverQueue.getValue(info, "_display_name", ColumnSpec.DISPLAY_NAME) as String? else null)
            ?: orig.getName()
        val mimeType: String? = (if (info != null) DeliverQueue.getValue(info, "mime_type", ColumnSpec.MIME_TYPE) as String? else null)
            ?: orig.getType()
        if (info != null) {
            // the flags column is read without being used
            DeliverQueue.getValue(info, "flags", ColumnSpec.FLAGS) as Long?
        }
        val lastModifiedTime: Long = (if (info != null) DeliverQueue.getValue(info, "last_modified", ColumnSpec.LAST_MODIFIED) as Long? else null)
            ?: orig.getLastModified()
        val sizeBytes: Long = (if (info != null) DeliverQueue.getValue(info, "_size", ColumnSpec.SIZE) as Long? else null)
            ?: orig.length()
        return CachedDocumentFile(context, orig, displayName, mimeType, lastModifiedTime, sizeBytes)
    }

    /**
     * Writes value only when enabled is true and value is non-null.
     */
    @JvmStatic
    fun k0(bundle: Bundle, key: String?, value: String?, enabled: Boolean) {
        if (enabled && value != null) bundle.putString(key, value)
    }

    @JvmStatic
    fun l(): Long {
        return RandomSource.serialRandom.nextSmallLong() + 580608
    }

    /**
     * Writes value only when enabled is true, so a disabled call leaves any existing entry under
     * key as it is.
     */
    @JvmStatic
    fun l0(bundle: Bundle, key: String?, value: Boolean, enabled: Boolean) {
        if (enabled) bundle.putBoolean(key, value)
    }

    /**
     * Below API 31 no distance is queried, and 0 is returned.
     */
    @JvmStatic
    fun m(effect: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect)
        else 0.0f
    }

    /**
     * Returns the path of a package's icon file under the cache folder "icons". Neither the file
     * nor the folder is created here. CleanerApp.instance must be set, or the !! throws.
     */
    @JvmStatic
    fun n(packageName: String): String {
        val app: Context = CleanerApp.instance!!
        return app.cacheDir.path + "/icons/" + packageName
    }

    /**
     * Finds how rawType reaches toResolve through its generic supertypes. Direct interfaces are
     * checked first, and the search recurses into a subinterface that extends toResolve. After
     * that, the superclass chain is walked up to Object. The supertype is returned as written, so
     * ArrayList and List give List<E> with ArrayList's E. If nothing is found, toResolve itself is
     * returned.
     */
    @JvmStatic
    fun o(context: Type?, rawType: Class<*>, toResolve: Class<*>): Type? {
        if (toResolve === rawType) return context
        if (toResolve.isInterface) {
            val interfaces: Array<Class<*>> = rawType.interfaces
            val length: Int = interfaces.size
            var index: Int = 0
            while (index < length) {
                val candidate: Class<*> = interfaces[index]
                if (candidate === toResolve) return rawType.genericInterfaces[index]
                if (toResolve.isAssignableFrom(candidate)) return o(rawType.genericInterfaces[index], interfaces[index], toResolve)
                index++
            }
        }
        if (!rawType.isInterface) {
            var current: Class<*> = rawType
            // An interface that rawType does not list directly is still found here, through the
            // recursive o call on whichever superclass implements it.
            while (current !== Any::class.java) {
                val rawSupertype: Class<*> = current.superclass
                if (rawSupertype === toResolve) return current.genericSuperclass
                if (toResolve.isAssignableFrom(rawSupertype)) return o(current.genericSuperclass, rawSupertype, toResolve)
                current = rawSupertype
            }
        }
        return toResolve
    }

    @JvmStatic
    fun p(): IconCache {
        return IconCache.cacheLazy.b() as IconCache
    }

    @JvmStatic
    fun q(): AppListManager {
        return AppListManager.instanceHolder.b() as AppListManager
    }

    /**
     * The fragment class goes in as a name rather than a Class, so it has to be loadable by that
     * name when the activity reads it.
     */
    @JvmStatic
    fun r(context: Context, fragmentClass: Class<*>, arguments: Bundle?): Intent {
        val intent: Intent = Intent(context, SingleFragmentActivity::class.java)
        intent.putExtra("extra_fragment_class", fragmentClass.name)
        intent.putExtra("extra_fragment_arguments", arguments)
        return intent
    }

    /**
     * Returns the parent navigation intent. ParentIntents.getParentIntent wins when it returns
     * one, and otherwise the parent name comes from the manifest through u. A missing entry for
     * this activity becomes IllegalArgumentException. A parent whose own entry is missing gives
     * null after logging. A parent that declares no parent of its own is opened with
     * makeMainActivity, and any other parent with a plain component intent.
     */
    @JvmStatic
    fun s(activity: Activity): Intent? {
        val parentIntent: Intent? = ParentIntents.getParentIntent(activity)
        if (parentIntent != null) return parentIntent
        val name: String? = try {
            u(activity, activity.componentName)
        } catch (exception: PackageManager.NameNotFoundException) {
            throw IllegalArgumentException(exception)
        }
        if (name == null) return null
        val component: ComponentName = ComponentName(activity, name)
        return try {
            if (u(activity, component) == null) Intent.makeMainActivity(component)
            else Intent().setComponent(component)
        } catch (exception: PackageManager.NameNotFoundException) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + name + "' in manifest")
            null
        }
    }

    /**
     * Works like the fallback in s for any component. The difference is that a missing parent
     * entry propagates as NameNotFoundException instead of being logged.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun t(context: Context, component: ComponentName): Intent? {
        val parentName: String = u(context, component) ?: return null
        val parentComponent: ComponentName = ComponentName(component.packageName, parentName)
        return if (u(context, parentComponent) == null) Intent.makeMainActivity(parentComponent)
        else Intent().setComponent(parentComponent)
    }

    /**
     * Reads the parent activity name, preferring parentActivityName over the PARENT_ACTIVITY
     * meta-data. A meta-data value starting with '.' is made absolute, so ".Home" becomes the
     * package name followed by ".Home". The flags passed to getActivityInfo depend on the SDK
     * level.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun u(context: Context, component: ComponentName): String? {
        val pm: PackageManager = context.packageManager
        val sdkInt: Int = Build.VERSION.SDK_INT
        val info: ActivityInfo = pm.getActivityInfo(component, if (sdkInt >= 29) 269222528 else if (sdkInt >= 24) 787072 else 640)
        val parentName: String? = info.parentActivityName
        if (parentName != null) {
            return parentName
        }
        val metaData: BaseBundle = info.metaData ?: return null
        val parentActivity: String = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
        return if (parentActivity[0] == '.') context.packageName + parentActivity else parentActivity
    }

    /**
     * Returns the raw class of a type. A parameterized type gives its raw class, and a generic
     * array gives the array Class of its component's raw class. A type variable gives Object, and
     * a wildcard uses its first upper bound. Anything else, null included, throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun v(type: Type?): Class<*> {
        if (type is Class<*>) return type
        if (type is ParameterizedType) {
            val rawType: Type = type.rawType
            DeliverQueue.checkArgument(rawType is Class<*>)
            return rawType as Class<*>
        }
        if (type is GenericArrayType) {
            // A zero-length array is created only to obtain its Class, so generic List<String>[]
            // resolves to List[].class.
            return java.lang.reflect.Array.newInstance(v(type.genericComponentType), 0).javaClass
        }
        if (type is TypeVariable<*>) return Any::class.java
        if (type !is WildcardType) {
            val className: String = if (type == null) "null" else type.javaClass.name
            throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className)
        }
        return v(type.upperBounds[0])
    }

    /**
     * Resolves supertype as seen from context, so w(ArrayList<String>, ArrayList, List) gives
     * List<String>. A wildcard context is first replaced by its upper bound. contextRawType must
     * be a subtype of supertype, or checkArgument fails. Each call starts C with a new map, so
     * nothing is cached between calls.
     */
    @JvmStatic
    fun w(context: Type, contextRawType: Class<*>, supertype: Class<*>): Type? {
        var context: Type = context
        if (context is WildcardType) {
            context = context.upperBounds[0]
        }
        DeliverQueue.checkArgument(supertype.isAssignableFrom(contextRawType))
        return C(context, contextRawType, o(context, contextRawType, supertype), HashMap())
    }

    /**
     * Returns a content URI for file on API 24 and above, and a file URI below that. The canonical
     * path is matched against the provider's configured roots, and the longest matching root path
     * wins. For example, with roots "all" at /a and "cache" at /a/cache, the file /a/cache/x.png
     * gets the path "cache/x.png". A file under no root throws IllegalArgumentException.
     */
    @JvmStatic
    fun x(file: File): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            val app: CleanerApp = CleanerApp.instance!!
            val info: ProviderRoots = ProviderParser.parse(app, "com.example.cleaner.FileProvider")
            val canonicalPath: String = try {
                file.canonicalPath
            } catch (e: IOException) {
                throw IllegalArgumentException("Failed to resolve canonical path for " + file)
            }
            var mostSpecific: Map.Entry<*, *>? = null
            for (root in (info.roots as Map<*, *>).entries) {
                val rootPath: String = (root.value as File).path
                if (canonicalPath.startsWith(rootPath)
                    && (mostSpecific == null || rootPath.length > (mostSpecific.value as File).path.length)) {
                    mostSpecific = root
                }
            }
            if (mostSpecific == null) {
                throw IllegalArgumentException(c_2.o("Failed to find configured root that contains ", canonicalPath))
            }
            val rootPath: String = (mostSpecific.value as File).path
            // A root path ending in '/' already includes the separator. Otherwise one more
            // character is skipped, so the remainder never starts with a slash.
            val subPath: String = if (rootPath.endsWith("/")) canonicalPath.substring(rootPath.length)
            else canonicalPath.substring(rootPath.length + 1)
            // The root name is encoded completely, while the remainder keeps its '/' separators,
            // so the path's directory structure stays readable in the URI.
            val path: String = Uri.encode(mostSpecific.key as String) + "/" + Uri.encode(subPath, "/")
            uri = Uri.Builder().scheme("content").authority(info.authority).encodedPath(path).build()
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

    /**
     * True on API 26 and above.
     */
    @JvmStatic
    fun y(): Boolean {
        return Build.VERSION.SDK_INT >= 26
    }

    /**
     * True on API 30 and above.
     */
    @JvmStatic
    fun z(): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }
}
