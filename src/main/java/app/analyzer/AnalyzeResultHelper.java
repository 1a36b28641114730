package app.analyzer;

import android.content.Context;

import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import analysis.AnalysisSummary;
import app.installer.AnalysisResult;

/**
 * One row of the apps-analysis list: type 0 the summary head, 1 target SDK, 2 min SDK, 3 native
 * libraries, 4 installer, 5 install location, 6 signature algorithm, -1 the ad row.
 */
public final class AnalyzeResultHelper {
    // Chart colours, one slot a group; they repeat after the last.
    private static final int[] COLORS = {0xFF42A5F5, 0xFFEF5350, 0xFF66BB6A, 0xFFFFA726, 0xFFAB47BC,
            0xFF26C6DA, 0xFF8D6E63, 0xFFEC407A, 0xFF9CCC65, 0xFF5C6BC0, 0xFFFFCA28, 0xFF78909C};

    public final Context context;
    public final int type;

    public AnalyzeResultHelper(AppsAnalyzeActivity activity, int type) {
        this.context = activity;
        this.type = type;
    }

    /**
     * The section of the finished analysis this row shows; null for the head, the ad row, or a
     * section with no data.
     */
    public AnalysisResult getResult() {
        AppsAnalyzeActivity activity = (AppsAnalyzeActivity) context;
        if (activity.helper == null || !(activity.helper.summary instanceof AnalysisSummary)) {
            return null;
        }
        int key;
        switch (type) {
            case 1:
                key = 0;
                break;
            case 2:
                key = 1;
                break;
            case 3:
                key = 3;
                break;
            case 4:
                key = 2;
                break;
            case 5:
                key = 5;
                break;
            case 6:
                key = 4;
                break;
            default:
                return null;
        }
        return (AnalysisResult) ((AnalysisSummary) activity.helper.summary).entries.get(key);
    }

    public int colorFor(int index) {
        return COLORS[Math.abs(index) % COLORS.length];
    }
}
