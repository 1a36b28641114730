package common;

import analyzer.ui.AnalyzeCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run after files of a card were deleted: the card shows its header and result again (27 recent
 * files, 28 screenshots).
 */
public final class IndexedAction implements Function0<Unit> {
    public final AnalyzeCardView view;
    public final int kind;

    public IndexedAction(AnalyzeCardView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        view.bindSummary();
        view.onResultReady();
        return Unit.INSTANCE;
    }
}
