/*
 * Holds the views of one expandable row in a list of an app's activities: a head with the class
 * name and an arrow, a collapsible details area, six label/value rows and a launch button. The
 * constructor finds every view once and registers this holder as the click and long-click listener
 * on the head and on each row. onClick looks up the bound ActivityItem by adapter position in the
 * fragment's data, then branches on which view was tapped. onLongClick copies the text of the view
 * that matches the pressed row.
 */
package appinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.l1_2;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;

import app.ui.AlertDialogHolder;

import core.AppContext;

import util.ArgChecks;

public final class ActivityViewHolder extends l1_2 implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Gives access to the owning fragment, whose context and item list both click handlers use.
     */
    public final ActivityAdapter adapter;
    /**
     * Switched between VISIBLE and GONE by taps on the head.
     */
    public final View detailsContainer;

    public final TextView activityClass;
    public final View headContainer;
    public final ImageView arrow;

    public final View labelRow;
    public final TextView label;

    public final View permissionRow;
    public final TextView permission;

    public final View taskAffinityRow;
    public final TextView taskAffinity;

    public final View softInputModeRow;
    public final TextView softInputMode;

    public final View orientationRow;
    public final TextView orientation;

    public final View launchModeRow;
    public final TextView launchMode;

    /**
     * Gets only a click listener, so long presses on it never reach onLongClick.
     */
    public final View launchButton;

    public ActivityViewHolder(ActivityAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        detailsContainer = itemView.findViewById(R.id.details_container);
        headContainer = itemView.findViewById(R.id.head_container);
        arrow = itemView.findViewById(R.id.arrow);

        // The head expands or collapses the row on a tap and copies the class name on a long
        // press.
        headContainer.setOnClickListener(this);
        headContainer.setOnLongClickListener(this);
        activityClass = itemView.findViewById(R.id.activity_class);

        label = itemView.findViewById(R.id.label);
        // The row is taken as the value view's parent, so the listener covers the whole line; the
        // layout must nest each value TextView directly inside its row.
        labelRow = (View) label.getParent();
        labelRow.setOnClickListener(this);
        labelRow.setOnLongClickListener(this);

        permission = itemView.findViewById(R.id.permission);
        permissionRow = (View) permission.getParent();
        permissionRow.setOnClickListener(this);
        permissionRow.setOnLongClickListener(this);

        taskAffinity = itemView.findViewById(R.id.task_affinity);
        taskAffinityRow = (View) taskAffinity.getParent();
        taskAffinityRow.setOnClickListener(this);
        taskAffinityRow.setOnLongClickListener(this);

        softInputMode = itemView.findViewById(R.id.soft_input_mode);
        softInputModeRow = (View) softInputMode.getParent();
        softInputModeRow.setOnClickListener(this);
        softInputModeRow.setOnLongClickListener(this);

        orientation = itemView.findViewById(R.id.orientation);
        orientationRow = (View) orientation.getParent();
        orientationRow.setOnClickListener(this);
        orientationRow.setOnLongClickListener(this);

        launchMode = itemView.findViewById(R.id.launch_mode);
        launchModeRow = (View) launchMode.getParent();
        launchModeRow.setOnClickListener(this);
        launchModeRow.setOnLongClickListener(this);

        launchButton = itemView.findViewById(R.id.launch);
        launchButton.setOnClickListener(this);
    }

    /**
     * Shows a dialog that carries the row text and the description resource, with an OK button
     * that only closes it; the built dialog is then passed to the app-wide dialog styler.
     */
    public final void showDescription(int description, String content) {
        gm0 builder = new gm0(adapter.fragment.context);
        builder.y(content);
        builder.t(description);
        builder.v(android.R.string.ok, null);
        AlertDialogHolder holder = builder.A();
        AppContext.options.dialogStyler.style(holder);
    }

    @Override
    public final void onClick(View v) {

        // A holder that is no longer bound reports a negative position, so the tap is ignored
        // rather than indexing the list with -1.
        int position = getAdapterPosition();
        if (position < 0) {
            return;
        }
        // Casts whatever sits at this position to ActivityItem, so the fragment's list must hold
        // activity items at every bound position.
        ActivityItem item = (ActivityItem) adapter.fragment.data.items.get(position);
        ActivityFragment fragment = adapter.fragment;

        if (v == launchButton) {
            // Starts the activity by explicit component; any failure, for example an activity that
            // cannot be started from outside, becomes a short toast instead of a crash.
            try {
                Intent intent = new Intent();
                intent.setComponent(item.component);
                fragment.context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(fragment.context, R.string.appi_unable_to_start, Toast.LENGTH_SHORT).show();
            }
        } else if (v == headContainer) {
            // The arrow and details are set from the old expanded value before it flips: an
            // expanded item rotates to 0 and hides its details, and a collapsed one rotates to 180
            // and shows them.
            arrow.animate().rotation(item.expanded ? 0 : 180).start();
            detailsContainer.setVisibility(item.expanded ? View.GONE : View.VISIBLE);
            item.expanded = !item.expanded;
        } else if (v == labelRow) {
            // Each detail row builds "Label: value" from its label resource and the text currently
            // displayed, then opens the matching description dialog.
            StringBuilder sb = new StringBuilder();
            ArgChecks.appendLabel(fragment.context, R.string.appi_label, sb, ": ");
            sb.append(label.getText());
            showDescription(R.string.appi_activity_label_description, sb.toString());
        } else if (v == permissionRow) {
            StringBuilder sb = new StringBuilder();
            ArgChecks.appendLabel(fragment.context, R.string.appi_permission, sb, ": ");
            sb.append(permission.getText());
            showDescription(R.string.appi_activity_permission_description, sb.toString());
        } else if (v == taskAffinityRow) {
            StringBuilder sb = new StringBuilder();
            ArgChecks.appendLabel(fragment.context, R.string.appi_task_affinity, sb, ": ");
            sb.append(taskAffinity.getText());
            showDescription(R.string.appi_activity_task_affinity_description, sb.toString());
        } else if (v == softInputModeRow) {
            StringBuilder sb = new StringBuilder();
            ArgChecks.appendLabel(fragment.context, R.string.appi_soft_input_mode, sb, ": ");
            sb.append(softInputMode.getText());
            showDescription(R.string.appi_activity_soft_input_mode_description, sb.toString());
        } else if (v == orientationRow) {
            StringBuilder sb = new StringBuilder();
            ArgChecks.appendLabel(fragment.context, R.string.appi_orientation, sb, ": ");
            sb.append(orientation.getText());
            showDescription(R.string.appi_activity_orientation_description, sb.toString());
        } else if (v == launchModeRow) {
            StringBuilder sb = new StringBuilder();
            ArgChecks.appendLabel(fragment.context, R.string.appi_launch_mode, sb, ": ");
            sb.append(launchMode.getText());
            showDescription(R.string.appi_activity_launch_mode_description, sb.toString());
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        if (view == headContainer) {
            // Long-pressing the head copies the activity class name, not the other text in the
            // head.
            ArgChecks.copyTextView(activityClass, adapter.fragment.context);
            return true;
        }
        if (view == labelRow) {
            ArgChecks.copyTextView(label, adapter.fragment.context);
            return true;
        }
        if (view == permissionRow) {
            ArgChecks.copyTextView(permission, adapter.fragment.context);
            return true;
        }
        if (view == taskAffinityRow) {
            ArgChecks.copyTextView(taskAffinity, adapter.fragment.context);
            return true;
        }
        if (view == softInputModeRow) {
            ArgChecks.copyTextView(softInputMode, adapter.fragment.context);
            return true;
        }
        if (view == orientationRow) {
            ArgChecks.copyTextView(orientation, adapter.fragment.context);
            return true;
        }
        if (view == launchModeRow) {
            ArgChecks.copyTextView(launchMode, adapter.fragment.context);
            return true;
        }
        return false;
    }
}
