/*
 * Drives one expandable content-provider row. A tap on the head shows or hides the details panel,
 * and a tap on the authority, exported, read or write permission row opens a dialog pairing that
 * value with a fixed explanation. Long presses copy text from every row except exported. The
 * owning ProviderFragment comes from the adapter's data field, and its tab.items must hold
 * ProviderItem entries in adapter order.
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

public final class ProviderHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
   public final TextView readPermissionText;
   public final View headContainer;
   public final View readPermissionContainer;
   public final ImageView arrow;
   public final TextView classNameText;
   public final View writePermissionContainer;
   public final View exportedContainer;
   public final TextView exportedText;
   public final TextView authorityText;
   public final MultiTypeAdapter adapter;
   public final View detailsContainer;
   public final TextView writePermissionText;
   public final View authorityContainer;

   public ProviderHolder(MultiTypeAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      detailsContainer = itemView.findViewById(R.id.details_container);
      headContainer = itemView.findViewById(R.id.head_container);
      arrow = (ImageView)itemView.findViewById(R.id.arrow);
      headContainer.setOnClickListener(this);
      headContainer.setOnLongClickListener(this);
      classNameText = (TextView)itemView.findViewById(R.id.tv_class);
      authorityText = (TextView)itemView.findViewById(R.id.authority);
      // The listeners go on each TextView's parent so the whole row reacts; the handlers compare
      // against these parents.
      authorityContainer = (View)authorityText.getParent();
      authorityContainer.setOnClickListener(this);
      authorityContainer.setOnLongClickListener(this);
      exportedText = (TextView)itemView.findViewById(R.id.exported);
      exportedContainer = (View)exportedText.getParent();
      // Exported gets a click listener only, so long-pressing that row copies nothing.
      exportedContainer.setOnClickListener(this);
      readPermissionText = (TextView)itemView.findViewById(R.id.read_permission);
      readPermissionContainer = (View)readPermissionText.getParent();
      readPermissionContainer.setOnClickListener(this);
      writePermissionText = (TextView)itemView.findViewById(R.id.write_permission);
      writePermissionContainer = (View)writePermissionText.getParent();
      writePermissionContainer.setOnClickListener(this);
   }

   /**
    * Feeds message, msgRes and the platform OK string to the builder on the fragment's context,
    * then passes the holder from A() to the theme's showDialog; all four detail dialogs use it.
    */
   public final void showDialog(int msgRes, String message) {
      gm0 builder = new gm0(((ProviderFragment)adapter.data).context);
      builder.y(message);
      builder.t(msgRes);
      builder.v(android.R.string.ok, null);
      AlertDialogHolder dialogHolder = builder.A();
      AppContext.component.theme.showDialog(dialogHolder);
   }

   @Override
   public final void onClick(View v) {
      // NO_POSITION (-1) comes back while the holder is unbound or a layout is pending; the check
      // below turns such taps into no-ops.
      int position = getAdapterPosition();
      // The adapter position indexes tab.items directly, so that list must mirror the adapter's
      // rows; out-of-range positions are skipped.
      if (position >= 0 && position < ((ProviderFragment)adapter.data).tab.items.size()) {
         ProviderItem item = (ProviderItem)((ProviderFragment)adapter.data).tab.items.get(position);
         if (v == headContainer) {
            // The old state is read before flipping: collapsed (false) rotates the arrow to 180
            // degrees and shows details, then expanded becomes true; tapping again rotates to 0
            // and hides them.
            arrow.animate().rotation(item.expanded ? 0.0F : 180.0F).start();
            detailsContainer.setVisibility(item.expanded ? View.GONE : View.VISIBLE);
            // Expansion lives on the ProviderItem because RecyclerView reuses this holder for
            // other rows.
            item.expanded = !item.expanded;
         } else if (v == authorityContainer) {
            // Each detail branch builds its message from what appendLabel writes for the row's
            // label and ': ', followed by the row's current text, with its own explanation
            // resource.
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ProviderFragment)adapter.data).context, R.string.appi_provider_authority, title, ": ");
            String message = title.append(authorityText.getText()).toString();
            showDialog(R.string.appi_provider_authority_description, message);
         }  else if (v == exportedContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ProviderFragment)adapter.data).context, R.string.appi_provider_exported, title, ": ");
            String message = title.append(exportedText.getText()).toString();
            showDialog(R.string.appi_provider_exported_description, message);
         }  else if (v == readPermissionContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ProviderFragment)adapter.data).context, R.string.appi_provider_read_permission, title, ": ");
            String message = title.append(readPermissionText.getText()).toString();
            showDialog(R.string.appi_provider_read_permission_description, message);
         }  else if (v == writePermissionContainer) {
            StringBuilder title = new StringBuilder();
            ArgChecks.appendLabel(((ProviderFragment)adapter.data).context, R.string.appi_provider_write_permission, title, ": ");
            String message = title.append(writePermissionText.getText()).toString();
            showDialog(R.string.appi_provider_write_permission_description, message);
         }
      }

   }

   @Override
   public final boolean onLongClick(View v) {
      if (v == authorityContainer) {
         ArgChecks.copyViewText(authorityText, ((ProviderFragment)adapter.data).context);
         // Returning true consumes the gesture so onClick is not also triggered.
         return true;
      }else if (v == headContainer) {
         // Long-pressing the head copies the class name shown there.
         ArgChecks.copyViewText(classNameText, ((ProviderFragment)adapter.data).context);
         return true;
      }else if (v == readPermissionContainer) {
         ArgChecks.copyViewText(readPermissionText, ((ProviderFragment)adapter.data).context);
         return true;
      }else if (v == writePermissionContainer) {
         ArgChecks.copyViewText(writePermissionText, ((ProviderFragment)adapter.data).context);
         return true;
      } else {
         return false;
      }
   }
}
