/*
 * Bundles an integer type, a target and a payload into one Runnable whose run method casts both
 * objects according to type and performs one of eighteen numbered actions or a default one:
 * filling views, starting purchase queries, syncing stored app records, deleting cached entries,
 * or delivering file-analysis results. The constructor's type picks the branch, so target and
 * payload must be the classes that branch casts to, or run throws ClassCastException. Case 11
 * re-enters the class by posting a new instance with type 12 to the activity's UI thread. Case 15
 * shares a lock and an analyzer field with the manager it receives.
 */
package app.runnables;

import pro.ProManager;
import pro.ErrorAction;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.device_info.sensor.SensorListActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.biz.uninstallclean.UninstallCleanActivity;
import com.velvonor.cleaner.pro.InsertProActivity;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.lib.appinfo.AppInfoActivity;
import com.velvonor.lib.appinfo.NewInstalledAppAnalyzeActivity;
import com.velvonor.lib.appinfo.provider.AppInfoProvider;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import junk.JunkGroup;
import app.cleaner.ui.CheckableAdapter;
import app.cleaner.ui.BaseScanResultFragment;

import kotlin.collections.CollectionsKt;
import collections.ListUtils;

import kotlin.collections.MapsKt;

import app.storage.dao.CleanerDaoImpl;
import app.storage.dao.AppInfo;
import app.packages.CleanerDatabaseHolder;
import app.util3.ActivityResultHandler;
import app.notification.stats.StatisticsFragment;
import app.cleaner.apps.IconCache;
import app.measurement.AnalyzeResultTask;
import appinfo.AppInfoSection;
import appinfo.PermissionItem;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import appanalyze.InfoClickListener;
import appanalyze.InstalledAppInfo;
import appanalyze.PermissionUtils;
import app.analyzer.CopyListener;
import app.analyzer.FileCopyTask;

import billing.Sku;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import core.AppContext;

import r1.c0_2;

import reports.ReportHolder;

import splash.SplashCallback;

import ads.ResultListener2;

import app.analyzer.AnalyzeResultHelper;

import filetree.FileItem;
import analyzer.FileTreeAnalyzer;

import fileanalyze.AnalysisManager;
import fileanalyze.FileAnalysisManager;
import fileanalyze.ListenerNotifier;

import scan.AnalysisResult;

import thumbnails.ThumbnailLoader;
import thumbnails.ThumbnailTag;

import app.startup.StartupCallbacks;

public final class DispatchRunnable implements Runnable {

	/**
	 * The object the chosen branch acts on; its class depends on type, and case 8 reads it as an
	 * Activity.
	 */
	public final Object target ;
	/**
	 * Selects the branch in run; any value outside 0 to 17 reaches the default branch, which
	 * expects an AppsAnalyzeActivity and an AnalyzeResultTask.
	 */
	public final int type ;
	/**
	 * Data the branch applies to the target; case 17 tolerates a null bitmap by returning early,
	 * and case 13 finishes the activity when it is null.
	 */
	public final Object payload ;

