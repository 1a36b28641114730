/*
 * Shows a theme color as a preference row and lets the user pick a new primary or accent color in
 * a dialog. The constructors read the styled attributes to choose the row layout and the color
 * type, then load the current color from CleanerPref. onBindViewHolder paints that color into the
 * row's color_view. onClick adds a ColorPickerDialog under the tag "color_" plus the key, and
 * onAttached hands the preference and type back to any dialog found under that tag. The dialog
 * previews choices in its title, and applySelectedColor persists the chosen color and refreshes
 * the row, but only for pro users.
 */
package com.velvonor.cleaner.biz.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.gms.internal.ads.gm0
import com.velvonor.cleaner.R
import com.velvonor.cleaner.databinding.LayoutColorPreferenceBinding
import com.velvonor.cleaner.storage.CleanerPref
import com.velvonor.cleaner.view.LineColorPicker
import pro.ProManager
import app.base.ThemeAttrs
import app.util2.getPaletteColors
import compat.ContextColors

class MaterialColorPreference : Preference {

    /**
     * Taken from the bound row on each onBindViewHolder; it is null until the first bind.
     */
    private var colorView: View? = null

    /**
     * Holds TYPE_PRIMARY or TYPE_ACCENT, read from attribute index 1; it picks both which
     * CleanerPref color is loaded and which picker the dialog reads on OK.
     */
    private var colorType: Int = TYPE_PRIMARY
    /**
     * The color shown in the row and the value passed to persistInt; the dialog writes it directly
     * before calling notifyChanged.
     */
    private var currentColor: Int = 0
    /**
     * Filled from the attribute's string array, with each entry parsed by Color.parseColor; it
     * stays empty when no array id resolves.
     */
    private var colorChoices: IntArray = IntArray(0)

    class ColorPickerDialog : DialogFragment() {

