/*
 * Fills a container passed to showAnimation with a Lottie animation and a status line, and empties
 * it again in stopAnimation, after hiding the scan binding's tips and path views. The first
 * showAnimation inflates the layout and caches its views in a CleanerDaoImpl holder. Later calls,
 * including calls after stopAnimation, reattach the same root view instead of inflating again.
 * stopAnimation cancels playback but keeps the cache. onScanFinished only records that a result
 * arrived, after the base class has handled it.
 */
package app.analyzer2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvonor.cleaner.R;

import app.storage.dao.CleanerDaoImpl;

import format.FileSizeFormatter;

import scan.ScanFragment;

import result.ScanResult;

public final class AnalyzingFragment extends ScanFragment {
    public CleanerDaoImpl binding;
    public boolean resultReceived;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) getScanBinding().analyzingTips;
        // Both text views are set to GONE, so they take no layout space; the path text is still
        // read later and copied into the animation's status line.
        textView.setVisibility(8);
        TextView textView2 = (TextView) getScanBinding().analyzingPath;
        textView2.setVisibility(8);
    }

    @Override
    public final void showAnimation(FrameLayout containerView) {
        // Emptying the container first keeps at most one animation view in it, whether the cached
        // view or a new inflation is added below.
        containerView.removeAllViews();
        if (this.binding != null) {
            // a view rebuilt without stopAnimation leaves the cached view in its old container
            View animView = (View) this.binding.first;
            if (animView.getParent() != null) {
                ((ViewGroup) animView.getParent()).removeView(animView);
            }
            containerView.addView(animView);
        }
        // the animation layout is inflated and bound only once
        if (this.binding == null) {
            bindAnimation:
            {
                // The layout is inflated without attaching so it can be added exactly once.
                // missingId is advanced before each lookup, so the exception names the first
                // absent view; for example, a layout lacking lottie_view throws with that view's
                // resource name.
                View inflate = getLayoutInflater().inflate(R.layout.analyzing_anim, containerView, false);
                containerView.addView(inflate);
                int missingId = R.id.anim_container;
                CardView cardView2 = (CardView) FileSizeFormatter.findChildViewById(R.id.anim_container, inflate);
                if (cardView2 != null) {
                    missingId = R.id.lottie_view;
                    LottieAnimationView lottieAnimationView3 = (LottieAnimationView) FileSizeFormatter.findChildViewById(R.id.lottie_view, inflate);
                    if (lottieAnimationView3 != null) {
                        missingId = R.id.tv_ana_status;
                        TextView textView2 = (TextView) FileSizeFormatter.findChildViewById(R.id.tv_ana_status, inflate);
                        if (textView2 != null) {
                            missingId = R.id.tv_ana_summary;
                            TextView textView3 = (TextView) FileSizeFormatter.findChildViewById(R.id.tv_ana_summary, inflate);
                            if (textView3 != null) {
                                // Holder slots: first is the root FrameLayout, second the card,
                                // third the Lottie view, fourth the status text, and fifth the
                                // summary text.
                                this.binding = new CleanerDaoImpl((FrameLayout) inflate, cardView2, lottieAnimationView3, textView2, textView3);
                                break bindAnimation;
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        CleanerDaoImpl cleanerDaoImpl = this.binding;
        if (cleanerDaoImpl != null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) cleanerDaoImpl.third;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        }
        cleanerDaoImpl = this.binding;
        TextView textView;
        if (cleanerDaoImpl != null) {
            textView = (TextView) cleanerDaoImpl.fourth;
        } else {
            textView = null;
        }
        if (textView != null) {
            // The status line copies the hidden path text as it reads when the animation starts.
            textView.setText(((TextView) getScanBinding().analyzingPath).getText());
        }
    }

    @Override
    public final void onScanFinished(ScanResult result) {
        super.onScanFinished(result);
        this.resultReceived = true;
    }

    @Override
    public final void stopAnimation(FrameLayout containerView) {
        containerView.removeAllViews();
        CleanerDaoImpl cleanerDaoImpl = this.binding;
        if (cleanerDaoImpl != null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) cleanerDaoImpl.third;
            if (lottieAnimationView != null) {
                lottieAnimationView.cancelAnimation();
            }
        }
    }
}
