package pro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.pro.ProActivity;

/**
 * The buttons of the Pro page: kind 0 close (as back, so the retain offer may show), 1 restore
 * purchases, 2 the privacy policy, 3 the terms of service.
 */
public final class ProButtonClickListener implements View.OnClickListener {
    public final ProActivity activity;
    public final int kind;

    public ProButtonClickListener(ProActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // b_2 kind 25 tells a user who is still not Pro that no purchase was found.
                ProManager.instance.refreshPurchases(activity, new androidx.activity.b_2(activity, 25));
                return;
            case 2:
                open("https://policies.example/privacy");
                return;
            default:
                open("https://policies.example/service");
        }
    }

    private void open(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
