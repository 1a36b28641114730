package appinfo;

import androidx.fragment.app.Fragment;

/**
 * A report section shown as its own page: its title and the fragment that shows it.
 */
public interface InfoSection {
    String getName();

    Fragment getFragment();
}
