/*
 * Creates the row holders for the boost result list: each row is inflated from boost_result_item,
 * its close button, icon and title are looked up, and the views are wrapped in a PreferenceBinding
 * for a CloseAppViewHolder.
 */
package app.boost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cleaner.ui.BaseViewHolder;
import app.cleaner.ui.CheckableAdapter;
import com.velvonor.cleaner.R;
import format.FileSizeFormatter;
import prefbinding.PreferenceBinding;

public final class BoostResultAdapter extends CheckableAdapter {
    @Override
    public BaseViewHolder createItemHolder(ViewGroup viewGroup, int viewType, LayoutInflater layoutInflater) {
        i8.f_2.i(viewGroup, "parent");
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View inflate = layoutInflater.inflate(R.layout.boost_result_item, viewGroup, false);
        // missingId is advanced before each lookup, so it always names the view whose lookup
        // failed; if the icon is absent, for example, the exception reports R.id.icon.
        int missingId = R.id.btn_close;
        Button button = (Button) FileSizeFormatter.findChildViewById(R.id.btn_close, inflate);
        if (button != null) {
            missingId = R.id.icon;
            ImageView imageView = (ImageView) FileSizeFormatter.findChildViewById(R.id.icon, inflate);
            if (imageView != null) {
                missingId = R.id.title;
                TextView textView = (TextView) FileSizeFormatter.findChildViewById(R.id.title, inflate);
                if (textView != null) {
                    return new CloseAppViewHolder(this, new PreferenceBinding((ConstraintLayout) inflate, button, imageView, textView, 25));
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
