/*
 * Links the settings inputs to SettingFragment. Nothing is wired until the fragment property is
 * set, which SettingFragment does in onViewCreated, after BaseVmFragment has given the binding its
 * view lifecycle owner.
 */
package com.bravebex.dymyjjl.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.bravebex.dymyjjl.R
import com.bravebex.dymyjjl.module.period.SettingFragment

/**
 * Binding of fragment_setting: each input two-way with its LiveData of the fragment, and the save
 * button's click going to SettingSaveListener.
 */
class FragmentSettingBinding(root: View) : ViewDataBinding(root) {
    val etLastPeriod: EditText = root.findViewById(R.id.et_last_period)
    val etDay: EditText = root.findViewById(R.id.et_day)
    val etInterval: EditText = root.findViewById(R.id.et_interval)
    val btnSave: Button = root.findViewById(R.id.btn_save)
    private val saveListener = SettingSaveListener()

    var fragment: SettingFragment? = null
        set(value) {
            // Assigning null returns before storing, so fragment keeps its old value and nothing
            // is wired.
            field = value ?: return
            // Assigning again adds one more observer and one more text watcher to each input.
            twoWay(etLastPeriod, value.last_period_input)
            twoWay(etDay, value.day_input)
            twoWay(etInterval, value.interval_input)
            saveListener.fragment = value
            btnSave.setOnClickListener(saveListener)
        }

    private fun twoWay(input: EditText, data: MutableLiveData<String>) {
        // The equality checks break the loop: setText fires doAfterTextChanged, which would
        // otherwise write the same string back. lifecycleOwner must already be set, or the !!
        // throws.
        data.observe(lifecycleOwner!!) { if (input.text.toString() != it) input.setText(it) }
        input.doAfterTextChanged { if (data.value != it.toString()) data.value = it.toString() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSettingBinding(inflater.inflate(R.layout.fragment_setting, parent, attachToParent))
    }
}
