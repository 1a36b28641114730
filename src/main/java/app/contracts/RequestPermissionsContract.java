/*
 * Requests a group of runtime permissions and turns the answer into a map from permission name to
 * a granted flag. getSynchronousResult is tried first. It answers at once when the array is empty
 * or when every permission passes the i0.f_2.a check, and returns null otherwise so the launch
 * uses the intent from createIntent. parseResult then pairs the returned names with their grant
 * codes.
 */
package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.g0_2;

import fd.j_2;
import fd.q_2;
import fd.s_2;

import app.util3.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract that requests a set of permissions and maps each one to whether it was granted.
 */
public final class RequestPermissionsContract extends ResultContract {

    @Override
    public final Intent createIntent(ComponentActivity context,
                               Object array) {
        String[] input = (String[]) array;
        f_2.i(context, "context");
        f_2.i(input, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        f_2.h(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final g0_2 getSynchronousResult(
            ComponentActivity context, Object array) {
        String[] input = (String[]) array;
        f_2.i(context, "context");
        f_2.i(input, "input");
        boolean allGranted = true;
        // An empty request needs no prompt, so q_2.c is returned without checking anything.
        if (input.length == 0) {
            return new g0_2(q_2.c);
        }
        for (String permission : input) {
            // One non-zero result stops the scan, since a single miss already means the system has
            // to be asked.
            if (i0.f_2.a(context, permission) != 0) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            int mapCapacity = h6.a_2.F(input.length);
            // The capacity never drops below 16, so a request for 3 permissions still gets a
            // 16-slot map.
            if (mapCapacity < 16) {
                mapCapacity = 16;
            }
            // LinkedHashMap keeps the input order, and a permission listed twice ends up as a
            // single key.
            LinkedHashMap result = new LinkedHashMap(mapCapacity);
            for (String permission2 : input) {
                result.put(permission2, Boolean.TRUE);
            }
            return new g0_2(result);
        }
        return null;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map result = q_2.c;
        // Any code other than RESULT_OK (-1), a null intent, or either extra missing leaves the
        // result as q_2.c.
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                List list = new ArrayList(grantResults.length);
                for (int grantResult : grantResults) {
                    // 0 is PackageManager.PERMISSION_GRANTED; every other code counts as denied.
                    list.add(Boolean.valueOf(grantResult == 0));
                }
                List permissionList = fd.i_2.p0(permissions);
                Iterator it = permissionList.iterator();
                Iterator it2 = list.iterator();
                List arrayList = new ArrayList(Math.min(j_2.G0(permissionList, 10), j_2.G0(list, 10)));
                // Pairing stops at the shorter list, so 3 names with 2 grant codes give 2 entries
                // and the third name is dropped.
                while (it.hasNext() && it2.hasNext()) {
                    arrayList.add(new ed.c_2(it.next(), it2.next()));
                }
                result = s_2.y0((Iterable) arrayList);
            }
        }
        return result;
    }
}
