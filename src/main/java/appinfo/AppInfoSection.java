/*
 * Holds general information about one installed app in mutable public fields, with every string
 * field starting empty, and exposes it as an info section titled with the "general" string. The
 * fragment for the section is created on first request and reused afterwards. A static helper
 * shows or hides an action row and gives a visible row a click handler built from its label and
 * description.
 */
package appinfo;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvonor.cleaner.R;

import app.boost.ClickHandler;

import core.AppContext;

public final class AppInfoSection implements InfoSection {

    public String name = "";
    public String packageName = "";
    public String label = "";
    public String path = "";
    public String version = "";
    public String sourceDir = "";
    public String dataDir = "";
    public String minSdk = "";
    public String targetSdk = "";
    public long versionCode;
    public String permissions = "";
    public String activityClass = "";
    public String taskAffinity = "";
    public String launchMode = "";
    public String orientation = "";
    public String softInputMode = "";
    public String flags = "";
    public long lastUpdated;

    public Drawable icon;
    public boolean hasIcon = false;
    public boolean isSystem = false;
    public boolean isEnabled = false;
    public boolean isRunning = false;
    public boolean isDebuggable = false;
    public int installState;
    public String extraInfo = "";
    public String installerPackageName;
    public int targetSdkVersion;

    public boolean selected;

    public GeneralInfoFragment endFragment;

    @Override
    public final String getName() {
        return AppContext.context.getString(R.string.appi_general);
    }

    @Override
    public final Fragment getFragment() {
        // Created once and cached in endFragment, so repeated calls return the same instance.
        if (endFragment == null) {
            endFragment = new GeneralInfoFragment();
        }
        return endFragment;
    }

    /**
     * Both strings are resolved even when the row ends up hidden; hiding a row does not remove a
     * click listener set on it earlier.
     */
    public static void bindActionRow(int labelRes, int descRes, View row, boolean showIt) {
        final String label = row.getContext().getString(labelRes);
        final String desc = row.getContext().getString(descRes);

        if (!showIt) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            row.setOnClickListener(new ClickHandler(row, label, desc, 3));
        }
    }
}
