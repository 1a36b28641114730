/*
 * Inflates whitelist rows and keeps the callback in appList, which each WhitelistAppHolder calls
 * with a row position and its new checked state. createItemHolder inflates item_whitelist_app
 * without attaching it to the parent. It then looks up the checkbox, icon and title in that order
 * and wraps them in a PreferenceBinding for a new holder.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvonor.cleaner.R;

import app.cleaner.ui.BaseViewHolder;
import app.cleaner.ui.CheckableAdapter;
import callbacks.ScanState;

import n2.PreferenceBinding;

import nd.p_2;

public final class WhitelistAdapter extends CheckableAdapter {
  public final p_2 appList;

  public WhitelistAdapter(ScanState scanState) {
    this.appList = scanState;
  }

  @Override
  public final BaseViewHolder createItemHolder(ViewGroup viewGroup, int viewType, LayoutInflater layoutInflater) {
    i8.f_2.i(viewGroup, "parent");
    View view = layoutInflater.inflate(R.layout.item_whitelist_app, viewGroup, false);
    // missingId is moved forward just before each lookup, so when one returns null the thrown
    // NullPointerException names the first absent view; for example, a layout with a checkbox but
    // no icon reports R.id.icon.
    int missingId = R.id.checkbox;
    CheckBox checkBox = (CheckBox) r7.b_2.r(R.id.checkbox, view);
    if (checkBox != null) {
      missingId = R.id.icon;
      ImageView imageView = (ImageView) r7.b_2.r(R.id.icon, view);
      if (imageView != null) {
        missingId = R.id.title;
        TextView textView = (TextView) r7.b_2.r(R.id.title, view);
        if (textView != null) {
          return new WhitelistAppHolder(this, new PreferenceBinding((ConstraintLayout) view, checkBox, imageView, textView, 26));
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
