/*
 * Shows one car member's details and lets the user change or remove that member. The fragment
 * arguments supply a car serial string and a serialized CarMember. For a family member, the
 * presenter loads the member's function list through getApiObservable, using initialRequestId as
 * the key, and onOperation sends that list back through the setter proxy. For a time member, the
 * view is filled straight from the argument, and the operation shares an applet key instead. The
 * delete menu item asks for confirmation and then calls deleteMemberProxy, and both proxies close
 * the activity on success.
 */
package com.obrinor.eride.ui.member

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.requireArgString
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.getColor
import com.obrinor.eride.util.toColorSpan
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.FamilyMemberConfigReq
import com.obrinor.eride.domain.argument.FamilyMemberConfigSetterReq
import com.obrinor.eride.domain.model.CarFamilyMember
import com.obrinor.eride.domain.model.CarMember
import com.obrinor.eride.domain.model.CarTimeMember
import com.obrinor.eride.domain.model.FamilyMemberFun
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.tools.ShareHelper
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class CarMemberDetailFragment : CommonFragmentPresenter<CarMemberDetailDelegate, CarMemberDetailDelegate.Callback, FamilyMemberConfigReq, List<FamilyMemberFun>, List<FamilyMemberFun>>() {
    private val defCarSn by lazy { requireArgString() }
    private val member by lazy {
        val args = arguments
        // On API 33 and above the typed getSerializable is used; older versions use the deprecated
        // untyped call with a safe cast, so a missing value or one of another type becomes null
        // and leads to the exception below.
        val data = if (args == null) null else if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("key_navigation_argument_data", CarMember::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable("key_navigation_argument_data") as? CarMember
        }
        data ?: throw NullPointerException("The argData must not be null!")
    }
    private val memberConfigSetterProxy by lazy {
        // The proxy is bound to viewLifecycleOwner, so it is tied to the view's lifecycle rather
        // than the fragment's; on success it closes the activity and then shows the toast.
        ProxyFactory.createIdProxy { req: FamilyMemberConfigSetterReq -> API.LOGIC.setFamilyMemberConfig(req) }.bind(viewLifecycleOwner).progress(context).onSuccess { _, _, _ ->
            finishActivity()
            ToastUtil.showSuccessToast(R.string.operation_success)
        }
    }
    private val deleteMemberProxy by lazy {
        // The id differs by kind: family members are deleted by mobile number and time members
        // by their id as a string (see onOptionsItemSelected).
        ProxyFactory.createIdProxy { id: String -> API.LOGIC.deleteMember(defCarSn, id) }.progress(context).bind(viewLifecycleOwner).onSuccess { _, _, _ ->
            finishActivity()
            ToastUtil.showSuccessToast(R.string.operation_success)
        }
    }
    /**
     * This is lazy because member can only be read once the arguments are attached.
     */
    override val setupMode by lazy { if (member.isFamilyMember) 17 else 19 }
    override val initialRequestId by lazy { FamilyMemberConfigReq(defCarSn, member.mobile, member.id) }
    override val viewCallback: CarMemberDetailDelegate.Callback by lazy { CarMemberDetailDelegateCallback() }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_delete, menu)
        menu.findItem(R.id.menu_delete).title = getString(R.string.stop_share).toColorSpan(getColor(R.color.red_f04627))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_delete) {
            StyleHelper.showConfirmDialogOnSure(requireActivity(), null, msg = "删除后用车人将不再拥有此车辆的任何控制权限，确定要删除吗?", btnPositiveText = getString(R.string.delete)) {
                if (member.isFamilyMember) deleteMemberProxy.request(member.mobile) else deleteMemberProxy.request(member.id.toString())
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewDelegateBound(vd: CarMemberDetailDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // These casts assume isFamilyMember matches the concrete subclass, and a mismatch throws
        // ClassCastException. Only the time member branch calls showDataView here; the family
        // branch leaves that to the presenter's request flow.
        if (member.isFamilyMember) vd.setFamilyMember(member as CarFamilyMember) else {
            vd.setTimeMember(member as CarTimeMember)
            vd.showDataView()
        }
    }

    override fun getApiObservable(id: FamilyMemberConfigReq): Observable<List<FamilyMemberFun>> = API.LOGIC.getFamilyMemberConfig(id)

    private inner class CarMemberDetailDelegateCallback : CommonDelegateCallbackImpl(), CarMemberDetailDelegate.Callback {
        override fun onOperation() {
            // initialData stays null until the config request has delivered a list, so tapping
            // before then sends nothing.
            if (member.isFamilyMember) initialData?.let { memberConfigSetterProxy.request(FamilyMemberConfigSetterReq(member.mobile, defCarSn, it, member.id)) } else
                ShareHelper.shareApplet(context as Activity, ShareTarget.WEI_CHAT, "给您一把易行电动车共享钥匙，领取就可以使用啦", R.drawable.share_key_thumb, "/pages/login/login?id=${member.id}", "YOUR_APPLET_ID")
        }
    }
}
