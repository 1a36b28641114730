package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.velvonor.cleaner.R;

import java.io.File;

import app.mime.MimeTypes;

/** Sharing files with other apps. */
public final class ShareUtils {
    private ShareUtils() {
    }

    /** Offers the file to the apps that accept its type, through the app's file provider. */
    public static void shareFile(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(MimeTypes.fromFileName(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, com.bumptech.glide.d_2.x(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
