/*
 * Routes a view click to one of several actions chosen by the integer kind given at construction.
 * The two Object slots are cast to whatever that action needs, so one listener class serves many
 * screens. Kinds 0 to 9 each do a short action: running the cleaning animations on a custom view,
 * launching a home tool, applying a picked colour, starting or managing a purchase, closing a
 * dialog or screen, opening a link, or selecting a scan item. Any other kind builds the
 * app-analysis detail panel: it turns an analysis result into labelled, coloured groups of apps,
 * then fills a reused panel with a title, a shortened description, a pie chart and one detail row
 * per group. The listener holds no state beyond its three final fields; everything it changes
 * lives in the objects it was handed.
 */
package app.jaltaria;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.ads.d40;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView;
import com.velvonor.cleaner.biz.settings.MaterialColorPreference;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.pro.SkusContainerView;
import com.velvonor.cleaner.view.MoreAppsItemView;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import app.cleaner.misc2.AppUtils;
import app.cleaner.misc2.Callback;
import app.util2.Utils;

import app.installer.AnalysisResult;
import app.installer.IndexedList;
import app.installer.IndexedListHolder;
import app.installer.InstallerPackageDefaults;
import app.installer.ListStore;
import app.installer.ListStoreAlt;
import app.installer.MapStore;
import app.installer.ObjectMapStore;
import app.installer.StringMapStore;

import ads.ActionClickListener;
import app.boost.ClickHandler;
import app.animation2.AnimatorUpdateDispatcher;
import app.runnables.DispatchRunnable;
import app.ui.AlertDialogHolder;

import pro.ProManager;
import pro.PurchaseUiCallback;

import billing.Sku;
import compat.ContextColors;
import app.drawable.DrawableLoader;
import app.icons.ApiIconMapper;
import od.MutableInt;
import app.format.StringFormatter;
import graphics.DrawableUtils;
import app.support.BuilderUtils;
import app.items.ListItem;
import app.text.StringUtils;
import launcher.AppLauncher;
import app.animators.AnimatorEndListener;
import app.home.HomeFuncViewHolder;
import app.home.MultiTypeAdapter;
import app.home.ToolItem;
import scan.ScanFragment;
import app.scan.ScanViewModel;
import app.analyzer.AdLoader;
import app.analyzer.AnalyzeResultHelper;
import app.analyzer.ChartSelectListener;
import app.analyzer.DetailViewHolder;
import app.analyzer.PieRenderer;
import app.analyzer.ResultItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

