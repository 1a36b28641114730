/*
 * A switch preference whose track and thumb are tinted from the app's accent color each time the
 * row is bound. The constructors only forward to SwitchPreferenceCompat; the three-argument one
 * passes 0 as the default style resource.
 */
package com.velvonor.cleaner.biz.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.CleanerPref
import tint.TintUtils

class ThemedSwitchPreferenceCompat : SwitchPreferenceCompat {

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    @JvmField
    var trackTintList: ColorStateList? = null

    @JvmField
    var thumbTintList: ColorStateList? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Throws if the bound layout lacks a SwitchCompat with this id.
        val switchWidget = holder.findViewById(R.id.switchWidget) as SwitchCompat

        // Tint lists are built on the first bind and cached in the public fields, so a value set
        // beforehand is kept, and later accent changes are not picked up by this instance.
        if (trackTintList == null) {
            trackTintList =
                TintUtils.trackTint(CleanerPref.INSTANCE.colorAccent, context)
        }
        switchWidget.trackTintList = trackTintList!!

        if (thumbTintList == null) {
            thumbTintList =
                TintUtils.thumbTint(CleanerPref.INSTANCE.colorAccent, context)
        }
        switchWidget.thumbTintList = thumbTintList!!
    }
}
