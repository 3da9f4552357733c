/*
 * Builds the app's shop dialogs as extension functions on StyleHelper. Each one goes through
 * DialogHelper.Builder with a view-binding class, gravity, style and size, fills the binding
 * inside createDialog, and calls show there. The car-optional pickers share the activity-scoped
 * CarOptionalViewModel. When a picker opens, it copies each item's isSelected into isSelectedTemp,
 * clicks change only the temp flag, confirm commits through the ViewModel, and dismissal clears
 * the temp flags. The spec selector registers two observers on CommoditySpecViewModel and removes
 * both on every exit path before the dialog goes away. Results reach callers only through the
 * lambdas passed in.
 */
package com.obrinor.eride

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

import com.kelin.uikit.context
import com.kelin.uikit.dp2px
import com.kelin.uikit.dp2pxF
import com.kelin.uikit.getString
import com.kelin.uikit.setDrawableEnd
import com.kelin.uikit.tools.DateHelper
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.DialogHelper
import com.kelin.uikit.tools.KeyBordUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.core.AppModule.FontFace
import com.obrinor.eride.databinding.CellCarOptionalVersionBinding
import com.obrinor.eride.databinding.CellCarPartsFoldingBinding
import com.obrinor.eride.databinding.DialogBuyAgainFailedBinding
import com.obrinor.eride.databinding.DialogCancelOrderReasonSelectorBinding
import com.obrinor.eride.databinding.DialogCommodityShareImageBinding
import com.obrinor.eride.databinding.DialogCommoditySpecSelectorBinding
import com.obrinor.eride.databinding.DialogCreateOrderConfirmBinding
import com.obrinor.eride.databinding.DialogOptionalChangeOptionalCommodityBinding
import com.obrinor.eride.databinding.DialogOptionalChangePartBinding
import com.obrinor.eride.databinding.DialogOptionalChangeVersionBinding
import com.obrinor.eride.databinding.DialogOptionalPriceDetailBinding
import com.obrinor.eride.databinding.DialogPickupCodeBinding
import com.obrinor.eride.databinding.DialogSelectAddressBinding
import com.obrinor.eride.databinding.DialogUsePointsEditorBinding
import com.obrinor.eride.domain.anyToLong
import com.obrinor.eride.domain.emptyToPlaceholder
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.CarOptionalVersion
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.PickupCode
import com.obrinor.eride.domain.model.SelectableSkuInfo
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.domain.model.StringKVPair
import com.obrinor.eride.model.ShareTarget
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.model.vm.CommoditySpecViewModel
import com.obrinor.eride.tools.ShareHelper
import com.obrinor.eride.ui.base.FriendlyAdapter
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.FlowLayout
import com.obrinor.eride.widget.addressSelector.LevelProvider
import com.obrinor.eride.widget.addressSelector.LevelSelector

/**
 * Shows a full-height price breakdown whose opening and closing are driven by the MotionLayout
 * mlPriceDetailRoot rather than a window animation. The layout animates to its end state once laid
 * out. Every close route (back key, close icon, total price, action button) animates back to the
 * start, and the transition listener dismisses the dialog when it gets there.
 */
fun StyleHelper.showOptionalPriceDetailDialog(
    activity: Activity,
    totalAmount: String,
    selectedParts: List<StringKVPair>,
    buttonText: CharSequence,
    buttonTypeface: Typeface? = null,
    onPreviewOptional: () -> Unit
) {
    // The height is screen height minus the status bar offset, so a 2340 px screen with a 90 px
    // offset gives a 2250 px sheet. The dialog is not cancelable, so the back key is handled only
    // by the key listener below.
    DialogHelper.Builder(activity, DialogOptionalPriceDetailBinding::class)
        .setCancelable(false)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog)
        .setSize(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getScreenHeight(activity) - StatusBarHelper.getStatusBarOffsetPx(activity)
        )
        .createDialog { dialog ->
            val binding = this
            // Back is consumed (returns true) and turned into the reverse transition, so the
            // dialog disappears only after the collapse animation reaches progress 0.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    binding.mlPriceDetailRoot.transitionToStart()
                    return@setOnKeyListener true
                }
                false
            }
            binding.ivCloseSelector.setOnClickListener {
                binding.mlPriceDetailRoot.transitionToStart()
            }
            // The footer total doubles as a collapse control, with a down arrow drawn at its end.
            binding.rlPriceDetailFooter.tvTotalPrice.apply {
                typeface = FontFace.iconFont
                text = totalAmount
                setDrawableEnd(R.drawable.ic_arrow_down_black)
                setOnClickListener { binding.mlPriceDetailRoot.transitionToStart() }
            }
            binding.rlPriceDetailFooter.btnOperation.apply {
                setTypeface(buttonTypeface)
                text = buttonText
                setOnClickListener {
                    // onPreviewOptional runs 300 ms after the click, regardless of whether the
                    // close transition started on the next line has finished or the dialog has
                    // been dismissed by then.
                    it.postDelayed({ onPreviewOptional() }, 300)
                    binding.mlPriceDetailRoot.transitionToStart()
                }
            }
            val inflater = LayoutInflater.from(binding.context)
            val container = binding.llPriceDetailContainer
            // Adds one row per selected part, with the key as the name and the value as the price.
            // A value that emptyToPlaceholder treats as empty shows the price_included string
            // instead.
            selectedParts.forEach {
                val itemView =
                    inflater.inflate(R.layout.cell_price_detail_item, container, false)
                itemView.findViewById<TextView>(R.id.tvProductName).text = it.key
                itemView.findViewById<TextView>(R.id.tvProductPrice).apply {
                    typeface = FontFace.iconFont
                    text = it.value.emptyToPlaceholder(getString(R.string.price_included))
                }
                container.addView(itemView)
            }
            // Posting delays the opening transition until after the layout pass, so it runs on
            // measured views.
            binding.mlPriceDetailRoot.post { binding.mlPriceDetailRoot.transitionToEnd() }
            binding.mlPriceDetailRoot.setTransitionListener(object :
                MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout, startId: Int, endId: Int
                ) {
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                // Progress 0 is the start (collapsed) state, reached only through a close action.
                // Completing at the end state after opening leaves the dialog showing.
                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    if (motionLayout.progress == 0f) {
                        dialog.dismiss()
                    }
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            })
            dialog.show()
        }
}