// Click listener that runs one of several handlers, chosen by kind.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 pick the fixed actions, and any other value falls
     * through to the analysis-panel builder.
     */
    public final int kind;
    /**
     * First argument of the chosen action. Its type depends on kind, for example a View for kinds
     * 0 and 6 and a MultiTypeAdapter for the default branch. A wrong pairing surfaces as a
     * ClassCastException on click.
     */
    public final Object first;
    /**
     * Second argument of the chosen action, cast per kind just like first; kind 7 checks it for
     * null, the others cast and use it directly.
     */
    public final Object second;

    /**
     * Stores the three values unchanged and checks nothing, so a type mismatch only shows up when
     * the view is clicked.
     */
    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Dispatches on kind; each numbered case casts first and second to the types it needs and ends
     * with break, so no case falls into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Starts the cleaning sequence. The button is made unclickable and faded out so it
            // cannot be pressed twice, then three animators run together over the view's blocks.
            // Duration scales with the block count: 10 blocks give 10*400/2 = 2000 ms for a
            // countdown from 5 to 0, and 2000+1600 = 3600 ms for the shift. Integer division means
            // 3 blocks give 600 ms, counting down from 1.
            case 0: {
                View btn = (View) first;
                int i = JaltaRiaActivity.NO_FLAGS;
                btn.setClickable(false);
                btn.animate().alpha(0f).start();
                JaltaRiaView jaltaRiaView = ((JaltaRiaActivity) second).jaltaRiaView;
                // Hands the view a callback bound to the owning activity, set before any animator
                // starts so it is already in place when the view invokes it.
                jaltaRiaView.cleanCallback = new androidx.activity.b_2((JaltaRiaActivity) second, 19);
                ArrayList list = jaltaRiaView.blocks;
                int animDuration = list.size() * 400 / 2;
                ValueAnimator upAnim = ValueAnimator.ofInt(list.size() / 2, 0);
                upAnim.setDuration(animDuration);
                upAnim.setInterpolator(new LinearInterpolator());
                // These holders are passed to the update listener so the current value, the
                // previous value and the last block index persist across frames; lastIndex starts
                // at the final position of the block list.
                MutableInt value = new MutableInt();
                MutableInt previous = new MutableInt();
                MutableInt lastIndex = new MutableInt();
                lastIndex.value = list.size() - 1;
                upAnim.addUpdateListener(new IndexAnimationUpdater(value, previous, lastIndex, jaltaRiaView));
                upAnim.start();
                // The sweep runs from -100 up to the bounds height plus 100 plus the cleaning
                // bitmap's height. For example, bounds 800 and bitmap 200 give -100 to 1100, which
                // extends past both ends of the bounds height.
                int maxZ = jaltaRiaView.bounds.height() + 100 + jaltaRiaView.cleaningBitmap.getHeight();
                ValueAnimator cleanAnim = ValueAnimator.ofInt(-100, maxZ);
                cleanAnim.setInterpolator(new LinearInterpolator());
                cleanAnim.setDuration(1300L);
                cleanAnim.addUpdateListener(new AnimatorUpdateDispatcher(3, jaltaRiaView, cleanAnim));
                // Repeats indefinitely in restart mode (ValueAnimator.INFINITE and
                // ValueAnimator.RESTART), so this sweep does not end by itself; it is handed to
                // the shift animator's end listener together with the view.
                cleanAnim.setRepeatCount(-1);
                cleanAnim.setRepeatMode(1);
                // The reversing flag is cleared before the sweep starts and the cleaning flag is
                // set right after, so the view's state matches the running sweep.
                jaltaRiaView.reversing = false;
                cleanAnim.addListener(new JaltaRiaAnimListener(jaltaRiaView, 1));
                cleanAnim.start();
                jaltaRiaView.cleaning = true;
                // Runs from 0 to 1 over the block-based duration plus 1600 ms, so it outlasts the
                // index countdown by exactly 1600 ms.
                ValueAnimator cleanXShiftAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
                cleanXShiftAnim.setDuration(animDuration + 1600);
                cleanXShiftAnim.addUpdateListener(new JaltaRiaAnimUpdater(jaltaRiaView, 1));
                cleanXShiftAnim.addListener(new AnimatorEndListener(jaltaRiaView, cleanAnim));
                cleanXShiftAnim.start();
                break;
            }
            // Launches the tool bound to this row. A binding position of -1
            // (RecyclerView.NO_POSITION) means the holder is not bound to an adapter row, so the
            // click is ignored rather than indexing the adapter's list with it.
            case 1: {
                HomeFuncViewHolder holder = (HomeFuncViewHolder) first;
                int i = HomeFuncViewHolder.DEFAULT_TYPE;
                if (holder.getBindingAdapterPosition() != -1) {
                    ToolItem toolItem = (ToolItem) ((List) ((MultiTypeAdapter) second).data).get(holder.getBindingAdapterPosition());
                    Context context = view.getContext();
                    // After launching, the same position is reported as changed so the adapter
                    // rebinds that row and shows any state the launch altered.
                    toolItem.launch(context);
                    ((MultiTypeAdapter) second).notifyItemChanged(holder.getBindingAdapterPosition());
                    break;
                }
                break;
            }
            // Applies the colour chosen in the picker dialog, passing along the layout binding
            // given as the second argument.
            case 2: {
                int i = MaterialColorPreference.ColorPickerDialog.DEFAULT_VALUE;
                ((MaterialColorPreference.ColorPickerDialog) first).applySelectedColor((com.velvonor.cleaner.databinding.LayoutColorPreferenceBinding) second);
                break;
            }
            // Starts a purchase for the SKU currently chosen in the SKU list held by the binding;
            // with no selection the click does nothing. The activity and the chosen Sku go into
            // the runnable passed to refreshPurchases, so the follow-up runs through ProManager
            // rather than here.
            case 3: {
                d40 skuBinding = (d40) first;
                int i = ProActivity.zeroValue;
                Sku selectedSku = ((SkusContainerView) skuBinding.m).getSelectedSku();
                if (selectedSku != null) {
                    ProManager proManager = ProManager.instance;
                    proManager.refreshPurchases(
                        (ProActivity) second, new DispatchRunnable(7, (ProActivity) second, selectedSku));
                    break;
                }
                break;
            }
            case 4: {
                String str = (String) first;
                Context context = (ProActivity) second;
                int i = ProActivity.zeroValue;
                // A null SKU string does nothing. Otherwise the subscription page for that SKU is
                // opened by whatever app handles the VIEW intent; when no such app exists, a
                // failure toast is shown instead of letting the exception escape.
                if (str != null) {
                    SimpleDateFormat dateFormat = AppUtils.fullDateFormat;
                    // Opens the Play Store subscription page for the given SKU
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + str
                                + "&package=com.example.cleaner");
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        break;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, R.string.failed, 0).show();
                        break;
                    }
                }
                break;
            }
            // Closes the dialog and then the activity. Any exception from dismiss is swallowed so
            // that finish still runs.
            case 5: {
                AlertDialogHolder dialogHolder = (AlertDialogHolder) first;
                Activity activity = (Activity) second;
                try {
                    dialogHolder.dismiss();
                } catch (Exception ignored) {
                }
                activity.finish();
                break;
            }
            // The Sku to buy travels in the clicked view's tag; any other tag, or none, makes the
            // click a no-op. The analytics event is logged before purchases are refreshed, and the
            // activity and Sku go into the runnable that is passed along.
            case 6: {
                View payView = (View) first;
                Activity activity = (Activity) second;
                if ((payView.getTag() instanceof Sku)) {
                    Utils.logAnalyticsBundle(null, "proretain_pay");
                    Sku sku = (Sku) payView.getTag();
                    ProManager.instance
                        .refreshPurchases(activity, new DispatchRunnable(8, activity, sku));
                    break;
                }
                break;
            }
            // Dismisses the dialog first, then reports a negative result to the callback, which
            // must be a PurchaseUiCallback; a null callback just closes the dialog.
            case 7: {
                Dialog dialog = (Dialog) first;
                Callback callback = (Callback) second;
                dialog.dismiss();
                if (callback != null) {
                    ((PurchaseUiCallback) callback).onPermissionResult(false);
                    break;
                }
                break;
            }
            // Opens the target stored in the item's extraText, tagging the source as "about";
            // blank or missing text leaves the click without effect.
            case 8: {
                MoreAppsItemView moreAppsItemView = (MoreAppsItemView) first;
                Context context = (Context) second;
                int i = MoreAppsItemView.$stable;
                String str = moreAppsItemView.extraText;
                if (!StringUtils.isBlank(str)) {
                    AppLauncher.openWithSource(context, str, "about");
                    break;
                }
                break;
            }
            // Writes the tapped item's value into the view model's selected holder; the fragment
            // is only used here to reach its view model.
            case 9: {
                ScanFragment fragment = (ScanFragment) first;
                ListItem listItem = (ListItem) second;
                int i = ScanFragment.defaultFlag;
                ScanViewModel viewModel = fragment.getViewModel();
                viewModel.selected.setValue(listItem.value);
                break;
            }
            // Builds the app-analysis detail panel for one tapped result. The details container is
            // emptied before anything else, so it stays empty when nothing can be shown. The
            // result is then turned into ResultItems plus a title, a description and a running
            // total. The panel is filled only when there are items and both texts are non-empty.
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) first;
                AnalyzeResultHelper resultHelper = (AnalyzeResultHelper) second;
                ((AppsAnalyzeActivity) adapter.data).detailsContainer.removeAllViews();
                // The panel is created on the first click and kept on the activity, so later
                // clicks reuse the same panel, chart and detail rows.
                if (((AppsAnalyzeActivity) adapter.data).adHolder == null) {
                    ((AppsAnalyzeActivity) adapter.data).adHolder = new AdLoader(((AppsAnalyzeActivity) adapter.data).activity);
                }
                ViewGroup detailsContainer = ((AppsAnalyzeActivity) adapter.data).detailsContainer;
                AdLoader adHolder = ((AppsAnalyzeActivity) adapter.data).adHolder;
                // Accumulators filled by exactly one of the type branches below; a result that
                // matches none of them leaves items empty, and nothing is shown.
                ArrayList items = new ArrayList();
                String title = null;
                CharSequence description = null;
                String descriptionText = null;
                int total = 0;
                AnalysisResult analysisResult = resultHelper.getResult();
                // CPU architecture grouping. Key 1 gives the 64bit row, keys 3 and 2 merge into
                // one 32bit row, -1 is unknown and 0 is no native library, each with a fixed
                // colour slot from 0 to 3. For example, sizes 5, 3, 2, absent and 4 yield rows
                // 64bit 5, 32bit 5 and no-native 4 (colour slot 3, not 2), with total 14. Empty or
                // absent groups get no row.
                if (analysisResult instanceof StringMapStore) {
                    StringMapStore result = (StringMapStore) analysisResult;
                    List bit64Apps = (List) result.map.get(1);
                    int sub64Size = bit64Apps == null ? 0 : bit64Apps.size();
                    if (sub64Size != 0) {
                        Object contextLock = ContextColors.value;
                        Context context = resultHelper.context;
                        // The icon is tinted with the theme's accent colour only when it loads; a
                        // null drawable is passed on as null.
                        Drawable icon = DrawableLoader.load(context, R.drawable.appa_ic_cpu_bit_64);
                        Drawable ic_bit_64 = icon == null ? null : DrawableUtils.tint(icon, com.bumptech.glide.c_2.l(R.attr.colorAccent, context));
                        String label = "64bit";
                        int color = resultHelper.colorFor(0);
                        items.add(new ResultItem(label, sub64Size, color, bit64Apps, ic_bit_64));
                        total = 0 + sub64Size;
                    }
                    HashMap map = result.map;
                    List firstBit32Apps = (List) map.get(3);
                    int firstBit32Size = firstBit32Apps == null ? 0 : firstBit32Apps.size();
                    List secondBit32Apps = (List) map.get(2);
                    int secondBit32Size = secondBit32Apps == null ? 0 : secondBit32Apps.size();
                    int sub32Size = firstBit32Size + secondBit32Size;
                    if (sub32Size != 0) {
                        // A fresh list holds both 32-bit groups, key 3 first and then key 2, so
                        // neither list from the map is modified.
                        ArrayList bit32Apps = new ArrayList();
                        if (firstBit32Apps != null) {
                            bit32Apps.addAll(firstBit32Apps);
                        }
                        if (secondBit32Apps != null) {
                            bit32Apps.addAll(secondBit32Apps);
                        }
                        Object contextLock = ContextColors.value;
                        String label = "32bit";
                        Context context = resultHelper.context;
                        Drawable icon = DrawableLoader.load(context, R.drawable.appa_ic_cpu_bit_32);
                        Drawable ic_bit_32 = icon == null ? null : DrawableUtils.tint(icon, com.bumptech.glide.c_2.l(R.attr.colorAccent, context));
                        int color = resultHelper.colorFor(1);
                        items.add(new ResultItem(label, sub32Size, color, bit32Apps, ic_bit_32));
                        total += sub32Size;
                    }
                    List unknownApps = (List) map.get(-1);
                    int unknownSize = unknownApps == null ? 0 : unknownApps.size();
                    if (unknownSize != 0) {
                        Object contextLock = ContextColors.value;
                        Context context = resultHelper.context;
                        Drawable icon = DrawableLoader.load(context, R.drawable.appa_ic_cpu_bit_unknown);
                        Drawable ic_bit_unknown = icon == null ? null : DrawableUtils.tint(icon, com.bumptech.glide.c_2.l(R.attr.colorAccent, context));
                        String label = context.getString(R.string.appa_unknown);
                        int color = resultHelper.colorFor(2);
                        items.add(new ResultItem(label, unknownSize, color, unknownApps, ic_bit_unknown));
                        total += unknownSize;
                    }
                    List noNativeApps = (List) map.get(0);
                    int subNoSize = noNativeApps == null ? 0 : noNativeApps.size();
                    if (subNoSize != 0) {
                        Object contextLock = ContextColors.value;
                        Context context = resultHelper.context;
                        Drawable icon = DrawableLoader.load(context, R.drawable.appa_ic_cpu_bit_none);
                        Drawable ic_bit_none = icon == null ? null : DrawableUtils.tint(icon, com.bumptech.glide.c_2.l(R.attr.colorAccent, context));
                        String label = context.getString(R.string.appa_no_native_lib);
                        int color = resultHelper.colorFor(3);
                        items.add(new ResultItem(label, subNoSize, color, noNativeApps, ic_bit_none));
                        total += subNoSize;
                    }
                    title = resultHelper.context.getString(R.string.appa_native_lib);
                    descriptionText = resultHelper.context.getString(R.string.appa_native_lib_description);
                    description = descriptionText;
                } else if (analysisResult instanceof ListStoreAlt) {
                    // Target SDK grouping: one row per group in list order, labelled "API " plus
                    // the group id, coloured by position and given a per-level icon. The total
                    // sums all group sizes, and a group with no items still adds a row with count
                    // 0.
                    Context context = resultHelper.context;
                    Iterator iterator = ((ArrayList) ((ListStoreAlt) analysisResult).list).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        IndexedListHolder group = (IndexedListHolder) iterator.next();
                        String label = "API " + group.groupId;
                        ArrayList groupItems = group.items;
                        int size = groupItems.size();
                        int color = resultHelper.colorFor(index);
                        int iconRes = ApiIconMapper.iconFor(group.groupId);
                        Object contextLock = ContextColors.value;
                        Drawable icon = DrawableLoader.load(context, iconRes);
                        items.add(new ResultItem(label, size, color, groupItems, icon));
                        index++;
                        total += groupItems.size();
                    }
                    title = resultHelper.context.getString(R.string.appa_target_sdk);
                    descriptionText = resultHelper.context.getString(R.string.appa_target_sdk_description);
                    description = descriptionText;
                } else if (analysisResult instanceof ListStore) {
                    // Minimum SDK grouping, built the same way as the target SDK branch but from
                    // IndexedList groups and with the min-SDK title and description.
                    Context context = resultHelper.context;
                    Iterator iterator = ((ArrayList) ((ListStore) analysisResult).list).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        IndexedList group = (IndexedList) iterator.next();
                        String label = "API " + group.groupId;
                        ArrayList groupItems = group.items;
                        int size = groupItems.size();
                        int color = resultHelper.colorFor(index);
                        int iconRes = ApiIconMapper.iconFor(group.groupId);
                        Object contextLock = ContextColors.value;
                        Drawable icon = DrawableLoader.load(context, iconRes);
                        items.add(new ResultItem(label, size, color, groupItems, icon));
                        index++;
                        total += groupItems.size();
                    }
                    title = resultHelper.context.getString(R.string.appa_min_sdk);
                    descriptionText = resultHelper.context.getString(R.string.appa_min_sdk_description);
                    description = descriptionText;
                } else if (analysisResult instanceof InstallerPackageDefaults) {
                    // Installer grouping: one row per installer key whose app list is non-null.
                    // The colour index advances only for rows that are actually added. The default
                    // app icon is loaded once and reused for system installs and for failed
                    // package lookups.
                    Set<String> set = ((InstallerPackageDefaults) analysisResult).map.keySet();
                    Object contextLock = ContextColors.value;
                    Drawable android_ic = DrawableLoader.load(resultHelper.context, android.R.mipmap.sym_def_app_icon);
                    Iterator iterator = set.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        String installer = (String) iterator.next();
                        List installedApps = (List) ((InstallerPackageDefaults) analysisResult).map.get(installer);
                        if (installedApps == null) {
                            continue;
                        }
                        // A null key falls back to the localized unknown string as its display
                        // name before the checks below.
                        String name = installer;
                        if (name == null) {
                            name = resultHelper.context.getString(R.string.appa_unknown);
                        }
                        Context context = resultHelper.context;
                        Drawable installerIcon;
                        // The "system" key, in any letter case, gets the localized pre-installed
                        // label and the default icon instead of a package lookup.
                        if ("system".equalsIgnoreCase(name)) {
                            installer = context.getString(R.string.appa_system_pre_installed);
                            installerIcon = android_ic;
                        } else {
                            // Any other key is treated as a package name, and its app label and
                            // icon are loaded. On any failure the default icon is used and name
                            // keeps its earlier value. The name then replaces the raw key as the
                            // row label only when it is not blank after trimming.
                            try {
                                PackageManager packageManager = context.getPackageManager();
                                PackageItemInfo applicationInfo =
                                    packageManager.getPackageInfo(installer, 0).applicationInfo;
                                name = applicationInfo.loadLabel(packageManager).toString();
                                installerIcon = applicationInfo.loadIcon(packageManager);
                            } catch (Exception e) {
                                installerIcon = android_ic;
                            }
                            if (!TextUtils.isEmpty(name.trim())) {
                                installer = name;
                            }
                        }
                        items.add(new ResultItem(installer, installedApps.size(), resultHelper.colorFor(index), installedApps, installerIcon));
                        total += installedApps.size();
                        index++;
                    }
                    title = resultHelper.context.getString(R.string.appa_app_installer);
                    descriptionText = resultHelper.context.getString(R.string.appa_installer_description);
                    description = descriptionText;
                } else if (analysisResult instanceof MapStore) {
                    // Signing-algorithm grouping: one row per algorithm key with a non-null list,
                    // all rows sharing the signature icon, with the colour index advancing per
                    // added row.
                    Set<String> algoSet = ((MapStore) analysisResult).map.keySet();
                    Iterator iterator = algoSet.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        String algorithm = (String) iterator.next();
                        List signedApps = (List) ((MapStore) analysisResult).map.get(algorithm);
                        if (signedApps == null) {
                            continue;
                        }
                        int size = signedApps.size();
                        int color = resultHelper.colorFor(index);
                        Object contextLock = ContextColors.value;
                        Drawable icon = DrawableLoader.load(resultHelper.context, R.drawable.appa_ic_signature);
                        items.add(new ResultItem(algorithm, size, color, signedApps, icon));
                        total += signedApps.size();
                        index++;
                    }
                    title = resultHelper.context.getString(R.string.appa_sign_algorithm);
                    descriptionText = resultHelper.context.getString(R.string.appa_sign_algorithm_description);
                    description = descriptionText;
                } else if (analysisResult instanceof ObjectMapStore) {
                    // Install-location grouping with fixed keys: 0 auto, 1 internal only, 2 prefer
                    // external and -1 unknown, mapped to colour slots 0 to 3 and one shared icon.
                    // A row is added whenever its list exists, even if it is empty; the pie later
                    // skips zero counts, but the detail rows still list them.
                    Object contextLock = ContextColors.value;
                    Drawable ic_location = DrawableLoader.load(resultHelper.context, R.drawable.appa_ic_phone_android);
                    List autoApps = (List) ((ObjectMapStore) analysisResult).map.get(0);
                    int auto = 0;
                    if (autoApps != null) {
                        String label = resultHelper.context.getString(R.string.appa_install_loc_auto);
                        items.add(new ResultItem(label, autoApps.size(), resultHelper.colorFor(0), autoApps, ic_location));
                        auto = 0 + autoApps.size();
                    }
                    List internalApps = (List) ((ObjectMapStore) analysisResult).map.get(1);
                    if (internalApps != null) {
                        String label = resultHelper.context.getString(R.string.appa_install_loc_internal_only);
                        int color = resultHelper.colorFor(1);
                        ResultItem resultItem = new ResultItem(label, internalApps.size(), color, internalApps, ic_location);
                        items.add(resultItem);
                        auto += internalApps.size();
                    }
                    List externalApps = (List) ((ObjectMapStore) analysisResult).map.get(2);
                    if (externalApps != null) {
                        String label = resultHelper.context.getString(R.string.appa_install_loc_prefer_external);
                        int color = resultHelper.colorFor(2);
                        ResultItem resultItem = new ResultItem(label, externalApps.size(), color, externalApps, ic_location);
                        items.add(resultItem);
                        auto += externalApps.size();
                    }
                    List unknownApps = (List) ((ObjectMapStore) analysisResult).map.get(-1);
                    if (unknownApps != null) {
                        String label = resultHelper.context.getString(R.string.appa_unknown);
                        int color = resultHelper.colorFor(3);
                        ResultItem resultItem = new ResultItem(label, unknownApps.size(), color, unknownApps, ic_location);
                        items.add(resultItem);
                        auto += unknownApps.size();
                    }
                    // The total ends as the sum of all present list sizes; for example, sizes 10,
                    // 3, absent and 1 give 14.
                    total = auto;
                    title = resultHelper.context.getString(R.string.appa_install_loc);
                    descriptionText = resultHelper.context.getString(R.string.appa_install_loc_description);
                    description = descriptionText;
                }
                // Rendering needs at least one row and a non-empty title and description; every
                // matching branch above sets both texts from resources.
                if (!items.isEmpty()) {
                    if (!TextUtils.isEmpty(title)) {
                        if (!TextUtils.isEmpty(description)) {
                            // The reused panel is scrolled back to the top so a new result does
                            // not open at the previous scroll position.
                            adHolder.scrollTo(0, 0);
                            adHolder.title.setText(title);
                            String locale = Locale.getDefault().getCountry();
                            boolean result = StringUtils.equalsIgnoreCase("CN", locale)
                                || StringUtils.equalsIgnoreCase("TW", locale)
                                || StringUtils.equalsIgnoreCase("HK", locale);
                            // Chinese-language regions get a shorter description preview
                            int maxPreviewLength = 240;
                            // With a device country of CN, TW or HK, the preview limit drops from
                            // 240 to 140 characters.
                            if (result) {
                                maxPreviewLength = 140;
                            }
                            // Longer descriptions are cut to the limit and followed by a "see all"
                            // link; for example, 300 characters with a limit of 240 keep the first
                            // 240. The colour and underline spans cover the last seeAll.length()
                            // characters, so the formatted text must end with seeAll for the spans
                            // to land on the link.
                            if (descriptionText.length() > maxPreviewLength) {
                                String substring = descriptionText.substring(0, maxPreviewLength);
                                String seeAll = adHolder.getResources().getString(R.string.appa_see_all);
                                String text = StringFormatter.format(substring, "...\n", seeAll);

                                SpannableString spannableString = new SpannableString(text);
                                int startIdx = spannableString.length() - seeAll.length();
                                int endIdx = seeAll.length() + startIdx;
                                spannableString.setSpan(new ForegroundColorSpan(Utils.loaderState.colors.resolve(adHolder.getContext())), startIdx, endIdx, 18);
                                spannableString.setSpan(new UnderlineSpan(), startIdx, endIdx, 18);

                                // The handler receives the full, unshortened description, because
                                // description is replaced by the spanned preview only after this
                                // line.
                                adHolder.description.setOnClickListener(new ClickHandler(adHolder, title, description, 4));

                                description = spannableString;
                            } else {
                                // A description within the limit clears the listener, so the
                                // reused panel does not keep the previous result's handler.
                                adHolder.description.setOnClickListener(null);
                            }

                            adHolder.description.setText(description);

                            // Chart state from the previous result is reset and the chart redrawn
                            // before new data is attached, because the same chart instance is
                            // reused across clicks.
                            PieChart pieChart = adHolder.chart;
                            pieChart.d = null;
                            pieChart.A = false;
                            pieChart.B = null;
                            pieChart.p.d = null;
                            pieChart.invalidate();

                            // Entries and colours are built in step so the n-th colour belongs to
                            // the n-th entry; rows with count 0 are left out of both lists, which
                            // keeps them aligned.
                            ArrayList pieEntries = new ArrayList();
                            ArrayList colors = new ArrayList();

                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                ResultItem resultItem = (ResultItem) iterator.next();
                                if (resultItem.count == 0) {
                                    continue;
                                }

                                pieEntries.add(new k4.o_2(resultItem.label, resultItem.count));
                                colors.add(Integer.valueOf(resultItem.color));
                            }

                            // The data set is labelled with the title and takes the matching
                            // colour list, then it is styled before being wrapped into the chart
                            // data.
                            k4.n_2 set = new k4.n_2(title, pieEntries);

                            set.a = colors;
                            set.f = new l4.c_2(pieChart);
                            set.z = -7829368;
                            set.x = 2;
                            set.w = 2;
                            set.u = s4.h_2.c(1.0f);
                            set.k = false;

                            k4.m_2 data = new k4.m_2(set);

                            j4.c_2 chartDescription = new j4.c_2();
                            chartDescription.f = "";

                            // Values are drawn as percentages of the whole, and the centre shows
                            // the title. The left and right offsets leave room for entry labels,
                            // and text colours come from theme attributes of the panel's context.
                            pieChart.setRenderer(new PieRenderer(pieChart));
                            pieChart.setUsePercentValues(true);
                            pieChart.setDescription(chartDescription);
                            pieChart.setData(data);
                            pieChart.setDrawCenterText(true);
                            pieChart.setExtraLeftOffset(26.0f);
                            pieChart.setExtraTopOffset(5.0f);
                            pieChart.setExtraRightOffset(26.0f);
                            pieChart.setExtraBottomOffset(5.0f);
                            pieChart.setEntryLabelColor(com.bumptech.glide.c_2.l(android.R.attr.textColorPrimary, adHolder.getContext()));
                            pieChart.setEntryLabelTextSize(10.0f);
                            pieChart.getLegend().a = false;

                            pieChart.setHoleColor(0);

                            pieChart.setCenterText(title);
                            pieChart.setCenterTextColor(com.bumptech.glide.c_2.l(R.attr.colorPrimaryDark, adHolder.getContext()));
                            pieChart.setCenterTextSize(12.0f);

                            // The selection listener receives the panel, the overall total and the
                            // title.
                            pieChart.setOnChartValueSelectedListener(new ChartSelectListener(adHolder, total, title));

                            // Reuse existing detail rows, inflate missing ones and drop the surplus
                            LayoutInflater inflater = LayoutInflater.from(adHolder.getContext());
                            // Row i reuses the container's i-th child when it exists, taking its
                            // holder from the tag or wrapping the view in a new holder. Otherwise
                            // a row is inflated without attaching and then appended, so the
                            // children stay in item order.
                            for (int index = 0; index < items.size(); index += 1) {
                                ResultItem resultItem = (ResultItem) items.get(index);
                                View detail = adHolder.container.getChildAt(index);
                                DetailViewHolder detailViewHolder;
                                if (detail != null) {
                                    if (detail.getTag() instanceof DetailViewHolder)
                                        detailViewHolder = (DetailViewHolder) detail.getTag();
                                    else {
                                        detailViewHolder = new DetailViewHolder(detail);
                                    }
                                } else {
                                    detail = inflater.inflate(R.layout.appa_app_analyze_result_detail_item, adHolder.container, false);
                                    detailViewHolder = new DetailViewHolder(detail);
                                    adHolder.container.addView(detail);
                                }
                                // The row's share of the total as a fraction, for example 5 of 14
                                // gives about 0.357, which the panel formats as text; the float
                                // cast avoids integer division down to zero.
                                float percent = (float) (resultItem.count * 1) / total;

                                String percentage = adHolder.formatPercent(percent);

                                TextView nameView = detailViewHolder.nameView;
                                nameView.setText(resultItem.label);
                                StringBuilder builder = new StringBuilder();
                                Context context = nameView.getContext();
                                int count = resultItem.count;
                                // The count line joins the localized count template with the
                                // formatted percentage in parentheses.
                                String countText = BuilderUtils.appendAll(builder.append(context.getString(R.string.appa_item_count_template, count))
                                        .append(" ("), percentage, ")");
                                detailViewHolder.countView.setText(countText);
                                ProgressBar progressBar = detailViewHolder.progressBar;
                                // The progress bar uses the same scale, with max set to the total
                                // and progress set to the count, so its fill matches the
                                // percentage shown.
                                progressBar.setMax(total);
                                progressBar.setProgress(count);
                                detailViewHolder.iconView.setImageDrawable(resultItem.icon);
                                detailViewHolder.colorView.setBackgroundColor(resultItem.color);
                                // Each row opens its own group through a listener bound to that
                                // ResultItem, and the holder is stored in the tag so the next
                                // rebuild can reuse it.
                                ActionClickListener listener = new ActionClickListener(resultItem, 9);
                                detailViewHolder.itemLayout.setOnClickListener(listener);
                                detail.setTag(detailViewHolder);
                            }
                            // Surplus rows left from a previous, larger result are removed from
                            // the end; for example, 6 children and 4 items remove 2 views starting
                            // at index 4.
                            if (adHolder.container.getChildCount() > items.size()) {
                                adHolder.container.removeViews(items.size(), adHolder.container.getChildCount() - items.size());
                            }
                            // The filled panel is added to the emptied details container and fills
                            // it in both dimensions (-1 is MATCH_PARENT).
                            detailsContainer.addView(adHolder, -1, -1);
                        }
                    }
                }
            }
        }
    }
}
