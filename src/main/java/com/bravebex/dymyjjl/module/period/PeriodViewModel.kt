/*
 * Holds the period screen state: the selected day, whether it lies in the future, today's midnight
 * in millis, and the recorded days, kept as a JSON list in the default prefs. loadPeriod
 * overwrites that list with one run of days. loadRecords reads the list back, fills the rating
 * bars and asks the fragment to redraw the marks, so fragment must be set before loadRecords is
 * called.
 */
package com.bravebex.dymyjjl.module.period

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bravebex.dymyjjl.data.bean.PeriodRecord
import com.bravebex.dymyjjl.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import date.DateUtil
import prefs.getDefaultPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PeriodViewModel : ViewModel() {

    lateinit var fragment: PeriodFragment

    /** The selected day, y-M-d. */
    var selectedDate = ""

    val selectedDay = MutableLiveData<Int>()

    /** Whether the selected day lies after today. */
    val isFuture = MutableLiveData(false)

    val todayTime = MutableLiveData(Calendar.getInstance().run {
        // Calendar.MONTH is zero-based and toMillis takes a one-based month, hence the +1.
        DateUtil.toMillis(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
    })

    val recordHolder = RecordHolder()

    /** Records the period that starts on lastPeriod (y-M-d), PERIOD_DAYS long. */
    fun loadPeriod(lastPeriod: String) {
        if (lastPeriod.isEmpty()) return
        val format = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
        val day = Calendar.getInstance().apply { time = format.parse(lastPeriod)!! }
        val days = App.instance.getDefaultPrefs().getInt("PERIOD_DAYS", 7)
        // save replaces the whole stored list. With the default 7 days the statuses run
        // 1,2,2,2,2,2,3. With 1 day the single record gets 1, because i == 0 is tested first. With
        // 0 or fewer days an empty list is saved.
        recordHolder.save((0 until days).map { i ->
            PeriodRecord(format.format(day.time), if (i == 0) 1 else if (i == days - 1) 3 else 2)
                .also { day.add(Calendar.DAY_OF_YEAR, 1) }
        })
    }

    /** Shows the record of date on the rating bars and redraws the marks. */
    fun loadRecords(date: String) {
        val records = recordHolder.list()
        val record = records.firstOrNull { it.date == date }
        fragment.binding.rbBlood.rating = record?.blood ?: 0f
        fragment.binding.rbPain.rating = record?.pain ?: 0f
        fragment.refreshSchemes(records)
    }

    /** The recorded days, kept in the default prefs. */
    class RecordHolder {
        private val type = object : TypeToken<ArrayList<PeriodRecord>>() {}.type

        fun list(): ArrayList<PeriodRecord> =
            App.instance.getDefaultPrefs().getString("PERIOD_RECORDS", null)?.let { Gson().fromJson(it, type) } ?: ArrayList()

        fun save(records: List<PeriodRecord>) = App.instance.getDefaultPrefs().edit { putString("PERIOD_RECORDS", Gson().toJson(records)) }
    }
}
