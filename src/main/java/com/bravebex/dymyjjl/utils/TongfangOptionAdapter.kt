/*
 * Binds TongfangOption items to the item_tongfang_option row layout through BaseAdapter.
 */
package com.bravebex.dymyjjl.utils

import com.t058500225.base.base.BaseAdapter
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.data.bean.TongfangOption

class TongfangOptionAdapter : BaseAdapter<TongfangOption>() {
    override fun getItemLayout(): Int {
        return R.layout.item_tongfang_option
    }
}
