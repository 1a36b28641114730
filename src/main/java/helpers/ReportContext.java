/*
 * Builds a map from each permission name to the labels of every permission group that lists it,
 * reading all groups from the package manager. The whole query runs inside the constructor on the
 * calling thread, and the resulting map is stored in a plain Object field.
 */
package helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the requested-permissions section needs besides the package: the context for description
 * strings, and for every permission the system knows, the labels of the groups it belongs to.
 */
public final class ReportContext {
    public final Object context;
    public final Object groups;
    public final int kind;

    public ReportContext(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.groups = loadGroups(context.getPackageManager());
    }

    private static Map<String, List<String>> loadGroups(PackageManager packageManager) {
        Map<String, List<String>> groups = new HashMap<>();
        List<PermissionGroupInfo> groupInfos;
        try {
            groupInfos = packageManager.getAllPermissionGroups(0);
        } catch (Exception e) {
            // If the group list cannot be read, the map stays empty and the constructor does not
            // fail.
            return groups;
        }
        for (PermissionGroupInfo group : groupInfos) {
            List<PermissionInfo> permissions;
            try {
                permissions = packageManager.queryPermissionsByGroup(group.name, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A group that the system cannot resolve by name is skipped, so its permissions
                // get no label from it.
                continue;
            }
            CharSequence label = group.loadLabel(packageManager);
            // Uses the group's raw name when no label loads.
            String groupLabel = label == null ? group.name : label.toString();
            for (PermissionInfo permission : permissions) {
                List<String> list = groups.get(permission.name);
                if (list == null) {
                    list = new ArrayList<>();
                    groups.put(permission.name, list);
                }
                // A permission listed in two groups gets both labels in group order, for example
                // [labelA, labelB].
                list.add(groupLabel);
            }
        }
        return groups;
    }
}
