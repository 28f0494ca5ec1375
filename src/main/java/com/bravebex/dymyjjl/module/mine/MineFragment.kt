package com.bravebex.dymyjjl.module.mine

import android.os.Bundle
import android.view.View
import com.bravebex.dymyjjl.databinding.FragmentMineBinding
import com.bravebex.dymyjjl.module.main.Hilt_MineFragment
import com.google.crypto.tink.shaded.protobuf.k2_2
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().tvPeriodSetting.setOnClickListener { k2_2.m(requireContext(), false) }
    }
}