/**
 * Lets the user type a points amount and validates every edit against the balance myCount and the
 * cap maxCount. Confirm passes the parsed number, or 0 when it cannot be parsed, to done and
 * closes the dialog.
 */
fun StyleHelper.showUsePointsEditorDialog(
    activity: Activity,
    initCount: Long?,
    myCount: Long,
    maxCount: Long,
    done: (Long) -> Unit
) {
    DialogHelper.Builder(activity, DialogUsePointsEditorBinding::class)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setCancelable(false)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setGravity(Gravity.BOTTOM)
        .createDialog { dialog ->
            val binding = this
            binding.ivEditorCloser.setOnClickListener { dialog.dismiss() }
            binding.rtvMyPointsCount.apply {
                typeface = FontFace.iconFont
                text = getString(R.string.my_points_icon_d, myCount)
            }
            // A null initCount leaves the field empty. The text is set before the watcher is
            // attached, so the initial value is not validated and btnConfirm keeps its layout
            // state until the first edit.
            binding.etPointsCount.setText(initCount?.toString())
            binding.etPointsCount.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Empty or non-numeric input counts as 0. With myCount 500 and maxCount
                        // 300: 600 shows the insufficient-points tip, 400 shows the over-max tip
                        // naming 300, and 250 clears the tip and enables confirm.
                        val count = s.anyToLong() ?: 0L
                        // The balance is checked before the cap, so when a value exceeds both,
                        // only the insufficient-points message appears.
                        if (count > myCount) {
                            binding.tvInputErrorTip.setText(R.string.you_points_insufficient)
                            binding.btnConfirm.isEnabled = false
                        } else if (count > maxCount) {
                            binding.tvInputErrorTip.text =
                                getString(R.string.you_input_points_over_max_d, maxCount)
                            binding.btnConfirm.isEnabled = false
                        } else {
                            binding.tvInputErrorTip.text = null
                            binding.btnConfirm.isEnabled = true
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                })
            }
            binding.btnConfirm.setOnClickListener {
                // The text is parsed again here instead of reusing the watcher's value, with the
                // same fallback to 0.
                done(binding.etPointsCount.text.anyToLong() ?: 0L)
                dialog.dismiss()
            }
            dialog.show()
            // The keyboard request waits 200 ms after show so the dialog window is attached before
            // the edit field is asked to raise it.
            binding.etPointsCount.postDelayed(object : Runnable {
                override fun run() {
                    KeyBordUtil.showSoftKeyboard(binding.etPointsCount)
                }
            }, 200)
        }
}

/**
 * Single-select list of car versions taken from CarOptionalViewModel. The pending choice lives in
 * isSelectedTemp until confirm, which hands that version to onVersionSelected and then calls
 * onDone.
 */
