/*
 * Loads the user's personal labels from the API and shows them through PersonalLabelsDelegate,
 * treating a null or empty label list as the empty page. The showSkip flag is read from the
 * fragment arguments. It controls the Skip button and where the screen goes next: the main screen
 * when the flag is set, otherwise the activity finishes. The back key follows the same rule.
 * Confirm saves labels through a proxy that shows progress and sets them as the activity result,
 * while Skip reports the skip to the API and then opens the main screen.
 */
package com.obrinor.eride.ui.me

import android.content.Intent
import android.os.Bundle

import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.PersonalLabel
import com.obrinor.eride.domain.model.PersonalLabels
import com.obrinor.eride.domain.toArrayList

import io.reactivex.Observable

class PersonalLabelsFragment
    : CommonFragmentPresenter<PersonalLabelsDelegate, PersonalLabelsDelegate.Callback, Any, PersonalLabels, PersonalLabels>() {

    // Missing arguments and a missing key both give false.
    private val showSkip by lazy { arguments?.getBoolean(KEY_SHOW_SKIP) ?: false }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    // Always returns true, so the default back handling never runs and navigation happens here
    // instead.
    override fun onInterceptBackPressed(): Boolean {
        if (showSkip) {
            Navigator.jumpToMain(requireContext())
        } else {
            finishActivity()
        }
        return true
    }

    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    // Lazy, so the arguments are read only when the callback is first accessed.
    override val viewCallback: PersonalLabelsDelegate.Callback by lazy { PersonalLabelsDelegateCallback(showSkip) }

    protected override fun getApiObservable(id: Any): Observable<PersonalLabels> = API.LOGIC.getPersonalLabels()

    override fun checkDataIsEmpty(data: PersonalLabels): Boolean {
        // True for a null list as well as an empty one.
        return data.labels.isNullOrEmpty()
    }

    inner class PersonalLabelsDelegateCallback(override val showSkip: Boolean) : CommonFragmentPresenter<PersonalLabelsDelegate, PersonalLabelsDelegate.Callback, Any, PersonalLabels, PersonalLabels>.CommonDelegateCallbackImpl(), PersonalLabelsDelegate.Callback {
        override fun onConfirm(labels: MutableList<PersonalLabel>) {
            ProxyFactory.createIdProxy { it: PersonalLabels -> API.LOGIC.savePersonalLabels(it) }
                .progress(this@PersonalLabelsFragment.context)
                .onSuccess { id, _ ->
                    OkActivityResult.setResultData(requireActivity(), id.labels?.toArrayList())
                    if (showSkip) {
                        Navigator.jumpToMain(this@PersonalLabelsFragment.requireContext())
                    } else {
                        this@PersonalLabelsFragment.finishActivity()
                    }
                }
                .request(initialData!!.run {
                    labels.forEach {
                        it.isSelected = true
                    }
                    PersonalLabels(id, max, labels)
                })
        }

        override fun onSkip() {
            // The main screen opens only after the skip call succeeds.
            ProxyFactory.createProxy { API.LOGIC.skipLabelSetting() }
                .progress(this@PersonalLabelsFragment.context)
                .onSuccess {
                    Navigator.jumpToMain(this@PersonalLabelsFragment.requireContext())
                }
                .request()
        }
    }

    companion object {
        private const val KEY_SHOW_SKIP = "key_show_skip"

        fun setShowSkip(intent: Intent, showSkip: Boolean) {
            intent.putExtra(KEY_SHOW_SKIP, showSkip)
        }

        /**
         * Uses the same key as setShowSkip; a missing extra reads as false.
         */
        fun hasShowSkip(intent: Intent): Boolean {
            return intent.getBooleanExtra(KEY_SHOW_SKIP, false)
        }
    }

}
