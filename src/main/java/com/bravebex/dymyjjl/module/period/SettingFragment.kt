package com.bravebex.dymyjjl.module.period

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bravebex.dymyjjl.databinding.FragmentSettingBinding
import com.t058500225.base.base.BaseVmFragment
import com.t058500225.base.base.FragmentAttachActivity

/**
 * Period settings: last period (y-M-d), period days and cycle days.
 */
class SettingFragment : BaseVmFragment<FragmentSettingBinding>() {

    val day_input = MutableLiveData<String>()
    val interval_input = MutableLiveData<String>()
    val last_period_input = MutableLiveData<String>()

    /** Saving opens the main screen when true. */
    val startMainOnSave: Boolean
        get() = requireArguments().getBoolean("startMainOnSave")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().fragment = this
    }

    companion object {
        /**
         * Opens the period settings screen. startMainOnSave: saving opens the main screen, else it
         * tells the open one.
         */
        fun start(context: Context, startMainOnSave: Boolean) {
            context.startActivity(
                Intent(context, FragmentAttachActivity::class.java)
                    .putExtra("fragmentClass", SettingFragment::class.java.name)
                    .putExtra("startMainOnSave", startMainOnSave)
            )
        }
    }
}
