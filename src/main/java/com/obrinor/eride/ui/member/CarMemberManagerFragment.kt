/*
 * Builds the member management list for the current car from a single CarMembersInfo response,
 * with paging turned off. The request key is the current car's id, and transformUIData turns the
 * response into cells. It always adds a family section, followed by a time member section only
 * when the tenant check, the flavor check and the car's net-control support all pass. Each section
 * has a title cell, member cells flagged as first or last, and an add cell while the count is
 * below its maximum.
 */
package com.obrinor.eride.ui.member

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.Tenants
import com.obrinor.eride.core.TenantsManager
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.croe.FlavorCore
import com.obrinor.eride.domain.model.CarMembersInfo
import com.obrinor.eride.ui.common.cell.CommonEmptyCell
import com.obrinor.eride.ui.member.cell.CarMemberAddCell
import com.obrinor.eride.ui.member.cell.CarMemberGroupTitleCell
import com.obrinor.eride.ui.member.cell.CarFamilyMemberCell
import com.obrinor.eride.ui.member.cell.TimeMemberCell
import io.reactivex.Observable

class CarMemberManagerFragment : ItemListFragmentPresenter<CarMemberManagerDelegate, CarMemberManagerDelegate.Callback, Long, Cell<out ViewBinding>, CarMembersInfo>() {
    /**
     * Reading this throws when no car is currently selected.
     */
    private val defCar by lazy { CarManager.instance.currentCar ?: throw NullPointerException("The car must not be null!") }
    override val setupMode = 18
    override val initialRequestId by lazy { defCar.id }
    override val viewCallback: CarMemberManagerDelegate.Callback by lazy { CarMemberManagerDelegateCallback() }
    override fun isEnablePage() = false

    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<CarMembersInfo> = API.LOGIC.getCarUsersInfo(id)

    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: CarMembersInfo) {
        cells += CarMemberGroupTitleCell(data, true)
        var isLast: Boolean
        val canAddMember = data.familyMembers.size < data.maxFamilyMember
        data.familyMembers.forEachIndexed { index, familyMember ->
            isLast = (index == data.familyMembers.lastIndex) && !canAddMember
            cells += CarFamilyMemberCell(familyMember, index == 0, isLast)
        }
        if (canAddMember) cells += CarMemberAddCell(true)
        if (TenantsManager.isTenant(Tenants.PAI) && FlavorCore.isCN && defCar.isSupportNetControl) {
            cells += CarMemberGroupTitleCell(data, false)
            val canAddTUser = data.timeMembers.size < data.maxTimeUser
            data.timeMembers.forEachIndexed { index, timeMember ->
                isLast = (index == data.timeMembers.lastIndex) && !canAddTUser
                cells += TimeMemberCell(timeMember, index == 0, isLast)
            }
            if (canAddTUser) cells += CarMemberAddCell(false)
            // The trailing empty cell is added only together with the time member section.
            cells += CommonEmptyCell()
        }
    }

    private inner class CarMemberManagerDelegateCallback : ItemListDelegateCallbackImpl(), CarMemberManagerDelegate.Callback
}