@SuppressLint("NotifyDataSetChanged")
fun StyleHelper.showOptionalChangeVersionDialog(activity: FragmentActivity, onDone: () -> Unit) {
    DialogHelper.Builder(activity, DialogOptionalChangeVersionBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenHeight(activity, 0.85f))
        .createDialog { dialog ->
            val binding = this
            // Scoped to the activity, so the dialog edits the same ViewModel instance the calling
            // screen reads.
            val viewModel = ViewModelProvider(activity).get(CarOptionalViewModel::class.java)
            binding.rcVersionsList.layoutManager =
                LinearLayoutManager(binding.rcVersionsList.context)
            val adapter = FriendlyAdapter<CarOptionalVersion>(
                R.layout.cell_car_optional_version
            ) { itemView, td: CarOptionalVersion, _ ->
                val bind = CellCarOptionalVersionBinding.bind(itemView)
                bind.tvPrice.typeface = FontFace.iconFont
                bind.ivCarImage.netWork(td.imageUrl, R.drawable.img_car_default)
                // The highlight follows the pending temp flag, not the committed isSelected.
                bind.llVersionInfo.isSelected = td.isSelectedTemp
                bind.tvProductName.text = td.versionName
                bind.tvPrice.text = getString(R.string.rmb_amount2, td.price.formatPriceToReal())
                // Turns selling points into bullet lines: ["a", "b"] becomes "・a\n・b", and an
                // empty list renders as a lone "・".
                bind.tvSellingPoints.text =
                    td.sellingPoints.joinToString("\n・", prefix = "・")
            }
            adapter.isSingleSelectMode = true
            // Moves the temp flag from the previously selected item to the clicked one; lastData
            // comes from the adapter's single-select mode set above. It then reads
            // selectedSkuTempByVersion to choose between a disabled sold-out button and an enabled
            // confirm button.
            adapter.setOnItemClickListener { _, _, lastData, data ->
                lastData?.isSelectedTemp = false
                data.isSelectedTemp = true
                if (viewModel.selectedSkuTempByVersion.isSoldOut) {
                    binding.btnSure.apply {
                        isEnabled = false
                        setText(R.string.sold_out)
                    }
                } else {
                    binding.btnSure.apply {
                        isEnabled = true
                        setText(R.string.sure1)
                    }
                }
            }
            // onEach mutates and returns the same list, so the adapter holds the ViewModel's own
            // objects and every temp change is visible to both.
            val dataList = viewModel.carOptionalVersions.onEach {
                it.isSelectedTemp = it.isSelected
            }
            adapter.setDataList(dataList)
            binding.rcVersionsList.adapter = adapter
            binding.ivCloseSelector.setOnClickListener {
                dialog.dismiss()
            }
            binding.btnSure.setOnClickListener {
                // Only a version flagged temp is committed. If none is flagged, onDone still runs
                // and the dialog closes.
                viewModel.carOptionalVersions.find { it.isSelectedTemp }
                    ?.let { viewModel.onVersionSelected(it) }
                onDone()
                dialog.dismiss()
            }
            // Clearing on every dismissal (close icon, outside touch, confirm) discards
            // uncommitted picks, so the next opening re-seeds from isSelected.
            dialog.setOnDismissListener {
                viewModel.carOptionalVersions.forEach {
                    it.isSelectedTemp = false
                }
            }
            dialog.show()
        }
}

/**
 * Picks one part within group partGroupId. It previews the SKU image and price for the pending
 * part and commits through onPartsSelected on confirm.
 */
