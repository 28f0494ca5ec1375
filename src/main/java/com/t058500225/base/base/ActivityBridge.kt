package com.t058500225.base.base

import android.view.View
import androidx.core.graphics.Insets
import com.haibin.calendarview.Calendar

/**
 * What a screen hands to its helper: the day picked on its calendar and its system bar insets.
 */
interface ActivityBridge {
    fun onDateSelected(calendar: Calendar?)

    fun onApplyInsets(v: View?, insets: Insets?)
}
