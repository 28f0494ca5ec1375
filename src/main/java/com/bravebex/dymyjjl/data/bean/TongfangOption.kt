/*
 * Row value of an option list; ItemTongfangOptionBinding shows its name.
 */
package com.bravebex.dymyjjl.data.bean

data class TongfangOption(val name: String)
