/*
 * Builds the list of cleanable apps for the whitelist screen. m reads the boost whitelist from
 * CleanerPref and asks the view model's appRepo for cleanable ApplicationInfo entries. It turns
 * each entry into an AppInfo whose selected flag says whether its package is whitelisted, then
 * hands the ordered result to the view model's selectedApps. The view model creates one job with a
 * null continuation; b makes a fresh copy bound to the given continuation, and g creates that copy
 * and runs m on it directly.
 */
package app.search;

import android.content.pm.ApplicationInfo;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.storage.CleanerPref;

import app.info.AppInfo;

import fd.j_2;
import fd.n_2;

import g0.IndexComparator;

import app.coroutine.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jd.f_2;

import nd.p_2;

import xd.w_2;

/** Loads the installed apps and marks the ones that are on the boost whitelist. */
public final class LoadInstalledAppsJob extends f_2 implements p_2 {
  public final WhitelistViewModel viewModel;

  public LoadInstalledAppsJob(WhitelistViewModel whitelistViewModel, d_2 continuation) {
    super(2, continuation);
    this.viewModel = whitelistViewModel;
  }

  @Override
  public final d_2 b(Object obj, d_2 continuation) {
    return new LoadInstalledAppsJob(this.viewModel, continuation);
  }

  @Override
  public final Object g(Object scope, Object continuation) {
    LoadInstalledAppsJob job = (LoadInstalledAppsJob) b((w_2) scope, (d_2) continuation);
    ed.f_2 unit = ed.f_2.a;
    job.m(unit);
    return unit;
  }

  @Override
  public final Object m(Object result) {
    ha.a_2.K(result);
    // The whitelist is read once, before the loop, so every app is checked against the same list.
    List<String> listBoostWhiteList = CleanerPref.INSTANCE.getBoostWhiteList();
    WhitelistViewModel whitelistViewModel = this.viewModel;
    ArrayList listCleanableApps = whitelistViewModel.appRepo.listCleanableApps();
    ArrayList arrayList = new ArrayList(j_2.G0(listCleanableApps, 10));
    Iterator it = listCleanableApps.iterator();
    while (it.hasNext()) {
      ApplicationInfo applicationInfo = (ApplicationInfo) it.next();
      i8.f_2.i(applicationInfo, "<this>");
      CleanerApp cleanerApp = CleanerApp.instance;
      i8.f_2.f(cleanerApp);
      // The label comes from the package manager of the CleanerApp singleton, so
      // CleanerApp.instance must already be set when the job runs, or getPackageManager fails on
      // null.
      String label = applicationInfo.loadLabel(cleanerApp.getPackageManager()).toString();
      String packageName = applicationInfo.packageName;
      i8.f_2.h(packageName, "packageName");
      AppInfo appInfo = new AppInfo(0, 0, 0L, label, packageName, applicationInfo, null, 71);
      // Membership is an exact string match on the package name, so a whitelist entry for a
      // package missing from the cleanable list is never matched.
      appInfo.selected = listBoostWhiteList.contains(appInfo.pkgName);
      arrayList.add(appInfo);
    }
    whitelistViewModel.selectedApps.k(
        n_2.Q0(new IndexComparator(12), arrayList));
    return ed.f_2.a;
  }
}
