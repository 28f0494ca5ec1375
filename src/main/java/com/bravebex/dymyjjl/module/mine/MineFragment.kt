/*
 * The mine tab. Once the view exists, tapping the period setting row opens SettingFragment in its
 * own activity with startMainOnSave false, so saving does not start the main screen.
 */
package com.bravebex.dymyjjl.module.mine

import android.os.Bundle
import android.view.View
import com.bravebex.dymyjjl.databinding.FragmentMineBinding
import com.bravebex.dymyjjl.module.main.Hilt_MineFragment
import com.bravebex.dymyjjl.module.period.SettingFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().tvPeriodSetting.setOnClickListener { SettingFragment.start(requireContext(), false) }
    }
}
