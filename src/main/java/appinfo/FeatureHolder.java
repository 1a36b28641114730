/*
 * Handles taps on one feature row. A tap on the row holding the required text opens an explanation
 * dialog, and a long press on the head copies the shown class name to the clipboard. Both paths
 * reach the host context through the adapter's data field, which must hold the owning
 * FeatureFragment or the cast fails.
 */
package appinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiTypeAdapter;
import app.ui.AlertDialogHolder;
import app.util3.CommonUtils;
import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import core.AppContext;
import util.ArgChecks;

public final class FeatureHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
   public final MultiTypeAdapter adapter;
   public final TextView requiredText;
   public final View headContainer;
   public final View requiredContainer;
   public final TextView classNameText;

   public FeatureHolder(MultiTypeAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      headContainer = itemView.findViewById(R.id.head_container);
      headContainer.setOnClickListener(this);
      headContainer.setOnLongClickListener(this);
      classNameText = (TextView)itemView.findViewById(R.id.tv_class);
      requiredText = (TextView)itemView.findViewById(R.id.required);
      // The listener sits on the text's parent, so a tap anywhere in that row counts; onClick
      // compares against this parent, not the TextView.
      requiredContainer = (View)requiredText.getParent();
      requiredContainer.setOnClickListener(this);
   }

   @Override
   public final void onClick(View v) {
      if (v == requiredContainer) {
         StringBuilder title = new StringBuilder();
         ArgChecks.appendLabel(((FeatureFragment)adapter.data).context, R.string.appi_feature_required, title, ": ");
         // The message is whatever appendLabel wrote into title, followed by the required text as
         // the row currently shows it.
         String message = title.append(requiredText.getText()).toString();
         gm0 builder = new gm0(((FeatureFragment)adapter.data).context);
         builder.y(message);
         builder.t(R.string.appi_feature_required_description);
         builder.v(android.R.string.ok, null);
         AlertDialogHolder dialogHolder = builder.A();
         AppContext.component.theme.showDialog(dialogHolder);
      }
   }

   @Override
   public final boolean onLongClick(View v) {
      if (v == headContainer) {
         Context context = ((FeatureFragment)adapter.data).context;
         String text = classNameText.getText().toString();
         CommonUtils.copyToClipboard(context, "", text, false);

         // Returning true marks the long press as handled, so no click follows it.
         return true;
      } else {
         return false;
      }
   }
}
