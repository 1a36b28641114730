/*
 * Holds the eleven views of fragment_boost_scan_result as final references, each set once in the
 * constructor and never reassigned. Nothing here inflates or looks up views; whoever builds the
 * binding supplies every one.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.velvonor.cleaner.view.RamUsageCard;

/**
 * The views of fragment_boost_scan_result.
 */
public final class BoostScanResultBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final Button btnConfirm;
    public final FrameLayout btnConfirmContainer;
    public final FrameLayout contentContainer;
    public final LottieAnimationView emptyAnim;
    public final LinearLayout headerContainer;
    public final RamUsageCard ramUsageCard;
    public final RecyclerView recyclerView;
    public final TextView tvDesc;
    public final TextView tvNumber;

    /**
     * Arguments map to fields by position. btnConfirmContainer and contentContainer are both
     * FrameLayout, and tvDesc and tvNumber are both TextView, so swapping either pair still
     * compiles and binds the wrong view.
     */
    public BoostScanResultBinding(ConstraintLayout root, AppBarLayout appBar, Button btnConfirm, FrameLayout btnConfirmContainer,
                                  FrameLayout contentContainer, LottieAnimationView emptyAnim, LinearLayout headerContainer,
                                  RamUsageCard ramUsageCard, RecyclerView recyclerView, TextView tvDesc, TextView tvNumber) {
        this.root = root;
        this.appBar = appBar;
        this.btnConfirm = btnConfirm;
        this.btnConfirmContainer = btnConfirmContainer;
        this.contentContainer = contentContainer;
        this.emptyAnim = emptyAnim;
        this.headerContainer = headerContainer;
        this.ramUsageCard = ramUsageCard;
        this.recyclerView = recyclerView;
        this.tvDesc = tvDesc;
        this.tvNumber = tvNumber;
    }
}
