package cooler;

import app.clean.anim.CleanedTipItem;
import app.refresh.CompleteFragment;

import com.velvonor.cleaner.storage.CleanerPref;

import java.util.ArrayList;

import pro.ProManager;

/**
 * Shown when the CPU cooler is done. The tip cards are built once, when the fragment is made: the
 * Pro card only for non-Pro users, the rating card only until rating was clicked.
 */
public final class CoolerCompleteFragment extends CompleteFragment {
    public final ArrayList items;

    public CoolerCompleteFragment() {
        ArrayList list = new ArrayList();
        if (!ProManager.instance.isPro()) {
            list.add(CleanedTipItem.containerItem);
            list.add(CleanedTipItem.pro);
        }
        list.add(CleanedTipItem.boost);
        list.add(CleanedTipItem.junkClean);
        if (!CleanerPref.INSTANCE.getRateClicked()) {
            list.add(CleanedTipItem.rateItem);
        }
        list.add(CleanedTipItem.deviceInfo);
        this.items = list;
    }

    @Override
    public final ArrayList getItems() {
        return items;
    }

    @Override
    public final String getAnimationAsset() {
        return "lottie/complete_green.json";
    }

}
