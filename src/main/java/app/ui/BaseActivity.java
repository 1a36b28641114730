/*
 * Base activity that exposes the support action bar wrapped in p3_2 under three method names, the
 * support fragment manager, and a registry of lifecycle observers. Observers.a adds a k_2 observer
 * by wrapping it in a LifecycleEventObserver that turns each lifecycle event into one of its
 * methods. It remembers the wrapper so Observers.b can remove it, while other observers are added
 * and removed as they are.
 */
package app.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

import com.google.android.gms.internal.measurement.p3_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The AppCompat base of every screen: its action bar and fragment manager under the names the
 * screens use, and its lifecycle for observers.
 */
public abstract class BaseActivity extends AppCompatActivity implements y_2 {
    /** Adds (a) and removes (b) observers of this activity's lifecycle. */
    public final Observers f = new Observers();

    /** The action bar, or null when the theme has none. */
    public p3_2 getAppActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Null when there is no support action bar; otherwise a new p3_2 on every call, so two
        // results are never the same object.
        return actionBar == null ? null : new p3_2(actionBar);
    }

    /**
     * Gives the same result as getAppActionBar, as does m below.
     */
    public p3_2 getCompatActionBar() {
        return getAppActionBar();
    }

    public p3_2 m() {
        return getAppActionBar();
    }

    public FragmentManager getAppFragmentManager() {
        return getSupportFragmentManager();
    }

    public final class Observers {
        private final Map<LifecycleObserver, LifecycleObserver> adapters = new HashMap<>();

        public void a(LifecycleObserver observer) {
            LifecycleObserver registered = observer;
            if (observer instanceof k_2) {
                registered = adapt((k_2) observer);
                // Adding the same k_2 twice registers two adapters but keeps only the last one in
                // the map, so b removes just that one.
                adapters.put(observer, registered);
            }
            getLifecycle().addObserver(registered);
        }

        public void b(LifecycleObserver observer) {
            // Observers that were never adapted are not in the map, so they are removed directly.
            LifecycleObserver registered = adapters.remove(observer);
            getLifecycle().removeObserver(registered != null ? registered : observer);
        }

        private LifecycleEventObserver adapt(k_2 observer) {
            return (LifecycleOwner source, Lifecycle.Event event) -> {
                y_2 owner = BaseActivity.this;
                switch (event) {
                    case ON_CREATE:
                        observer.a();
                        break;
                    case ON_START:
                        // ON_START and ON_STOP call the observer twice, first with this activity
                        // and then with the event's source.
                        observer.b(owner);
                        observer.b(source);
                        break;
                    case ON_RESUME:
                        observer.c();
                        break;
                    case ON_PAUSE:
                        observer.g();
                        break;
                    case ON_STOP:
                        observer.e(owner);
                        observer.e(source);
                        break;
                    case ON_DESTROY:
                        observer.f();
                        break;
                    // Any other event, such as ON_ANY, is ignored.
                    default:
                        break;
                }
            };
        }
    }
}
