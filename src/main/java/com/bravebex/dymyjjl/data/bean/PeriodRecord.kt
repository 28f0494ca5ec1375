package com.bravebex.dymyjjl.data.bean

/**
 * One recorded day: date as y-M-d, status 1 start, 2 in between, 3 end, and the blood and pain
 * ratings.
 */
data class PeriodRecord(val date: String, val status: Int, val blood: Float = 0f, val pain: Float = 0f)