fun StyleHelper.showOptionalChangePartDialog(
    activity: FragmentActivity,
    partGroupId: Long,
    onDone: () -> Unit
) {
    DialogHelper.Builder(activity, DialogOptionalChangePartBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .createDialog { dialog ->
            val binding = this
            val viewModel = ViewModelProvider(activity).get(CarOptionalViewModel::class.java)
            // Walks every group: it takes the title from the group whose id matches, and seeds
            // temp flags from isSelected for the parts of all groups, not only this one.
            viewModel.optionalData?.optionalGroups?.forEach { group ->
                if (group.id == partGroupId) {
                    binding.tvOptionalChangeTitle.text = group.name
                }
                group.partsList.forEach { part ->
                    part.isSelectedTemp = part.isSelected
                }
            }
            // requireSelectedSku supplies only the initial image and price; later updates read
            // selectedSkuTempByPart instead.
            val requireSelectedSku = viewModel.requireSelectedSku
            binding.ivSkuImage.apply {
                // An image already on screen is reused as the placeholder, so switching loads does
                // not flash back to the default car picture. Only an empty view gets
                // img_car_default.
                if (drawable == null) {
                    netWork(
                        requireSelectedSku.getImageByPartsGroupId(partGroupId),
                        R.drawable.img_car_default
                    )
                } else {
                    netWork(
                        requireSelectedSku.getImageByPartsGroupId(partGroupId),
                        placeholderDrawable = drawable
                    )
                }
            }
            // The included, plus and yuan strings are handed to getPartPriceFormattedByGroupId,
            // which builds the price label for this group.
            binding.tvSkuPrice.text = requireSelectedSku.getPartPriceFormattedByGroupId(
                partGroupId,
                getString(R.string.price_included),
                getString(R.string.price_plus),
                getString(R.string.yuan)
            )
            val partsData = viewModel.getPartsListByGroupId(partGroupId)
            binding.cpsSkuSelector.parts = partsData
            // Selecting a part makes it the only temp-selected part in this selector, then
            // refreshes the name, image and price from selectedSkuTempByPart.
            binding.cpsSkuSelector.doOnPartSelected { part ->
                binding.cpsSkuSelector.parts.forEach {
                    it.isSelectedTemp = it.id == part.id
                }
                binding.tvSkuName.text = part.name
                val skuInfoTemp = viewModel.selectedSkuTempByPart
                binding.ivSkuImage.apply {
                    if (drawable == null) {
                        netWork(
                            skuInfoTemp.getImageByPartsGroupId(partGroupId),
                            R.drawable.img_car_default
                        )
                    } else {
                        netWork(
                            skuInfoTemp.getImageByPartsGroupId(partGroupId),
                            placeholderDrawable = drawable
                        )
                    }
                }
                // A sold-out combination shows price_placeholder and disables confirm with the
                // sold_out label. Any other combination restores the formatted price and the sure1
                // label.
                if (skuInfoTemp.isSoldOut) {
                    binding.tvSkuPrice.setText(R.string.price_placeholder)
                    binding.btnSure.apply {
                        isEnabled = false
                        setText(R.string.sold_out)
                    }
                } else {
                    binding.tvSkuPrice.text = skuInfoTemp.getPartPriceFormattedByGroupId(
                        partGroupId,
                        getString(R.string.price_included),
                        getString(R.string.price_plus),
                        getString(R.string.yuan)
                    )
                    binding.btnSure.apply {
                        isEnabled = true
                        setText(R.string.sure1)
                    }
                }
            }
            // The initial name comes from the part seeded as selected. The text is null when no
            // part is flagged.
            binding.tvSkuName.text = binding.cpsSkuSelector.parts.find { it.isSelectedTemp }?.name
            binding.ivCloseSelector.setOnClickListener {
                dialog.dismiss()
            }
            binding.btnSure.setOnClickListener {
                // Commits only from this group's partsData. onDone runs even when nothing is
                // flagged.
                partsData.find { it.isSelectedTemp }?.let { viewModel.onPartsSelected(it) }
                onDone()
                dialog.dismiss()
            }
            // Clears temp flags in every group; the title assignment repeats the lookup done at
            // opening.
            dialog.setOnDismissListener {
                viewModel.optionalData?.optionalGroups?.forEach { group ->
                    if (group.id == partGroupId) {
                        binding.tvOptionalChangeTitle.text = group.name
                    }
                    group.partsList.forEach { part ->
                        part.isSelectedTemp = false
                    }
                }
            }
            dialog.show()
        }
}

/**
 * Multi-select list of optional commodities. Each click toggles that item's temp flag, and confirm
 * copies every temp flag into isSelected at once.
 */
fun StyleHelper.showOptionalChangeCommodityDialog(activity: FragmentActivity, onDone: () -> Unit) {
    DialogHelper.Builder(activity, DialogOptionalChangeOptionalCommodityBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenHeight(activity, 0.85f))
        .createDialog { dialog ->
            val binding = this
            val viewModel = ViewModelProvider(activity).get(CarOptionalViewModel::class.java)
            binding.rcCommodityList.layoutManager =
                LinearLayoutManager(binding.rcCommodityList.context)
            // Row images get 10 dp rounded top corners only, matching a card whose bottom half
            // holds the text.
            val adapter = FriendlyAdapter<SelectableSkuInfo>(
                R.layout.cell_car_parts_folding
            ) { itemView, td: SelectableSkuInfo, _ ->
                val bind = CellCarPartsFoldingBinding.bind(itemView)
                bind.ivPartsImage.netWork(
                    td.imageUrl,
                    R.drawable.img_common_image_placeholder_5r,
                    transformation = GranularRoundedCorners(
                        10.dp2pxF, 10.dp2pxF, 0f, 0f
                    )
                )
                bind.tvPartsName.text = td.name
                bind.tvPrice.apply {
                    typeface = FontFace.iconFont
                    text = getString(R.string.rmb_amount3, td.price.formatPriceToReal())
                }
                // rbCheck reflects the item's temp flag each time the row is bound.
                bind.rbCheck.isChecked = td.isSelectedTemp
            }
            adapter.setOnItemClickListener { _, _, _, data ->
                data.isSelectedTemp = !data.isSelectedTemp
            }
            // onEach returns the ViewModel's own list, so toggles made through the adapter change
            // the shared objects directly.
            val dataList = viewModel.optionalCommodities.onEach {
                it.isSelectedTemp = it.isSelected
            }
            adapter.setDataList(dataList)
            binding.rcCommodityList.adapter = adapter
            binding.ivCloseSelector.setOnClickListener {
                dialog.dismiss()
            }
            binding.btnSure.setOnClickListener {
                // Every commodity is overwritten, checked or not, so unchecking an item here
                // deselects it on confirm.
                viewModel.optionalCommodities.onEach {
                    it.isSelected = it.isSelectedTemp
                }
                onDone()
                dialog.dismiss()
            }
            dialog.setOnDismissListener {
                viewModel.optionalCommodities.forEach {
                    it.isSelectedTemp = false
                }
            }
            dialog.show()
        }
}

/**
 * Lists cancellation reasons as radio rows. In fast mode a tap reports the reason and closes.
 * Otherwise a tap only checks that row, and the confirm button reports the checked reason.
 */
fun StyleHelper.showCancelOrderReasonSelectorDialog(
    activity: Activity,
    title: String,
    isFastMode: Boolean,     // 快速取消订单模式，点击即关闭，不提供确定按钮
    selectedReason: String?,
    reasons: Array<String>,
    onSelected: (String) -> Unit
) {
    DialogHelper.Builder(activity, DialogCancelOrderReasonSelectorBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenHeight(activity, 0.6f))
        .createDialog { dialog ->
            val binding = this
            binding.tvTitle.text = title
            val container = binding.llReasonsContainer
            val inflater = LayoutInflater.from(container.context)
            reasons.forEach {
                val view = inflater.inflate(
                    R.layout.layout_cancel_order_reason_item,
                    container,
                    false
                )
                view.findViewById<TextView>(R.id.tvCancelOrderReason).text = it
                // Preselects the row equal to selectedReason; a null selectedReason matches no
                // row.
                view.findViewById<RadioButton>(R.id.rbCheck).isChecked = it == selectedReason
                // The reason string is stored on the row's tag, so the handlers read it back
                // without indexing the array.
                view.tag = it
                view.setOnClickListener {
                    if (isFastMode) {
                        onSelected(view.tag as String)
                        dialog.dismiss()
                    } else {
                        // Each row inflates its own RadioButton, so exclusivity is done by hand:
                        // clear every row, then check the tapped one.
                        val childCount = container.childCount
                        for (i in 0 until childCount) {
                            container.getChildAt(i).let { v ->
                                v.findViewById<RadioButton>(R.id.rbCheck).isChecked = false
                            }
                        }
                        it.findViewById<RadioButton>(R.id.rbCheck).isChecked = true
                        // Confirm becomes enabled by a tap here; nothing in this function enables
                        // it for a preselected reason.
                        binding.btnSure.isEnabled = true
                    }
                }
                container.addView(view)
            }
            if (isFastMode) {
                binding.btnSure.visibility = View.GONE
            } else {
                binding.btnSure.visibility = View.VISIBLE
                binding.btnSure.setOnClickListener {
                    // Takes the tag of the first checked row. With none checked, the dialog still
                    // closes but onSelected is not called.
                    var checkedReason: String? = null
                    val childCount = container.childCount
                    for (i in 0 until childCount) {
                        container.getChildAt(i).let { v ->
                            if (v.findViewById<RadioButton>(R.id.rbCheck).isChecked) {
                                checkedReason = v.tag as? String
                            }
                        }
                        if (checkedReason != null) break
                    }
                    checkedReason?.let { onSelected(it) }
                    dialog.dismiss()
                }
            }
            binding.ivCloseSelector.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
}

/**
 * Hosts a LevelSelector for up to four IdArea levels. Confirm reports level one plus the deeper
 * levels, any of which may be null.
 */
fun <L2 : IdArea, L3 : IdArea, L4 : IdArea> StyleHelper.showAreaSelectorDialog(
    context: Activity,
    title: String,
    levelProvider: LevelProvider<IdArea, L2, L3, L4>,
    heightPercent: Float = 0.6f,
    onSelected: (IdArea, L2?, L3?, L4?) -> Unit
) {
    DialogHelper.Builder(context, DialogSelectAddressBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceUtil.getScreenHeight(context, heightPercent)
        )
        .createDialog { dialog ->
            val binding = this
            binding.tvLevelDialogTitle.text = title
            // The selector's view is built in code and placed inside flContent.
            val levelSelector = LevelSelector<IdArea, L2, L3, L4>(context)
            binding.flContent.addView(levelSelector.view)
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
            // tvSure's enabled state follows the boolean the selector reports on each selection
            // change.
            levelSelector.doOnSelectedChanged { isEnabled ->
                binding.tvSure.isEnabled = isEnabled
            }
            binding.tvSure.setOnClickListener {
                // A null selection does nothing, leaving the dialog open.
                levelSelector.selected?.let {
                    onSelected(it.l1, it.l2, it.l3, it.l4)
                    dialog.dismiss()
                }
            }
            // The provider is attached after the callbacks are wired, so any selection change it
            // causes during setup reaches them.
            levelSelector.setLevelProvider(levelProvider)
            // Showing a dialog on a destroyed activity fails because its window token is gone, so
            // show is skipped in that case.
            if (!context.isDestroyed) {
                dialog.show()
            }
        }
}

/**
 * Shows the image, name and price for the current spec choice, one tag row per spec group, a
 * quantity editor, and up to two action buttons. Button labels and results depend on style and
 * pickWay. onNextStep receives the action (null for close or CHANGE_SKU), whether the dialog was
 * closed without choosing, and tagData unchanged.
 */
@SuppressLint("SetTextI18n")
fun <T> StyleHelper.showCommoditySpecSelectorDialog(
    activity: FragmentActivity,
    pickWay: PickWay,
    skuInfo: SkuBaseInfo,
    style: SpecificationStyle,
    tagData: T? = null,
    onNextStep: (SpecificationAction?, Boolean, T?) -> Unit
) {
    // Not cancelable, so outside touches do nothing and back goes through the key listener, which
    // routes to closeDialog and therefore to onNextStep.
    DialogHelper.Builder(activity, DialogCommoditySpecSelectorBinding::class)
        .setCancelable(false)
        .setGravity(Gravity.BOTTOM)
        .setStyle(com.obrinor.eride.R.style.CommonWidgetDialog_BottomAnim)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .createDialog { dialog ->
            val binding = this
            val viewModel = ViewModelProvider(activity).get(CommoditySpecViewModel::class.java)
            // Tapping the image opens a photo preview of the url the SKU observer last stored on
            // the view.
            binding.ivCommodityImage.setOnClickListener {
                // the view tag under this key holds the url of the image currently shown
                val imUrl = it.getTag(0x02000001) as String
                Navigator.jumpToPhotoPreviewPage(activity, imUrl)
            }
            // The quantity editor starts from viewModel.piece and writes every change back to it.
            binding.nevNumber.number = viewModel.piece
            binding.nevNumber.onNumberChanged { number -> viewModel.piece = number }
            // Quantity is disabled when allSpecGroup is null or empty.
            binding.nevNumber.isEnabled = !viewModel.allSpecGroup.isNullOrEmpty()
            val observerBySkuSelected = Observer<SkuBaseInfo?> {
                // A null emission means no SKU is selected, so the skuInfo passed in is shown
                // instead.
                val currentSkuInfo = it ?: skuInfo
                binding.ivCommodityImage.apply {
                    // Reloads only when the url differs from the stored one, so repeated emissions
                    // for the same image do not restart the load.
                    if (getTag(0x02000001) != currentSkuInfo.imageUrl) {
                        setTag(
                            0x02000001,
                            currentSkuInfo.imageUrl
                        )
                        // Uses the current drawable as the placeholder, or the common placeholder
                        // if the view is still empty, with 10 px rounded corners.
                        netWork(
                            currentSkuInfo.imageUrl,
                            placeholderDrawable = (drawable
                                ?: ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.img_common_image_placeholder,
                                    null
                                )),
                            roundedCorners = 10f
                        )
                    }
                }
                binding.tvCommodityName.text = currentSkuInfo.name
                binding.tvPrice.apply {
                    typeface = FontFace.iconFont
                    text = currentSkuInfo.getPriceFormatted()
                }
            }
            // Called directly first so the header is filled before the observer's first delivery.
            observerBySkuSelected.onChanged(skuInfo)
            // The observer is registered with the activity as owner, so it outlives this dialog
            // unless removed; that is why every exit path removes it.
            viewModel.observerSkuSelected(activity, observerBySkuSelected)
            val observerByConditionMet = Observer<Boolean> {
                binding.btnOperation1.isEnabled = it
                binding.btnOperation2.isEnabled = it
            }
            viewModel.observerConditionMet(activity, observerByConditionMet)
            // The shared close path removes both observers, reports (null, true, tagData), then
            // dismisses.
            val closeDialog = {
                viewModel.removeSkuSelectedObserver(observerBySkuSelected)
                viewModel.removeConditionMetObserver(observerByConditionMet)
                onNextStep(null, true, tagData)
                dialog.dismiss()
            }
            binding.ivCloseSelector.setOnClickListener {
                closeDialog()
            }
            binding.btnOperation1.apply {
                if (style == SpecificationStyle.SELECTOR) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // This button dismisses before calling onNextStep, whereas closeDialog
                        // reports first and then dismisses.
                        viewModel.removeSkuSelectedObserver(observerBySkuSelected)
                        viewModel.removeConditionMetObserver(observerByConditionMet)
                        dialog.dismiss()
                        onNextStep(SpecificationAction.ADD_TO_SOPPING_CART, false, tagData)
                    }
                } else {
                    visibility = View.GONE
                }
            }
            binding.btnOperation2.apply {
                // Label rules: sure for ADD_TO_SOPPING_CART or CHANGE_SKU; select_store when
                // pickWay is not DELIVER and style is not SELECTOR (for example WANT_BUY with
                // SELF); otherwise buy_now (SELECTOR with any pickWay, or WANT_BUY with DELIVER).
                setText(
                    when {
                        style.isIn(
                            SpecificationStyle.ADD_TO_SOPPING_CART,
                            SpecificationStyle.CHANGE_SKU
                        ) -> R.string.sure

                        pickWay != PickWay.DELIVER && style != SpecificationStyle.SELECTOR -> R.string.select_store
                        else -> R.string.buy_now
                    }
                )
                setOnClickListener {
                    viewModel.removeSkuSelectedObserver(observerBySkuSelected)
                    viewModel.removeConditionMetObserver(observerByConditionMet)
                    dialog.dismiss()
                    // Result mapping: ADD_TO_SOPPING_CART passes that action. WANT_BUY or SELECTOR
                    // pass SELECT_STORE when pickWay is SELF and BUY_NOW otherwise. CHANGE_SKU
                    // passes a null action. Here the second argument is always false.
                    when (style) {
                        SpecificationStyle.ADD_TO_SOPPING_CART -> onNextStep(
                            SpecificationAction.ADD_TO_SOPPING_CART,
                            false,
                            tagData
                        )

                        SpecificationStyle.WANT_BUY, SpecificationStyle.SELECTOR -> {
                            onNextStep(
                                if (pickWay == PickWay.SELF) SpecificationAction.SELECT_STORE
                                else SpecificationAction.BUY_NOW, false, tagData
                            )
                        }

                        SpecificationStyle.CHANGE_SKU -> onNextStep(null, false, tagData)
                    }
                }
            }
            // Back is consumed and handled like the close icon, so the caller is always told the
            // dialog closed without a choice.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return@setOnKeyListener true
                }
                false
            }
            // The !! means this path needs allSpecGroup to be non-null. tagLayouts collects every
            // group's FlowLayout so a click in one group can refresh all of them.
            val tagLayouts = ArrayList<FlowLayout>(viewModel.allSpecGroup!!.size)
            viewModel.allSpecGroup!!.forEach {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_commodity_spec_group, binding.llSpecsContainer, false)
                view.findViewById<TextView>(R.id.tvSpecGroupName).text = it.name
                val flTags = view.findViewById<FlowLayout>(R.id.flCommoditySpecs)
                tagLayouts.add(flTags)
                flTags.apply {
                    // Clicking an already selected tag removes it from the ViewModel's spec
                    // choice, otherwise it is added. Every group's FlowLayout is then refreshed,
                    // not only the clicked one.
                    setOnTagClickListener(true) { _, tv, tag: com.obrinor.eride.domain.model.Specification?, _ ->
                        if (tv.isSelected) {
                            viewModel.removeSpec(tag!!)
                        } else {
                            viewModel.addSpec(tag!!)
                        }
                        tagLayouts.forEach { tagL -> tagL.refresh() }
                    }
                    setTags(it.specs)
                }
                binding.llSpecsContainer.addView(view)
            }
            // As with the area selector, show is skipped once the activity is destroyed.
            if (!activity.isDestroyed) dialog.show()
        }
}

