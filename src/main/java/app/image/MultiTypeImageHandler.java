/*
 * One class serves many unrelated roles, chosen by the type code and by which interface method is
 * called. Two untyped slots, first and second, hold whatever that role needs, and each method
 * casts them to the types it expects. Roles shown include color ints with float stop offsets (type
 * 3), bitmaps stored and looked up by width, height and config (type 15), action-bar helpers
 * around an Activity, a lazily created IoHandler, a digest cache of keys, per-bucket registries of
 * resource classes and counted lock holders. Build an instance with that role's constructor and
 * call only that role's methods, or the casts throw ClassCastException.
 */
package app.image;

import a2.r_2;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.l0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.b0_2;
import androidx.preference.o_2;
import androidx.preference.u_2;

import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;

import d4.f_2;
import d4.i_2;

import g2.s_2;
import g2.v_2;

import h3.n_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import k3.m_2;

import m3.e0_2;

import n3.j_2;

import q2.g_2;

import t3.y_2;

import te.e_2;
import te.h_2;

public final class MultiTypeImageHandler implements l.c_2, o_2, q0.a_2, v_2, j_2, m_2, f_2, y4.b_2, r5.b_2 {

    /**
     * Role selector set by every constructor. get, getOrientation and toString branch on it; the
     * other methods simply assume the matching role was built.
     */
    public int type;
    public Object first;
    /**
     * volatile because getIoHandler reads it outside its lock during double-checked lazy setup, so
     * other threads must see the handler fully published.
     */
    public volatile Object second;

