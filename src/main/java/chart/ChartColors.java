package chart;

import com.velvonor.cleaner.R;

/**
 * The colours of the disk usage kinds (images, videos, audio, documents, apps, other), as colour
 * resources; the disk map and its legend use them by position.
 */
public final class ChartColors {
    public static final int[] colors = {
            R.color.disk_color_images,
            R.color.disk_color_videos,
            R.color.disk_color_audio,
            R.color.disk_color_documents,
            R.color.disk_color_apps,
            R.color.disk_color_other,
    };

    private ChartColors() {
    }
}
