/*
 * Lets the user choose which installed apps have their notifications hidden, and turn the feature
 * on or off. onViewCreated builds the list, the pinned header and both switches. onAppsLoaded
 * stores and sorts the apps, and updateList turns them into a section of user apps and a section
 * of system apps, each a header row followed by its app rows, with checks read from
 * CleanerPref.notificationHideList. The master switch goes through onCheckedChanged to
 * applyHideState, which stores the enabled flag, while the pinned header switch rewrites the hide
 * list for a whole section. Turning the feature on needs notification access, checked before any
 * state changes.
 */
package notification.hide.edit

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.b_2
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import app.apps.list.SearchTextListener
import app.cleaner.ui.BaseFragment
import app.dialog.DialogClickListener
import app.packages.AppInfo
import app.packages.AppListListener
import app.runnables.DispatchRunnable
import app.util3.ActivityResultHandler
import com.google.android.gms.internal.ads.gm0
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.notification_hide.NLService
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService
import com.velvonor.cleaner.storage.CleanerPref.INSTANCE as CleanerPref
import emptystate.EmptyStateController
import format.FileSizeFormatter
import i0.x_2
import sorting.AppSortComparator
import theme.ColorStateListHelper
import ui.widget.StickyHeaderAdapter
import ui.widget.StickyHeaderDecoration
import java.util.Collections

/**
 * Listens to both the master switch and the pinned header switch, and tells them apart by
 * identity.
 */
