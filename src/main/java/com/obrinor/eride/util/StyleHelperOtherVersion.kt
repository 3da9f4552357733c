/*
 * StyleHelper members from another version of the app, moved here out of StyleHelper: they call a
 * LevelSelector, CommoditySpecViewModel, CarOptionalViewModel and Advertising API that this version
 * does not have, so this file stays out of the build. The dialogs of this version stand in
 * StylesShopE.kt (showAreaSelectorDialog, showCommoditySpecSelectorDialog,
 * showOptionalChangeVersionDialog) and CnExtension.kt (showMiddleAdvDialog).
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.dp2px
import com.kelin.uikit.formatDate
import com.kelin.uikit.isVisibleOrGone
import com.kelin.uikit.setDrawableEnd
import com.kelin.uikit.sp2px
import com.kelin.uikit.tools.DateHelper
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.DialogHelper
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.kelin.uikit.widget.richtextview.RichTextView
import com.obrinor.eride.EnvConfig
import com.obrinor.eride.R
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.databinding.DialogCreateTimeMemberSuccessBinding
import com.obrinor.eride.databinding.DialogFileUploadingBinding
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.model.Advertising
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.domain.model.FamilyMemberFun
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.PickupCode
import com.obrinor.eride.domain.model.SelectableSkuInfo
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.domain.model.StringKVPair
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.model.vm.CommoditySpecViewModel
import com.obrinor.eride.model.vm.SmartUpgradeStatusViewModel
import com.obrinor.eride.ui.base.FriendlyAdapter
import com.obrinor.eride.widget.CarPartsSelectorView
import com.obrinor.eride.widget.FlowLayout
import com.obrinor.eride.widget.NumberEditView
import com.obrinor.eride.widget.RippleCountDownView
import com.obrinor.eride.widget.addressSelector.LevelProvider
import com.obrinor.eride.widget.addressSelector.LevelSelector
import com.obrinor.eride.widget.verify.VerifyCodeView
import kotlinx.coroutines.launch

/**
 * Shows a bottom sheet holding a four-level area picker. Sure hands the picks to onSelected, with
 * the first level as the receiver and levels two to four nullable when nothing was picked at that
 * depth.
 */
fun <L2 : IdArea, L3 : IdArea, L4 : IdArea> StyleHelper.showAreaSelectorDialog(
    context: Activity,
    title: String,
    levelProvider: LevelProvider<IdArea, L2, L3, L4>,
    heightPercent: Double = 0.6,
    onSelected: IdArea.(L2?, L3?, L4?) -> Unit
) {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_address, null)
    // The sheet fills the screen width and takes heightPercent of the screen height, as given by
    // DeviceUtil. It can be closed by tapping outside or with back, and cancel also only dismisses
    // it.
    val dialog: Dialog = DialogHelper.Builder(context)
        .setContentView(view)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(MATCH_PARENT, DeviceUtil.getScreenHeight(context, heightPercent))
        .createDialog()
    view.findViewById<TextView>(R.id.tvLevelDialogTitle).text = title
    val btnCancel = view.findViewById<View>(R.id.tvCancel)
    val btnSure = view.findViewById<View>(R.id.tvSure)
    // The selector is created here and its view is put into flContent, so the dialog's own layout
    // only supplies the title, cancel and sure.
    val selector = LevelSelector<IdArea, L2, L3, L4>(context)
    view.findViewById<FrameLayout>(R.id.flContent).addView(selector.view)
    selector.apply {
        btnCancel.setOnClickListener { dialog.dismiss() }
        // Sure is enabled once any of levels two to four is picked. With only the first level, it
        // follows that level's levelUp flag. For example, a first level with levelUp false and
        // nothing below keeps sure disabled.
        doOnSelectedChanged { l1, l2, l3, l4 -> btnSure.isEnabled = l4 != null || l3 != null || l2 != null || l1.levelUp }
        // Reads the selector's current picks at tap time instead of values kept from the change
        // callback, so whatever the selector holds when sure is pressed is what onSelected gets.
        btnSure.setOnClickListener {
            val l1 = selectedFromLevel1
            val l2: L2? = selectedFromLevel2
            val l3: L3? = selectedFromLevel3
            val l4: L4? = selectedFromLevel4
            l1.onSelected(l2, l3, l4)
            dialog.dismiss()
        }
        // The provider is set after both listeners are attached, so the change callback is already
        // in place when the selector receives its data.
        setLevelProvider(levelProvider)
    }
    dialog.show()
}

/**
 * 显示商品规格选择对话框
 */