    public MultiTypeImageHandler(int startColor, int endColor) {
        this.type = 3;
        // Two-stop form: the first value sits at offset 0 and the second at offset 1.
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0F, 1.0F};
    }

    public MultiTypeImageHandler(int startColor, int centerColor, int endColor) {
        this.type = 3;
        // Three stops, with the middle value placed at offset 0.5.
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Builds a role's state from the type code alone; the second argument is ignored. Types 10, 22
     * and 23 leave both slots null, and type 25 fills only second. Any unlisted code, such as 0
     * from the one-argument constructor, puts a new g_2 in first and leaves second null for
     * getIoHandler to fill.
     */
    public MultiTypeImageHandler(int type, Object unused) {
        this.type = type;
        switch (type) {
            case 8:
                first = new l0_2();
                second = new r2.j_2();
                // setState casts both slots, so they must already be assigned above this line, or
                // it throws.
                setState(v_2.o0);
                return;
            case 10:
            case 22:
            case 23:
                return;
            case 14:
                first = new HashMap<>();
                second = new HashMap<>();
                return;
            case 15:
                first = new n3.c_2(0);
                second = new o3_2(14);
                return;
            case 16:
                first = new HashMap<>();
                second = new k8.c_2(6);
                return;
            case 17:
                first = new i_2(1000L);
                second = i8.f_2.B(10, new g_2(this, 9));
                return;
            case 21:
                first = new ArrayList<>();
                second = new HashMap<>();
                return;
            case 25:
                second = new HashMap<>();
                return;
            case 27:
                first = new ConcurrentHashMap<>();
                second = new AtomicInteger(0);
                return;
            default:
                first = new g_2((q2.f_2) null);
        }
    }

    public MultiTypeImageHandler(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 11: n_2 receives this after first already holds the context.
     */
    public MultiTypeImageHandler(Context context, h3.g_2 listener) {
        this.type = 11;
        this.first = context;
        this.second = new n_2(this, listener);
    }

    public MultiTypeImageHandler(Object unused) {
        this(0, null);
    }

    /**
     * Arguments arrive as second, first, type, the reverse of the (type, first, second)
     * constructor; passing them in the wrong order silently swaps the slots.
     */
    public MultiTypeImageHandler(Object second, Object first, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Copies two parallel lists into arrays. offsets needs an entry for every index of colors, or
     * get throws IndexOutOfBoundsException, and a null element fails unboxing with
     * NullPointerException. Example: colors [0xFF000000, 0xFFFFFFFF] and offsets [0.0, 1.0] give
     * two-entry arrays.
     */
    public MultiTypeImageHandler(ArrayList colors, ArrayList offsets) {
        this.type = 3;
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) first)[i] = (Integer) colors.get(i);
            ((float[]) second)[i] = (Float) offsets.get(i);
        }
    }

    /**
     * Decodes through ImageDecoder with an s3.c_2 given the target size and options. Only an
     * AnimatedImageDrawable is accepted; any other drawable is turned into an IOException naming
     * it.
     */
    public static y_2 decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, k3.j_2 options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new s3.c_2(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
        }
        return new y_2((AnimatedImageDrawable) drawable, 2);
    }

    /**
     * Shared by f and l, so both give the same text for equal width, height and config.
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return a.a_2.l("[", width, "x", height, "], ").append(config).toString();
    }

    public static MultiTypeImageHandler createOptions(String... names) {
        try {
            h_2[] byteStrings = new h_2[names.length];
            e_2 buffer = new e_2();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                String[] replacements = e3.b_2.g;
                buffer.W(34);
                int length = name.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char ch = name.charAt(index);
                    String replacement;
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < index) {
                        buffer.a0(last, index, name);
                    }
                    buffer.b0(replacement);
                    last = index + 1;
                }
                if (last < length) {
                    buffer.a0(last, length, name);
                }
                buffer.W(34);
                buffer.readByte();
                byteStrings[i] = buffer.f(buffer.d);
            }
            return new MultiTypeImageHandler(9, (String[]) names.clone(), r7.b_2.D(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static MultiTypeImageHandler createDefault() {
        // Type 28 through the (second, first, type) constructor: qk(null) goes to second and qk()
        // to first.
        return new MultiTypeImageHandler(new qk(null), new qk(), 28);
    }

    /**
     * Type 15 role: takes a key object from first via h(), sets its width, height and config, and
     * asks second for a matching Bitmap. b stores a bitmap under a key filled the same way, so
     * both must set the same three fields for a stored bitmap to be found again.
     */
    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        n3.b_2 key = (n3.b_2) ((n3.c_2) first).h();
        key.b = width;
        key.c_4 = height;
        key.d = config;
        return (Bitmap) ((o3_2) second).l(key);
    }

    @Override
    public void b(Bitmap bitmap) {
        s0.j_2 keyPool = (n3.c_2) first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        n3.b_2 key = (n3.b_2) keyPool.h();
        key.b = width;
        key.c_4 = height;
        key.d = config;
        ((o3_2) second).v(key, bitmap);
    }

    /**
     * Calls D(Integer.MAX_VALUE) on the PreferenceGroup in first, then reposts second's u_2
     * runnable on its handler. Removing before posting leaves at most one pending copy of that
     * runnable queued.
     */
    @Override
    public boolean c(Preference preference) {
        ((PreferenceGroup) first).D(Integer.MAX_VALUE);
        b0_2 b0_2Var = (b0_2) second;
        Handler handler = b0_2Var.m;
        u_2 u_2Var = b0_2Var.n;
        handler.removeCallbacks(u_2Var);
        handler.post(u_2Var);
        ((PreferenceGroup) first).getClass();
        return true;
    }

    @Override
    public void d(Drawable drawable, int i) {
        // Action-bar role: first is the Activity, and when it has no action bar the call changes
        // nothing.
        ActionBar actionBar = ((Activity) first).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public boolean e(Object obj, File file, k3.j_2 options) {
        e0_2 resource = (e0_2) obj;
        return ((m_2) second).e(new t3.d_2(((BitmapDrawable) resource.get()).getBitmap(), (n3.d_2) first), file, options);
    }

    @Override
    public String f(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public int g(Bitmap bitmap) {
        return d4.m_2.c(bitmap);
    }

    /**
     * Type 20 returns the system ConnectivityManager from the Context in first. Every other type
     * expects dd.a_2 objects in both slots and builds an x4.f_2 from what their get calls return.
     */
    @Override
    public Object get() {
        switch (type) {
            case 20:
                return (ConnectivityManager) ((Context) first).getSystemService("connectivity");
            default:
                Context context = (Context) ((dd.a_2) first).get();
                Object backend = ((dd.a_2) second).get();
                return new x4.f_2(context, (x4.d_2) backend);
        }
    }

    @Override
    public boolean h() {
        ActionBar actionBar = ((Activity) first).getActionBar();
        // Bit 4 of the display options is ActionBar.DISPLAY_HOME_AS_UP, so this reports whether
        // the up affordance is shown; with no action bar it is false.
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    @Override
    public void i() {
        ((r_2) first).d();
    }

    /**
     * Reads homeAsUpIndicator from the action bar style in the context from n(). The TypedArray is
     * recycled after the read, and the result is null when the theme defines no such drawable.
     */
    @Override
    public Drawable j() {
        TypedArray typedArrayObtainStyledAttributes = n().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = typedArrayObtainStyledAttributes.getDrawable(0);
        typedArrayObtainStyledAttributes.recycle();
        return drawable;
    }

    @Override
    public void k(int i) {
        ActionBar actionBar = ((Activity) first).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public String l(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Double-checked lazy setup locked on MultiTypeImageHandler.class, so every instance shares
     * the one lock. The first caller either reuses an IoHandler polled from the queue inside
     * first's g_2, or starts a new HandlerThread and wraps it; later calls return the cached
     * handler from second without locking.
     */
    public final IoHandler getIoHandler() {
        if (second == null) {
            synchronized (MultiTypeImageHandler.class) {
                if (second == null) {
                    IoHandler handler = (IoHandler) (PooledHandler) ((BlockingQueue) ((g_2) first).d).poll();
                    if (handler != null) {
                        // Replaces whatever a previous user left in pendingRef with a reference to
                        // null.
                        handler.pendingRef = new WeakReference<>(null);
                        Thread thread = handler.thread;
                        if (thread != null) {
                            thread.setName("ssdk_io_handler");
                        }
                    } else {
                        HandlerThread thread = new HandlerThread("ssdk_io_handler");
                        // Started before the IoHandler is built, because getLooper on a thread
                        // that has not started returns null and the Handler would have no looper.
                        thread.start();
                        handler = new IoHandler(thread);
                    }
                    // Assigned only after the handler is fully set up, because this volatile write
                    // is what lock-free readers see.
                    second = handler;
                }
            }
        }
        return (IoHandler) second;
    }

    @Override
    public Context n() {
        ActionBar actionBar = ((Activity) first).getActionBar();
        // Prefers the action bar's themed context, so the styles read in j match the bar;
        // otherwise it falls back to the Activity itself.
        return actionBar != null ? actionBar.getThemedContext() : (Activity) first;
    }

    /**
     * Borrows a container from the pool in second, feeds the key into its digest, and writes each
     * digest byte as two chars from d4.m_2.a, high nibble first. The output array d4.m_2.b is
     * shared, so filling it and copying it into the String both happen under its lock. The whole
     * array becomes the String, so its length must be exactly twice the digest length. The
     * container goes back to the pool in finally, even when hashing throws.
     */
    public final String calculateHexDigest(k3.g_2 key) {
        Object acquired = ((t0.d_2) second).m();
        com.bumptech.glide.e_2.m(acquired);
        o3.j_2 container = (o3.j_2) acquired;
        String digestHex;
        try {
            key.b(container.c);
            byte[] bytes = container.c.digest();
            char[] hexChars = d4.m_2.b;
            synchronized (hexChars) {
                for (int i = 0; i < bytes.length; i++) {
                    // & 0xff maps the signed byte to 0..255, so -89 becomes 167 (0xA7), giving
                    // nibble indexes 10 and 7, both within 0..15.
                    int value = bytes[i] & 0xff;
                    int offset = i * 2;
                    char[] hexArray = d4.m_2.a;
                    hexChars[offset] = hexArray[value >>> 4];
                    hexChars[offset + 1] = hexArray[value & 0xf];
                }
                digestHex = new String(hexChars);
            }
        } finally {
            ((t0.d_2) second).a(container);
        }
        return digestHex;
    }

    @Override
    public int q(k3.j_2 options) {
        return ((m_2) second).q(options);
    }

    @Override
    public Bitmap removeLast() {
        return (Bitmap) ((o3_2) second).w();
    }

    /**
     * Type 21 role: first is the ordered list of bucket names, and second maps each bucket to its
     * entries. A new bucket is appended to the order and gets an empty list, which is stored so
     * later calls return that same list. Synchronized with getResourceClasses so both see the two
     * slots change together.
     */
    public final synchronized List getOrAddEntries(String bucket) {
        if (!((List) first).contains(bucket)) {
            ((List) first).add(bucket);
        }
        List entries = (List) ((Map) second).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((Map) second).put(bucket, entries);
        }
        return entries;
    }

    /**
     * Type 12 passes the ByteBuffer in first straight to parser.b. Any other type opens a
     * FileInputStream on the descriptor from first's a(), wraps it with second in a t3.v_2, and
     * asks parser.d; the stream is closed in finally, and any close error is ignored.
     */
    public final int getOrientation(k3.f_2 parser) throws IOException {
        switch (type) {
            case 12:
                return parser.b((ByteBuffer) first, (n3.h_2) second);
            default:
                t3.v_2 stream = null;
                try {
                    stream = new t3.v_2(new FileInputStream(((com.bumptech.glide.load.data.n_2) first).a()
                            .getFileDescriptor()), (n3.h_2) second);
                    return parser.d(stream, (n3.h_2) second);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    ((com.bumptech.glide.load.data.n_2) first).a();
                }
        }
    }

    @Override
    public String toString() {
        // Only type 15 gets a custom description, which embeds second's own toString.
        switch (type) {
            case 15:
                return "AttributeStrategy:\n  " + (o3_2) second;
            default:
                return super.toString();
        }
    }

    /**
     * Walks the buckets in registration order and collects each entry's b whenever a accepts
     * dataClass and b is assignable to resourceClass, with no duplicates. A bucket listed in first
     * but missing from second is skipped. Example: an entry with a=Object and b=Bitmap matches
     * dataClass String with resourceClass Object.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        for (String bucket : (List<String>) first) {
            List entries = (List) ((Map) second).get(bucket);
            if (entries == null) {
                continue;
            }
            for (y3.c_2 entry : (List<y3.c_2>) entries) {
                if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                    result.add(entry.b);
                }
            }
        }
        return result;
    }

    /**
     * Looks the key up in the cache in first and, on a miss, computes the hex digest outside the
     * lock, so hashing does not hold up other lookups. The result is stored back under the lock on
     * both hit and miss; two threads that miss together each compute the digest and each store it.
     */
    public final String getSafeKey(k3.g_2 key) {
        String safeKey;
        synchronized ((i_2) first) {
            safeKey = (String) ((i_2) first).a(key);
        }
        if (safeKey == null) {
            safeKey = calculateHexDigest(key);
        }
        synchronized ((i_2) first) {
            ((i_2) first).d(key, safeKey);
            return safeKey;
        }
    }

    /**
     * Type 16 role: first maps safe keys to holders, and second receives holders that are no
     * longer in use. The holder's b counter drops by one under this object's monitor; at zero the
     * entry is removed, checked to be the same holder, and passed to second.k. lock.a.unlock()
     * runs only after the monitor is left. Example: b of 2 becomes 1 and the entry stays, while b
     * of 1 becomes 0 and the entry is removed.
     */
    public final void releaseLock(String safeKey) {
        o3.b_2 lock;
        synchronized (this) {
            Object held = ((Map) first).get(safeKey);
            com.bumptech.glide.e_2.m(held);
            lock = (o3.b_2) held;
            int interested = lock.b;
            // A counter already below 1 is rejected before the decrement, so it never goes
            // negative here.
            if (interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lock.b);
            }
            if ((lock.b = interested - 1) == 0) {
                o3.b_2 removed = (o3.b_2) ((Map) first).remove(safeKey);
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((k8.c_2) second).k(removed);
            }
        }
        lock.a.unlock();
    }

    /**
     * Type 8 role: records the state in first via k, then forwards a g2.u_2 state to second.j, or
     * an s_2 state's k field to second.k. Any other state reaches only first.
     */
    public final void setState(p3_2 state) {
        ((l0_2) first).k(state);
        if (state instanceof g2.u_2) {
            ((r2.j_2) second).j((g2.u_2) state);
        } else if (state instanceof s_2) {
            s_2 failure = (s_2) state;
            ((r2.j_2) second).k(failure.k);
        }
    }
}