/**
 * Confirms the pickup date and store before an order is created. The positive button dismisses
 * first, then calls onSure.
 */
fun StyleHelper.showCreateOrderConfirmDialog(
    activity: Activity,
    pickupTime: Long,
    storeName: String,
    storeAddress: String?,
    onSure: () -> Unit
) {
    DialogHelper.Builder(activity, DialogCreateOrderConfirmBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.CENTER)
        .setStyle(R.style.CommonWidgetDialog_Center)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .createDialog { dialog ->
            val binding = this
            // Formats pickupTime as year-month-day plus the weekday name. A null result from
            // formatData becomes an empty string inside the s_pickup text.
            binding.tvPickupTime.text = getString(
                R.string.s_pickup, DateHelper.formatData("yyyy-MM-dd EEEE", pickupTime) ?: ""
            )
            binding.tvStoreName.text = storeName
            // A null storeAddress leaves the address line blank.
            binding.tvStoreAddress.text = storeAddress
            binding.btnNegative.setOnClickListener { dialog.dismiss() }
            binding.btnPositive.setOnClickListener {
                dialog.dismiss()
                onSure()
            }
            dialog.show()
        }
}

/**
 * Shows a pickup code as an image loaded from codeUrl, falling back to the given drawable, with
 * the code text beside it.
 */
