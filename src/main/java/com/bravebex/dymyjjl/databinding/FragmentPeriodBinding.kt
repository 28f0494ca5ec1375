/*
 * Binding of the period fragment's layout: the calendar, the blood and pain rating bars with their
 * labels, and the page and viewModel slots. PeriodViewModel.loadRecords writes both bars' ratings,
 * using 0 when the chosen day has no record.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.module.period.PeriodFragment
import com.bravebex.dymyjjl.module.period.PeriodViewModel
import com.haibin.calendarview.CalendarView

/**
 * Binding of fragment_period.
 */
class FragmentPeriodBinding(root: View) : ViewDataBinding(root) {
    val calendarView: CalendarView = root.findViewById(R.id.calendar_view)
    val rbBlood: RatingBar = root.findViewById(R.id.rb_blood)
    val rbPain: RatingBar = root.findViewById(R.id.rb_pain)
    val tvBloodLabel: TextView = root.findViewById(R.id.tv_blood_label)
    val tvPainLabel: TextView = root.findViewById(R.id.tv_pain_label)
    var page: PeriodFragment? = null
    /**
     * Only stored here; the view model is not bound to any view in this class.
     */
    var viewModel: PeriodViewModel? = null

    companion object {
        /**
         * A real static method, needed for inflateBinding's reflective call.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPeriodBinding(inflater.inflate(R.layout.fragment_period, parent, attachToParent))
    }
}
