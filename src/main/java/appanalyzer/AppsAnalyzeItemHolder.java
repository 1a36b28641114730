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
    private static final int SHOWN_GROUPS = 3;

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
                groups.add(new Object[]{"API " + group.groupId, group.items.size()});
            }
        } else if (result instanceof ListStoreAlt) {
            for (Object o : ((ListStoreAlt) result).list) {
                IndexedListHolder group = (IndexedListHolder) o;
                groups.add(new Object[]{"API " + group.groupId, group.items.size()});
            }
        } else if (result instanceof InstallerPackageDefaults) {
            addMap(groups, ((InstallerPackageDefaults) result).map);
        } else if (result instanceof StringMapStore) {
            addMap(groups, ((StringMapStore) result).map);
        } else if (result instanceof MapStore) {
            addMap(groups, ((MapStore) result).map);
        } else if (result instanceof ObjectMapStore) {
            addMap(groups, ((ObjectMapStore) result).map);
        }
        Collections.sort(groups, (a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.size() && i < SHOWN_GROUPS; i++) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(groups.get(i)[0]).append(": ")
                    .append(itemView.getContext().getString(R.string.appa_apps_count, (Integer) groups.get(i)[1]));
        }
        summary.setText(sb.length() == 0 ? itemView.getContext().getString(R.string.appa_unknown) : sb);
    }

    private void addMap(List<Object[]> groups, Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object key = entry.getKey();
            String name = key == null ? itemView.getContext().getString(R.string.appa_unknown) : String.valueOf(key);
            Object value = entry.getValue();
            int count = value instanceof List ? ((List<?>) value).size() : 0;
            groups.add(new Object[]{name, count});
        }
    }
}
