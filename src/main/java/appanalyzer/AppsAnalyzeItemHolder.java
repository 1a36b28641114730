/*
 * Shows one analysis card and reduces its AnalysisResult to at most three "group: count" lines.
 * bind switches on the result's concrete type: list stores give one group per API level, and map
 * stores go through addMap. addMap names each key with groupName according to its key kind and
 * merges keys that end up with the same name. The groups are then sorted by count, largest first,
 * and the top ones are joined with line breaks.
 */
package appanalyzer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.analyzer.AnalyzeResultHelper;
import app.installer.AnalysisResult;
import app.installer.IndexedList;
import app.installer.IndexedListHolder;
import app.installer.InstallerPackageDefaults;
import app.installer.ListStore;
import app.installer.ListStoreAlt;
import app.installer.MapStore;
import app.installer.ObjectMapStore;
import app.installer.StringMapStore;

/**
 * One analysis card: its title and short description (set by the adapter), and the largest groups
 * of its section, one "group: count" a line.
 */
public final class AppsAnalyzeItemHolder extends RecyclerView.ViewHolder {
    /**
     * Upper limit on summary lines; fewer appear when the result has fewer groups.
     */
    private static final int SHOWN_GROUPS = 3;
    /** How addMap names the keys of a group map. */
    private static final int PLAIN = 0;
    private static final int INSTALLER = 1;
    private static final int ABI = 2;
    private static final int LOCATION = 3;

    public final TextView title;
    public final TextView description;
    public final TextView summary;

    public AppsAnalyzeItemHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        summary = itemView.findViewById(R.id.summary);
    }

    public void bind(AnalyzeResultHelper helper) {
        AnalysisResult result = helper.getResult();
        List<Object[]> groups = new ArrayList<>();
        if (result instanceof ListStore) {
            for (Object o : ((ListStore) result).list) {
                IndexedList group = (IndexedList) o;
                // Each list becomes "API n" with its item count; ids are not merged here, so two
                // lists with the same id give two lines.
                groups.add(new Object[]{"API " + group.groupId, group.items.size()});
            }
        } else if (result instanceof ListStoreAlt) {
            for (Object o : ((ListStoreAlt) result).list) {
                IndexedListHolder group = (IndexedListHolder) o;
                groups.add(new Object[]{"API " + group.groupId, group.items.size()});
            }
        } else if (result instanceof InstallerPackageDefaults) {
            addMap(groups, ((InstallerPackageDefaults) result).map, INSTALLER);
        } else if (result instanceof StringMapStore) {
            addMap(groups, ((StringMapStore) result).map, ABI);
        } else if (result instanceof MapStore) {
            addMap(groups, ((MapStore) result).map, PLAIN);
        } else if (result instanceof ObjectMapStore) {
            addMap(groups, ((ObjectMapStore) result).map, LOCATION);
        }
        // Descending by count; Collections.sort is stable, so equal counts keep the order they
        // were added in, which for map stores is the map's iteration order.
        Collections.sort(groups, (a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.size() && i < SHOWN_GROUPS; i++) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(groups.get(i)[0]).append(": ")
                    .append(itemView.getContext().getString(R.string.appa_apps_count, (Integer) groups.get(i)[1]));
        }
        // An unrecognized result type or an empty store leaves groups empty, so the unknown string
        // is shown instead of a blank summary.
        summary.setText(sb.length() == 0 ? itemView.getContext().getString(R.string.appa_unknown) : sb);
    }

    /** Groups named as the details panel names them; groups of one name are counted together. */
    private void addMap(List<Object[]> groups, Map<?, ?> map, int keys) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String name = groupName(entry.getKey(), keys);
            Object value = entry.getValue();
            // A value that is not a List counts as zero, yet its group is still added and can
            // appear with count 0.
            int count = value instanceof List ? ((List<?>) value).size() : 0;
            Object[] same = null;
            // No break, so the last match wins; since merging keeps names unique there is at most
            // one match.
            for (Object[] group : groups) {
                if (group[0].equals(name)) {
                    same = group;
                }
            }
            if (same == null) {
                groups.add(new Object[]{name, count});
            } else {
                // Example: ABI key 2 with 4 apps and key 3 with 1 app both map to "32bit", so the
                // second adds into the first, giving "32bit: 5".
                same[1] = (Integer) same[1] + count;
            }
        }
    }

    private String groupName(Object key, int keys) {
        android.content.Context context = itemView.getContext();
        // Null keys are handled first, before the Integer casts below, where unboxing null would
        // throw.
        if (key == null) {
            return context.getString(R.string.appa_unknown);
        }
        if (keys == INSTALLER && "system".equals(key)) {
            return context.getString(R.string.appa_system_pre_installed);
        }
        if (keys == ABI) {
            // 1 arm64-v8a, 2 armeabi-v7a and 3 armeabi, 0 no native libs, -1 unknown
            switch ((Integer) key) {
                case 1:
                    return "64bit";
                case 2:
                case 3:
                    return "32bit";
                case 0:
                    return context.getString(R.string.appa_no_native_lib);
                default:
                    return context.getString(R.string.appa_unknown);
            }
        }
        if (keys == LOCATION) {
            switch ((Integer) key) {
                case 0:
                    return context.getString(R.string.appa_install_loc_auto);
                case 1:
                    return context.getString(R.string.appa_install_loc_internal_only);
                case 2:
                    return context.getString(R.string.appa_install_loc_prefer_external);
                default:
                    return context.getString(R.string.appa_unknown);
            }
        }
        // PLAIN keys and INSTALLER keys other than "system" are shown as their plain string form.
        return String.valueOf(key);
    }
}
