/*
 * Keeps the activity's user, system, all-apps and search lists in step with app load and removal
 * events. onAppsLoaded refills the lists, orders the helper's primary list and inserts emptyApp
 * for non-pro users. onAppRemoved drops a package from every list through removeByPackage and
 * notifies the adapter for the visible list only. Addition and change events do nothing, and an
 * update is handled as a full load.
 */
package app.apps.list

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.packages.AppInfo
import app.packages.AppListListener
import app.prefs.PreferenceStore
import appsort.DirectionComparator
import appsort.LabelComparator
import appsort.SectionNamer
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.apps.AppManagerActivity
import com.velvonor.cleaner.storage.CleanerPref
import util.ArgChecks
import localecompat.LocaleCompat
import ordering.SectionComparator
import ordering.SortModes
import pro.ProManager
import search.SearchMatch
import java.util.Collections
import java.util.Locale
import java.util.TreeMap

class AppListController(val activity: AppManagerActivity) :
    AppListListener {
    override fun onAppAdded(info: AppInfo) {
    }

    /**
     * A -1 from removeByPackage means the package was absent from that list, so nothing is
     * notified for it.
     */
    override fun onAppRemoved(info: AppInfo) {
        val packageName: String = info.packageName
        val removedUserPosition: Int = removeByPackage(packageName, activity.userApps)
        val removedSystemPosition: Int = removeByPackage(packageName, activity.systemApps)
        val removedAllPosition: Int = removeByPackage(packageName, activity.allApps)
        val removedSearchPosition: Int =
            removeByPackage(packageName, activity.searchResults)

        val currentFilter: Int = activity.filterType
        val adapter: RecyclerView.Adapter<*> = activity.adapter
        // Filter 0 is user, 1 is system and 2 is all apps. Only the visible list's removal is
        // notified. While searching, the search list is the visible one whatever the filter.
        if (activity.searching) {
            if (removedSearchPosition >= 0) {
                adapter.notifyItemRemoved(removedSearchPosition)
            }
        } else if (currentFilter == 2) {
            // all apps
            if (removedAllPosition >= 0) {
                adapter.notifyItemRemoved(removedAllPosition)
            }
        } else if (currentFilter == 1) {
            // system apps
            if (removedSystemPosition >= 0) {
                adapter.notifyItemRemoved(removedSystemPosition)
            }
        } else if (currentFilter == 0) {
            // user apps
            if (removedUserPosition >= 0) {
                adapter.notifyItemRemoved(removedUserPosition)
            }
        }
        activity.updateAppsCount()
    }

    override fun onAppChanged(infoList: MutableList<AppInfo>?) {
    }

    override fun onAppsUpdated(infoList: MutableList<AppInfo>) {
        onAppsLoaded(infoList)
    }

    override fun onAppsLoaded(infoList: MutableList<AppInfo>) {
        // Clearing first keeps a repeat load, such as one from onAppsUpdated, from duplicating
        // entries.
        activity.allApps.clear()
        activity.userApps.clear()
        activity.systemApps.clear()
        activity.allApps.addAll(infoList)

        // apply sort
        val helper = activity.allAppsHelper
        val sortTypeStr: String = CleanerPref.INSTANCE.getAppManageListSortType()
        // An empty stored value falls back to sort type 1.
        val sortType: Int = if (sortTypeStr.length > 0)
            ArgChecks.parseSortType(sortTypeStr)
        else
            1
        val list = helper.primary as MutableList<AppInfo>
        Collections.sort(list, LabelComparator.instance)
        val context: Context = CleanerApp.instance!!
        val configuration: Configuration = context.resources.configuration
        // From Android N the first configured locale is used. Older versions read the single
        // legacy locale field.
        val locale: Locale? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && configuration.locales.size() > 0)
                LocaleCompat.getFirstLocale(configuration.locales)
            else
                configuration.locale
        // Only an exact match with simplified Chinese groups by section. Plain zh with no country
        // keeps label order.
        val isChinese: Boolean = locale == Locale.SIMPLIFIED_CHINESE
        if (isChinese) {
            // SectionComparator orders the sections. Each section keeps the label order in which
            // it was filled.
            val sectionMap: MutableMap<String, MutableList<AppInfo>> =
                TreeMap<String, MutableList<AppInfo>>(SectionComparator())
            for (info in list) {
                val label: String? = info.label
                // Sections are cached in helper.secondary by label, so each label is
                // transliterated once.
                var section: String? = (helper.secondary as MutableMap<String?, String?>).get(label)
                if (section == null) {
                    val namer = helper.tertiary as PreferenceStore
                    val stripped: String? =
                        if (label == null) null else SectionNamer.STRIP_PATTERN.matcher(label).replaceAll("$1")
                    val transliterator = namer.transliterator
                    section = transliterator.joinTokens(transliterator.tokenize(stripped))
                    // If the stripped section is empty but the label is not, the first code point
                    // decides. A leading "3" gives "#", a letter gives letterSection, and anything
                    // else gives a fixed symbol.
                    if ((if (section == null) null else SectionNamer.STRIP_PATTERN.matcher(section)
                            .replaceAll("$1"))!!.isEmpty() && stripped!!.length > 0
                    ) {
                        // fall back to a section derived from the first character
                        val codePoint: Int = stripped.codePointAt(0)
                        section = if (Character.isDigit(codePoint)) {
                            "#"
                        } else if (Character.isLetter(codePoint)) {
                            namer.letterSection
                        } else {
                            "\u2219"
                        }
                    }
                    (helper.secondary as MutableMap<String?, String?>).put(label, section)
                }
                // Entries with no section are left out of the rebuilt list.
                if (section == null) {
                    continue
                }
                var group: MutableList<AppInfo>? = sectionMap.get(section)
                if (group == null) {
                    group = ArrayList<AppInfo>()
                    sectionMap.put(section, group)
                }
                group.add(info)
            }
            list.clear()
            for (entry in sectionMap.entries) {
                list.addAll(entry.value)
            }
        }

        // Mode 1 reverses the order, and modes 2 and 3 sort with DirectionComparator in its two
        // directions. Any other mode keeps the order set above.
        when (SortModes.fromCode(sortType)) {
            1 -> list.reverse()
            2 -> Collections.sort(
                list,
                DirectionComparator(true)
            )

            3 -> Collections.sort(
                list,
                DirectionComparator(false)
            )

            else -> {}
        }

        for (info in activity.allApps) {
            if (info.isSystem) {
                activity.systemApps.add(info)
            } else {
                activity.userApps.add(info)
            }
        }

        val isPro: Boolean = ProManager.instance.isPro()
        // This runs after the split, so emptyApp is never sorted into either list. It goes in at
        // index 2 of any list with two or more entries, so a five-entry list becomes six with
        // emptyApp third. A one-entry list is left alone.
        if (!isPro) {
            val emptyApp: AppInfo = activity.emptyApp
            val allSize: Int = activity.allApps.size
            if (allSize >= 2) {
                activity.allApps.add(2, emptyApp)
            }
            val systemSize: Int = activity.systemApps.size
            if (systemSize >= 2) {
                activity.systemApps.add(2, emptyApp)
            }
            val userSize: Int = activity.userApps.size
            if (userSize >= 2) {
                activity.userApps.add(2, emptyApp)
            }
        }

        activity.findViewById<View>(R.id.progress_container)
            .setVisibility(View.GONE)
        // While searching, the search is rerun on the fresh lists. Otherwise the whole adapter is
        // refreshed.
        if (activity.searching) {
            AppManagerActivity.searchApps(activity, activity.searchView.getQuery().toString())
        } else {
            activity.adapter.notifyDataSetChanged()
            activity.updateAppsCount()
        }

        activity.spinner.setEnabled(true)
    }

    companion object {
        @JvmStatic
        fun removeByPackage(packageName: String, list: MutableList<*>): Int {
            val iter: MutableIterator<*> = list.iterator()
            var index: Int = 0
            while (true) {
                if (!iter.hasNext()) {
                    index = -1
                    break
                }
                val o: Any? = iter.next()
                val matched: Boolean
                if (o is AppInfo) {
                    matched = (o.packageName == packageName)
                } else if (o is SearchMatch) {
                    val info: AppInfo = (o.item as AppInfo)
                    matched = (info.packageName == packageName)
                } else {
                    matched = false
                }
                if (matched) {
                    break
                }
                ++index
            }
            if (index >= 0) {
                list.removeAt(index)
            }
            return index
        }
    }
}