fun <T> StyleHelper.showCommoditySpecSelectorDialog(
    activity: FragmentActivity,
    pickWay: PickWay,
    skuInfo: SkuBaseInfo,
    style: SpecificationStyle,
    tagData: T? = null,
    onNextStep: (action: SpecificationAction, selectOrderCombo: Boolean, t: T?) -> Unit
) {
    // Despite its name, view holds the Dialog itself. Dismiss, show and the key listener below all
    // act on the dialog. It is not cancelable, so back is handled only by that key listener.
    val view =
        DialogHelper.Builder(activity)
            .setContentView(R.layout.dialog_commodity_spec_selector)
            .setCancelable(false)
            .setGravity(Gravity.BOTTOM)
            .setStyle(R.style.CommonWidgetDialog_BottomAnim)
            .setSize(MATCH_PARENT, WRAP_CONTENT)
            .createDialog()

    // The view model is scoped to the activity, so spec groups, piece count and selections come
    // from state the activity already holds. allSpecGroup must be set before this call, because it
    // is read with !! further down.
    val viewModel = ViewModelProviders.of(activity).get(CommoditySpecViewModel::class.java)
    // 图片
    val vCommodityImage = view.findViewById<ImageView>(R.id.ivCommodityImage).apply {
        // A tap on the image reports IMAGE with the current combo flag and tagData, and leaves the
        // dialog open.
        setOnClickListener {
            onNextStep(
                SpecificationAction.IMAGE, viewModel.isOrderComboAdapt,
                tagData
            )
        }
    }
    // 库存
    view.findViewById<NumberEditView>(R.id.nevNumber).apply {
        // The quantity starts from the view model's piece count. Each change passes only the
        // offset to addSelectedPieces, and input is disabled when there are no spec groups.
        number = viewModel.getPiece()
        onNumberChanged { offset: Int -> viewModel.addSelectedPieces(offset) }
        isEnabled = !viewModel.allSpecGroup.isNullOrEmpty()
    }

    // The observer is invoked once by hand with skuInfo, so the image shows before the view model
    // emits any selection.
    val onSkuChanged =
        Observer<SkuBaseInfo> { viewData -> // 图片
            vCommodityImage.netWork(
                viewData.image,
                R.drawable.img_common_image_placeholder
            )
        }.apply { onChanged(skuInfo) }
    val btnCart = view.findViewById<View>(R.id.btnOperation1)
    val btnBuyOrConfirm = view.findViewById<Button>(R.id.btnOperation2)
    val owner = activity as LifecycleOwner
    viewModel.observerSkuSelected(owner, onSkuChanged)
    // Both buttons follow the view model's condition. A SneakyPair of (isVertex, isStockOut)
    // enables them only when both are false, so (false, true) disables both. A plain Boolean is
    // applied as is, and any other value leaves the buttons unchanged.
    val onConditionMet = Observer<Any> { data: Any ->
        when (data) {
            is SneakyPair<*, *> -> {
                val isVertex = data.first as Boolean
                val isStockOut = data.second as Boolean
                btnCart.isEnabled = !isVertex && !isStockOut
                btnBuyOrConfirm.isEnabled = !isVertex && !isStockOut
            }
            is Boolean -> {
                val result = data
                btnCart.isEnabled = result
                btnBuyOrConfirm.isEnabled = result
            }
        }
    }
    viewModel.observerConditionMet(owner, onConditionMet)
    // Closing dismisses the dialog, then detaches both observers from the activity-owned LiveData
    // so they do not stay attached after the dialog is gone. Only after that does it report CLOSE.
    // The cart and buy paths repeat the same two removals.
    val onClose = {
        view.dismiss()
        viewModel.removeObserver(owner, onSkuChanged)
        viewModel.removeObserver(owner, onConditionMet)
        onNextStep(
            SpecificationAction.CLOSE, viewModel.isOrderComboAdapt,
            tagData
        )
    }
    view.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { onClose() }
    // The cart button exists only in SELECTOR style. There it reports JOIN before dismissing and
    // detaching, and in every other style it is GONE.
    btnCart.visibility = if (style == SpecificationStyle.SELECTOR) {
        btnCart.setOnClickListener {
            onNextStep(
                SpecificationAction.JOIN,
                viewModel.isOrderComboAdapt,
                tagData
            )
            view.dismiss()
            viewModel.removeObserver(
                owner,
                onSkuChanged
            )
            viewModel.removeObserver(
                owner,
                onConditionMet
            )
        }
        View.VISIBLE
    } else {
        View.GONE
    }
    // The branches are checked in order. ADD_TO_SOPPING_CART always shows sure. Otherwise,
    // delivery or SELECTOR shows buy now, and anything else shows select store. For example,
    // SELECTOR with a non-delivery pick way still reads buy now.
    btnBuyOrConfirm.setText(
        when {
            style == SpecificationStyle.ADD_TO_SOPPING_CART -> R.string.sure
            pickWay == PickWay.DELIVER || style == SpecificationStyle.SELECTOR -> R.string.buy_now
            else -> R.string.select_store
        }
    )
    btnBuyOrConfirm.setOnClickListener {
        onNextStep(SpecificationAction.NOW, viewModel.isOrderComboAdapt, tagData)
        view.dismiss()
        viewModel.removeObserver(owner, onSkuChanged)
        viewModel.removeObserver(owner, onConditionMet)
    }
    // Back is consumed on both key down and key up, but close runs only on up, so one press closes
    // the dialog once.
    view.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                onClose()
            }
            true
        } else {
            false
        }
    }

    val allSpecGroup = viewModel.allSpecGroup
    // One FlowLayout per group is kept in group order, so the index i passed to attachTags below
    // matches group i.
    val specFlowLayouts: MutableList<FlowLayout> = ArrayList(allSpecGroup!!.size)
    val container = view.findViewById<ViewGroup>(R.id.llSpecsContainer)
    allSpecGroup.forEach { specificationGroup: CommoditySpecViewModel.SpecificationGroup ->
        val vGroup = LayoutInflater.from(activity)
            .inflate(R.layout.layout_commodity_spec_group, container, false)
        vGroup.findViewById<TextView>(R.id.tvSpecGroupName).text = specificationGroup.name
        val flLayout = vGroup.findViewById<FlowLayout>(R.id.flCommoditySpecs)
        specFlowLayouts.add(flLayout)
        flLayout.apply {
            // The group's current pick lives in the layout's R.id.tag, with -1 when there is none,
            // and is deselected first. The new tag is selected and stored only if selectSkuGroup
            // accepts it; otherwise the group is left with no pick. Each other group then
            // refreshes its title tags from attachTags.
            setOnTagClickListener(true) { tag, index, isSelected ->
                val currentIndex: Int = (flLayout.getTag(R.id.tag) as? Int) ?: -1
                if (-1 != currentIndex) {
                    flLayout.deselectTag(currentIndex)
                }
                val canSelect = viewModel.selectSkuGroup(specificationGroup, index)
                if (canSelect) {
                    selectTag(tag)
                    flLayout.setTag(R.id.tag, index)
                }
                specFlowLayouts.forEachIndexed { i: Int, layout: FlowLayout? ->
                    if (layout !== flLayout) {
                        layout?.setTitleTags(viewModel.attachTags(i))
                    }
                }
            }
            // The tags are set after the click listener, so every tag created here responds to
            // taps.
            setTags(specificationGroup.specs)
        }
        container.addView(vGroup)
    }
    view.show()
}

