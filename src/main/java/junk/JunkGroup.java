/*
 * Groups junk entries of one JunkType under a title and summary, and is itself a JunkItem2, so
 * groups and leaves share check state and cleaning. The constructor links each child back to this
 * group and records its position. clean() then cleans only the checked children, after first
 * reporting the checked and total counts to an optional listener.
 */
package junk;

import android.widget.ImageView;


import app.clean.CleanCallback;
import app.util2.Utils;

import com.velvonor.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import nd.p_2;

public final class JunkGroup extends JunkItem2 {

    public final String title;
    public boolean expanded;
    public final List<JunkItem2> children;
    public final String summary;
    public final p_2 listener;

    public JunkGroup(JunkType type,
                     long size,
                     String title,
                     List children,
                     String summary,
                     CleanCallback listener,
                     int i) {
        // Flags 252 contain bits 8, 64 and 128, so a group starts checked, pinned and with index
        // -1.
        super(type, size, 252);
        // Bit 0x40 of i drops the passed listener, so clean() has nothing to notify.
        if ((i & 0x40) != 0)
            listener = null;
        this.title = title;
        this.expanded = false;
        this.children = children;
        this.summary = summary;
        this.listener = listener;

        int index = 0;
        for (Object child : children) {
            int j = index + 1;
            // index only turns negative if the counter wraps past Integer.MAX_VALUE; that case
            // goes to the overflow helper instead of storing a bad position.
            if (index < 0) {
                Utils.throwIndexOverflow();
                throw null;
            }
            JunkItem2 junkItem2 = (JunkItem2) child;
            junkItem2.index = index;
            junkItem2.parent = this;
            index = j;
        }
    }

    @Override
    public final void clean() {
        List list = this.children;
        Iterable iterable = list;
        ArrayList list2 = new ArrayList<>();

        for (Object o : iterable) {
            JunkItem2 junkItem2 = (JunkItem2) o;
            if (junkItem2.checked)
                list2.add(o);
        }

        // The listener hears nothing when no child is checked. With 2 of 5 children checked it
        // gets (2, 5), before any child is cleaned.
        if (!list2.isEmpty()) {
            p_2 function2 = this.listener;
            if (function2 != null) {
                function2.g(Integer.valueOf(list2.size()), Integer.valueOf(list.size()));
            }
        }

        // cleanSafely keeps one failing child from stopping the rest; a child that is itself a
        // group repeats this filtering for its own children.
        for (Object o : list2) {
            ((JunkItem2) o).cleanSafely();
        }
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getSummary() {
        return summary;
    }

    @Override
    public final void bindIcon(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        int id;
        // Switches on the enum ordinal, so the icons depend on JunkType declaration order.
        // TMP_FILE and CACHE_FILE_DIR share one icon, and APK_FILE, APP_CACHE and APP_RESIDUE
        // share another.
        switch (type.ordinal()) {
            case 0:
                id = R.drawable.ic_empty_folder;
                break;
            case 1:
                id = R.drawable.ic_log_file;
                break;
            case 2:
            case 9:
                id = R.drawable.ic_tmp_file;
                break;
            case 3:
            case 4:
            case 5:
                id = R.drawable.ic_apk_file;
                break;
            case 6:
                id = R.drawable.ic_system;
                break;
            case 7:
                id = R.drawable.ic_ad;
                break;
            case 8:
                id = R.drawable.ic_trash_type_thumbnails;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        imageView.setBackgroundResource(R.drawable.ic_round_bg);
        imageView.setImageResource(id);
    }
}
