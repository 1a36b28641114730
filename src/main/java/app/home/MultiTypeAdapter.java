/*
 * A single RecyclerView adapter that serves ten different lists, chosen by the kind its
 * constructor sets. The kinds are 0 for the home tool grid, 1–6 for app-info tabs (receivers,
 * providers, defined permissions, features, required permissions, services), 7 for duplicate-file
 * groups, 8 for screenshot previews and 9 for apps-analysis results. Each override switches on
 * kind, casts data to that owner's type and reads the owner's current list, so the owner's fields
 * must hold the new rows before any notify call. View types matter only for kinds 7 and 9. The
 * inflater comes from the constructor for most kinds and is created on first use for kinds 0, 7
 * and 8.
 */
package app.home;

import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.ScreenShotFloatingView;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import analyzer.ui.AnalyzeCardView;
import analyzer.ui.FileViewHolder;
import analyzer.ui.GroupViewHolder;
import analyzer.ui.ScreenShotViewHolder;

import analysis.AnalysisSummary;
import analyzer.AppInfoFormatter;
import app.analyzer.AnalyzeResultHelper;
import appanalyzer.AppsAnalyzeAdHolder;
import appanalyzer.AppsAnalyzeHeadHolder;
import appanalyzer.AppsAnalyzeItemHolder;
import batteryinfo.BatteryReceiver;
import app.jaltaria.ClickDispatcher;
import drawable.DrawableLoader;
import filegroup.FileGroup;
import fileinfo.FileItem;
import format.FileSizeFormatter;
import graphics.DrawableUtils;
import app.cleaner.misc2.AppUtils;
import thumbnail.ThumbnailLoader;

import appinfo.AppInfoAdapter;
import appinfo.AppInfoHost;
import appinfo.AppInfoPage;
import appinfo.FeatureFragment;
import appinfo.FeatureHolder;
import appinfo.FlagItem;
import appinfo.PermissionFragment;
import appinfo.PermissionHolder;
import appinfo.PermissionItem;
import appinfo.ProviderFragment;
import appinfo.ProviderHolder;
import appinfo.ProviderItem;
import appinfo.ReceiverHolder;
import appinfo.ReceiverItem;
import appinfo.RequiredPermissionItem;
import appinfo.ServiceFragment;
import appinfo.ServiceHolder;
import appinfo.ServiceItem;