/**
 * A bottom sheet at 0.85 of the screen height lists the optional versions in single-select mode.
 * Sure closes it and runs onDone.
 */
fun StyleHelper.showOptionalChangeVersionDialog(activity: FragmentActivity, onDone: () -> Unit) {
    val versionDialog = DialogHelper.Builder(activity)
        .setContentView(R.layout.dialog_optional_change_version)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(MATCH_PARENT, DeviceUtil.getScreenHeight(activity, 0.85))
        .createDialog()
    val viewModel = ViewModelProviders.of(activity).get(CarOptionalViewModel::class.java)
    val btnSure = versionDialog.findViewById<Button>(R.id.btnSure)
    versionDialog.findViewById<RecyclerView>(R.id.rcVersionsList).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = FriendlyAdapter<CarOptionalVersion>(R.layout.cell_car_optional_version) { itemView, version, _ ->
            itemView.isSelected = version.isSelectedTemp
        }.apply {
            isSingleSelectMode = true
            // Sure is enabled only when the temporarily picked version is not the one already
            // selected. Picking the current version again therefore disables it.
            setOnItemClickListener { _, _, _, _ -> btnSure.isEnabled = !viewModel.requireTempSelectedVersion.isSelected }
            viewModel.carOptionalVersions.apply {
                // Each opening copies isSelected into isSelectedTemp, so picks left unconfirmed in
                // an earlier opening are dropped.
                forEach { it.isSelectedTemp = it.isSelected }
                setDataList(this)
            }
        }
    }
    versionDialog.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { versionDialog.dismiss() }
    btnSure.setOnClickListener {
        versionDialog.dismiss()
        onDone()
    }
    // This listener runs on every way the dialog closes, sure included.
    versionDialog.setOnDismissListener { viewModel.onCurrentSelectVersionFailed() }
    versionDialog.show()
}

fun StyleHelper.showMiddleAdvDialog(activity: Activity, adv: Advertising) {
    // The width is 0.82 of the screen width, and the height follows the image's heightScale. For
    // example, a width of 900 with heightScale 1.5 gives a height of 1350.
    val dialogWidth = DeviceUtil.getScreenWidth(activity, 0.82)
    val dialogHeight = (dialogWidth * adv.imgInfo.heightScale).toInt()
    val dialog: Dialog = DialogHelper.Builder(activity)
        .setContentView(R.layout.dialog_middle_adv)
        .setGravity(Gravity.CENTER)
        .setStyle(R.style.CommonWidgetDialog_Center)
        .setSize(dialogWidth, dialogHeight)
        .createDialog()
    val ivAdv = dialog.findViewById<ImageView>(R.id.ivAdv).apply { netWork(adv.imgInfo.url) }
    // 图片加载完成后才显示对话框
    ivAdv.context.loadImage(adv.imgInfo.url, 0, dialogWidth, dialogHeight) {
        dialog.show()
    }
    // Tapping the ad closes the dialog first, then runs its click action with the activity. The
    // closer icon only dismisses.
    ivAdv.setOnClickListener {
        dialog.dismiss()
        adv.clickHandler.adaptClickAction(activity)
    }
    dialog.findViewById<ImageView>(R.id.ivCloser).setOnClickListener { dialog.dismiss() }
}
