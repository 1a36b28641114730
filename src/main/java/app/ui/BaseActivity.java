package app.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.internal.measurement.p3_2;

/**
 * The AppCompat base of every screen: its action bar and fragment manager under the names the
 * screens use, and its lifecycle for observers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Adds (a) and removes (b) observers of this activity's lifecycle. */
    public final Observers f = new Observers();

    /** The action bar, or null when the theme has none. */
    public p3_2 getAppActionBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new p3_2(actionBar);
    }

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
        public void a(LifecycleObserver observer) {
            getLifecycle().addObserver(observer);
        }

        public void b(LifecycleObserver observer) {
            getLifecycle().removeObserver(observer);
        }
    }
}