/**
 * One instance serves one list for its whole life, because kind and data are final. Row contents
 * are never stored here and are read from data at bind time.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selects the branch taken in every switch. getItemCount, onCreateViewHolder and
     * onBindViewHolder treat any value outside 0–8 as the apps-analysis list. getItemViewType
     * returns 0 for every kind except 7 and 9.
     */
    public final int kind;
    /**
     * The list or owner object behind the rows. Its runtime type must match kind, because the
     * methods cast it unchecked: a ToolItem List for 0, the tab owners for 1–6,
     * RepeatFileFloatingView for 7, ScreenShotFloatingView for 8 and AppsAnalyzeActivity
     * otherwise.
     */
    public final Object data;
    /**
     * Shared by all view creation. The constructors set it for kinds 1–6 and 9; for kinds 0, 7 and
     * 8 it is created on the first onCreateViewHolder and then reused.
     */
    public LayoutInflater layoutInflater;

    /**
     * Home grid constructor for kind 0. The list is stored by reference, so later changes to it
     * show after a notify call. The inflater stays null until the first row is created.
     */
    public MultiTypeAdapter(ArrayList<ToolItem> tools) {
        this.kind = 0;
        this.data = tools;
    }

    /**
     * For kind 7 the FileGroup's own viewType is returned, with -1 meaning a header; a null list
     * or a position past its end gives 0. For kind 9 the result helper's type doubles as the view
     * type, so -1 is the ad slot and 0 the summary head.
     */
    @Override public int getItemViewType(int position) {
        switch (kind) {
            case 7:
                RepeatFileFloatingView repeatFileFloatingView = (RepeatFileFloatingView) data;
                ArrayList items = repeatFileFloatingView.items;
                return items != null && position < items.size() ? ((FileGroup) repeatFileFloatingView.items.get(position)).viewType : 0;

            case 9:
                return ((AnalyzeResultHelper) ((List) ((AppsAnalyzeActivity) data).helper.items).get(position)).type;

            default:
                return HomeFuncViewHolder.DEFAULT_TYPE;
        }
    }

    /**
     * Each branch reads the live size from the owner and returns 0 while the owner's tab, item
     * list or helper is missing, so the list shows empty until data arrives. Example: a
     * ProviderFragment whose tab is null gives 0, and one whose tab holds three items gives 3.
     */
    @Override public int getItemCount() {
        int k = kind;
        Object obj = data;
        switch (k) {
            case 0:
                return ((List) obj).size();

            case 1:
                AppInfoAdapter appInfoAdapter = (AppInfoAdapter) obj;
                return (appInfoAdapter.tab == null || appInfoAdapter.tab.items == null) ? 0 : appInfoAdapter.tab.items.size();

            case 2:
                ProviderFragment providerFragment = (ProviderFragment) obj;
                return (providerFragment.tab == null || providerFragment.tab.items == null) ? 0 : providerFragment.tab.items.size();

            case 3:
                PermissionFragment permissionFragment = (PermissionFragment) obj;
                return (permissionFragment.tab == null || permissionFragment.tab.items == null) ? 0 : permissionFragment.tab.items.size();

            case 4:
                FeatureFragment featureFragment = (FeatureFragment) obj;
                return (featureFragment.tab == null || featureFragment.tab.items == null) ? 0 : featureFragment.tab.items.size();

            case 5:
                AppInfoPage appInfoPage = (AppInfoPage) obj;
                return (appInfoPage.tab == null || appInfoPage.tab.items == null) ? 0 : appInfoPage.tab.items.size();

            case 6:
                ServiceFragment serviceFragment = (ServiceFragment) obj;
                return (serviceFragment.tab == null || serviceFragment.tab.items == null) ? 0 : serviceFragment.tab.items.size();

            case 7:
                RepeatFileFloatingView repeatFileFloatingView = (RepeatFileFloatingView) obj;
                return repeatFileFloatingView.items != null ? repeatFileFloatingView.items.size() : 0;

            case 8:
                ScreenShotFloatingView screenShotFloatingView = (ScreenShotFloatingView) obj;
                // The count comes from scanResult.screenShots.files. A missing scan result or
                // screenShots group counts as 0.
                return (screenShotFloatingView.scanResult == null || screenShotFloatingView.scanResult.screenShots == null) ? 0 : screenShotFloatingView.scanResult.screenShots.files.size();

            default:
                AppsAnalyzeActivity appsAnalyzeActivity = (AppsAnalyzeActivity) obj;
                return appsAnalyzeActivity.helper != null ? ((List) appsAnalyzeActivity.helper.items).size() : 0;
        }
    }

    /**
     * Kinds 1–6 and 9 use the inflater set in the constructor, and this method has no lazy
     * fallback for them. Holders receive this adapter, except for kind 7, whose holders receive
     * the owning RepeatFileFloatingView.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RepeatFileFloatingView repeatFileFloatingView;
        switch (kind) {
            case 0: {
                if (layoutInflater == null)
                    layoutInflater = LayoutInflater.from(parent.getContext());
                // Each tile takes half of the parent's height inside its padding, so two rows fill
                // the visible grid. Example: a height of 1000 with paddings of 40 and 60 gives
                // (1000 - 40 - 60) / 2 = 450. The height is read when the holder is created, so it
                // follows the parent's size at that moment.
                int itemHeight = (parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom()) / 2;
                LayoutInflater layoutInflater = this.layoutInflater;
                View itemView = layoutInflater.inflate(R.layout.home_func_item, parent, false);
                HomeFuncViewHolder holder = new HomeFuncViewHolder(this, itemView);
                // Inflating with the parent but with attachToRoot false gives the view layout
                // params of the parent's type without adding the view. That is why getLayoutParams
                // is non-null here and RecyclerView can attach the view later.
                holder.itemView.getLayoutParams().height = itemHeight;
                return holder;
            }

            case 1:
                // Each of kinds 1–6 maps to one fixed layout and holder type. viewType is not
                // consulted, because getItemViewType returns 0 for all of them.
                return new ReceiverHolder(this, layoutInflater.inflate(
                    R.layout.appi_item_appinfo_receiver, parent, false));

            case 2:
                return new ProviderHolder(this, layoutInflater.inflate(
                    R.layout.appi_item_appinfo_provider, parent, false));

            case 3:
                return new PermissionHolder(this, layoutInflater.inflate(
                    R.layout.appi_item_appinfo_defined_permission, parent, false));

            case 4:
                return new FeatureHolder(this, layoutInflater.inflate(
                    R.layout.appi_item_appinfo_feature, parent, false));

            case 5:
                return new AppInfoHost(this, layoutInflater.inflate(
                    R.layout.appi_item_appinfo_required_permission, parent, false));

            case 6:
                return new ServiceHolder(this, layoutInflater.inflate(
                    R.layout.appi_item_appinfo_service, parent, false));

            case 7:
                if (layoutInflater == null)
                    layoutInflater = LayoutInflater.from(parent.getContext());
                // view type -1 marks a group header row
                if (viewType == -1) {
                    repeatFileFloatingView = (RepeatFileFloatingView) data;
                    return new GroupViewHolder(repeatFileFloatingView, layoutInflater.inflate(
                        R.layout.fa_item_repeat_group, parent, false));
                } else {
                    // Every view type except -1 gets a file row. This includes the 0 that
                    // getItemViewType returns for an out-of-range position.
                    repeatFileFloatingView = (RepeatFileFloatingView) data;
                    return new FileViewHolder(repeatFileFloatingView, layoutInflater.inflate(
                        R.layout.fa_item_repeat_file, parent, false));
                }

            case 8:
                if (layoutInflater == null)
                    layoutInflater = LayoutInflater.from(((ScreenShotFloatingView) data).getContext());
                return new ScreenShotViewHolder(this, layoutInflater.inflate(
                    R.layout.fa_item_media_preview, parent, false));

            // Relies on the inflater that the AppsAnalyzeActivity constructor set.
            default:
                // -1: ad container, 0: summary head, otherwise a result row
                return viewType == -1 ?
                    new AppsAnalyzeAdHolder(layoutInflater.inflate(
                        R.layout.appa_item_app_ana_ad_container, parent, false)) : viewType == 0 ?
                    new AppsAnalyzeHeadHolder(layoutInflater.inflate(
                        R.layout.appa_item_apps_analyze_result_head, parent, false)) :
                    new AppsAnalyzeItemHolder(layoutInflater.inflate(
                        R.layout.appa_item_apps_analyze_result, parent, false));
        }
    }

    /**
     * Holders are reused across rows, so several branches set a view's state for both outcomes of
     * a condition. Kind 0, for example, hides the flag and big text before deciding whether to
     * show them.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int k = kind;
        Object obj = data;
        switch (k) {
            case 0:
                HomeFuncViewHolder homeFuncViewHolder = (HomeFuncViewHolder) holder;
                TextView tvFlag = homeFuncViewHolder.flagView;
                // Starts from the plain state, because a recycled tile may still show the junk
                // badge or the temperature from the row it held before.
                tvFlag.setVisibility(View.GONE);
                TextView tvBigText = homeFuncViewHolder.bigTextView;
                tvBigText.setVisibility(View.GONE);
                ImageView imageView = homeFuncViewHolder.iconView;
                imageView.setVisibility(View.VISIBLE);

                // The item is read through the holder's adapter field, which is this adapter, so
                // data here is the ToolItem list.
                ToolItem item = ((List<ToolItem>) homeFuncViewHolder.adapter.data).get(position);
                homeFuncViewHolder.nameView.setText(item.getTitleRes());
                Drawable icon = DrawableLoader.loadDrawable(homeFuncViewHolder
                    .itemView.getContext(), item.getIconRes());
                // The primary colour is read from CleanerPref on every bind, so a colour change
                // shows the next time a tile is rebound.
                imageView.setImageDrawable(DrawableUtils.tintDrawable(icon, CleanerPref.INSTANCE.getColorPrimary()));

                // The junk-clean tile shows the detected junk size as a badge, and only when
                // CleanerPref allows junk detection.
                if (item instanceof JunkCleanFeature && CleanerPref.INSTANCE.canDetectJunks()) {
                    tvFlag.setVisibility(View.VISIBLE);
                    tvFlag.setText(FileSizeFormatter.formatSize(CleanerPref.INSTANCE.getDetectedJunks()));
                }

                // The cooler tile makes its icon INVISIBLE rather than GONE, so the icon keeps its
                // space while the big text shows BatteryReceiver.batteryTemperature. The
                // temperature is formatted by AppUtils with true as the second argument.
                if (item instanceof CoolerToolItem && CleanerPref.INSTANCE.canShowHotCpu()) {
                    imageView.setVisibility(View.INVISIBLE);
                    tvBigText.setVisibility(View.VISIBLE);
                    tvBigText.setText(AppUtils.formatTemperature(
                        BatteryReceiver.batteryTemperature, true));
                }
                break;

            case 1:
                ReceiverHolder receiverHolder = (ReceiverHolder) holder;
                // Cases 1–6 read the item straight from the owner's tab list, without the null
                // checks getItemCount makes. A position is only bound when getItemCount was
                // non-zero, and that requires both tab and items to be present.
                ReceiverItem receiverItem = (ReceiverItem) ((AppInfoAdapter) obj).tab.items.get(position);
                ActivityInfo receiverInfo = receiverItem.info;
                receiverHolder.permissionText.setText(AppInfoFormatter.formatText(receiverInfo.permission));
                receiverHolder.exportedText.setText(AppInfoFormatter.formatBoolean(receiverInfo.exported));
                receiverHolder.classNameText.setText(receiverInfo.name);
                // The details block follows the item's expanded flag, so changing the flag and
                // rebinding the row opens or closes it.
                receiverHolder.detailsContainer.setVisibility(receiverItem.expanded ? View.VISIBLE : View.GONE);
                break;

            case 2:
                ProviderHolder providerHolder = (ProviderHolder) holder;
                ProviderItem providerItem = (ProviderItem) ((ProviderFragment) obj).tab.items.get(position);
                ProviderInfo providerInfo = providerItem.info;
                providerHolder.authorityText.setText(AppInfoFormatter.formatText(providerInfo.authority));
                providerHolder.exportedText.setText(AppInfoFormatter.formatBoolean(providerInfo.exported));
                providerHolder.readPermissionText.setText(AppInfoFormatter.formatText(providerInfo.readPermission));
                providerHolder.writePermissionText.setText(AppInfoFormatter.formatText(providerInfo.writePermission));
                providerHolder.classNameText.setText(providerInfo.name);
                providerHolder.detailsContainer.setVisibility(providerItem.expanded ? View.VISIBLE : View.GONE);
                break;

            case 3:
                PermissionHolder permissionHolder = (PermissionHolder) holder;
                PermissionItem permissionItem = (PermissionItem) ((PermissionFragment) obj).tab.items.get(position);
                permissionHolder.nameText.setText(AppInfoFormatter.formatText(permissionItem.tag));
                permissionHolder.permissionText.setText(AppInfoFormatter.formatText(permissionItem.name));
                permissionHolder.groupText.setText(AppInfoFormatter.formatText(permissionItem.group));
                permissionHolder.descriptionText.setText(AppInfoFormatter.formatText(permissionItem.note));
                permissionHolder.protectionLevelText.setText(AppInfoFormatter.formatText(permissionItem.protectionLevel));
                permissionHolder.detailsContainer.setVisibility(permissionItem.expanded ? View.VISIBLE : View.GONE);
                break;

            case 4:
                FeatureHolder featureHolder = (FeatureHolder) holder;
                FlagItem flagItem = (FlagItem) ((FeatureFragment) obj).tab.items.get(position);
                featureHolder.requiredText.setText(AppInfoFormatter.formatBoolean(flagItem.expanded));
                featureHolder.classNameText.setText(flagItem.label);
                break;

            case 5:
                AppInfoHost appInfoHost = (AppInfoHost) holder;
                RequiredPermissionItem requiredPermissionItem = (RequiredPermissionItem) ((AppInfoPage) obj).tab.items.get(position);
                appInfoHost.nameText.setText(AppInfoFormatter.formatText(requiredPermissionItem.name));
                appInfoHost.valueText.setText(AppInfoFormatter.formatText(requiredPermissionItem.value));
                appInfoHost.detailText.setText(AppInfoFormatter.formatText(requiredPermissionItem.detail));
                // TextUtils.isEmpty is true for null or an empty string, so an item without extra
                // text hides that line. Otherwise the line is made visible again, in case a
                // recycled holder had hidden it.
                if (TextUtils.isEmpty(requiredPermissionItem.extra))
                    appInfoHost.extraText.setVisibility(View.GONE);
                else {
                    appInfoHost.extraText.setVisibility(View.VISIBLE);
                    appInfoHost.extraText.setText(requiredPermissionItem.extra);
                }
                break;

            case 6:
                ServiceHolder serviceHolder = (ServiceHolder) holder;
                ServiceItem serviceItem = (ServiceItem) ((ServiceFragment) obj).tab.items.get(position);
                ServiceInfo serviceInfo = serviceItem.info;
                serviceHolder.permissionText.setText(AppInfoFormatter.formatText(serviceInfo.permission));
                serviceHolder.exportedText.setText(AppInfoFormatter.formatBoolean(serviceInfo.exported));
                serviceHolder.stopWithTaskText.setText(AppInfoFormatter.formatBoolean(serviceItem.stopWithTask));
                serviceHolder.singleUserText.setText(AppInfoFormatter.formatBoolean(serviceItem.singleUser));
                serviceHolder.isolatedProcessText.setText(AppInfoFormatter.formatBoolean(serviceItem.isolatedProcess));
                serviceHolder.classNameText.setText(serviceInfo.name);
                // The external flag is written only on Android N (API 24) and later. On older
                // versions that view keeps the text it already has.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    serviceHolder.externalText.setText(AppInfoFormatter.formatBoolean(serviceItem.external));
                }
                serviceHolder.detailsContainer.setVisibility(serviceItem.expanded ? View.VISIBLE : View.GONE);
                break;

            case 7:
                RepeatFileFloatingView view = (RepeatFileFloatingView) obj;
                // Headers and file rows are both FileGroup entries in one list. The holder type
                // chosen from the viewType decides which half of this branch runs.
                FileGroup fileGroup = (FileGroup) view.items.get(position);
                FileItem fileItem;
                if (holder instanceof GroupViewHolder) {
                    GroupViewHolder gh = (GroupViewHolder) holder;
                    // The listener is removed before setChecked and attached again afterwards.
                    // This way, restoring the box for a recycled row does not call the holder as
                    // if the user had toggled it.
                    gh.checkBox.setOnCheckedChangeListener(null);
                    gh.checkBox.setChecked(fileGroup.isChecked());
                    // The size label is computed once from getSize and cached in the group's
                    // title. Later binds reuse the cached text even if the group's size has
                    // changed since.
                    if (TextUtils.isEmpty(fileGroup.title)) {
                        fileGroup.title = FileSizeFormatter.formatSize(fileGroup.getSize());
                    }
                    gh.sizeText.setText(fileGroup.title);
                    String countText = view.getContext().getString(R.string.fa_item_count_template, fileGroup.getChildCount());
                    gh.groupCountText.setText(countText);
                    gh.expandArrow.setRotation(fileGroup.state.expanded ? 180.0F : 0.0F);
                    gh.checkBox.setOnCheckedChangeListener(gh);
                } else if (holder instanceof FileViewHolder) {
                    // When getFile returns null, nothing in this row is bound.
                    fileItem = fileGroup.getFile();
                    FileViewHolder fh;
                    if (fileItem != null) {
                        fh = (FileViewHolder) holder;
                        fh.checkBox.setOnCheckedChangeListener(null);
                        fh.checkBox.setChecked(fileGroup.isChecked());
                        fh.name.setText(fileItem.name);
                        fh.path.setText(fileItem.getPath());
                        // The warning marks a copy in the camera or pictures folders.
                        fh.warning.setVisibility(fileGroup.isFlagged() ? View.VISIBLE : View.GONE);
                        fh.time.setText(FileSizeFormatter.formatDateTime(fileItem.time, false, true));
                        fh.size.setText(FileSizeFormatter.formatSize(fileItem.size));
                        // The file row uses the same detach, set, reattach order as the header,
                        // with the same reason.
                        fh.checkBox.setOnCheckedChangeListener(fh);
                        ThumbnailLoader.load(fh.thumbnailIcon, fh.icon, fileItem);
                    }
                }
                break;

            case 8:
                ScreenShotViewHolder previewHolder = (ScreenShotViewHolder) holder;
                ScreenShotFloatingView screenView = (ScreenShotFloatingView) obj;
                FileItem screenItem = (FileItem) screenView.scanResult.screenShots.files.get(position);
                // Glide ties the request to the preview ImageView, so when the holder is rebound
                // the new load takes over from any earlier one for that view.
                Glide.with(previewHolder.preview).load(new File(screenItem.getPath())).into(previewHolder.preview);
                previewHolder.sizeText.setText(FileSizeFormatter.formatSize((screenItem).size));
                // The check state comes from the owner's selectedItems rather than from the
                // holder, so it survives recycling. contains compares with FileItem's equals.
                boolean checked = screenView.selectedItems.contains(screenItem);
                previewHolder.checkBox.setChecked(checked);
                break;

            default:
                AppsAnalyzeActivity appsAnalyzeActivity = (AppsAnalyzeActivity) obj;
                // The helper's type chooses both the holder, through getItemViewType, and, for
                // result rows, the title and short description shown.
                AnalyzeResultHelper helper = (AnalyzeResultHelper) ((List) appsAnalyzeActivity.helper.items).get(position);
                if (holder instanceof AppsAnalyzeItemHolder) {
                    AppsAnalyzeItemHolder itemHolder = (AppsAnalyzeItemHolder) holder;
                    // Types 1–6 each set a fixed title and description and then let the holder
                    // bind the helper's values. Any other type gets only the click listener below.
                    switch (helper.type) {
                        case 1:
                            itemHolder.title.setText(R.string.appa_target_sdk);
                            itemHolder.description.setText(R.string.appa_target_sdk_description_short);
                            itemHolder.bind(helper);
                            break;

                        case 2:
                            itemHolder.title.setText(R.string.appa_min_sdk);
                            itemHolder.description.setText(R.string.appa_min_sdk_description_short);
                            itemHolder.bind(helper);
                            break;

                        case 3:
                            itemHolder.title.setText(R.string.appa_native_lib);
                            itemHolder.description.setText(R.string.appa_native_lib_description_short);
                            itemHolder.bind(helper);
                            break;

                        case 4:
                            itemHolder.title.setText(R.string.appa_app_installer);
                            itemHolder.description.setText(R.string.appa_installer_description_short);
                            itemHolder.bind(helper);
                            break;

                        case 5:
                            itemHolder.title.setText(R.string.appa_install_loc);
                            itemHolder.description.setText(R.string.appa_install_loc_description_short);
                            itemHolder.bind(helper);
                            break;

                        case 6:
                            itemHolder.title.setText(R.string.appa_sign_algorithm);
                            itemHolder.description.setText(R.string.appa_sign_algorithm_description_short);
                            itemHolder.bind(helper);
                            break;
                    }
                    // A new ClickDispatcher with code 10, this adapter and the current helper
                    // replaces the listener on every bind, so a recycled row never keeps the
                    // previous row's helper.
                    holder.itemView.setOnClickListener(new ClickDispatcher(10, this, helper));
                } else if (holder instanceof AppsAnalyzeHeadHolder) {
                    AppsAnalyzeHeadHolder headHolder = (AppsAnalyzeHeadHolder) holder;
                    // The head reads the activity helper's summary. The total app count goes
                    // through the appa_apps_count template, the system, user, split and enabled
                    // counts are shown as plain numbers, and the total size is formatted.
                    AnalysisSummary summary = (AnalysisSummary) appsAnalyzeActivity.helper.summary;
                    String apps = headHolder.context.getString(R.string.appa_apps_count, summary.totalCount);
                    headHolder.countText.setText(apps);
                    headHolder.sysCountText.setText(String.valueOf(summary.sysCount));
                    headHolder.userCountText.setText(String.valueOf(summary.userCount));
                    headHolder.splitCountText.setText(String.valueOf(summary.splitCount));
                    headHolder.enabledCountText.setText(String.valueOf(summary.enabledCount));
                    headHolder.sizeText.setText(FileSizeFormatter.formatSize(summary.totalSize));
                } else if (holder instanceof AppsAnalyzeAdHolder) {
                    AppsAnalyzeAdHolder adHolder = (AppsAnalyzeAdHolder) holder;
                    // A View can have only one parent, and addView throws if the view already has
                    // one. So the ad is added only while it is detached; if adView returns null or
                    // the ad sits in a container, the slot is left unchanged.
                    View adView = appsAnalyzeActivity.adView.adView();
                    if (adView != null && adView.getParent() == null) {
                        // The slot is made visible before the ad goes in. It is never hidden in
                        // this method.
                        if (adHolder.itemView.getVisibility() != View.VISIBLE) {
                            adHolder.itemView.setVisibility(View.VISIBLE);
                        }
                        adHolder.container.addView(adView);
                    }
                }
        }
    }

    /**
     * Constructor for the apps-analysis list, kind 9. The inflater comes from the activity, which
     * is required because onCreateViewHolder has no lazy fallback for this kind.
     */
    public MultiTypeAdapter(AppsAnalyzeActivity activity) {
        this.kind = 9;
        this.data = activity;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    /**
     * kind is taken directly from mode. Mode 7 needs v to be a RepeatFileFloatingView and mode 8 a
     * ScreenShotFloatingView, because those are the casts made for those kinds. No inflater is set
     * here, so one is created on the first onCreateViewHolder.
     */
    public MultiTypeAdapter(int mode, AnalyzeCardView v) {
        this.kind = mode;
        this.data = v;
    }

    /**
     * Each of the kind 1–6 constructors takes a tab owner and builds the inflater from its context
     * field, which must be non-null by then. The owner's type fixes the kind, and with it the
     * holder and layout: AppInfoAdapter gives receiver rows.
     */
    public MultiTypeAdapter(AppInfoAdapter f) {
        this.kind = 1;
        this.data = f;
        this.layoutInflater = LayoutInflater.from(f.context);
    }

    /**
     * ProviderFragment gives kind 2, provider rows.
     */
    public MultiTypeAdapter(ProviderFragment f) {
        this.kind = 2;
        this.data = f;
        this.layoutInflater = LayoutInflater.from(f.context);
    }

    /**
     * PermissionFragment gives kind 3, defined-permission rows.
     */
    public MultiTypeAdapter(PermissionFragment f) {
        this.kind = 3;
        this.data = f;
        this.layoutInflater = LayoutInflater.from(f.context);
    }

    /**
     * FeatureFragment gives kind 4, feature rows.
     */
    public MultiTypeAdapter(FeatureFragment f) {
        this.kind = 4;
        this.data = f;
        this.layoutInflater = LayoutInflater.from(f.context);
    }

    /**
     * AppInfoPage gives kind 5, required-permission rows with an optional extra line.
     */
    public MultiTypeAdapter(AppInfoPage page) {
        this.kind = 5;
        this.data = page;
        this.layoutInflater = LayoutInflater.from(page.context);
    }

    /**
     * ServiceFragment gives kind 6, service rows.
     */
    public MultiTypeAdapter(ServiceFragment f) {
        this.kind = 6;
        this.data = f;
        this.layoutInflater = LayoutInflater.from(f.context);
    }
}
