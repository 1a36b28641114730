package app.measurement;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisSummary;
import app.analyzer.AnalyzeResultHelper;
import app.cleaner.misc2.ThreadUtils;
import billing.PurchaseProcessor;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;
import pro.ProManager;

/**
 * Two uses, by constructor. The apps-analysis result: context is the analysis screen, summary the
 * counts, items the rows the screen lists (the summary head, type 0, then the six analysis cards,
 * types 1 to 6). Kind 16: the answer to the one-time-purchase query of a purchase refresh; owned
 * Pro products are recorded, then the runnable runs on the main thread.
 */
public final class AnalyzeResultTask implements PurchaseProcessor {
    public final int kind;
    public final Object context;
    public final Object summary;
    public final Object items;

    public AnalyzeResultTask(AppsAnalyzeActivity activity, AnalysisSummary summary) {
        this.kind = 0;
        this.context = activity;
        this.summary = summary;
        List rows = new ArrayList();
        for (int type = 0; type <= 6; type++) {
            rows.add(new AnalyzeResultHelper(activity, type));
        }
        this.items = rows;
    }

    public AnalyzeResultTask(int kind, ProManager proManager, Runnable then) {
        this.kind = kind;
        this.context = proManager;
        this.summary = then;
        this.items = null;
    }

    @Override
    public final void onPurchasesUpdated(List purchases) {
        ProManager.applyPurchases((ProManager) this.context, purchases);
        done();
    }

    @Override
    public final void refreshPurchases() {
        // The query could not run or found nothing: the recorded state stays as it is.
        done();
    }

    private void done() {
        Runnable then = (Runnable) this.summary;
        if (then != null) {
            ThreadUtils.runOnMain(then);
        }
    }
}
