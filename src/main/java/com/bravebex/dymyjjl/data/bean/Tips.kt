package com.bravebex.dymyjjl.data.bean

/**
 * A tip on the home list: its title, icon and the assets folder of its pages.
 */
data class Tips(val name: String, val iconRes: Int, val folder: String)
