/*
 * Holds state for the boost whitelist screen. The constructor creates an AppLister for the
 * application and starts selectedApps as an empty list and allApps as null. It wires appsLiveData
 * as a mediator that runs a kind-1 MappingFunction on each allApps value, so a String placed in
 * allApps becomes the query that filters selectedApps. It then launches LoadInstalledAppsJob with
 * d0_2.b to fill selectedApps. saveBoostWhiteList writes the package names of the selected apps
 * back to CleanerPref.
 */
package app.search;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.apps.AppLister;
import app.info.AppInfo;

import fd.j_2;
import fd.n_2;
import fd.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import xd.d0_2;

public final class WhitelistViewModel extends ViewModel {
  public final AppLister appRepo;
  public final j0_2 appsLiveData;
  public final l0_2 selectedApps;
  public final l0_2 allApps;

  public WhitelistViewModel() {
    CleanerApp cleanerApp = CleanerApp.instance;
    i8.f_2.f(cleanerApp);
    AppLister appLister = new AppLister(cleanerApp);
    ArrayList arrayList = new ArrayList();
    this.appRepo = appLister;
    this.selectedApps = new l0_2(arrayList);
    this.allApps = new l0_2(null);
    MappingFunction mappingFunction = new MappingFunction(this, 1);
    j0_2 mediator = new j0_2();
    mediator.l(this.allApps, new a1_2(mappingFunction, mediator));
    this.appsLiveData = mediator;
    com.bumptech.glide.c_2.t(h6.a_2.z(this), d0_2.b, new LoadInstalledAppsJob(this, null), 2);
  }

  public final void saveBoostWhiteList() {
    CleanerPref cleanerPref = CleanerPref.INSTANCE;
    List iterable = (List) this.selectedApps.d();
    List list;
    if (iterable != null) {
      ArrayList<AppInfo> checked = new ArrayList<>();
      // Only entries whose selected flag is set are kept, in list order; if none are checked, the
      // saved list is empty.
      for (Object item : iterable) {
        if (((AppInfo) item).selected) {
          checked.add((AppInfo) item);
        }
      }
      Collection collection = new ArrayList(j_2.G0(checked, 10));
      for (AppInfo appInfo : checked) {
        collection.add(appInfo.pkgName);
      }
      list = n_2.T0(collection);
    } else {
      // A null value in selectedApps saves p_2.c instead of a list built from entries.
      list = p_2.c;
    }
    cleanerPref.setBoostWhiteList(list);
  }
}
