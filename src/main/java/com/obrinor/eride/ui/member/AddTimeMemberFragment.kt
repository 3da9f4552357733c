/*
 * Presents the add-time-member screen. It passes its string argument and a TimeMemberReq, built
 * from its long argument, to the delegate. The delegate edits that same request object, so the
 * edits made in the form are exactly what onSaveAndNotify sends. After a successful save, a dialog
 * either shares an applet link to WeChat or finishes the activity. The day picker turns the chosen
 * option into a day count.
 */
package com.obrinor.eride.ui.member

import android.app.Activity
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.requireArgLong
import com.kelin.uikit.common.requireArgString
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.TimeMemberReq
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.tools.ShareHelper
import com.obrinor.eride.util.StyleHelper

class AddTimeMemberFragment : BaseFragmentPresenter<AddTimeMemberDelegate, AddTimeMemberDelegate.Callback>() {
    companion object {
        /**
         * The order matters: an option's index plus one is its day count.
         */
        private val timeRanges by lazy {
            arrayOf("1天", "2天", "3天", "4天", "5天", "6天", "7天")
        }
    }

    private val defCarId by lazy { requireArgLong() }

    /**
     * Created once and shared. Both setInitData and request(member) use this same instance.
     */
    private val member by lazy { TimeMemberReq(defCarId) }

    override fun onViewDelegateBound(vd: AddTimeMemberDelegate, savedInstanceState: Bundle?) {
        vd.setInitData(requireArgString(), member)
    }

    override val viewCallback: AddTimeMemberDelegate.Callback by lazy { AddTimeMemberDelegateCallback() }

    private inner class AddTimeMemberDelegateCallback : BaseDelegateCallbackImpl(), AddTimeMemberDelegate.Callback {
        override fun onSaveAndNotify() {
            ProxyFactory.createIdProxy { req: TimeMemberReq -> API.LOGIC.addTimeMember(req) }
                    .progress(context)
                    .onSuccess { _, data ->
                        activity?.run {
                            StyleHelper.showCreateTimeMemberSuccessDialog(this, data.lostAt) {
                                // A true result shares the new key and a false result closes the
                                // screen.
                                if (it) {
                                    // The shared path carries the id returned for the created
                                    // member.
                                    ShareHelper.shareApplet(context as Activity, ShareTarget.WEI_CHAT,
                                            "给您一把示例电动车共享钥匙，领取就可以使用啦",
                                            R.drawable.share_key_thumb,
                                            "/pages/login/login?id=${data.id}",
                                            "gh_placeholder")
                                } else {
                                    finishActivity()
                                }
                            }
                        }
                    }.request(member)
        }

        override fun onSelectTimeRange(listener: (Int) -> Unit) {
            StyleHelper.showOperationDialog(requireActivity(), null, timeRanges) {
                // Example: choosing "3天" gives index 2, so the listener gets 3. A label not in the
                // list would give 0.
                listener.invoke(timeRanges.indexOf(this) + 1)
            }
        }
    }
}
