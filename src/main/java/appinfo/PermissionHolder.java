/*
 * Drives one expandable row of the defined-permissions list. Tapping the head toggles a details
 * panel, and tapping a detail row opens a dialog pairing its current value with a fixed
 * explanation. Any row, head included, can be long-pressed to copy its text. The holder reaches
 * the owning PermissionFragment through the adapter's data field, using its context and its
 * tab.items list, whose entries must be PermissionItem in adapter order.
 */
package appinfo;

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

public final class PermissionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
   public final MultiTypeAdapter adapter;
   public final TextView groupText;
   public final TextView descriptionText;
   public final View headContainer;
   public final ImageView arrow;
   public final TextView permissionText;
   public final View nameContainer;
   public final TextView protectionLevelText;
   public final TextView nameText;
   public final View protectionLevelContainer;
   public final View detailsContainer;
   public final View groupContainer;
   public final View descriptionContainer;

   /**
    * Each detail TextView's parent gets both listeners, so the whole row is the touch target and
    * both handlers compare against these parent views.
    */
   public PermissionHolder(MultiTypeAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      detailsContainer = itemView.findViewById(R.id.details_container);
      headContainer = itemView.findViewById(R.id.head_container);
      arrow = itemView.findViewById(R.id.arrow);
      headContainer.setOnClickListener(this);
      headContainer.setOnLongClickListener(this);
      permissionText = itemView.findViewById(R.id.tv_permission);
      nameText = itemView.findViewById(R.id.name);
      nameContainer = (View)nameText.getParent();
      nameContainer.setOnClickListener(this);
      nameContainer.setOnLongClickListener(this);
      descriptionText = itemView.findViewById(R.id.description);
      descriptionContainer = (View)descriptionText.getParent();
      descriptionContainer.setOnClickListener(this);
      descriptionContainer.setOnLongClickListener(this);
      groupText = itemView.findViewById(R.id.group);
      groupContainer = (View)groupText.getParent();
      groupContainer.setOnClickListener(this);
      groupContainer.setOnLongClickListener(this);
      protectionLevelText = itemView.findViewById(R.id.protection_level);
      protectionLevelContainer = (View)protectionLevelText.getParent();
      protectionLevelContainer.setOnClickListener(this);
      protectionLevelContainer.setOnLongClickListener(this);
   }

   /**
    * Feeds message, msgRes and the platform OK string to the builder on the fragment's context. It
    * then hands the holder returned by A() to the theme's showDialog; every detail-row dialog goes
    * through here.
    */
   public final void showDialog(int msgRes, String message) {
      gm0 builder = new gm0(((PermissionFragment)adapter.data).context);
      builder.y(message);
      builder.t(msgRes);
      builder.v(android.R.string.ok, null);
      AlertDialogHolder dialogHolder = builder.A();
      AppContext.component.theme.showDialog(dialogHolder);
   }

   @Override
   public final void onClick(View v) {
      // While the holder is unbound or its position is pending, this returns
      // RecyclerView.NO_POSITION (-1), which the range check rejects, so such a tap does nothing.
      int position = getBindingAdapterPosition();
      // Positions index straight into tab.items, so that list must match the adapter's rows in
      // order and size; a stale position past its end is ignored.
      if (position >= 0 && position < ((PermissionFragment)adapter.data).tab.items.size()) {
         PermissionItem item = (PermissionItem)((PermissionFragment)adapter.data).tab.items.get(position);
         if (v == headContainer) {
            // Both lines read the old state before it flips. Starting collapsed (false), the arrow
            // turns to 180 degrees and details become VISIBLE, then expanded becomes true; the
            // next tap returns to 0 and GONE.
            arrow.animate().rotation(item.expanded ? 0.0F : 180.0F).start();
            detailsContainer.setVisibility(item.expanded ? View.GONE : View.VISIBLE);
            // The state is kept on the item, not the holder, because RecyclerView reuses holders
            // for other positions.
            item.expanded = !item.expanded;
         } else if (v == nameContainer) {
            // Every detail branch builds its message this way: the text appendLabel writes for the
            // row's label resource and the ': ' separator, then the row's current text, shown with
            // that row's own explanation resource.
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((PermissionFragment)adapter.data).context, R.string.appi_name, title, ": ");
            String message = title.append(nameText.getText()).toString();
            showDialog(R.string.appi_def_permission_name_description, message);
         }  else if (v == descriptionContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((PermissionFragment)adapter.data).context, R.string.appi_description, title, ": ");
            String message = title.append(descriptionText.getText()).toString();
            showDialog(R.string.appi_def_permission_desc_description, message);
         }  else if (v == groupContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((PermissionFragment)adapter.data).context, R.string.appi_defined_permissions_group, title, ": ");
            String message = title.append(groupText.getText()).toString();
            showDialog(R.string.appi_def_permission_group_description, message);
         }  else if (v == protectionLevelContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((PermissionFragment)adapter.data).context, R.string.appi_protection_level, title, ": ");
            String message = title.append(protectionLevelText.getText()).toString();
            showDialog(R.string.appi_def_permission_protection_level_description, message);
         }
      }

   }

   @Override
   public final boolean onLongClick(View v) {
      if (v == nameContainer) {
         ArgChecks.copyViewText(nameText, ((PermissionFragment)adapter.data).context);
         // Returning true consumes the long press, so onClick does not also run for it.
         return true;
      }else if (v == headContainer) {
         // A long press on the head copies the permission text shown there, not the name row.
         ArgChecks.copyViewText(permissionText, ((PermissionFragment)adapter.data).context);
         return true;
      }else if (v == groupContainer) {
         ArgChecks.copyViewText(groupText, ((PermissionFragment)adapter.data).context);
         return true;
      }else if (v == protectionLevelContainer) {
         ArgChecks.copyViewText(protectionLevelText, ((PermissionFragment)adapter.data).context);
         return true;
      }else if (v == descriptionContainer) {
         ArgChecks.copyViewText(descriptionText, ((PermissionFragment)adapter.data).context);
         return true;
      } else {
         return false;
      }
   }
}
