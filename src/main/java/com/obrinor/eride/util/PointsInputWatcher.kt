/*
 * Validates the typed points after every edit, showing an error and disabling confirm when the
 * amount exceeds the balance or the maximum.
 */
package com.obrinor.eride.util

import android.text.Editable
import android.text.TextWatcher
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogUsePointsEditorBinding
import com.obrinor.eride.domain.anyToLong

internal class PointsInputWatcher(
    private val myCount: Long,
    private val binding: DialogUsePointsEditorBinding,
    private val maxCount: Long
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Text that anyToLong can't parse counts as 0, which passes both checks.
        val number = s.anyToLong() ?: 0L
        // The balance check wins: with myCount 500 and maxCount 300, typing 600 reports
        // insufficient points and 400 reports over the maximum.
        if (number > myCount) {
            binding.tvInputErrorTip.setText(R.string.you_points_insufficient)
            binding.btnConfirm.isEnabled = false
        } else if (number > maxCount) {
            binding.tvInputErrorTip.text = binding.getString(
                R.string.you_input_points_over_max_d,
                maxCount
            )
            binding.btnConfirm.isEnabled = false
        } else {
            binding.tvInputErrorTip.text = null
            binding.btnConfirm.isEnabled = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
