/*
 * Lets a logged-in user write a post, then publish it or save it as a draft. The starting content
 * is a PublishablePostDetail from the arguments or, if there is none, the server draft. Gambit and
 * label picks open a single-select page and return the choice to the view delegate. Publishing and
 * saving a draft both go through publishPost and differ only in the wrapper's flag; a successful
 * publish posts BusEvents.RefreshPost so that post lists listening for it refresh.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.kelin.uikit.common.setArgData
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.GambitSearchDeCoupler
import com.obrinor.eride.decoupler.LabelSearchDeCoupler
import com.obrinor.eride.domain.model.PostAttachable
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.PublishablePostDetailWrapper
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.jumpToCommonPostListPage
import com.obrinor.eride.model.AtGambit
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

@AccountRequire(justLogin = true)
class PublishPaiCircleFragment : CommonFragmentPresenter<PublishPaiCircleDelegate, PublishPaiCircleDelegate.Callback, Long, PublishablePostDetail, PublishablePostDetail>() {
    companion object {
        fun setInitData(intent: Intent, post: PublishablePostDetail?) = intent.setArgData(post)
    }

    override val initialRequestId: Long = 0

    override fun getApiObservable(id: Long): Observable<PublishablePostDetail> {
        // The inner return exits with the argument post, so the server draft is fetched only when
        // no post was passed in.
        return initPost?.let { return Observable.just(it) } ?: API.LOGIC.getPostDraft()
    }

    inner class PublishPaiCircleDelegateCallback : CommonDelegateCallbackImpl(), PublishPaiCircleDelegate.Callback {
        val fragment get() = this@PublishPaiCircleFragment

        /**
         * A null selection changes nothing; otherwise the gambit's id and name are wrapped in an
         * AtGambit.
         */
        override fun onSelectGambit() {
            Navigator.jumpToCommonTextSingleSelectorPage(requireActivity(), gambitDeCoupler) {
                it?.let { api ->
                    viewDelegate?.onGambitSelected(AtGambit(api.id, api.name))
                }
            }
        }

        override fun onSelectLabel() {
            Navigator.jumpToCommonTextSingleSelectorPage(requireActivity(), labelDeCoupler) {
                it?.let { api ->
                    viewDelegate?.onLabelSelected(api)
                }
            }
        }

        override fun onPublish(post: PublishablePostDetail) {
            publishPost(PublishablePostDetailWrapper(false, post))
        }

        override fun onLabelDeleted(label: PostAttachable) {
        }

        override fun onTextContentChanged(isNotBlank: Boolean) {
            viewDelegate?.setButtonEnable(isNotBlank)
        }

    }

    /**
     * Parsed like the list page type: the typed lookup runs on API 33+, otherwise an untyped
     * lookup with a safe cast.
     */
    private val initPost by lazy {
        arguments?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
            ?.getSerializable("key_navigation_argument_data", PublishablePostDetail::class.java)
            ?: arguments?.getSerializable("key_navigation_argument_data") as? PublishablePostDetail
    }


    private val gambitDeCoupler by lazy { GambitSearchDeCoupler(PostType.NORMAL) }
    private val labelDeCoupler by lazy { LabelSearchDeCoupler() }

    override val viewCallback: PublishPaiCircleDelegate.Callback by lazy {
        PublishPaiCircleDelegateCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()
    }

    /**
     * Back is caught only when the edited post differs from initialData and has some content. The
     * dialog's yes saves a draft, its no closes the screen, and returning true consumes the press.
     * An unchanged or completely empty post gets the default handling.
     */
    override fun onInterceptBackPressed(): Boolean {
        (viewDelegate as? PublishPaiCircleDelegate)?.editingPostDetail?.let {
            if (!it.theSame(initialData)) {
                if (it.postDetail.isNullOrEmpty() && it.gambitList.isNullOrEmpty() && it.imageList.isNullOrEmpty() && it.labelList.isEmpty()) return@let
                StyleHelper.showConfirmDialog(requireActivity(), "保存为草稿？", "") { yes ->
                    if (yes) {
                        publishPost(PublishablePostDetailWrapper(true, it))
                    } else {
                        finishActivity()
                    }
                }
                return true
            }
        }
        return super.onInterceptBackPressed()
    }

    /**
     * Keeps the soft keyboard shown whenever this window has focus.
     */
    override fun getWindowSoftInputModeFlags(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    }

    /**
     * On success, p is the wrapper given to request. A true result closes the screen. A false
     * result or a failure re-enables the button so the user can try again, with a toast for a
     * failed draft save or an error.
     */
    private fun publishPost(post: PublishablePostDetailWrapper) {
        ProxyFactory.createIdProxy<PublishablePostDetailWrapper, Boolean> {
            API.LOGIC.savePublishPostToDraft(it)
        }.progress(context).onSuccess { p, ret ->
            if (ret) {
                // Only a real publish refreshes the lists and opens the published list; a saved
                // draft just closes.
                if (!p.saveToDraft) {
                    EventBus.getDefault().post(BusEvents.RefreshPost)
                    Navigator.jumpToCommonPostListPage(requireActivity(), PostListType.PUBLISHED)
                }
                finishActivity()
            } else {
                if (p.saveToDraft) {
                    ToastUtil.showErrorToast(R.string.save_draft_failed)
                }
                viewDelegate?.setButtonEnable()
            }
        }.onFailed { _, e ->
            viewDelegate?.setButtonEnable()
            ToastUtil.showErrorToast(e.displayMessage)
        }.request(post)
    }
}
