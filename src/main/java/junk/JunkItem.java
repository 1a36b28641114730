/*
 * Junk entry backed by a path, in one of two modes chosen by the constructor: kind 0 is a real
 * file or folder of a given JunkType, and kind 1 is an aggregate entry of type OTHER_JUNKS. For
 * kind 0, clean deletes the file; for kind 1 it stores a random detected-junk amount and the
 * current time in preferences and initialises the database holder. The shown title is the path and
 * the summary is the title text.
 */
package junk;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.notification.NotificationService;
import com.velvonor.cleaner.storage.CleanerPref;
import app.packages.CleanerDatabaseHolder;
import documents.DocumentFactory;
import documents.FileDocument;
import format.FileSizeFormatter;
import filetype.FileTypeHelper;
import app.cleaner.misc2.AppUtils;
import app.util2.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class JunkItem extends JunkItem2 {
    public final String path;
    public final String title;
    /**
     * Set to 0 by the typed constructor and to 1 by the aggregate one; each switch treats any
     * non-zero value like 1.
     */
    public final int kind;

    public JunkItem(JunkType junkType, long j10, String filePath, String title) {
        super(junkType, j10, 252);
        this.kind = 0;
        i8.f_2.i(junkType, "type");
        i8.f_2.i(filePath, "filePath");
        i8.f_2.i(title, "title");
        this.path = filePath;
        this.title = title;
    }

    public JunkItem(String path, long j10, String title) {
        super(JunkType.OTHER_JUNKS, j10, 124);
        this.kind = 1;
        i8.f_2.h(path, "getString(R.string.system_junks_summary)");
        i8.f_2.h(title, "getString(R.string.system_junks)");
        this.path = path;
        this.title = title;
    }

    @Override
    public final void clean() {
        switch (this.kind) {
            case 0:
                try {
                    // Thumbnails are deleted through a document wrapper, with the flag set to
                    // true; other types delete a plain File, and an empty path or a missing file
                    // is skipped.
                    if (this.type == JunkType.THUMBNAILS) {
                        FileDocument documentFileCreate = DocumentFactory.instance.create(this.path);
                        i8.f_2.h(documentFileCreate, "get().create(filePath)");
                        FileSizeFormatter.deleteDocument(documentFileCreate, true);
                    } else {
                        i8.f_2.i(this.path, "path");
                        if (!(this.path.length() == 0)) {
                            File file = new File(this.path);
                            if (file.exists()) {
                                FileSizeFormatter.deleteFile(file);
                            }
                        }
                    }
                } catch (IOException unused) {
                    break;
                }
                break;
            default:
                CleanerPref prefer = CleanerPref.INSTANCE;
                SimpleDateFormat simpleDateFormat = AppUtils.fullDateFormat;
                // a random amount between 80 MB and 1 GB
                prefer.setDetectedJunks(qd.d_2.c.f(83886080L, 1073741824L));
                // The clean time is saved together with the random amount.
                prefer.setLastCleanDetectedJunksTime(System.currentTimeMillis());
                String str = NotificationService.Companion.getNotificationToolsTitle();
                CleanerApp context = CleanerApp.instance;
                i8.f_2.f(context);
                CleanerDatabaseHolder.init(context, null);
                break;
        }
    }

    @Override
    public void bindIcon(ImageView imageView) {
        switch (this.kind) {
            case 0:
                // Folders get the folder drawable and files get the icon for their extension; both
                // are tinted with the primary colour.
                if (imageView != null) {
                    int colorPrimary = CleanerPref.INSTANCE.getColorPrimary();
                    // isDirectory checks the disk at bind time, so a path that has already been
                    // deleted falls through to the extension icon.
                    if (new File(this.path).isDirectory()) {
                        CleanerApp context = CleanerApp.instance;
                        i8.f_2.f(context);
                        Object lock = i0.f_2.a;
                        Drawable drawableLoad = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bu_ic_doc_folder);
                        i8.f_2.f(drawableLoad);
                        imageView.setImageDrawable(Utils.tintDrawable(drawableLoad, colorPrimary));
                    } else {
                        CleanerApp context2 = CleanerApp.instance;
                        i8.f_2.f(context2);
                        Drawable icon = FileTypeHelper.getIcon(context2, FileSizeFormatter.getExtension(this.path));
                        i8.f_2.h(icon, "it");
                        imageView.setImageDrawable(Utils.tintDrawable(icon, colorPrimary));
                    }
                }
                break;
            default:
                // The aggregate entry has no icon, and the image is cleared so a reused view does
                // not keep an earlier icon.
                if (imageView != null) {
                    imageView.setImageDrawable(null);
                }
                break;
        }
    }

    @Override
    public String getTitle() {
        return this.path;
    }

    @Override
    public String getSummary() {
        return this.title;
    }
}