class NotificationHidePkgEditFragment : BaseFragment(), AppListListener,
    CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Passed to the result handler for the notification-access request; the TYPE_ values below
         * tag the header and app rows of the two sections.
         */
        private const val REQ_NOTIFICATION_ACCESS = 20
        private const val TYPE_SECTION = 1
        private const val TYPE_APP = 2
        private const val TYPE_DISABLED_SECTION = 3
        private const val TYPE_DISABLED_APP = 4
    }

    lateinit var adapter: NotificationAppAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var listContainer: ViewGroup
    lateinit var stickyHeader: View
    lateinit var stickyHeaderName: TextView
    lateinit var stickyHeaderSwitch: SwitchCompat
    lateinit var hideSwitch: SwitchCompat
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var emptyStateController: EmptyStateController
    /**
     * Guards updateList, which can run before onViewCreated sets emptyStateController; reading
     * that lateinit earlier would throw.
     */
    var emptyStateReady = false
    /**
     * When null, the pinned header switch acts on the first list item, which updateList always
     * makes a section.
     */
    @JvmField var dividerItem: AppListSection? = null
    /**
     * Full sorted app list; updateList filters copies from it and never changes it.
     */
    val apps = ArrayList<AppInfo>()
    var searchQuery: String? = null
    @JvmField val scrollListener = q_2(this, 1)
    override fun getLayoutId(): Int {
        return R.layout.fragment_notification_hide_pkg_edit
    }

    override fun onAppAdded(app: AppInfo) {
    }

    override fun onAppChanged(apps: MutableList<AppInfo>) {
    }

    override fun onAppRemoved(app: AppInfo) {
    }

    /**
     * Replaces rather than merges, so a repeated delivery does not duplicate apps; the other
     * listener callbacks are empty, so only a full load updates the list.
     */
    override fun onAppsLoaded(apps: List<AppInfo>) {
        this.apps.clear()
        this.apps.addAll(apps)
        Collections.sort(this.apps, AppSortComparator(1))
        updateList()
    }

    override fun onAppsUpdated(apps: MutableList<AppInfo>) {
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView == hideSwitch) {
            // Returns before applyHideState, so enabling without access changes neither the
            // adapter nor the stored flag, and the dialog takes over.
            if (isChecked && !isNotificationAccessGranted()) {
                showPermissionDialog(false)
                return
            }

            if (isChecked) {
                val context = requireContext()
                context.apply {
                    // Access is granted here, so the service is started whether the flag goes
                    // from off to on or stays on (back from the access settings).
                    try {
                        this.startService(
                            Intent(
                                context,
                                NLService::class.java
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            applyHideState(isChecked)
        } else if (buttonView == stickyHeaderSwitch) {
            val adapter = adapter
            if (adapter.items.isEmpty()) {
                return
            }
            // The cast holds because any non-empty list from updateList starts with a section row.
            val divider = dividerItem ?: adapter.items[0] as AppListSection

            // Setting the switch to the state the section already has does nothing, so refreshing
            // the pinned header switch writes no preferences.
            if (divider.allChecked != isChecked) {
                divider.allChecked = isChecked
                divider.refreshState()
                // Rebinds the section's app rows, which follow its header.
                recyclerView.post {
                    // The range starts one past the header and spans its entries: a header at 5
                    // with 12 entries rebinds rows 6 to 17.
                    adapter.notifyItemRangeChanged(adapter.items.indexOf(divider) + 1, divider.entries?.size ?: 0, 0)
                }

                val hideSet = CleanerPref.notificationHideList.toMutableList()
                // A section without entries returns here after allChecked has changed, so nothing
                // is written to preferences.
                val entries = divider.entries ?: return
                val packageNames = entries.map { it.appInfo?.packageName ?: "" }
                if (isChecked) {
                    // hideShown runs only for packages not yet in the list, so an already hidden
                    // package is not passed again; entries without a package name count as the
                    // empty string.
                    packageNames.toSet().filterNot { it in hideSet }.forEach { NotificationAppAdapter.hideShown(requireContext(), it) }
                    hideSet.addAll(packageNames.toSet())
                } else {
                    hideSet.removeAll(packageNames.toSet())
                }
                CleanerPref.notificationHideList = hideSet
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, because an activity-result launcher must be registered
        // while the fragment is being created, not after it starts.
        permissionLauncher = this.registerForActivityResult(AdapterFactory(this),
            ActivityResultHandler(this,
                REQ_NOTIFICATION_ACCESS
            )
        )
        super.onCreate(savedInstanceState)
        requireActivity().setTitle(getString(R.string.title_hide_notification))
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.notification_hide_edit_menu, menu)
        val searchView = menu.findItem(R.id.menu_search)?.actionView as SearchView?
        searchView?.setOnQueryTextListener(SearchTextListener(this, 1))
    }

    override fun onDestroyView() {
        val instance = com.bumptech.glide.d_2.q()
        val listeners = instance.listeners
        // Throws IllegalStateException off the main thread; the removal undoes addListener in
        // onViewCreated and is synchronized on the same list object.
        check(!(Looper.myLooper() != Looper.getMainLooper())) { "must call from main thread." }
        synchronized(listeners) {
            instance.listeners.remove(this)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        hideSwitch = root.findViewById(R.id.switch_widget)
        recyclerView = root.findViewById(R.id.recycler_view)
        val pref = CleanerPref
        ColorStateListHelper.tintRecyclerView(pref.colorPrimary, recyclerView)
        listContainer = root.findViewById(R.id.list_container)
        val adapter = NotificationAppAdapter()
        this.adapter = adapter
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        com.bumptech.glide.d_2.q().addListener(this)
        val inflater = LayoutInflater.from(context)
        val headerView = inflater.inflate(
            R.layout.item_notification_hide_pkg_divider,
            listContainer,
            false
        )
        stickyHeader = headerView
        stickyHeaderName = headerView.findViewById(R.id.name)
        stickyHeaderSwitch = stickyHeader.findViewById(R.id.switch_widget)
        stickyHeaderSwitch.setOnCheckedChangeListener(this)
        ColorStateListHelper.tintSwitch(stickyHeaderSwitch, pref.colorAccent)
        recyclerView.post(
            b_2(
                this,
                21
            )
        )
        listContainer.addView(stickyHeader)
        recyclerView.addOnScrollListener(scrollListener)
        // Rebound rows (a switch changed) re-evaluate the pinned header, so its switch follows.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                scrollListener.onScrolled(recyclerView, 0, 0)
        })

        // The checked state is set before the listener is attached, so restoring it does not call
        // onCheckedChanged.
        hideSwitch.isChecked = pref.notificationHideEnabled
        hideSwitch.setOnCheckedChangeListener(this)
        ColorStateListHelper.tintSwitch(
            hideSwitch,
            pref.colorAccent
        )
        // When the feature is off, applyHideState is reached by hand so the adapter and header
        // switch start disabled and the tip service is stopped; when it is on, nothing is applied
        // here.
        if (!pref.notificationHideEnabled) {
            onCheckedChanged(
                hideSwitch,
                false
            )
        }
        // The stored flag says on but access is missing, so the dialog shows its close variant.
        if (pref.notificationHideEnabled && !isNotificationAccessGranted()) {
            showPermissionDialog(true)
        }

        // Built by reflection; if that fails, the stack trace is printed, the decoration is not
        // attached and the rest of setup continues.
        val decoration: StickyHeaderDecoration? = try {
            val ctor = StickyHeaderDecoration::class.java
                .getConstructor(RecyclerView::class.java, StickyHeaderAdapter::class.java)
            ctor.isAccessible = true
            ctor.newInstance(recyclerView, adapter)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (decoration != null) {
            FileSizeFormatter.attach(requireContext(), listContainer, decoration)
        }
        emptyStateController = EmptyStateController(
            root,
            recyclerView,
            stickyHeader
        )
        emptyStateReady = true
    }

    fun isNotificationAccessGranted(): Boolean {
        // Access counts as granted when x_2.b returns this app's own package name among its
        // results.
        return x_2.b(requireContext()).any { it == requireContext().packageName }
    }

    fun updateList() {
        val query = searchQuery
        val baseList: List<AppInfo>
        // Search matches are case-sensitive substrings of the label: the query "Mail" keeps
        // "Gmail" but not "mail app".
        baseList = if (query.isNullOrEmpty()) {
            apps
        } else {
            apps.filterTo(ArrayList()) { it.label.contains(query) }
        }

        val disabledSection = AppListSection(TYPE_DISABLED_SECTION)
        val disabledEntries = ArrayList<AppListEntry>()

        // A system app goes to the second section unless its label starts with "com." or its
        // package with "com.android"; those are left out of both sections.
        baseList.filter { it.isSystem && !it.label.startsWith("com.") && !it.packageName.startsWith("com.android") }.forEach { appInfo ->
            disabledEntries.add(AppListEntry(TYPE_DISABLED_APP, appInfo, disabledSection).apply {
                checked = CleanerPref.notificationHideList.contains(appInfo.packageName)
            })
        }

        disabledSection.apply {
            entries = disabledEntries
            // all() on an empty list is true, but an empty section is never added below.
            allChecked = disabledEntries.all { it.checked }
            checked = allChecked
        }

        val section = AppListSection(TYPE_SECTION)
        val entries = ArrayList<AppListEntry>()
        // User apps, without this app itself, so it cannot be picked from this screen.
        baseList.filter { !it.isSystem && it.packageName != requireContext().packageName }.forEach { appInfo ->
            entries.add(AppListEntry(TYPE_APP, appInfo, section).apply {
                checked = CleanerPref.notificationHideList.contains(appInfo.packageName)
            })
        }
        section.apply {
            this.entries = entries
            allChecked = entries.all { it.checked }
            checked = allChecked
        }
        // The user section comes first, then the system section; each header directly precedes its
        // rows, which the range rebind in onCheckedChanged relies on.
        val list = ArrayList<AppListItem>()
        if (entries.isNotEmpty()) {
            list.add(section)
            list.addAll(entries)
        }
        if (disabledEntries.isNotEmpty()) {
            list.add(disabledSection)
            list.addAll(disabledEntries)
        }
        adapter.setItems(list)
        if (emptyStateReady) {
            emptyStateController.setEmptyState(list.isEmpty())
        }
    }

    /**
     * isClosing picks both the message and the negative button label, and the same flag goes to
     * the negative listener.
     */
    fun showPermissionDialog(isClosing: Boolean) {
        gm0(requireContext()).apply {
            x(R.string.missing_permission)
            t(if (isClosing) R.string.nlservice_permission_dialog_message_with_close else R.string.nlservice_permission_dialog_message)
            w(
                R.string.grant,
                DialogClickListener(
                    this@NotificationHidePkgEditFragment,
                    7
                )
            )
            v(
                if (isClosing) R.string.close else R.string.cancel,
                PermissionDialogNegativeListener(isClosing, this@NotificationHidePkgEditFragment)
            )
        }.A()
    }

    fun applyHideState(enabled: Boolean) {
        adapter.hideEnabled = enabled
        stickyHeaderSwitch.isEnabled = enabled
        // Rebinds every row with payload 0 so all rows reflect the new enabled state.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 0)
        CleanerPref.notificationHideEnabled = enabled
        // NLService is started in onCheckedChanged; disabling here stops only the tip service.
        if (!enabled) {
            val context = requireContext()
            context.apply {
                stopService(
                    Intent(
                        context,
                        NotificationHiddenTipService::class.java
                    )
                )
            }
        }
    }
}
