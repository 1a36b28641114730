package pro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.velvonor.cleaner.R;

/**
 * The "Google Play help" link in the subscription notice: opens Play's help page on cancelling
 * subscriptions. kind 0 sits on the insert Pro page, 1 on the Pro page.
 */
public final class SupportLinkSpan extends ClickableSpan {
    static final String HELP_URL = "https://support.google.com/googleplay/answer/7018481";

    public final Context context;
    public final int kind;

    public SupportLinkSpan(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HELP_URL)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
