/*
 * Feeds the app manager's RecyclerView from the activity's current list, which holds AppInfo
 * entries or SearchMatch results. When shouldShowEmptyAd is true, a guide row takes position 0 and
 * each later position maps to list index position - 1. getItemCount, getItemViewType and
 * onBindViewHolder must all apply that same shift. App rows get search hits highlighted through
 * highlightMatch, and ad rows receive the activity's ad view.
 */
package app.apps.list

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.packages.AppInfo
import app.util2.Utils
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.apps.AppManagerActivity
import compat.ContextColors
import java.util.Locale
import search.SearchMatch
import ui.widget.FastScrollAdapter

class AppListAdapter(val activity: AppManagerActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), FastScrollAdapter {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(activity) }

    /**
     * Colours and bolds content from match.start up to but not including match.start +
     * match.length, so "Camera" with start 1 and length 3 marks "ame". A range outside content
     * makes setSpan throw.
     */
    fun highlightMatch(content: String, match: SearchMatch): SpannableString {
        val view: SpannableString = SpannableString(content)
        view.setSpan(
            ForegroundColorSpan(
                ContextColors.getColor(
                    activity,
                    R.color.md_red_500
                )
            ),
            match.start,
            match.start + match.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.setSpan(
            StyleSpan(Typeface.BOLD),
            match.start,
            match.start + match.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return view
    }

    /**
     * Gives the fast-scroll bubble the uppercased first character of the label, so "camera" gives
     * "C". A missing app or an empty label gives an empty string.
     */
    override fun getSectionText(position: Int): String? {
        val info: AppInfo? = AppManagerActivity.getAppAt(activity, position)
        if (info == null) {
            return ""
        }
        val label: String? = info.label
        if (TextUtils.isEmpty(label)) {
            return ""
        }
        val s: String = label!!.substring(0, 1)
        val str: String = s.uppercase(Locale.ROOT)
        return str
    }

    /**
     * The guide row adds one, so 10 list entries give 11 rows.
     */
    override fun getItemCount(): Int {
        var count: Int = activity.getCurrentList().size
        if (activity.shouldShowEmptyAd()) {
            ++count
        }
        return count
    }

    /**
     * After the shift, an AppInfo with isSizeLoaded set gets AD_VIEW_TYPE, and anything else,
     * including a SearchMatch, gets ITEM_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && activity.shouldShowEmptyAd()) {
            return GUIDE_VIEW_TYPE
        }
        val adjustedPosition: Int = if (activity.shouldShowEmptyAd()) position - 1 else position
        val item: Any? = activity.getCurrentList().get(adjustedPosition)
        return if (item is AppInfo && item.isSizeLoaded) AD_VIEW_TYPE else ITEM_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (activity.shouldShowEmptyAd() && position == 0) {
            return
        }
        val currentList: List<*> = activity.getCurrentList()
        val adjustedPosition: Int = if (activity.shouldShowEmptyAd()) position - 1 else position
        if (adjustedPosition in 0..<currentList.size) {
            val any: Any? = currentList.get(adjustedPosition)
            if (holder is AppViewHolder) {
                if (any is AppInfo) {
                    holder.bind(any)
                } else if (any is SearchMatch) {
                    // A search result wraps its AppInfo. The row is bound normally, then its label
                    // or package text is replaced with a highlighted copy.
                    val info: AppInfo = any.item as AppInfo
                    holder.bind(info)
                    val kind: Int = any.kind
                    val packageName: String = info.packageName
                    val label: String = info.label
                    val packageView: TextView = holder.packageView
                    val labelView: TextView = holder.labelView
                    // Any kind other than 1 or 2 keeps the plain text set by bind.
                    if (kind == 1) {
                        // the match is in the label
                        labelView.setText(highlightMatch(label, any))
                        packageView.setText(packageName)
                    } else if (kind == 2) {
                        // the match is in the package name
                        labelView.setText(label)
                        packageView.setText(highlightMatch(packageName, any))
                    }
                }
            } else if (holder is AdViewHolder) {
                // While emptyApp has no view, a placeholder is inflated, but only into an empty
                // container, so rebinding does not stack copies.
                val icon: View? = activity.emptyApp.iconView
                val adContainer: FrameLayout = holder.container
                if (icon == null) {
                    if (adContainer.getChildCount() == 0) {
                        adContainer.removeAllViews()
                        LayoutInflater.from(adContainer.getContext())
                            .inflate(R.layout.ad_native_placeholder, adContainer)
                        adContainer.setVisibility(View.VISIBLE)
                    }
                } else if (icon.getTag() != "bound_ad") {
                    // Android lets a view have only one parent, and addView throws if it already
                    // has one, so the view is detached first. The "bound_ad" tag stops later binds
                    // from moving it again.
                    Utils.removeFromParent(icon)
                    icon.setTag("bound_ad")
                    adContainer.removeAllViews()
                    adContainer.addView(icon)
                }
            }
        }
    }

    /**
     * Layouts are inflated without attaching to parent, because RecyclerView adds the view itself.
     * An unknown type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE) {
            return AppViewHolder(this, inflater.inflate(R.layout.item_installed_app, parent, false))
        } else if (viewType == AD_VIEW_TYPE) {
            return AdViewHolder(
                this,
                inflater.inflate(R.layout.item_installed_app_adcontainer, parent, false)
            )
        } else if (viewType == GUIDE_VIEW_TYPE) {
            return GuideViewHolder(
                this,
                inflater.inflate(R.layout.item_usage_states_permission_gudie, parent, false)
            )
        }
        throw IllegalArgumentException("unknown viewType for $viewType")
    }

    companion object {
        const val ITEM_VIEW_TYPE: Int = 1

        const val AD_VIEW_TYPE: Int = 2

        const val GUIDE_VIEW_TYPE: Int = -1
    }
}
