/*
 * Builds the overview page of the app-details screen as a flat list of label/value pairs read from
 * the report held by AppInfoActivity. onCreateView builds the rows, adapter and RecyclerView on
 * the first call and returns the same view on later calls, so the rows reflect the report at that
 * first call. buildRows walks the general, signature and native-library sections in that order,
 * skipping any that is missing. RowAdapter shows each pair in the platform's two-line list item.
 */
package appinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;
import com.velvonor.lib.appinfo.AppInfoActivity;

import java.util.ArrayList;
import java.util.List;

import analyzer.AppInfoFormatter;
import core.AppContext;
import format.FileSizeFormatter;
import reports.ReportHolder;
import theme.ColorStateListHelper;

/**
 * The overview page of the app-details screen: one "label / value" row per fact of the general
 * section (slot 0), then the signing certificate (slot 1) and the native libraries (slot 6) when
 * the report has them.
 */
public class ActionFragment extends Fragment {
    public Context context;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the view and adapter, so changes to the report after the first call do
        // not reach this page.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) inflater.inflate(R.layout.appi_appinfo_list, container, false);
            ColorStateListHelper.applyColors(recyclerView, AppContext.component.theme);
            adapter = new RowAdapter(buildRows());
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        }
        return recyclerView;
    }

    private List<CharSequence[]> buildRows() {
        List<CharSequence[]> rows = new ArrayList<>();
        // requireActivity throws if the fragment is not attached; a null report gives an empty
        // list and an empty page.
        ReportHolder report = ((AppInfoActivity) requireActivity()).prefs;
        if (report == null) {
            return rows;
        }
        AppInfoSection info = (AppInfoSection) report.getSection(0);
        if (info != null) {
            add(rows, R.string.appi_name, info.name);
            add(rows, R.string.appi_package_name, info.packageName);
            add(rows, R.string.appi_version, info.version + " (" + info.versionCode + ")");
            // Each row pairs a label resource with the section field passed beside it; the pairing
            // is by these calls, not by field name, so check the field when changing a row.
            add(rows, R.string.appi_process, info.label);
            add(rows, R.string.appi_installer, info.orientation);
            add(rows, R.string.appi_install_location, info.permissions);
            add(rows, R.string.appi_first_install_time, info.taskAffinity);
            add(rows, R.string.appi_last_update_time, info.launchMode);
            add(rows, R.string.appi_min_sdk, info.dataDir);
            add(rows, R.string.appi_target_sdk, info.sourceDir);
            add(rows, R.string.appi_uid, info.softInputMode);
            add(rows, R.string.appi_apk_path, info.minSdk);
            add(rows, R.string.appi_apk_size, info.activityClass);
            add(rows, R.string.appi_data_dir, info.targetSdk);
            add(rows, R.string.appi_native_abi, info.flags);
            // The native-libs row appears only when hasIcon is set; its value is extraInfo.
            if (info.hasIcon) {
                add(rows, R.string.appi_native_libs, info.extraInfo);
            }
            // The four boolean facts bypass add because they go through formatBoolean instead of
            // formatText.
            rows.add(new CharSequence[]{getString(R.string.appi_system_app), AppInfoFormatter.formatBoolean(info.isSystem)});
            rows.add(new CharSequence[]{getString(R.string.appi_enabled), AppInfoFormatter.formatBoolean(info.isEnabled)});
            rows.add(new CharSequence[]{getString(R.string.appi_debuggable), AppInfoFormatter.formatBoolean(info.isDebuggable)});
            rows.add(new CharSequence[]{getString(R.string.appi_running), AppInfoFormatter.formatBoolean(info.isRunning)});
        }
        SignatureInfo signature = (SignatureInfo) report.getSection(1);
        if (signature != null) {
            add(rows, R.string.appi_sign_algorithm, signature.algorithm);
            add(rows, R.string.appi_certificate_hash, signature.certificateHash);
            add(rows, R.string.appi_public_key_hash, signature.publicKeyHash);
            add(rows, R.string.appi_serial_number, signature.serialNumber);
            // A null date stays null, so formatText treats it like any other missing value instead
            // of receiving the text "null".
            add(rows, R.string.appi_valid_from, signature.notBefore == null ? null : signature.notBefore.toString());
            add(rows, R.string.appi_valid_until, signature.notAfter == null ? null : signature.notAfter.toString());
            // When all three parts are missing, join gives an empty string, not null.
            add(rows, R.string.appi_issuer, join(signature.issuerCommonName, signature.issuerOrganization, signature.issuerCountry));
            add(rows, R.string.appi_subject, join(signature.subjectCommonName, signature.subjectOrganization, signature.subjectCountry));
        }
        NativeLibTab libs = (NativeLibTab) report.getSection(6);
        if (libs != null && libs.items != null) {
            for (Object o : libs.items) {
                NativeLibItem lib = (NativeLibItem) o;
                // A negative size marks an unknown size and shows as nothing, so an unknown
                // library with no label gets an empty value.
                String size = lib.size < 0 ? "" : FileSizeFormatter.format(lib.size);
                // Example: label "zlib" gives "zlib", two spaces, then the formatted size; with no
                // label the value is the size text alone.
                String value = lib.label == null ? size : lib.label + "  " + size;
                // Library rows use the file name as their label, unlike the rows above, which use
                // string resources.
                rows.add(new CharSequence[]{lib.name, value});
            }
        }
        return rows;
    }

    private void add(List<CharSequence[]> rows, int labelRes, String value) {
        // Every string fact goes through formatText, which also receives null for missing values.
        rows.add(new CharSequence[]{getString(labelRes), AppInfoFormatter.formatText(value)});
    }

    private static String join(String commonName, String organization, String country) {
        StringBuilder sb = new StringBuilder();
        // Example: (null, "Org", "US") gives "Org, US"; separators only go between kept parts, so
        // skipped parts leave no stray commas.
        for (String part : new String[]{commonName, organization, country}) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** Two-line rows: the label above its value. */
    public static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<CharSequence[]> rows;

        public RowAdapter(List<CharSequence[]> rows) {
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; no views
            // are cached, and onBindViewHolder looks up text1 and text2 on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CharSequence[] row = rows.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row[0]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(row[1]);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
