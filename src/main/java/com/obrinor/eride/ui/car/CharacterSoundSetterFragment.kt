/*
 * Lets the user pick a character sound and pushes it to the car while showing progress.
 * setInitData puts the sound list and the SupportedSounds into extras, and the same keys are read
 * back lazily from the fragment arguments. These values go to the delegate once it is bound. When
 * the delegate asks to set a sound, a progress dialog opens and setSoundProxy sends the request
 * through CarManager. The proxy's success callback gets progress values and closes the screen at
 * 100; its failure callback shows the error and drops the dialog.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.toArrayList
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.SupportedSounds
import com.obrinor.eride.util.ProgressDialog
import com.obrinor.eride.util.StyleHelper

class CharacterSoundSetterFragment : BaseFragmentPresenter<CharacterSoundSetterDelegate, CharacterSoundSetterDelegate.Callback>() {

    companion object {
        private const val KEY_MY_SOUNDS = "key_my_sounds"
        private const val KEY_CURRENT_SOUND = "key_current_sound"

        fun setInitData(intent: Intent, mySounds: List<CharacterSound>, sound: SupportedSounds) {
            // The list is converted to an ArrayList so it can go in as a Serializable extra.
            intent.putExtra(KEY_MY_SOUNDS, mySounds.toArrayList())
            intent.putExtra(KEY_CURRENT_SOUND, sound)
        }
    }

    private var settingDialog: ProgressDialog? = null

    private val setSoundProxy: IdDataProxy<CharacterSound, Int> by lazy {
        // The request carries the chosen sound, while the sound type comes from currentSound; the
        // Int result is read as progress.
        ProxyFactory.createIdProxy { it: CharacterSound -> CarManager.instance.setCharacterSound(currentSound.type, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private val mySounds: List<CharacterSound> by lazy {
        val bundle = requireArguments()
        // getSerializable(String, Class) is only available from API 33.
        val list = if (Build.VERSION.SDK_INT >= 33) {
            // Only the outer type is checked here; the element type is trusted through an
            // unchecked cast.
            bundle.getSerializable(KEY_MY_SOUNDS, ArrayList::class.java) as? List<CharacterSound>
        } else {
            bundle.getSerializable(KEY_MY_SOUNDS) as? List<CharacterSound>
        }
        // A missing value throws on first access, which happens in onViewDelegateBound.
        list ?: throw NullPointerException("The name of $KEY_MY_SOUNDS must not be null!")
    }

    private val currentSound: SupportedSounds by lazy {
        val bundle = requireArguments()
        val sound = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(KEY_CURRENT_SOUND, SupportedSounds::class.java)
        } else {
            bundle.getSerializable(KEY_CURRENT_SOUND) as? SupportedSounds
        }
        sound ?: throw NullPointerException("The name of $KEY_CURRENT_SOUND must not be null!")
    }

    override val viewCallback: CharacterSoundSetterDelegate.Callback by lazy { CharacterSoundSetterDelegateCallback() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSoundProxy.bind(viewLifecycleOwner)
                .onSuccess { _, progress ->
                    settingDialog?.setProgress(progress)
                    // Success may arrive several times; for example, 40 only moves the dialog,
                    // while 100 closes it, shows a toast and finishes the activity.
                    if (progress >= 100) {
                        settingDialog?.destroy()
                        settingDialog = null
                        ToastUtil.showSuccessToast(R.string.setting_success)
                        finishActivity()
                    }
                }
                .onFailed { _, throwable ->
                    ToastUtil.showErrorToast(throwable.displayMessage)
                    // Clearing the reference lets the next attempt open a fresh dialog.
                    settingDialog?.destroy()
                    settingDialog = null
                }
    }

    override fun onViewDelegateBound(vd: CharacterSoundSetterDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        vd.setInitData(currentSound.current, mySounds)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private inner class CharacterSoundSetterDelegateCallback : BaseDelegateCallbackImpl(), CharacterSoundSetterDelegate.Callback {

        override fun onSetSoundToCar(sound: CharacterSound) {
            // Reuses a dialog that is still open so repeated taps do not stack dialogs; the
            // reference is only set when the helper calls back.
            if (settingDialog == null) {
                StyleHelper.showCommonProgressDialog(requireActivity(),
                        getString(R.string.setting_sound),
                        getString(R.string.car_sound_setting_tip)) {
                    settingDialog = it
                }
            }
            // The request is sent whether or not a dialog was just created.
            setSoundProxy.request(sound)
        }
    }
}
