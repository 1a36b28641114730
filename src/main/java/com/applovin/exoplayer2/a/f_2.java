/*
 * A single class carries one int selector and implements several unrelated factory and callback
 * interfaces. Each interface method switches on the selector to choose the static call it
 * delegates to, so one instance answers correctly only through the interface its selector was
 * chosen for. The selector ranges overlap: 6 builds installation components in create but a
 * specific extractor set in createExtractors. Nothing is stored beyond the selector, so instances
 * can be shared freely.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.k3_2;

import com.applovin.exoplayer2.d.d0_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import common.InstanceFactory;
import common.LazyValue;
import executors.UiThreadExecutor;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import versions.UserAgentSource;
import versions.VersionEntry;
import versions.VersionRegistry;

public final class f_2 implements p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.d.h_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a_2, InstanceFactory {
    /**
     * The selector, fixed at construction; every method reads it and none changes it.
     */
    public final int c;

    public f_2(int i) {
        this.c = i;
    }

    @Override // com.applovin.exoplayer2.g.e.g_2.a_2
    public final boolean evaluate(int r1, int r2, int i, int i2, int i3) {
        // Only selector 11 goes to the e.f.d_2 check; every other value, including the extractor
        // selectors, uses the g_2 default.
        switch (this.c) {
            case 11:
                return com.applovin.exoplayer2.e.f.d_2.f(r1, r2, i, i2, i3);
            default:
                return com.applovin.exoplayer2.g.e.g_2.c(r1, r2, i, i2, i3);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch, default included, hands this factory, the uri and the map to the same
        // b0_2.a call. The selector therefore matters only through createExtractors, which b0_2.a
        // receives via this.
        switch (this.c) {
            case 6:
                return b0_2.a(this, uri, map);
            case 7:
                return b0_2.a(this, uri, map);
            case 8:
                return b0_2.a(this, uri, map);
            case 9:
                return b0_2.a(this, uri, map);
            case 10:
                return b0_2.a(this, uri, map);
            case 12:
                return b0_2.a(this, uri, map);
            case 13:
                return b0_2.a(this, uri, map);
            case 14:
                return b0_2.a(this, uri, map);
            case 15:
                return b0_2.a(this, uri, map);
            case 16:
                return b0_2.a(this, uri, map);
            case 17:
                return b0_2.a(this, uri, map);
            case 18:
                return b0_2.a(this, uri, map);
            case 19:
                return b0_2.a(this, uri, map);
            case 20:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // com.applovin.exoplayer2.l.h_2
    public final void accept(Object obj) {
        // Selector 2 calls b and 3 calls c on the received object; any other value calls a. The
        // argument must be a g_2.a_2 or the cast throws.
        switch (this.c) {
            case 2:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
                return;
            case 3:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
                return;
            default:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
                return;
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Selectors 1 and 23 to 28 each restore a different type from the bundle. Every other
        // value goes to the m.b_2 parser, so an unlisted selector silently yields that type.
        switch (this.c) {
            case 1:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 23:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 24:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 25:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 26:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 27:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 28:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // Ignores the selector; every instance forwards the listener and flags to a_2.i0.
        a_2.i0((b_2) obj, flags);
    }

    @Override // common.InstanceFactory
    public final Object create(k3_2 container) {
        // Selectors 1 to 3 take scheduled executors from three different lazy holders in
        // ExecutorsRegistrar. Selector 4 returns the shared UI-thread executor, and any value
        // above 7 builds the sessions component.
        switch (this.c) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4: {
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return UiThreadExecutor.INSTANCE;
            }
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7: {
                // Collects all VersionEntry instances the container provides, which go into the
                // resulting UserAgentSource.
                Set set = container.i(VersionEntry.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Creates the shared VersionRegistry at most once. The first null test skips the
                // lock on later calls; the second, under the class lock, stops two threads that
                // both saw null from each creating one.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentSource(set, registry);
            }
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Each selector from 6 to 20 except 11 maps to its own extractor array; 11 and any
        // unlisted value take the b0_2 default set.
        switch (this.c) {
            case 6:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 7:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 8:
                return com.applovin.exoplayer2.e.c.b_2.e();
            case 9:
                return com.applovin.exoplayer2.e.e.d_2.i();
            case 10:
                return com.applovin.exoplayer2.e.f.d_2.e();
            case 12:
                return com.applovin.exoplayer2.e.g.e_2.e();
            case 13:
                return com.applovin.exoplayer2.e.g.g_2.g();
            case 14:
                return com.applovin.exoplayer2.e.h.c_2.b();
            case 15:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 16:
                return ac_2.e();
            case 17:
                return com.applovin.exoplayer2.e.i.c_2.b();
            case 18:
                return com.applovin.exoplayer2.e.i.e_2.b();
            case 19:
                return com.applovin.exoplayer2.e.i.w_2.b();
            case 20:
                return com.applovin.exoplayer2.e.j.a_2.d();
            default:
                return b0_2.b();
        }
    }

    @Override // com.applovin.exoplayer2.d.h_2.a_2
    public final void release() {
        // The same release call runs whatever the selector is.
        d0_2.a();
    }
}
