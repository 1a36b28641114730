/*
 * Drives one expandable service row. A tap on the head shows or hides details, and a tap on any of
 * the six detail rows opens a dialog pairing its current value with a fixed explanation. Long
 * presses copy only the permission text or the class name in the head. The owning ServiceFragment
 * comes from the adapter's data field, and its tab.items must hold ServiceItem entries in adapter
 * order.
 */
package appinfo;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiTypeAdapter;
import app.ui.AlertDialogHolder;
import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import core.AppContext;
import util.ArgChecks;

public final class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
   public final TextView externalText;
   public final MultiTypeAdapter adapter;
   public final View headContainer;
   public final TextView classNameText;
   public final TextView stopWithTaskText;
   public final TextView isolatedProcessText;
   public final ImageView arrow;
   public final TextView permissionText;
   public final TextView exportedText;
   public final View permissionContainer;
   public final View detailsContainer;
   public final View exportedContainer;
   public final View singleUserContainer;
   public final TextView singleUserText;
   public final View externalContainer;
   public final View stopWithTaskContainer;
   public final View isolatedProcessContainer;

   public ServiceHolder(MultiTypeAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      detailsContainer = itemView.findViewById(R.id.details_container);
      headContainer = itemView.findViewById(R.id.head_container);
      arrow = itemView.findViewById(R.id.arrow);
      headContainer.setOnClickListener(this);
      headContainer.setOnLongClickListener(this);
      classNameText = itemView.findViewById(R.id.tv_class);
      permissionText = itemView.findViewById(R.id.permission);
      // Listeners sit on each TextView's parent so the whole row is tappable; only the permission
      // row also gets a long-click listener.
      permissionContainer = (View) permissionText.getParent();
      permissionContainer.setOnClickListener(this);
      permissionContainer.setOnLongClickListener(this);
      exportedText = itemView.findViewById(R.id.exported);
      exportedContainer = (View) exportedText.getParent();
      exportedContainer.setOnClickListener(this);
      stopWithTaskText = itemView.findViewById(R.id.stop_with_task);
      stopWithTaskContainer = (View) stopWithTaskText.getParent();
      stopWithTaskContainer.setOnClickListener(this);
      singleUserText = itemView.findViewById(R.id.single_user);
      singleUserContainer = (View) singleUserText.getParent();
      singleUserContainer.setOnClickListener(this);
      isolatedProcessText = itemView.findViewById(R.id.isolated_process);
      isolatedProcessContainer = (View) isolatedProcessText.getParent();
      isolatedProcessContainer.setOnClickListener(this);
      externalText = itemView.findViewById(R.id.external);
      externalContainer = (View) externalText.getParent();
      externalContainer.setOnClickListener(this);
      // The external row is hidden below API level 24, the release that added external services,
      // so its click branch cannot fire there.
      if (Build.VERSION.SDK_INT < 24) {
         externalContainer.setVisibility(View.GONE);
      }
   }

   /**
    * Feeds message, msgRes and the platform OK string to the builder on the fragment's context,
    * then passes the holder from A() to the theme's showDialog; all six detail dialogs share it.
    */
   public final void showDialog(int msgRes, String message) {
      gm0 builder = new gm0(((ServiceFragment) adapter.data).context);
      builder.y(message);
      builder.t(msgRes);
      builder.v(android.R.string.ok, null);
      AlertDialogHolder dialogHolder = builder.A();
      AppContext.component.theme.showDialog(dialogHolder);
   }

   @Override
   public final void onClick(View v) {
      // This returns NO_POSITION (-1) while the holder is unbound or a layout is pending; the
      // range check drops such taps.
      int position = getAdapterPosition();
      // The position indexes tab.items directly, so that list must match the adapter's rows in
      // order and length; stale positions beyond its end are ignored.
      if (position >= 0 && position < ((ServiceFragment) adapter.data).tab.items.size()) {
         ServiceItem item = (ServiceItem) ((ServiceFragment) adapter.data).tab.items.get(position);
         if (v == headContainer) {
            // Both lines use the state before it flips: collapsed (false) turns the arrow to 180
            // degrees and makes details VISIBLE, then expanded becomes true; a second tap returns
            // to 0 and GONE.
            arrow.animate().rotation(item.expanded ? 0.0F : 180.0F).start();
            detailsContainer.setVisibility(item.expanded ? View.GONE : View.VISIBLE);
            // The flag is stored on the ServiceItem because RecyclerView reuses holders across
            // positions, so it must not live in the view.
            item.expanded = !item.expanded;
         }else if (v == externalContainer) {
            // Every detail branch forms its message the same way: the text appendLabel writes for
            // the row's label resource and ': ', then the row's current text, shown with that
            // row's own explanation resource.
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ServiceFragment) adapter.data).context, R.string.appi_external, title, ": ");
            String message = title.append(externalText.getText()).toString();
            showDialog(R.string.appi_service_external_service_description, message);
        } else if (v == permissionContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ServiceFragment) adapter.data).context, R.string.appi_permission, title, ": ");
            String message = title.append(permissionText.getText()).toString();
            showDialog(R.string.appi_service_permission_description, message);
         } else if (v == exportedContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ServiceFragment) adapter.data).context, R.string.appi_exported, title, ": ");
            String message = title.append(exportedText.getText()).toString();
            showDialog(R.string.appi_service_exported_description, message);
         } else if (v == stopWithTaskContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ServiceFragment) adapter.data).context, R.string.appi_service_stop_with_task, title, ": ");
            String message = title.append(stopWithTaskText.getText()).toString();
            showDialog(R.string.appi_service_stop_with_task_description, message);
         } else if (v == singleUserContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ServiceFragment) adapter.data).context, R.string.appi_service_single_user, title, ": ");
            String message = title.append(singleUserText.getText()).toString();
            showDialog(R.string.appi_service_single_user_description, message);
         } else if (v == isolatedProcessContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ServiceFragment) adapter.data).context, R.string.appi_service_isolated_process, title, ": ");
            String message = title.append(isolatedProcessText.getText()).toString();
            showDialog(R.string.appi_service_isolated_process_description, message);
         }
      }

   }

   @Override
   public final boolean onLongClick(View v) {
      // Only the permission row and the head respond to long presses; the other detail rows have
      // no long-click listener.
      if (v == permissionContainer) {
         ArgChecks.copyViewText(permissionText, ((ServiceFragment) adapter.data).context);
         // Returning true consumes the long press so no click fires afterwards.
         return true;
     }  else if (v == headContainer) {
         // The head copies the class name it displays.
         ArgChecks.copyViewText(classNameText, ((ServiceFragment) adapter.data).context);
         return true;
      } else {
         return false;
      }
   }
}
