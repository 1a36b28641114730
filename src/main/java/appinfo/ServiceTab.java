/*
 * Tab entry for services: createFragment creates one ServiceFragment on first use and returns it
 * thereafter, items holds the entries ServiceHolder reads by position, and getName loads the title
 * from resources.
 */
package appinfo;

import androidx.fragment.app.Fragment;

import com.velvonor.cleaner.R;
import core.AppContext;

import java.util.ArrayList;

public final class ServiceTab implements Settings {
    public ArrayList items;
    public ServiceFragment fragment;

    public ServiceTab() {
    }

    @Override
    public final Fragment createFragment() {
        if (fragment == null) {
            fragment = new ServiceFragment();
         }

        return fragment;
    }

    @Override
    public final String getName() {
        return AppContext.context.getString(R.string.appi_service);
    }
}
