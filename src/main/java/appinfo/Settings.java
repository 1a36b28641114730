package appinfo;

import androidx.fragment.app.Fragment;

/**
 * A list section of the app-details report: its title and the fragment (made once) that lists it.
 */
public interface Settings {
    String getName();

    Fragment createFragment();
}
