/*
 * Shows the home tab. It applies the window and status-bar styling, binds itself as the layout's
 * page variable and fills a RecyclerView with a fixed list of ten tips through a single-layout
 * BaseAdapter.
 */
package com.bravebex.dymyjjl.module.home

import android.os.Bundle
import android.view.View
import com.t058500225.base.base.BaseAdapter
import com.t058500225.base.base.BaseVmFragment
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.data.bean.Tips
import com.bravebex.dymyjjl.databinding.FragmentHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.holder.MultiTypeHolder
import ui.ActivityStyler

/**
 * 主页
 */
@AndroidEntryPoint
class HomeFragment : BaseVmFragment<FragmentHomeBinding>() {

    /**
     * Entries are submitted as is, so their order here is the order shown on screen.
     */
    val tips = listOf(
        Tips("月经注意事项", R.drawable.tips_1, "tips1"),
        Tips("经期护理工作", R.drawable.tips_2, "tips2"),
        Tips("月经不调科普", R.drawable.tips_3, "tips3"),
        Tips("女生如何养大姨妈", R.drawable.tips_4, "tips4"),
        Tips("姨妈期知识科普", R.drawable.tips_5, "tips5"),
        Tips("女性月经经量判断标准", R.drawable.tips_6, "tips6"),
        Tips("养生之拯救痛经", R.drawable.tips_7, "tips7"),
        Tips("姨妈期哪些事不能做", R.drawable.tips_8, "tips8"),
        Tips("经期会什么会闹情绪", R.drawable.tips_9, "tips9"),
        Tips("经期前的奇怪表现", R.drawable.tips_10, "tips10"),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ActivityStyler.setupWindow(requireActivity())
        ActivityStyler.setupStatusBar(requireActivity())

        // Exposes the fragment to the data-binding layout so the layout's expressions can reach
        // its members, such as tips.
        requireBinding().page = this

        // The anonymous adapter only supplies the item layout; binding is left to BaseAdapter.
        requireBinding().rvTips.adapter = object :
            BaseAdapter<Tips>() {
            override fun getItemLayout(): Int {
                return R.layout.item_tips
            }
        }.apply {
            // The holder is attached before submitList, so the list is submitted to an adapter
            // that already has it.
            multiTypeHolder = MultiTypeHolder(20, this@HomeFragment)
            submitList(tips)
        }


    }

}
