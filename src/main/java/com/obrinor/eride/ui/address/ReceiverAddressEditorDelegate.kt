/*
 * Drives the receiver address form. setInitialData either fills the fields from an existing
 * address or starts a blank ReceiverAddress. Every later edit writes into that working copy and
 * passes it to Callback.checkCanCommit; the edits are to name, phone, detail, the default switch
 * or the area. Tapping the area field asks the callback to open area selection, and the chosen
 * areas come back through onAreaSelected. Because newData is lateinit, setInitialData must run
 * before any listener fires.
 */
package com.obrinor.eride.ui.address

import android.text.Editable
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.setVisibleOrGone
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.Area
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.ReceiverAddress
import androidx.viewbinding.ViewBinding

class ReceiverAddressEditorDelegate : BaseViewDelegate<ReceiverAddressEditorDelegate.Callback, ViewBinding>() {

    override val rootLayoutId: Int
        get() = R.layout.fragment_receiver_address_editor

    /**
     * Every listener hooked here writes into newData, so none of them may fire before
     * setInitialData.
     */
    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        containerView.findViewById<SwitchCompat>(R.id.scAddressDefault).setOnCheckedChangeListener { _, isChecked ->
            newData.isDefault = isChecked
            viewCallback.checkCanCommit(newData)
        }
        listenerTextChanged(
            containerView.findViewById<FormView>(R.id.fvReceiverName),
            containerView.findViewById<FormView>(R.id.fvPhoneNumber),
            containerView.findViewById<FormView>(R.id.fvAddressDetail)
        )
        bindClickEvent(containerView.findViewById<FormView>(R.id.fvAddressArea))
    }

    private fun listenerTextChanged(vararg views: FormView) {
        views.forEach { it.setAfterTextChangedListener(::onFormViewValueChanged) }
    }

    /**
     * 当前正在编辑的地址数据，数据改变时会通过[Callback.checkCanCommit]交由外部判断能否继续。
     */
    private lateinit var newData: ReceiverAddress

    /**
     * Only a click on the area field reaches the callback, as onSelectArea.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.fvAddressArea -> viewCallback.onSelectArea()
        }
    }

    /**
     * Copies the text into whichever newData field matches the view id. It then has the callback
     * re-check the whole address; an unknown id changes nothing but still triggers the check.
     */
    private fun onFormViewValueChanged(fv: FormView, text: Editable) {
        when(fv.id) {
            R.id.fvReceiverName -> newData.receiverName = text.toString()
            R.id.fvPhoneNumber -> newData.mobile = text.toString()
            R.id.fvAddressDetail -> newData.address = text.toString()
        }
        viewCallback.checkCanCommit(newData)
    }

    /**
     * 设置初始化编辑数据，若初始化数据为空，那么认为这是一个添加地址的请求，则内部将会生成一个 new 出来的[ReceiverAddress]对象。
     *
     * @param data 初始化数据，若为null，则开启默认值数据模式。
     * @param isForDeliver 是否为托运服务。
     * @param wantDef 新建地址时是否默认勾选为默认地址。
     */
    internal fun setInitialData(data: ReceiverAddress?, isForDeliver: Boolean, wantDef: Boolean) {
        val group = containerView.findViewById<Group>(R.id.gReceiverAddress)
        // The receiver address group is shown only for delivery service and is gone otherwise.
        group.setVisibleOrGone(isForDeliver)
        if (data != null) {
            // Edits are made on data.clone(), not on data itself.
            newData = data.clone()
            containerView.findViewById<FormView>(R.id.fvReceiverName).setValue(data.receiverName)
            containerView.findViewById<FormView>(R.id.fvPhoneNumber).setValue(data.mobile)
            // The names are joined with nothing between them, and missing levels are skipped; for
            // example, province "A" and city "B" with no county or street show as "AB".
            containerView.findViewById<FormView>(R.id.fvAddressArea).setValue(
                "${data.provinces.name}${data.city?.name ?: ""}${data.county?.name ?: ""}${data.street?.name ?: ""}")
            containerView.findViewById<FormView>(R.id.fvAddressDetail).setValue(data.address)
            containerView.findViewById<SwitchCompat>(R.id.scAddressDefault).isChecked = data.isDefault
        } else {
            // newData is assigned before the switch is set, because setting the switch can fire
            // its listener, which writes into newData.
            newData = ReceiverAddress()
            containerView.findViewById<SwitchCompat>(R.id.scAddressDefault).isChecked = wantDef
        }
    }

    internal fun getEditData(): ReceiverAddress {
        return newData
    }

    /**
     * Casts each level to Area, stores it in newData, shows the names separated by spaces and
     * re-runs the commit check. For example, province "A" and city "B" with no county or street
     * show as "A B" followed by two spaces.
     */
    fun onAreaSelected(province: IdArea, city: IdArea?, county: IdArea?, street: IdArea?) {
        newData.provinces = province as Area
        newData.city = city as Area?
        newData.county = county as Area?
        newData.street = street as Area?
        containerView.findViewById<FormView>(R.id.fvAddressArea).setValue("${province.name} ${city?.name ?: ""} ${county?.name ?: ""} ${street?.name ?: ""}")
        viewCallback.checkCanCommit(newData)
    }

    interface Callback: BaseViewDelegate.BaseViewDelegateCallback {
        /**
         * 当界面数据改变时，请检查[newData]所需数据是否齐全，若齐全则将允许功能继续操作。
         *
         * 注意：外部数据不能直接使用的从此方法中获取，应该通过[getEditData()]获取内部操作的实例。
         *
         * @see ReceiverAddressEditorDelegate#getEditData()
         * @see ReceiverAddress.mobile 电话号码。
         * @see ReceiverAddress.receiverName 联系人姓名。
         * @see ReceiverAddress.isDefault 是否为默认地址。
         */
        fun checkCanCommit(newData: ReceiverAddress)

        /**
         * 用户点击了区域选项，请展开区域选择功能。
         */
        fun onSelectArea()
    }
}