	/**
	 * General constructor; nothing is checked here, so a mismatched type only fails later when run
	 * casts the fields.
	 */
	public DispatchRunnable(final int type, final Object target, final Object payload) {
		this.type = type;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Shortcut for case 10: the list holds icon-cache keys to drop, and the cache is the target.
	 */
	public DispatchRunnable(final List payload, final IconCache target) {
		this.type = 10;
		this.payload = payload;
		this.target = target;
	}

	/**
	 * Runs exactly one branch, chosen by type; each branch ends with break so no two actions ever
	 * run together.
	 */
	@Override
	public final void run() {
		switch (type) {
			case 0: {
				final List<?> unwrappedPayload = (List<?>) payload ;
				final SensorListActivity unwrappedTarget = (SensorListActivity)target ;
				// Returns early if the activity is already gone, so no view is touched after
				// teardown.
				if (AppContext.isActivityGone(unwrappedTarget)) {

					break;
				}
				unwrappedTarget.findViewById(R.id.progress).setVisibility(View.GONE);
				// With three sensors the text reads "3 " followed by the localized label.
				unwrappedTarget.sensorCountView.setText(unwrappedPayload.size() + " " + unwrappedTarget.getString(R.string.sensors_are_available));
				
				final SensorAdapter adapter = new SensorAdapter(unwrappedPayload);
				unwrappedTarget.recyclerView.setAdapter(adapter);

				break;
			}
			case 1: {
				final JaltaRiaActivity unwrappedPayload = (JaltaRiaActivity)payload;
				final Function0 unwrappedTarget = (Function0)target;
				// The supplier's Boolean result decides whether the activity stays; false finishes
				// it.
				if (!((Boolean)unwrappedTarget.invoke()).booleanValue()) {
					unwrappedPayload.finish();
				}

				break;
			}
			case 2: {
				final BaseScanResultFragment unwrappedTarget = (BaseScanResultFragment)target ;
				final JunkGroup unwrappedPayload = (JunkGroup)payload ;
				
				final CheckableAdapter adapter = unwrappedTarget.adapter;
				// Refreshes only the group's children, which sit right after the group row: a
				// group at index 3 with 4 children refreshes positions 4 to 7.
				adapter.notifyItemRangeChanged(adapter.items.indexOf(unwrappedPayload) + 1, unwrappedPayload.children.size(), 0);

				break;
			}
			case 3: {
				final StatisticsFragment unwrappedTarget = (StatisticsFragment)target;
				final Pair unwrappedPayload = (Pair)payload;

				// zooms the chart so that about six bars are visible at once
				final BarChart chart = unwrappedTarget.barChart;
				// The data value is divided by 6.0F; for example, a value of 30 gives a horizontal
				// scale of 5.0.
				final float scaleX = ((k4.a_2) chart.getData()).g() / 6.0F ;

				chart.l(scaleX, 1.0F, chart.getXChartMax(), chart.getYChartMin());

				// the guide is hidden once dismissed or when there are fewer than six entries
				final View guide = unwrappedTarget.barChartGuide;
				boolean hideGuide = true;
				if (!CleanerPref.INSTANCE.getNotificationStatisticsTipDismissed()) {
					// When the tip is not dismissed, four entries hide the guide and eight show
					// it.
					hideGuide = (((List) unwrappedPayload.getSecond()).size() < 6);
				}

				// 8 and 0 are View.GONE and View.VISIBLE.
				guide.setVisibility(hideGuide ? 8 : 0);
                break;
			}
			case 4: {
				final ResultListener2 unwrappedTarget = (ResultListener2) target;
				final SplashActivity unwrappedPayload = (SplashActivity) payload;
				
				// The payload activity is handed both to show and to the callback built for it.
				unwrappedTarget.show(unwrappedPayload, new SplashCallback(unwrappedPayload, 1));

				break;
			}
			case 5: {
				final UninstallCleanActivity unwrappedTarget = (UninstallCleanActivity) target;
				final Bitmap unwrappedPayload = (Bitmap) payload;

				unwrappedTarget.appIcon.setImageBitmap(unwrappedPayload);
				break;
			}
			case 6: {
				final InsertProActivity unwrappedTarget = (InsertProActivity)target;
				final Sku it = (Sku) payload;

				final ProManager manager = ProManager.instance;
				// Cases 6, 7 and 8 share this pattern and differ only in the target class and the
				// last ErrorAction argument (0, 1 or 2); no query is made once the user is already
				// pro.
				if (!manager.isPro()) {
					manager.querySku(it.id, new ErrorAction(unwrappedTarget, it, 0));
				}
				break;
			}
			case 7: {
				final ProActivity unwrappedTarget = (ProActivity)target;
				final Sku sku = (Sku)payload;

				final ProManager manager = ProManager.instance;
				final boolean booleanValue = manager.isPro();
				if (!booleanValue) {
					final String skuId = sku.id;
					final ErrorAction action = new ErrorAction(unwrappedTarget, sku, 1);
					manager.querySku(skuId, action);
				}

				break;
			}
			case 8: {
				final Activity unwrappedPayload = (Activity)target;
				final Sku sku2 = (Sku)payload;
				
				final ProManager instance = ProManager.instance;
				if (!instance.isPro()) {
					final String skuId = sku2.id;
					final ErrorAction action = new ErrorAction(unwrappedPayload, sku2, 2);
					
					instance.querySku(skuId, action);
				}
				
				break;
			}
			case 9: {
				final List<?> unwrappedPayload = (List<?>) payload ;
				final AppInfo[] unwrappedTarget = (AppInfo[]) target ;

				final CleanerDaoImpl dao = CleanerDatabaseHolder.getDatabase().appInfoDao();
				// apps of the stored list that are not in the uninstalled list are saved again with 0L
				final Iterable uninstalled = (Iterable) ListUtils.toSet((Iterable) unwrappedPayload);
				// A LinkedHashSet keeps the stored array's order and drops duplicates, and it is
				// presized for the array length.
				final LinkedHashSet remaining = new LinkedHashSet<>(MapsKt.mapCapacity(unwrappedTarget.length));
				for (int i = 0; i < unwrappedTarget.length; i++) {
					remaining.add(unwrappedTarget[i]);
				}
				// removeAll relies on AppInfo.equals; the uninstalled set is turned into a list
				// first when it is not already a Collection.
				remaining.removeAll((Collection) ((!(uninstalled instanceof Collection)) ? ListUtils.toList(uninstalled) : uninstalled));
				final ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
				for (AppInfo f : (LinkedHashSet<AppInfo>) remaining) {
					final String packageName = f.packageName;
					final String appLabel = f.appLabel;
					final AppInfo element = new AppInfo(packageName, appLabel, 0L);
					destination.add(element);
				}
				// The zeroed records are written before the payload list, so entries in the
				// payload keep their own values. With stored {A, B, C} and payload [B], A and C
				// are saved with 0L, then B is saved as given.
				dao.updateAll(ListUtils.toList(destination));
				
				CleanerDatabaseHolder.getDatabase().appInfoDao().updateAll((List) unwrappedPayload);

                break;
			}
			case 10: {
				final List pendingDeleteData = (List)payload;
				final IconCache cache = (IconCache)target;

				final CleanerDaoImpl dao = CleanerDatabaseHolder.getDatabase().appInfoDao();
				
				final ArrayList destination2 = new ArrayList();
				// Keys absent from the cache yield null and are skipped, so only entries that were
				// really cached are deleted; an empty key list still runs the block with an empty
				// list.
				for (String key2 : (Iterable<String>) pendingDeleteData) {
					final AppInfo remove = (AppInfo) cache.iconCache.remove(key2);
					if (remove != null) {
						destination2.add(remove);
					}
				}
				// deletes the removed entries within one transaction
                ((c0_2) dao.first).b();
                ((c0_2) dao.first).c();
                // The finally block makes j() run even when e or n throws.
                try {
                    ((r1.g_2) dao.third).e(destination2);
                    ((c0_2) dao.first).n();
                } finally {
                    ((c0_2) dao.first).j();
                }

                break;
			}
			case 11: {
				final AppInfoActivity unwrappedTarget = (AppInfoActivity)target;
				final String unwrappedPayload = (String)payload;
				// The report is loaded in this run, and the view updates happen only in the type
				// 12 instance posted next to the UI thread.
				final ReportHolder report = AppInfoProvider.loadAppInfo(unwrappedTarget, unwrappedPayload);
				unwrappedTarget.runOnUiThread(new DispatchRunnable(12, unwrappedTarget, report));
			    break;
			}
			case 12: {
				final AppInfoActivity unwrappedTarget = (AppInfoActivity)target;
				final ReportHolder report = (ReportHolder) this.payload ;
				
				// 8 hides the progress bar (View.GONE).
				unwrappedTarget.findViewById(R.id.progressBar).setVisibility(8);

				unwrappedTarget.prefs = report;
				final AppInfoSection section = (AppInfoSection)report.getSection(0);
				unwrappedTarget.appInfo = section;
				// A report without a first section finishes the activity before any title or pager
				// is set.
				if (section == null) {
					unwrappedTarget.finish();
					break;
				}
				unwrappedTarget.setTitle(section.name);
				unwrappedTarget.viewPager.setAdapter(unwrappedTarget.pagerAdapter);
				final int index = unwrappedTarget.index;
				// index -1 means no page is pending; a pending page is applied once, then reset so
				// later loads do not jump back to it.
				if (index != -1) {
					unwrappedTarget.viewPager.setCurrentItem(index);
					unwrappedTarget.index = -1;
				}
				break;
			}
			case 13: {
				final NewInstalledAppAnalyzeActivity value = (NewInstalledAppAnalyzeActivity) target;
				final InstalledAppInfo infoBean = (InstalledAppInfo) payload;

				// Finishes when the data failed to load or the activity is already going away, so
				// views of a dying activity are not filled.
				if (infoBean == null || value.isDestroyed() || value.isFinishing()) {
					value.finish();
					break;
				}
				String title = infoBean.appName;
				value.setTitle(title);
				((ImageView) value.findViewById(R.id.icon)).setImageDrawable(infoBean.icon);

				LayoutInflater mInflater = LayoutInflater.from(value);

				((TextView) value.infoContainer.findViewById(R.id.app_name)).setText(title);
				((TextView) value.infoContainer.findViewById(R.id.pkg_name)).setText(infoBean.packageName);
				((TextView) value.infoContainer.findViewById(R.id.version)).setText(value.getString(R.string.appi_version) + ": " + infoBean.versionName);
				((TextView) value.infoContainer.findViewById(R.id.app_size)).setText(value.getString(R.string.appi_apk_size) + ": " + infoBean.apkSize);
				((TextView) value.infoContainer.findViewById(R.id.target_api)).setText("API " + infoBean.targetApi);
				TextView nativeLib = value.infoContainer.findViewById(R.id.native_lib);
				// An empty or null native-library string hides that row instead of showing a blank
				// line.
				if (TextUtils.isEmpty(infoBean.nativeLibs)) {
					nativeLib.setVisibility(View.GONE);
				} else {
					nativeLib.setText(infoBean.nativeLibs);
				}
				View moreButton = mInflater.inflate(R.layout.appi_simple_more_button, value.infoContainer, false);
				((TextView) moreButton.findViewById(R.id.more_detail)).setText(R.string.appi_details);
				// This button only looks like a link; clicks are handled by the whole info card
				// below.
				moreButton.setClickable(false);
				moreButton.setFocusable(false);
				moreButton.setBackground(null);
				// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
				value.infoContainer.addView(moreButton, new LinearLayout.LayoutParams(-1, -2));
				value.findViewById(R.id.info_card).setOnClickListener(new InfoClickListener(value, 0));

				ArrayList<PermissionItem> permList = infoBean.sensitivePermissions;
				// mPermissionGranted is true exactly when the sensitive-permission list is empty.
				boolean mPermissionGranted = permList.isEmpty();
				TextView permissionSubtitle = value.permissionContainer.findViewById(R.id.permission_sub_title);
				if (mPermissionGranted) {
					permissionSubtitle.setText(R.string.appi_sensitive_permission_subtitle_empty);
				} else {
					// With five sensitive permissions the template is filled with 5, even though
					// at most two rows follow.
					permissionSubtitle.setText(String.format(value.getString(R.string.appi_sensitive_permission_subtitle_template), permList.size()));
				}
				// at most two permissions are listed; the divider of the last one is hidden
				View mView = null;
				for (int mIndex = 0; mIndex < 2; mIndex++) {
					if (mIndex >= permList.size()) {
						break;
					}
					PermissionItem p = permList.get(mIndex);
					// A null entry is skipped but still uses up one of the two slots.
					if (p == null) {
						continue;
					}
					View itemImpl = mInflater.inflate(R.layout.appi_item_appinfo_required_permission_content, value.permissionContainer, false);
					TextView tvPermission = itemImpl.findViewById(R.id.tv_permission);
					tvPermission.setText(p.name);
					TextView tvStatus = itemImpl.findViewById(R.id.status);
					tvStatus.setText(PermissionUtils.statusText(p.status));
					TextView tvProtectionLevel = itemImpl.findViewById(R.id.protection_level);
					tvProtectionLevel.setText(p.protectionLevel);
					TextView tvDescription = itemImpl.findViewById(R.id.description);
					tvDescription.setText(p.note);

					value.permissionContainer.addView(itemImpl, new LinearLayout.LayoutParams(-1, -2));
					// Tracks the divider of the last row added, so only that one is hidden after
					// the loop.
					mView = itemImpl.findViewById(R.id.divider);
				}
				if (mView != null) {
					mView.setVisibility(View.GONE);
				}

				View morePermissionButton = mInflater.inflate(R.layout.appi_simple_more_button, value.permissionContainer, false);
				((TextView) morePermissionButton.findViewById(R.id.more_detail)).setText(R.string.appi_permission_manage);
				morePermissionButton.setOnClickListener(new InfoClickListener(value, 1));
				value.permissionContainer.addView(morePermissionButton, new LinearLayout.LayoutParams(-1, -2));
				break;
			}
			case 14: {
				final FileCopyTask task = (FileCopyTask)target;
				final CopyListener listener = (CopyListener) payload;
				// Forwards the task's current copied and total byte counts to the listener.
				listener.onProgress(task.copiedBytes, task.totalBytes);
				break;
			}
			case 15: {
				final AnalysisManager unwrappedTarget = (AnalysisManager)target;
				final String unwrappedPayload = (String)payload;
				// The state is set to 1 before the analyzer exists, and the listener is notified
				// through the manager's handler rather than directly.
				unwrappedTarget.state = 1;
				if (unwrappedTarget.listener != null) {
					unwrappedTarget.handler.post(new ListenerNotifier(unwrappedTarget, 1));
				}
				final ActivityResultHandler resultHandler = new ActivityResultHandler(unwrappedTarget, 25);
				final FileAnalysisManager analysisProxy = (FileAnalysisManager)unwrappedTarget;
				final FileTreeAnalyzer analyzer;
				// only one analysis may run at a time
				synchronized (analysisProxy.lock) {
					// A second start while an analyzer is stored throws IllegalStateException; the
					// check and the assignment sit in one synchronized block, so two threads
					// cannot both pass.
					if (analysisProxy.analyzer != null) {
						throw new IllegalStateException("\u5df2\u7ecf\u542f\u52a8\u4e86\u5206\u6790\u4efb\u52a1\uff0c\u4e0d\u8981\u91cd\u590d\u542f\u52a8\u3002");
					}
					analyzer = analysisProxy.analyzer = new FileTreeAnalyzer();
				}
				final FileItem fileItem = analyzer.analyze(unwrappedPayload);
				// Cancellation is checked after the scan, so a canceled run skips traversal, queue
				// clearing and result delivery.
				if (fileItem != null && !analysisProxy.analyzer.canceled) {
					analysisProxy.analyzer.traverse(fileItem, new ActivityResultHandler(analysisProxy, 26));
					analysisProxy.scanQueue.clear();
					analysisProxy.deleteQueue.clear();
					resultHandler.onResult(fileItem);
				}
				// State 3 is set here only when deletion is not running in the background.
				if (!unwrappedTarget.deleteInBackground) {
					unwrappedTarget.state = 3;
				}
				break;
			}
			case 16: {
				final AnalysisManager manager = (AnalysisManager)target;
				final AnalysisResult result = (AnalysisResult)payload;
				// Delivers the result straight to the manager's listener.
				manager.listener.onResult(result);
				break;
			}
			case 17: {
				final ThumbnailTag tag = (ThumbnailTag) target;
				final Bitmap bitmap = (Bitmap) payload;
				final SoftReference imageRef = tag.imageRef;
				// Stops if the view reference is gone, the view was collected, or decoding
				// produced no bitmap.
				if (imageRef == null) {
					break;
				}

				if (((ImageView) imageRef.get()) == null) {
					break;
				}

				if (bitmap == null) {
					break;
				}

				// The bitmap is cached before the tag check, so even a result for a rebound view
				// can serve later requests with the same key.
				ThumbnailLoader.bitmapCache.put(tag.source.cacheKey(), new SoftReference<Bitmap>(bitmap));

				// the view may have been rebound to another request meanwhile
				if (((ImageView) imageRef.get()).getTag() != tag) {
					break;
				}
				final ImageView imageView = (ImageView) imageRef.get();
				imageView.setImageBitmap(bitmap);
				// The crossfade reference may hold no view, in which case null is passed on.
				StartupCallbacks.crossfade(imageView, (ImageView) tag.crossfadeRef.get(), false);

				break;
			}
			default: {
				final AnalyzeResultTask payload = (AnalyzeResultTask) this.payload;
				final AppsAnalyzeActivity activity = (AppsAnalyzeActivity) target;

				// When an ad view exists, a helper with -1 is inserted into the items at position
				// sortMode, which must lie between 0 and the list size.
				if (activity.adView != null) {
					final List list = (List) payload.items;
					final AnalyzeResultHelper e = new AnalyzeResultHelper(activity, -1);
					list.add(activity.sortMode, e);
				}

				activity.loadingContainer.setVisibility(View.GONE);
				activity.helper = payload;
				activity.adapter.notifyDataSetChanged();
				// Clearing the flag and re-enabling the spinner let the user start another
				// analysis.
				activity.isAnalyzing = false;
				activity.typeSpinner.setEnabled(true);

				break;
			}

		}

	}


}
