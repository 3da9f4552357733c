/*
 * Fills a list of the user's sounds as single-choice rows, marks the car's current sound, and
 * remembers the row the user picks. Pressing the set button passes that pick to the callback, and
 * only after the user has tapped a row that was not already checked.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.databinding.FragmentCharacterSoundSetterBinding
import com.obrinor.eride.databinding.LayoutMySoundsItemBinding
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.DeviceSounds

/**
 * 车辆铃声设置。
 */
class CharacterSoundSetterDelegate : BaseViewDelegate<CharacterSoundSetterDelegate.Callback, FragmentCharacterSoundSetterBinding>() {

    /**
     * Stays null until the user taps an unchecked row, so the set button sends nothing before
     * that.
     */
    private var selectedSound: CharacterSound? = null

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        bindClickEvent(vb.btnSetter)
    }

    fun setInitData(current: DeviceSounds?, mySounds: List<CharacterSound>) {
        // Falls back to the default label when the car reports no current sound.
        vb.tvCurrentCarSound.text = current?.name ?: getString(R.string.default1)
        val parent = vb.llMySoundsContainer
        // Clears earlier rows so that calling this again does not duplicate the list.
        parent.removeAllViews()
        for (sound in mySounds) {
            val itemVb = LayoutMySoundsItemBinding.inflate(LayoutInflater.from(context), parent, true)
            itemVb.tvSoundsName.text = sound.name
            // The current sound's row starts checked, but this does not set selectedSound.
            itemVb.rbChecker.isChecked = sound.id == current?.id
            itemVb.root.setOnClickListener {
                // Tapping a row that is already checked is ignored, so the current sound cannot be
                // sent again unless another row is picked first.
                if (!itemVb.rbChecker.isChecked) {
                    itemVb.rbChecker.isChecked = true
                    selectedSound = sound
                    vb.btnSetter.isEnabled = true
                    // Each radio button sits in its own inflated row, so the other rows are
                    // unchecked here by hand to keep the choice single.
                    for (i in 0 until parent.childCount) {
                        parent.getChildAt(i).findViewById<RadioButton>(R.id.rbChecker)?.let {
                            if (it != itemVb.rbChecker) it.isChecked = false
                        }
                    }
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v.id == R.id.btnSetter) {
            selectedSound?.let { viewCallback.onSetSoundToCar(it) }
        }
    }

    interface Callback : BaseViewDelegateCallback {
        fun onSetSoundToCar(sound: CharacterSound)
    }
}
