/*
 * Hosts the feedback form: it loads the feedback types from the API, fills an option picker with
 * their names, and passes the picked type to the delegate by its position in the list. When the
 * delegate commits, the callback builds a request from the type code, contact, text and
 * comma-joined attachment URLs and shows progress while it runs. On success it shows a toast and
 * sets the activity result to the response data, and on failure it shows the error message as a
 * toast.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle

import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.FeedBackReq
import com.obrinor.eride.domain.model.Attachment
import com.obrinor.eride.domain.model.FeedBackType
import com.obrinor.eride.model.CommonPickerViewInterceptor
import com.obrinor.eride.model.OptionStringDataSetImpl
import com.obrinor.eride.widget.CommonPickerDialog

import io.reactivex.Observable

import org.jaaksi.pickerview.picker.OptionPicker

class FeedBackFragment :
    CommonFragmentPresenter<FeedBackDelegate, FeedBackDelegate.Callback, Any, List<FeedBackType>, List<FeedBackType>>() {
    override val initialRequestId: Any = getDefaultAny()
    /**
     * Only the first entry of the index array is read, which matches the single flat list of names
     * set in onInterceptLoadSuccess.
     */
    private val issueTypePicker: OptionPicker by lazy {
        OptionPicker.Builder(context, 1) { _, indexArray, _ ->
            onIssueTypeSelected(indexArray[0])
        }.dialog(CommonPickerDialog(requireContext()))
            .setInterceptor(CommonPickerViewInterceptor())
            .create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: Any): Observable<List<FeedBackType>> =
        API.LOGIC.getCarFeedbackTypes()


    override fun onInterceptLoadSuccess(
        id: Any,
        act: ActionParameter,
        d: List<FeedBackType>
    ): Boolean {
        // Names are added in the same order as the loaded list, so a picker row maps to the same
        // position in the type list.
        issueTypePicker.setData(arrayListOf<OptionStringDataSetImpl>().apply {
            d.forEach {
                add(OptionStringDataSetImpl(it.name))
            }
        })
        return super.onInterceptLoadSuccess(id, act, d)
    }

    private fun onIssueTypeSelected(index: Int) {
        // Nothing happens while initialData is null.
        initialData?.run {
            viewDelegate?.onIssueTypeSelected(get(index))
        }
    }

    override val viewCallback: FeedBackDelegate.Callback by lazy {
        FeedBackDelegateCallback()
    }


    private inner class FeedBackDelegateCallback : CommonDelegateCallbackImpl(),
        FeedBackDelegate.Callback {
        override fun commitFeedback(
            feedbackType: FeedBackType,
            content: String,
            attachments: List<Attachment>,
            contact: String?
        ) {
            // Attachment URLs are joined with commas, so two attachments with URLs a and b are
            // sent as a,b.
            ProxyFactory.createIdProxy { req: FeedBackReq -> API.LOGIC.commitCarFeedback(req) }
                .progress(context).onSuccess { _, data ->
                    ToastUtil.showSuccessToast(R.string.submit_success)
                    // Passes the server response back to the activity that opened this screen for
                    // a result.
                    OkActivityResult.setResultData(requireActivity(), data)
                }.onFailed { _, e ->
                    ToastUtil.showErrorToast(e.displayMessage)
                }.request(
                    FeedBackReq(
                        problemType = feedbackType.code,
                        mobile = contact,
                        problemDesc = content,
                        problemImg = attachments.joinToString(",") { it.url })
                )
        }

        override fun onSelectIssueType() {
            issueTypePicker.show()
        }

    }
}