fun StyleHelper.showPickupCodeDialog(activity: Activity, pickupCode: PickupCode) {
    DialogHelper.Builder(activity, DialogPickupCodeBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.CENTER)
        .setStyle(R.style.CommonWidgetDialog_Center)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .createDialog { dialog ->
            val binding = this
            binding.ivPickupCode.netWork(pickupCode.codeUrl, R.drawable.ic_official_accounts_qr_code)
            binding.tvPickupCode.text = pickupCode.codeStr
            binding.btnDone.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
}

/**
 * Explains a failed buy-again. With no purchasable images, it shows a single sure button. With
 * some, it lists their images, and the positive button may call onForceBuy.
 */
fun StyleHelper.showBuyAgainFailedDialog(
    activity: Activity,
    canBuyImages: List<String>? = null,
    onForceBuy: (() -> Unit)? = null
) {
    DialogHelper.Builder(activity, DialogBuyAgainFailedBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.CENTER)
        .setStyle(R.style.CommonWidgetDialog_Center)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .createDialog { dialog ->
            val binding = this
            // A null list and an empty list are treated alike: every item is unavailable.
            val isAllImageDisabled = canBuyImages.isNullOrEmpty()
            binding.tvBuyAgainFailedTitle.apply {
                setText(
                    if (isAllImageDisabled) R.string.buy_again_failed_all_disabled
                    else R.string.buy_again_failed_part_disabled
                )
                // Adds 35 dp of bottom padding to the title only when the image strip is hidden;
                // otherwise the existing padding is kept.
                setPadding(
                    paddingLeft, paddingTop, paddingRight,
                    if (isAllImageDisabled)
                        35.dp2px
                    else paddingBottom
                )
            }
            binding.hslFailedImagesContainer.visibility =
                if (isAllImageDisabled) View.GONE else View.VISIBLE
            if (!isAllImageDisabled) {
                LayoutInflater.from(activity).apply {
                    val container = binding.llFailedImagesContainer
                    // The !! holds because this block runs only when the list is non-empty.
                    canBuyImages!!.forEach { image ->
                        inflate(R.layout.buy_again_failed_image, container, false).let {
                            (it as ImageView).netWork(image, R.drawable.img_common_image_placeholder)
                            container.addView(it)
                        }
                    }
                }
            }
            if (isAllImageDisabled) {
                // With the negative button and divider gone, the positive button takes a
                // background shaped for the dialog's bottom edge and the sure label.
                binding.btnNegative.visibility = View.GONE
                binding.tvBtnSlicer.visibility = View.GONE
                binding.btnPositive.apply {
                    setBackgroundResource(R.drawable.selector_recycler_item_bg_20r_bottom)
                    text = activity.getText(R.string.sure)
                }
            }
            binding.btnNegative.setOnClickListener { dialog.dismiss() }
            binding.btnPositive.setOnClickListener {
                // onForceBuy is skipped when everything is unavailable or no callback was given.
                // The dialog is dismissed either way.
                if (!isAllImageDisabled && onForceBuy != null) {
                    onForceBuy()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
}

/**
 * Full-screen sheet previewing a shared bitmap with two share targets. Tapping the root closes it.
 */
fun StyleHelper.showCommodityShareDialog(activity: Activity, image: Bitmap) {
    DialogHelper.Builder(activity, DialogCommodityShareImageBinding::class)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setStyle(R.style.CommonWidgetDialog_BottomAnim)
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        .createDialog { dialog ->
            val binding = this
            binding.cvSharedImage.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // ConstraintLayout's "W," prefix derives the width from the height using width
                    // over height. A 1080×1920 bitmap gives "W, 0.5625:1".
                    dimensionRatio = "W, ${image.width.toFloat() / image.height}:1"
                }
                // Scales the card up to 1 after 300 ms with an overshoot. The starting scale comes
                // from the layout, since nothing here sets it.
                postDelayed({
                    ViewCompat.animate(this)
                        .scaleX(1f).scaleY(1f)
                        .setDuration(300)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }, 300)
            }
            binding.ivSharedImage.setImageBitmap(image)
            // Each share action passes the same bitmap to ShareHelper with its target and then
            // closes the dialog.
            binding.tvShareToWeiChat.setOnClickListener {
                ShareHelper.shareImage(activity, image, ShareTarget.WEI_CHAT)
                dialog.dismiss()
            }
            binding.tvShareToWXCircle.setOnClickListener {
                ShareHelper.shareImage(activity, image, ShareTarget.CIRCLE_FRIENDS)
                dialog.dismiss()
            }
            // Root clicks close the dialog; taps on children that have their own listeners do not
            // reach the root.
            binding.clShareDialogRoot.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
}
