/*
 * Builds the app-details tabs from the report held in activity.prefs: pages() lists, in fixed
 * order, the indexes into SLOTS whose section is non-null, and the count, titles and fragments all
 * read that list, so a position maps to a page index, then to a section key in SLOTS and a title
 * in TITLES.
 */
package analyzer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvonor.cleaner.R;
import com.velvonor.lib.appinfo.AppInfoActivity;

import java.util.ArrayList;

import appinfo.ActionFragment;
import appinfo.ActivityFragment;
import appinfo.AppInfoAdapter;
import appinfo.AppInfoPage;
import appinfo.FeatureFragment;
import appinfo.PermissionFragment;
import appinfo.ProviderFragment;
import appinfo.ServiceFragment;

/**
 * The tabs of the app-details screen, one per section of the loaded report that has content:
 * overview, activities, services, providers, receivers, features, declared and requested
 * permissions. Each page gets its section when it is made.
 */
public final class AppInfoPagerAdapter extends FragmentPagerAdapter {
    /**
     * SLOTS and TITLES are parallel: index i pairs section key SLOTS[i] with title TITLES[i], so
     * both must change together.
     */
    private static final int[] SLOTS = {0, 2, 3, 4, 5, 7, 8, 9};
    private static final int[] TITLES = {R.string.appi_pager_overview, R.string.appi_pager_activities,
            R.string.appi_pager_services, R.string.appi_pager_providers, R.string.appi_pager_receivers,
            R.string.appi_pager_features, R.string.appi_pager_defined_permissions,
            R.string.appi_pager_requested_permissions};

    public final AppInfoActivity activity;
    private final ArrayList<Integer> pages = new ArrayList<>();

    public AppInfoPagerAdapter(AppInfoActivity activity, FragmentManager fragmentManager) {
        // Only the visible page is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    /**
     * The pages follow the report the activity holds when the pager asks.
     */
    private ArrayList<Integer> pages() {
        // The list is rebuilt and reused on every call, so a caller's earlier result is
        // overwritten; with no report there are no pages.
        pages.clear();
        if (activity.prefs != null) {
            for (int i = 0; i < SLOTS.length; i++) {
                if (activity.prefs.getSection(SLOTS[i]) != null) {
                    pages.add(i);
                }
            }
        }
        return pages;
    }

    @Override
    public int getCount() {
        return pages().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with sections 0, 3 and 9 present, pages is [0, 2, 7], and position 1 gives
        // TITLES[2], the services title.
        return activity.getString(TITLES[pages().get(position)]);
    }

    @Override
    public Fragment getItem(int position) {
        int page = pages().get(position);
        Object section = activity.prefs.getSection(SLOTS[page]);
        // Sections 0 and 2 give fragments without a section; the others get it in tab, and the
        // default branch serves key 9.
        switch (SLOTS[page]) {
            case 0:
                return new ActionFragment();
            case 2:
                return new ActivityFragment();
            case 3: {
                ServiceFragment fragment = new ServiceFragment();
                fragment.tab = cast(section);
                return fragment;
            }
            case 4: {
                ProviderFragment fragment = new ProviderFragment();
                fragment.tab = cast(section);
                return fragment;
            }
            case 5: {
                AppInfoAdapter fragment = new AppInfoAdapter();
                fragment.tab = cast(section);
                return fragment;
            }
            case 7: {
                FeatureFragment fragment = new FeatureFragment();
                fragment.tab = cast(section);
                return fragment;
            }
            case 8: {
                PermissionFragment fragment = new PermissionFragment();
                fragment.tab = cast(section);
                return fragment;
            }
            default: {
                AppInfoPage fragment = new AppInfoPage();
                fragment.tab = cast(section);
                return fragment;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object section) {
        return (T) section;
    }
}
