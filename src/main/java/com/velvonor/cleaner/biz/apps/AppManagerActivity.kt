/*
 * Lists installed apps that can be switched between user, system and all apps, searched by label
 * or package name, and sorted by name or size. The activity keeps three app lists plus
 * searchResults, and getCurrentList picks which one the adapter, the count label and getAppAt
 * read, based on the searching flag and filterType. searchApps fills searchResults with
 * SearchMatch entries and turns searching on, while an empty query turns it off. The sort choice
 * is stored in CleanerPref and shown as a checked menu item. appsListener is added to d_2.q() in
 * setupListeners and removed in onDestroy, which must run on the main thread.
 */
package com.velvonor.cleaner.biz.apps

import android.os.Looper
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.p1_2
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.CleanerPref
import adconfig.AdUnits
import ads.AdView
import appmanager.AdLoadListener
import appmanager.AnalyzeClickListener
import app.apps.list.AppListAdapter
import app.apps.list.AppListController
import appmanager.SearchQueryListener
import app.packages.AppInfo
import app.cleaner.ui.BaseActivity
import config.DebugConfig
import graphics.DrawableUtils
import app.measurement.CrashReportTask
import nativead.StringFormatter
import launcher.AppLauncher
import pro.ProManager
import format.FileSizeFormatter
import search.SearchMatch
import search.SearchMatchComparator
import util.ArgChecks
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import theme.ColorStateListHelper
import app.util3.ActivityResultHandler
import app.util3.CommonUtils
import java.util.Locale
import java.util.LinkedList

class AppManagerActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var tvAppsCount: TextView
    var selectedApp: AppInfo? = null

    lateinit var searchView: SearchView
    lateinit var spinner: Spinner

    /**
     * searchApps sets this true for a non-empty query and false for an empty one; while true,
     * getCurrentList returns searchResults and ignores filterType.
     */
    var searching = false
    var optionsMenu: Menu? = null

    /**
     * Nullable, so onDestroy skips destroy() when nothing was assigned.
     */
    var loadTask: AdView? = null
    var filterType = DEFAULT_FILTER
    val userApps: ArrayList<AppInfo> = ArrayList()
    val allApps: ArrayList<AppInfo> = ArrayList()
    val systemApps: ArrayList<AppInfo> = ArrayList()
    val adapter = AppListAdapter(this)

    /**
     * Typed as Any so getCurrentList can return it beside the AppInfo lists; it holds SearchMatch
     * wrappers and is cleared at the start of every searchApps call.
     */
    val searchResults = ArrayList<Any>()
    val itemHelper = CrashReportTask(this, this)

    val emptyApp = AppInfo(
        "",
        "",
        true,
        -1L,
        "",
        "",
        "",
        -1,
        -1,
        false,
        false,
        false,
        0
    ).apply {
        this.isSizeLoaded = true
        iconView = null
    }

    // All Apps in one list for sorting convenience
    val allAppsHelper = CrashReportTask(allApps)
    /**
     * Read once at construction and compared in onResume, so a permission granted or revoked while
     * the activity was in the background can be detected.
     */
    var hasAccess = CommonUtils.hasUsageStatsPermission(this)

    val appsListener = AppListController(this)

    /**
     * During a search this counts matches, not the whole filter list, because getCurrentList
     * returns searchResults then.
     */
    fun updateAppsCount() {
        tvAppsCount.text = getCurrentList().size.toString()
    }

    // filterType: 0 = user apps, 1 = system apps, anything else = all apps
    fun getCurrentList(): List<Any> {
        return if (searching) {
            searchResults
        } else when (filterType) {
            1 -> systemApps
            0 -> userApps
            else -> allApps
        }
    }

    /**
     * Does nothing before onCreateOptionsMenu has set optionsMenu; a stored value matching none of
     * the names falls back to the A-Z item.
     */
    fun updateSortMenu() {
        val sortType = CleanerPref.INSTANCE.appManageListSortType
        when (sortType) {
            "NAME_Z_A" -> optionsMenu?.findItem(R.id.menu_sort_type_z_to_a)
                ?.setChecked(true)
            "SIZE_UP" -> optionsMenu?.findItem(R.id.menu_sort_type_size_up)
                ?.setChecked(true)
            "SIZE_DOWN" -> optionsMenu?.findItem(R.id.menu_sort_type_size_down)
                ?.setChecked(true)
            else -> optionsMenu?.findItem(R.id.menu_sort_type_a_to_z)?.setChecked(true)
        }
    }

    fun shouldShowEmptyAd(): Boolean {
        // True only when DebugConfig is enabled, usage access is missing, no search is active and
        // the shown list has items.
        return DebugConfig.enabled && !hasAccess && !searching && getCurrentList().isNotEmpty()
    }

    override fun onBackPressed() {
        // An expanded search field is collapsed first, so back only leaves the screen once the
        // field is iconified.
        if (!searchView.isIconified) {
            searchView.onActionViewCollapsed()
            searchView.setIconified(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.app_manage_list_menu, menu)

        val searchItem: MenuItem = menu.findItem(R.id.menu_search)
        // searchView is a lateinit built in initData, so the menu must be created after initData
        // or this access throws.
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true
        searchView.queryHint = getString(R.string.search)

        searchView.setOnQueryTextListener(SearchQueryListener(this, 0))
        searchView.setOnCloseListener(ActivityResultHandler(this, 18))

        searchItem.actionView = searchView

        val subMenu = menu.findItem(R.id.menu_sort).subMenu
        // The exclusive flag makes the sort items act as a radio group, so checking one in
        // updateSortMenu unchecks the others.
        subMenu?.setGroupCheckable(R.id.menu_sort_group, true, true)

        optionsMenu = menu
        updateSortMenu()
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        loadTask?.destroy()
        // The main-thread check runs after super.onDestroy and the ad destroy, and removal holds
        // the lock on the listeners collection.
        val manager = d_2.q()
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("must call from main thread.")
        }
        synchronized(manager.listeners) {
            manager.listeners.remove(appsListener)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        // Maps the tapped item to a sort code that ArgChecks.sortTypeName turns into the stored
        // name; for example, size-down gives 4, and 0 means the item is not a sort choice.
        val sortBy: Int = when (item.itemId) {
            R.id.menu_sort_type_a_to_z -> 1
            R.id.menu_sort_type_z_to_a -> 2
            R.id.menu_sort_type_size_up -> 3
            R.id.menu_sort_type_size_down -> 4
            else -> 0
        }

        if (sortBy != 0) {
            // Picking the sort that is already stored changes nothing, so the list is not
            // reworked.
            if (CleanerPref.INSTANCE.appManageListSortType != ArgChecks.sortTypeName(sortBy)) {
                CleanerPref.INSTANCE.appManageListSortType = ArgChecks.sortTypeName(sortBy)
                if (allApps.isNotEmpty()) {
                    // Only apps whose size has not loaded yet are handed to
                    // appsListener.onAppsLoaded; the step is skipped while allApps is still empty.
                    val list = allApps
                        .filter { !it.isSizeLoaded }
                        .toMutableList()
                    appsListener.onAppsLoaded(list)
                }
                updateSortMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOptionsMenuClosed(menu: Menu) {
        super.onOptionsMenuClosed(menu)
        // Closing the options menu also collapses an open search field.
        searchView.onActionViewCollapsed()
        searchView.setIconified(true)
    }

    override fun onResume() {
        super.onResume()
        val newAccess = CommonUtils.hasUsageStatsPermission(this)
        // Only a change matters: the adapter redraws, and a newly granted access also calls
        // loadIfNeeded.
        if (newAccess != hasAccess) {
            hasAccess = newAccess
            adapter.notifyDataSetChanged()
            if (newAccess) {
                d_2.q().loadIfNeeded()
            }
        }
    }

    override fun initViews() {
        recyclerView = findViewById(R.id.recycler_view)
        tvAppsCount = findViewById(R.id.tv_apps_count)
        spinner = findViewById(R.id.spinner)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_manager
    }

    override fun setupListeners() {
        // The listener is added before the pro check, so pro users get app updates too and only
        // skip the ad load.
        d_2.q().addListener(appsListener)

        if (ProManager.instance.isPro()) {
            return
        }

        // The native ad unit comes from a key or from a string resource, depending on
        // AppLauncher.useKeyedAdUnits.
        val adId = if (AppLauncher.useKeyedAdUnits()) {
            AdUnits.nativeByKey("NativeAppsMgr")
        } else {
            AdUnits.admobNative(R.string.admob_native_app_manager)
        }
        StringFormatter.load(this, adId, AdLoadListener(this))
    }

    override fun initData() {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val pref = CleanerPref.INSTANCE
        ColorStateListHelper.tintProgressBar(progressBar, pref.colorAccent)

        // This is where the lateinit searchView is first assigned, wrapped in a theme context.
        searchView = SearchView(ThemedContext(this, R.style.AppTheme_WhiteSearchView))

        ColorStateListHelper.tintRecyclerView(pref.colorPrimary, recyclerView)
        recyclerView.adapter = adapter
        FileSizeFormatter.attach(this, recyclerView, null)

        // The spinner starts disabled even though its selection listener is attached here.
        spinner.isEnabled = false
        spinner.onItemSelectedListener = p1_2(this, 2)

        findViewById<View>(R.id.btn_analyze).apply {
            background = DrawableUtils.tint(
                background,
                pref.colorPrimary
            )
            setOnClickListener(AnalyzeClickListener(0))
        }

    }

    companion object {
        const val DEFAULT_FILTER = 0

        @JvmStatic
        fun getAppAt(activity: AppManagerActivity, position: Int): AppInfo? {
            val currentList: List<Any> = activity.getCurrentList()
            if (position >= 0 && position < activity.adapter.itemCount) {
                var realIndex = position
                if (activity.adapter.getItemViewType(0) == AppListAdapter.GUIDE_VIEW_TYPE) {
                    --realIndex
                }
                if (realIndex in currentList.indices) {
                    val item = currentList[realIndex]
                    return when (item) {
                        is SearchMatch -> {
                            item.item as AppInfo
                        }
                        is AppInfo -> {
                            item
                        }
                        else -> {
                            null
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun searchApps(activity: AppManagerActivity, queryText: String) {
            val searchList = activity.searchResults

            searchList.clear()

            if (TextUtils.isEmpty(queryText)) {
                activity.searching = false
                activity.adapter.notifyDataSetChanged()
                activity.updateAppsCount()
            } else {
                activity.searching = true
                val list = when (activity.filterType) {
                    1 -> activity.systemApps
                    0 -> activity.userApps
                    2 -> activity.allApps
                    else -> {
                        activity.updateAppsCount()
                        return
                    }
                } as List<AppInfo>

                // Example: query "Cam" becomes "cam", and the label "My Camera" lowercased matches
                // at index 3, giving SearchMatch(3, 3, 1, app).
                val query = queryText.lowercase(Locale.ROOT)
                val tempList = LinkedList<Any>()
                for (app in list) {
                    val s = app.label
                        .lowercase(Locale.ROOT)
                    val labelIndex = s.indexOf(query)
                    if (labelIndex >= 0) {
                        tempList.add(SearchMatch(labelIndex, query.length, 1, app))
                    } else {
                        val s2: String = app.packageName
                            .lowercase(Locale.ROOT)
                        val packageIndex = s2.indexOf(query)
                        if (packageIndex >= 0) {
                            tempList.add(SearchMatch(packageIndex, query.length, 2, app))
                        }
                    }
                }
                // Results are sorted in a temporary list and copied in one step, then the adapter
                // and count are refreshed.
                tempList.sortWith(SearchMatchComparator.INSTANCE)
                searchList.addAll(tempList)

                activity.adapter.notifyDataSetChanged()
                activity.updateAppsCount()
            }
        }
    }

}
