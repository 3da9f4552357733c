/*
 * The family members of one car (its imei comes in the arguments): lists them, adds one through
 * the add page, deletes one from its delete icon in edit mode, and opens a member's function
 * switches in a dialog whose sure button saves them.
 */
package com.obrinor.eride.ui.member

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.FamilyMemberConfigReq
import com.obrinor.eride.domain.argument.FamilyMemberConfigSetterReq
import com.obrinor.eride.domain.model.FamilyMember
import com.obrinor.eride.domain.model.FamilyMemberFun
import com.obrinor.eride.ui.member.cell.FamilyMemberCell
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class FamilyMemberListFragment : ItemListFragmentPresenter<FamilyMemberListDelegate, FamilyMemberListDelegate.Callback,
        String, FamilyMemberCell, List<FamilyMember>>() {

    companion object {
        private const val KEY_CAR_IMEI = "key_car_imei"

        fun setCarImei(intent: Intent, imei: String) {
            intent.putExtra(KEY_CAR_IMEI, imei)
        }
    }

    override val initialRequestId: String by lazy {
        requireArguments().getString(KEY_CAR_IMEI) ?: throw NullPointerException("The imei must not be null!")
    }

    override val viewCallback: FamilyMemberListDelegate.Callback by lazy { FamilyMemberListDelegateCallback() }

    /**
     * The member function dialog that is showing, so a successful save can close it.
     */
    var configDialog: Dialog? = null

    private val deleteProxy by lazy { DeleteMemberProxyProvider(this)() }
    private val configGetterProxy by lazy { MemberConfigGetterProxyProvider(this)() }
    private val configSetterProxy by lazy { MemberConfigSetterProxyProvider(this)() }

    override fun isEnablePage() = false

    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<FamilyMember>> = API.LOGIC.getFamilyMemberList(id)

    override fun transformUIData(page: Int, cells: MutableList<FamilyMemberCell>, data: List<FamilyMember>) {
        data.mapTo(cells) { FamilyMemberCell(it) }
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: FamilyMemberCell): Boolean {
        configGetterProxy.request(FamilyMemberConfigReq(initialRequestId, item.item.mobile, item.item.id))
        return true
    }

    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: FamilyMemberCell): Boolean {
        if (v.id == R.id.ivDelete) {
            deleteProxy.request(item.item.mobile)
            return true
        }
        return false
    }

    /**
     * Shows the member's functions; sure saves the switches as they are then.
     */
    fun onConfigMember(consumerId: Long, mobile: String, configs: List<FamilyMemberFun>) {
        StyleHelper.showFamilyMemberConfigDialog(requireActivity(), configs) {
            configDialog = this
            configSetterProxy.request(FamilyMemberConfigSetterReq(mobile, initialRequestId, configs, consumerId))
        }
    }

    private inner class FamilyMemberListDelegateCallback : ItemListDelegateCallbackImpl(), FamilyMemberListDelegate.Callback {
        override fun onAddFamilyMember() {
            Navigator.jumpToAddFamilyMemberPage(requireActivity(), initialRequestId)
        }
    }
}
