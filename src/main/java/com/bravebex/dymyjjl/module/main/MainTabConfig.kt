/*
 * Describes one bottom tab: its label, its normal and checked icon resources and a factory for its
 * fragment. From these it derives the checked-state drawable and the text colors a RadioButton
 * needs. Colors and drawables are resolved through App.instance when the object is built, so the
 * application instance must already exist. equals and hashCode compare the constructor values plus
 * the two colors.
 */
package com.bravebex.dymyjjl.module.main

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bravebex.dymyjjl.App
import com.bravebex.dymyjjl.R

class MainTabConfig(
    val text: String,
    val iconRes: Int,
    val onChecked: () -> Fragment,
    val iconResSelected: Int
) {

    /**
     * The text color used when the tab is not checked.
     */
    val textColor = Color.parseColor("#99A5A9")
    val selectedColor = App.instance.getColor(R.color.color_primary)
    /**
     * When iconResSelected is 0, the normal icon is mutated and then tinted with selectedColor, so
     * the tint does not reach other users of that drawable.
     */
    val stateDrawable = StateListDrawable().apply {
        addState(
            intArrayOf(android.R.attr.state_checked), if (iconResSelected == 0) {
                ContextCompat.getDrawable(App.instance, iconRes)!!
                    .mutate().also { it.setTint(selectedColor) }
            } else {
                ContextCompat.getDrawable(App.instance, iconResSelected)
            }
        )
        // An empty state set matches any state. StateListDrawable picks the first matching entry,
        // so this fallback must come after the checked entry.
        addState(intArrayOf(), ContextCompat.getDrawable(App.instance, iconRes))
    }

    /**
     * This follows the same first-match order: checked maps to selectedColor, and any other state
     * maps to textColor.
     */
    val textColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),

        intArrayOf(selectedColor, textColor)
    )

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + iconRes
        // Kotlin lambdas compare by reference, so two configs match only if they hold the same
        // onChecked instance.
        result = result * 31 + onChecked.hashCode()
        result = result * 31 + iconResSelected
        result = result * 31 + textColor
        result = result * 31 + selectedColor
        return result
    }

    override fun toString(): String {
        return "MainTabConfig(text=$text, iconRes=$iconRes, onChecked=$onChecked, " +
                "iconResSelected=$iconResSelected, textColor=$textColor, selectedColor=$selectedColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainTabConfig) return false
        if (text != other.text) return false
        if (iconRes != other.iconRes) return false
        if (onChecked != other.onChecked) return false
        if (iconResSelected != other.iconResSelected) return false
        if (textColor != other.textColor) return false
        return selectedColor == other.selectedColor
    }
}