        // These fields are not saved with the fragment, so onClick sets them and onAttached sets
        // them again on a dialog found by tag.
        var preference: MaterialColorPreference? = null
        var colorType: Int = 0

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            // When the dialog is rebuilt from saved state, it is closed instead of being shown
            // again.
            if (savedInstanceState != null) {
                dismiss()
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val context = requireContext()
            val binding = LayoutColorPreferenceBinding.inflate(layoutInflater)
            // This is the starting color for both types; the accent branch replaces it with
            // colorAccent before using it.
            var currentColor = CleanerPref.INSTANCE.colorPrimary
            when (colorType) {
                TYPE_PRIMARY -> {
                    binding.title.setText(R.string.primary_color)
                    // The primary list holds 19 base colors, and the accent list holds 13.
                    binding.colorPicker.colors = intArrayOf(
                        ContextColors.getColor(context, R.color.md_red_500),
                        ContextColors.getColor(context, R.color.md_pink_500),
                        ContextColors.getColor(context, R.color.md_purple_500),
                        ContextColors.getColor(context, R.color.md_deep_purple_500),
                        ContextColors.getColor(context, R.color.md_indigo_500),
                        ContextColors.getColor(context, R.color.md_blue_500),
                        ContextColors.getColor(context, R.color.md_light_blue_500),
                        ContextColors.getColor(context, R.color.md_cyan_500),
                        ContextColors.getColor(context, R.color.md_teal_500),
                        ContextColors.getColor(context, R.color.md_green_500),
                        ContextColors.getColor(context, R.color.md_light_green_500),
                        ContextColors.getColor(context, R.color.md_lime_500),
                        ContextColors.getColor(context, R.color.md_yellow_500),
                        ContextColors.getColor(context, R.color.md_amber_500),
                        ContextColors.getColor(context, R.color.md_orange_500),
                        ContextColors.getColor(context, R.color.md_deep_orange_500),
                        ContextColors.getColor(context, R.color.md_brown_500),
                        ContextColors.getColor(context, R.color.md_blue_grey_500),
                        ContextColors.getColor(context, R.color.md_grey_500)
                    )
                    // The stored primary may be a shade rather than a base, so each base's list
                    // from getPaletteColors is searched; the first base containing the stored
                    // value is selected, and its shades fill the shade picker with the match
                    // selected.
                    for (color in binding.colorPicker.colors) {
                        for (c in getPaletteColors(color, context)) {
                            if (c == currentColor) {
                                binding.colorPicker.setSelectedColor(color)
                                binding.shadePicker.setColors(getPaletteColors(color, context))
                                binding.shadePicker.setSelectedColor(c)
                                break
                            }
                        }
                    }
                }

                TYPE_ACCENT -> {
                    binding.title.setText(R.string.accent_color)
                    binding.colorPicker.colors = intArrayOf(
                        ContextColors.getColor(context, R.color.md_red_500),
                        ContextColors.getColor(context, R.color.md_purple_500),
                        ContextColors.getColor(context, R.color.md_deep_purple_500),
                        ContextColors.getColor(context, R.color.md_blue_500),
                        ContextColors.getColor(context, R.color.md_light_blue_500),
                        ContextColors.getColor(context, R.color.md_cyan_500),
                        ContextColors.getColor(context, R.color.md_teal_500),
                        ContextColors.getColor(context, R.color.md_green_500),
                        ContextColors.getColor(context, R.color.md_yellow_500),
                        ContextColors.getColor(context, R.color.md_orange_500),
                        ContextColors.getColor(context, R.color.md_deep_orange_500),
                        ContextColors.getColor(context, R.color.md_brown_500),
                        ContextColors.getColor(context, R.color.md_blue_grey_500)
                    )
                    // Accent uses only the base row, so applySelectedColor reads colorPicker.color
                    // for this type.
                    binding.shadePicker.visibility = View.GONE
                    currentColor = CleanerPref.INSTANCE.colorAccent
                    binding.colorPicker.setSelectedColor(currentColor)
                }
            }
            // The title background acts as the live preview and starts at the stored color.
            binding.title.setBackgroundColor(currentColor)
            // A new base color refills the shade picker with that base's palette, so the shade row
            // always belongs to the current base; a shade change only recolors the title.
            binding.colorPicker.setOnColorChangedListener(LineColorPicker.OnColorChangedListener { newColor: Int ->
                binding.title.setBackgroundColor(newColor)
                binding.shadePicker.setColors(getPaletteColors(newColor, context))
            })
            binding.shadePicker.setOnColorChangedListener { newColor: Int ->
                binding.title.setBackgroundColor(newColor)
            }
            val builder = gm0(context)
            builder.z(binding.root)
            builder.w(android.R.string.ok) { _: DialogInterface?, _: Int ->
                applySelectedColor(binding)
            }
            builder.v(android.R.string.cancel, null)
            val dialog = builder.p()
            // The positive button only closes the dialog once the color was applied
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    applySelectedColor(binding)
                }
            }
            return dialog
        }

        fun applySelectedColor(binding: LayoutColorPreferenceBinding) {
            // Without pro status, nothing is persisted and dismiss is not called, so the dialog
            // stays open.
            if (!ProManager.instance.isPro) {
                val context = requireContext()
                com.bumptech.glide.d_2.D(context, "themeColor")
            } else {
                if (colorType == TYPE_PRIMARY) {
                    // Primary stores the shade picker's color, not the base color, which is why
                    // the shade row is refilled on every base change.
                    preference!!.currentColor = binding.shadePicker.color
                    preference!!.persistInt(preference!!.currentColor)
                    preference!!.notifyChanged()
                } else if (colorType == TYPE_ACCENT) {
                    preference!!.currentColor = binding.colorPicker.color
                    preference!!.persistInt(preference!!.currentColor)
                    preference!!.notifyChanged()
                }
                dismiss()
            }
        }

        companion object {
            /**
             * The starting value of currentColor in readAttributes, before the stored theme color
             * replaces it.
             */
            const val DEFAULT_VALUE = Color.RED
        }
    }

    /**
     * Each constructor forces context with !!, so a null context throws NullPointerException
     * before readAttributes runs.
     */
    constructor(context: Context?) : super(context!!, null) {
        readAttributes(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        readAttributes(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr, 0
    ) {
        readAttributes(attrs, defStyleAttr)
    }

    /**
     * Reads the row layout, the color type and the color choice array from
     * ThemeAttrs.colorPreference, then loads the matching stored color.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        currentColor = ColorPickerDialog.DEFAULT_VALUE
        val a = context.theme.obtainStyledAttributes(
            attrs, ThemeAttrs.colorPreference, defStyle, defStyle
        )
        try {
            // Indices 0, 1 and 2 must match positions in ThemeAttrs.colorPreference; reordering that
            // array changes what is read here.
            layoutResource = a.getResourceId(
                2,
                R.layout.pref_layout_color
            )
            colorType = a.getInt(1, TYPE_PRIMARY)
            val colorArrayResId = a
                .getResourceId(
                    0,
                    R.array.default_color_choice_values
                )
            // If any entry is not a color string Color.parseColor understands, it throws
            // IllegalArgumentException; the finally block still recycles the TypedArray.
            if (colorArrayResId > 0) {
                val colors = a.resources.getStringArray(colorArrayResId)
                colorChoices = IntArray(colors.size)
                for (i in colors.indices) {
                    colorChoices[i] = Color.parseColor(colors[i])
                }
            }
        } finally {
            a.recycle()
        }
        // Any type other than TYPE_PRIMARY reads the accent color.
        currentColor = if (colorType == TYPE_PRIMARY)
            CleanerPref.INSTANCE.colorPrimary
        else
            CleanerPref.INSTANCE.colorAccent
    }

    /**
     * An absent default value reads as 0.
     */
    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? {
        return a.getInt(index, 0)
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        // Only an Int default is applied; it replaces the color loaded from CleanerPref, and it is
        // persisted and redrawn at once.
        if (defaultValue is Int) {
            currentColor = defaultValue
            persistInt(currentColor)
            notifyChanged()
        }
    }

    override fun onAttached() {
        super.onAttached()
        // The context must be an AppCompatActivity, or this cast throws ClassCastException; the
        // same holds in onClick.
        val activity = context as AppCompatActivity
        val fragmentManager = activity.supportFragmentManager
        // The tag must match the one used in onClick, so a dialog that already exists in the
        // fragment manager gets its preference and type back.
        val f = fragmentManager.findFragmentByTag("color_$key") as ColorPickerDialog?
        if (f != null) {
            f.preference = this
            f.colorType = colorType
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        colorView = holder.itemView.findViewById(R.id.color_view)
        val currentColor = currentColor

        if (colorView is ImageView) {
            val colorView = colorView as ImageView
            val res = colorView.context.resources
            val currentDrawable = colorView.drawable
            val colorChoiceDrawable: GradientDrawable
            // An existing GradientDrawable is reused so repeated binds restyle it; otherwise a new
            // oval is made.
            colorChoiceDrawable = if (currentDrawable is GradientDrawable) {
                currentDrawable
            } else {
                val d = GradientDrawable()
                d.shape = GradientDrawable.OVAL
                d
            }
            // The 2dp width is converted to pixels and truncated, so at a density of 3 it becomes
            // 6 px.
            val strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, res.displayMetrics
            ).toInt() // 2dp
            // Each channel is scaled by 192/256, which is 0.75, with integer division; a channel
            // of 200 gives 38400 / 256 = 150, so the ring is a darker edge of the same hue.
            val darkenedCurrentColor = Color.rgb(
                192 * Color.red(currentColor) / 256,
                192 * Color.green(currentColor) / 256,
                192 * Color.blue(currentColor) / 256
            )

            colorChoiceDrawable.setColor(currentColor)
            colorChoiceDrawable.setStroke(strokeWidth, darkenedCurrentColor)
            colorView.setImageDrawable(colorChoiceDrawable)
        } else if (colorView is TextView) {
            (colorView as TextView).setTextColor(currentColor)
        }
    }

    /**
     * The commit runs asynchronously, and the tag "color_" plus the key is the one onAttached
     * looks up later.
     */
    override fun onClick() {
        val fragment = ColorPickerDialog()
        fragment.preference = this
        fragment.colorType = colorType
        val activity = context as AppCompatActivity
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.beginTransaction()
            .add(fragment, "color_$key")
            .commit()
    }

    companion object {
        const val TYPE_PRIMARY = 0
        const val TYPE_ACCENT = 1
    }
}
