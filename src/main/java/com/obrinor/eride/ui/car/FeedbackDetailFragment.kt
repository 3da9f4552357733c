/*
 * Loads and shows one car feedback record by its id. The id is read lazily from the fragment
 * arguments as initialRequestId and passed to getApiObservable as requestKey. The result is
 * rendered by FeedbackDetailDelegate.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.CarFeedbackDetail
import io.reactivex.Observable

/**
 * description: 返回数据为CarFeedbackDetail的Fragment 的代理类
 */
class FeedbackDetailFragment : CommonFragmentPresenter<FeedbackDetailDelegate, FeedbackDetailDelegate.Callback,
        Long, CarFeedbackDetail, CarFeedbackDetail>() {

    override val viewCallback: FeedbackDetailDelegate.Callback by lazy { FeedbackDelegateCallback() }

    /**
     * requireArguments throws if the fragment has no arguments, and getLong returns 0 if the key
     * is missing.
     */
    override val initialRequestId: Long by lazy { requireArguments().getLong(KEY_CAR_FEEDBACK_ID) }

    private inner class FeedbackDelegateCallback : CommonFragmentPresenter<FeedbackDetailDelegate,
            FeedbackDetailDelegate.Callback, Long, CarFeedbackDetail, CarFeedbackDetail>.CommonDelegateCallbackImpl(),
            FeedbackDetailDelegate.Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(requestKey: Long): Observable<CarFeedbackDetail> =
            API.LOGIC.getCarFeedbackDetail(requestKey)

    companion object {

        private const val KEY_CAR_FEEDBACK_ID = "key_car_feedback_id"

        // Callers put the id into the intent under the same key that initialRequestId reads back.
        fun setFeedbackId(intent: Intent, feedbackId: Long): Unit {
            intent.putExtra(KEY_CAR_FEEDBACK_ID, feedbackId)
        }
    }
}
