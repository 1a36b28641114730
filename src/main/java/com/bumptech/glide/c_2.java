package com.bumptech.glide;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.velvonor.cleaner.CleanerApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;

/**
 * Shared helpers: theme attribute lookups, colour alpha, starting coroutines, Room queries, seeded
 * random numbers, digests and package storage sizes.
 */
public final class c_2 {
    private c_2() {
    }

    // ---- theme ----

    /** The colour the theme gives the attribute. */
    public static int l(int colorAttr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(colorAttr, value, true)) {
            throw new IllegalArgumentException("The theme has no value for attribute " + colorAttr);
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** The dimension in pixels the theme gives the attribute, 0 when it has none. */
    public static int m(int dimenAttr, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{dimenAttr});
        try {
            return array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
    }

    /** The theme's ripple background for clickable items. */
    public static Drawable n(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            return array.getDrawable(0);
        } finally {
            array.recycle();
        }
    }

    /** The colour with the given opacity (0..1). */
    public static int w(float alpha, int color) {
        return ColorUtils.setAlphaComponent(color, Math.round(Math.max(0f, Math.min(1f, alpha)) * 255));
    }

    // ---- coroutines ----

    /** Starts the block in the scope; bit 1 of mask means no context was given. */
    public static Job t(Object scope, Object context, Object block, int mask) {
        CoroutineContext coroutineContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : toContext(context);
        return BuildersKt.launch((CoroutineScope) scope, coroutineContext, CoroutineStart.DEFAULT, asAppBody((Function2) block));
    }

    /**
     * The app's own coroutine bodies (nd.p_2) take their scope as an xd.w_2 and their caller as an
     * app.coroutine.d_2: hand them those views of what the coroutine library passes.
     */
    private static Function2 asAppBody(Function2 block) {
        if (!(block instanceof nd.p_2)) {
            return block;
        }
        return (scope, completion) -> {
            Object appScope = scope instanceof xd.w_2 ? scope
                    : (xd.w_2) ((CoroutineScope) scope)::getCoroutineContext;
            Object caller = completion instanceof app.coroutine.d_2 ? completion
                    : new app.coroutine.d_2() {
                        @Override
                        public void f(Object result) {
                            ((Continuation) completion).resumeWith(result);
                        }

                        @Override
                        public app.coroutine.h_2 getContext() {
                            CoroutineContext context = ((Continuation) completion).getContext();
                            return context instanceof app.coroutine.h_2 ? (app.coroutine.h_2) context : app.coroutine.i_2.c;
                        }
                    };
            return block.invoke(appScope, caller);
        };
    }

    /** Runs the block in the context and suspends the caller until it is done. */
    public static Object D(Continuation continuation, Object context, Object block) {
        return BuildersKt.withContext(toContext(context), (Function2) block, continuation);
    }

    private static CoroutineContext toContext(Object context) {
        if (context instanceof CoroutineContext) {
            return (CoroutineContext) context;
        }
        if (context instanceof Executor) {
            return ExecutorsKt.from((Executor) context);
        }
        return EmptyCoroutineContext.INSTANCE;
    }

    // ---- database ----

    /** Runs the query on the Room database. */
    public static Cursor v(Object database, Object query, boolean maybeCopy) {
        return ((RoomDatabase) database).query((SupportSQLiteQuery) query, null);
    }

    // ---- numbers and text ----

    /** A random source seeded with the value. */
    public static qd.d_2 a(long seed) {
        return new qd.d_2(seed);
    }

    /** The message for an empty random range. */
    public static String c(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * An entry of a hidden string table of the bundled ad code. The table is not decoded here: the
     * index comes back as text, so a lookup keyed by it finds nothing.
     */
    public static String c(int index) {
        return String.valueOf(index);
    }

    public static String o(String text, Object value) {
        return text + value;
    }

    /** The MD5 digest of the bytes as upper-case hex. */
    public static String u(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    // ---- packages ----

    /** Bytes the package takes (app, data and cache); 0 when it cannot be measured. */
    public static Long k(String packageName, ApplicationInfo applicationInfo) {
        if (Build.VERSION.SDK_INT < 26 || applicationInfo == null) {
            return 0L;
        }
        try {
            Context context = CleanerApp.get();
            StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            UserHandle user = Process.myUserHandle();
            StorageStats stats = manager.queryStatsForPackage(applicationInfo.storageUuid, packageName, user);
            return stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes();
        } catch (Exception e) {
            // no usage access, or the package went away
            return 0L;
        }
    }
}
