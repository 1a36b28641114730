/*
 * One click listener used by several screens: actionKind picks the action, and owner, payload and
 * extra carry the objects that action needs. Kind 0 closes an app from a boost result row, kind 1
 * accepts the privacy terms on the splash screen, kind 2 selects a Sku option, and kind 3 and
 * every other value show a plain message dialog. Each case casts the three fields to its own
 * types, so a handler built with the wrong objects for its kind fails with ClassCastException on
 * click.
 */
package app.boost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.pro.SkusContainerView;
import com.velvonor.cleaner.storage.CleanerPref;

import app.analyzer.AdLoader;
import app.dialog.DialogClickListener;
import app.info.AppInfo;
import app.tasks.TaskRunnable;
import app.ui.AlertDialogHolder;
import app.util2.Utils;
import billing.Sku;
import core.AppContext;
import pro.SkuItemView;
import pro.SkuPriceBinder;
import pro.SkuPriceBinderTarget;
import theme.ColorStateListHelper;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 to 3 select the matching case; any other value falls through to the AdLoader dialog.
     */
    public final int actionKind;
    public final Object extra;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments are stored as given; their types are checked only when onClick casts them for the
     * chosen kind.
     */
    public ClickHandler(Object owner, Object payload, Object extra, int actionKind) {
        this.actionKind = actionKind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionKind selects which of the captured click actions runs.
        switch (this.actionKind) {
            case 0: {
                CloseAppViewHolder closeAppViewHolder = (CloseAppViewHolder) this.owner;
                BoostResultAdapter boostResultAdapter = (BoostResultAdapter) this.payload;
                Context context = (Context) this.extra;
                i8.f_2.i(closeAppViewHolder, "this$0");
                i8.f_2.i(boostResultAdapter, "this$1");
                int bindingAdapterPosition = closeAppViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the row is no longer bound to a
                // position; the click is then ignored.
                if (bindingAdapterPosition != -1) {
                    // The position indexes the adapter's items list, so this is the AppInfo
                    // currently shown in the clicked row.
                    AppInfo appInfo = (AppInfo) boostResultAdapter.items.get(bindingAdapterPosition);
                    CleanerPref cleanerPref = CleanerPref.INSTANCE;
                    // When the notes are switched off the app is closed at once; otherwise the
                    // dialog below explains first, and its checkbox can switch the notes off.
                    if (!cleanerPref.showCloseAppNotes()) {
                        closeAppViewHolder.closeApp(appInfo);
                        return;
                    }
                    View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_custom_view_checkbox, null);
                    AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) inflate.findViewById(R.id.checkbox);
                    i8.f_2.h(context, "context");
                    appCompatCheckBox.setButtonTintList(ColorStateListHelper.createColorStateList(cleanerPref.getColorAccent(), context));
                    gm0 dialogBuilder = new gm0(context);
                    dialogBuilder.y(appInfo.name);
                    dialogBuilder.t(R.string.close_app_notes_msg);
                    dialogBuilder.z(inflate);
                    // The positive button goes through CloseAppConfirmListener, which stores the
                    // checkbox choice and then closes the app.
                    dialogBuilder.w(17039370, new CloseAppConfirmListener(appCompatCheckBox, closeAppViewHolder, appInfo));
                    dialogBuilder.v(17039360, new DialogClickListener(appCompatCheckBox, 4));
                    // A touch outside the dialog does not dismiss it.
                    dialogBuilder.A().setCanceledOnTouchOutside(false);
                    return;
                }
                return;
            }
            case 1: {
                final Button button = (Button) this.owner;
                final SplashActivity splashActivity = (SplashActivity) this.payload;
                final View contentView = (View) this.extra;
                int defaultFlag = SplashActivity.DEFAULT_FLAG;
                i8.f_2.i(button, "$button");
                i8.f_2.i(splashActivity, "this$0");
                // The button is disabled first so a second tap cannot repeat the agreement and app
                // initialisation.
                button.setEnabled(false);
                CleanerPref.INSTANCE.setAgreePrivacy(true);
                CleanerApp cleanerApp = CleanerApp.instance;
                i8.f_2.f(cleanerApp);
                cleanerApp.initOnPrivacyAgreed();
                View findViewById = splashActivity.findViewById(R.id.bottom_container);
                i8.f_2.h(findViewById, "findViewById(R.id.bottom_container)");
                final ViewGroup viewGroup = (ViewGroup) findViewById;
                // The bottom container fades out over 400 ms while the content fades out and the
                // progress bar and loading tips fade in and become visible.
                viewGroup.animate()
                        .alpha(0.0f)
                        .setDuration(400L)
                        .setListener(new androidx.appcompat.widget.d_2(viewGroup, 10))
                        .start();
                contentView.animate().alpha(0.0f).start();
                View progressBar = splashActivity.progressBar;
                if (progressBar == null) {
                    i8.f_2.C("progressBar");
                    throw null;
                }
                progressBar.animate().alpha(1.0f).start();
                View progressBar2 = splashActivity.progressBar;
                if (progressBar2 == null) {
                    i8.f_2.C("progressBar");
                    throw null;
                }
                progressBar2.setVisibility(0);
                View textView = splashActivity.tvLoadingTips;
                if (textView == null) {
                    i8.f_2.C("tvLoadingTips");
                    throw null;
                }
                textView.animate().alpha(1.0f).start();
                View textView2 = splashActivity.tvLoadingTips;
                if (textView2 == null) {
                    i8.f_2.C("tvLoadingTips");
                    throw null;
                }
                textView2.setVisibility(0);
                // Progress timing depends on splash state: 2800 when the delay has already
                // finished, a SplashRunnable posted with 6 when an ad loader exists, and 26000
                // when neither holds.
                if (splashActivity.delayFinished) {
                    splashActivity.startProgress(2800L);
                    return;
                } else if (splashActivity.adLoader != null) {
                    splashActivity.postProgress(new splash.SplashRunnable(splashActivity, 1), 6L);
                    return;
                } else {
                    splashActivity.startProgress(26000L);
                    return;
                }
            }
            case 2: {
                SkusContainerView skusContainerView = (SkusContainerView) this.owner;
                SkuItemView skuItemView = (SkuItemView) this.payload;
                Sku sku = (Sku) this.extra;
                i8.f_2.i(skusContainerView, "this$0");
                i8.f_2.i(skuItemView, "$siv");
                i8.f_2.i(sku, "$sku");
                int childCount = skusContainerView.getChildCount();
                // Every child is deselected before the clicked item is selected, so no earlier
                // choice stays selected.
                for (int i = 0; i < childCount; i++) {
                    View childAt = skusContainerView.getChildAt(i);
                    i8.f_2.h(childAt, "getChildAt(index)");
                    childAt.setSelected(false);
                }
                skuItemView.setSelected(true);
                SkuPriceBinderTarget skuPriceBinderTarget = skusContainerView.onSelectChangedListener;
                // The listener is optional; without one, only the selected state of the views
                // changes.
                if (skuPriceBinderTarget != null) {
                    ((SkuPriceBinder) skuPriceBinderTarget).bindSelectedSku(sku);
                    return;
                }
                return;
            }
            case 3: {
                View anchorView = (View) this.owner;
                String title = (String) this.payload;
                String message = (String) this.extra;
                // The dialog uses the anchor view's context, w receives a null listener, and
                // AppContext styles the dialog that A returns.
                gm0 dialogBuilder = new gm0(anchorView.getContext());
                dialogBuilder.y(title);
                dialogBuilder.u(message);
                dialogBuilder.w(17039370, null);
                AlertDialogHolder dialog = dialogBuilder.A();
                AppContext.Companion.instance.styleDialog(dialog);
                return;
            }
            default: {
                AdLoader adLoader = (AdLoader) this.owner;
                String title = (String) this.payload;
                String message = (String) this.extra;
                // Same message dialog as kind 3, but built from the AdLoader's context and styled
                // through Utils.loaderState.instance.
                int defaultState = AdLoader.DEFAULT_STATE;
                gm0 dialogBuilder = new gm0(adLoader.getContext());
                dialogBuilder.y(title);
                dialogBuilder.u(message);
                dialogBuilder.w(17039370, null);
                AlertDialogHolder dialog = dialogBuilder.A();
                Utils.loaderState.instance.styleDialog(dialog);
                return;
            }
        }
    }

}
