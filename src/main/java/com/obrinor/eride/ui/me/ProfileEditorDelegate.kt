/*
 * Fills the profile editor form with the signed-in user's data and turns taps on its rows into
 * calls on a Callback. bindView sets labels and clickable rows by flavor and first shows the
 * cached user from UserManager. setInitialData later overwrites the rows with a fetched
 * UserDetail. The public update methods let the owner refresh single rows after an edit, and
 * onViewClick sends each row's id to the matching callback method.
 */
package com.obrinor.eride.ui.me

import android.view.View
import androidx.annotation.StringRes
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.domain.model.UserDetail
import com.obrinor.eride.domain.typemodel.Gander
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.fileAvatar
import com.obrinor.eride.util.formatToMobile
import com.obrinor.eride.util.isChinaFlavor
import com.obrinor.eride.util.netWorkAvatar
import kotlinx.android.synthetic.main.fragment_profile_editor.view.*
import java.io.File
import androidx.viewbinding.ViewBinding

class ProfileEditorDelegate : CommonViewDelegate<ProfileEditorDelegate.Callback, ViewBinding, UserDetail>() {

    override val rootLayoutId: Int = R.layout.fragment_profile_editor

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.apply {
            // In the China flavor the account row is labelled as a phone number, and the
            // receiver-address row stays visible and clickable.
            if (AppFlavors.isChinaFlavor) {
                fvPhoneNumber.name = getString(R.string.phone)

                bindClickEvent(
                    fvAvatar, fvNickname, fvGander, fvPersonalIntro,
                    fvPersonalLabels, fvReceiverAddress
                )
            } else {
                // Outside the China flavor the account is an e-mail and there is no receiver address.
                fvPhoneNumber.name = getString(R.string.email)
                fvReceiverAddress.visibility = View.GONE

                bindClickEvent(
                    fvAvatar, fvNickname, fvGander, fvPersonalIntro,
                    fvPersonalLabels
                )
            }

            // Prefills from the cached user so the form is not blank before setInitialData runs;
            // gender and labels are not filled here.
            val user = UserManager.instance.user
            ivAvatar.netWorkAvatar(user.avatar)
            updateNickname(user.nickName)
            updateDesc(user.desc)
            // China-flavor numbers go through formatToMobile; other accounts are shown unchanged.
            fvPhoneNumber.value =
                if (AppFlavors.isChinaFlavor) user.phoneNumber.formatToMobile else user.phoneNumber
        }
    }

    override fun setInitialData(data: UserDetail) {
        containerView.apply {
            ivAvatar.netWorkAvatar(data.avatar)
            updateNickname(data.nickName)
            updateGander(data.gander)
            updateDesc(data.desc)
            // Labels are joined with "/", so ["A", "B"] shows "A/B"; a null list leaves the row
            // value null.
            fvPersonalLabels.value = data.myLabels?.joinToString("/")
            fvPhoneNumber.value =
                if (AppFlavors.isChinaFlavor) data.account.formatToMobile else data.account
            // This runs in both flavors, though outside the China flavor the address row was set
            // to GONE in bindView.
            updateDefReceiverAddress(data.defReceiverAddress)
        }
    }

    private fun updateNickname(nickname: String?) {
        containerView.fvNickname.value = nickname
    }

    fun updateAvatar(file: File) {
        containerView.run { ivAvatar.fileAvatar(file) }
    }

    fun updateGander(gander: Gander?) {
        // A null gender shows UNKNOWN's text instead of an empty row.
        containerView.fvGander.value = gander?.showText ?: Gander.UNKNOWN.showText
    }

    fun updateDefReceiverAddress(defAddress: String?) {
        containerView.fvReceiverAddress.value = defAddress
    }

    fun updateLabels(labels: List<Text>) {
        containerView.fvPersonalLabels.value = labels.joinToString("/") { it.showText }
    }

    private fun updateDesc(desc: String?) {
        containerView.fvPersonalIntro.value = desc
    }


    /**
     * fvReceiverAddress is registered for clicks in bindView only for the China flavor.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.fvReceiverAddress -> {
                viewCallback.onManageReceiverAddress()
            }
            R.id.fvAvatar -> {
                viewCallback.onChangeAvatar()
            }
            R.id.fvNickname -> {
                // Passes the title resource, the key "nickName", the current value, the hint and a
                // max length of 8 in the China flavor or 20 otherwise.
                viewCallback.onModifyTestField(R.string.nickname, "nickName", containerView.fvNickname.value, containerView.fvNickname.hint,if (AppFlavors.isChinaFlavor)8 else 20)
            }
            R.id.fvGander -> {
                viewCallback.onModifyGander()
            }
            R.id.fvPersonalIntro -> {
                // The same request for the intro row, with key "des" and a max length of 20 in the
                // China flavor or 50 otherwise.
                viewCallback.onModifyTestField(R.string.personal_intro, "des", containerView.fvPersonalIntro.value, containerView.fvPersonalIntro.hint,if (AppFlavors.isChinaFlavor)20 else 50)
            }
            R.id.fvPersonalLabels -> {
                viewCallback.onModifyLabels()
            }
        }
    }

    /**
     * Implemented by the owner of this delegate; onModifyTestField serves both free-text rows,
     * told apart by the key passed as realName.
     */
    interface Callback : CommonViewDelegate.CommonViewDelegateCallback {
        fun onChangeAvatar()
        fun onModifyGander()
        fun onModifyTestField(
            @StringRes fieldName: Int,
            realName: String, fieldValue: String?,
            inputHint: String?,
            maxLength: Int
        )
        fun onManageReceiverAddress()
        fun onModifyLabels()
    }

}
