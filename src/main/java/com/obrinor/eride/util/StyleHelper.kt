/*
 * Builds, fills and shows the app's dialogs: progress overlays, bottom operation sheets, confirm
 * and rich-text prompts, selectors and small editors. Most methods follow one pattern:
 * DialogHelper.Builder is given a layout, style, size and gravity; views are looked up by id; text
 * and visibility are set; click listeners close the dialog and report to the caller's callback, in
 * an order that varies from method to method; then the dialog is shown. The object keeps two
 * pieces of state: the progress-dialog map keyed by Context and the isAccountSecurityTipShowing
 * flag. Several selectors edit a draft flag (isSelectedTemp) that is copied from the committed
 * flag when they open and reset from it whenever they close.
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
 * Being an object, its fields live as long as the process, so entries in sDialogMap and the
 * security-tip flag persist across screens until they are explicitly cleared.
 */
object StyleHelper {
    /**
     * Holds at most one progress dialog per Context. Entries are added only when showProgress
     * creates a dialog and removed only by hideProgress, so a progress dialog closed any other way
     * (for example by back, when cancelable) stays cached and is shown again by the next
     * showProgress. The map is a plain HashMap with no synchronisation.
     */
    private val sDialogMap: MutableMap<Context, Dialog> = HashMap()

    /**
     * 加载对话框
     */
    fun showProgress(
        context: Context?,
        cancelable: Boolean = true,
        text: String = getString(R.string.please_wait)
    ) {
        // A null context makes the call a no-op; hideProgress does the same.
        if (context == null) {
            return
        }
        // A cached dialog is reused. cancelable is applied only when the dialog is first created;
        // a cached dialog that is no longer showing is shown again, and the label is updated.
        val progressDialog: Dialog = sDialogMap[context] ?: Dialog(context, R.style.CommonWidgetDialog_Center).apply {
            setContentView(R.layout.loading_progress)
            // The window's attributes are copied, widened to full width with content height, and
            // assigned back; the assignment is what applies the change to the window.
            window!!.run {
                val lp = attributes
                lp.width = MATCH_PARENT
                lp.height = WRAP_CONTENT
                attributes = lp
            }
            setCanceledOnTouchOutside(false)
            setCancelable(cancelable)
            // A new dialog is shown inside apply and stored afterwards, so the isShowing check
            // below is false for it and show() is not called twice.
            show()
            sDialogMap[context] = this
        }
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
        // The lookup works for a reused dialog too, because its content view was set once when it
        // was created and is never replaced.
        val tvLoad: TextView = progressDialog.findViewById(R.id.tv_load_dialog)
        // An empty text hides the label, leaving only the progress indicator. The label's old text
        // is not cleared when it is hidden. The default text is read from resources on every call
        // in which text is not passed.
        val isTextEmpty = text.isEmpty()
        tvLoad.visibility = when {
            isTextEmpty -> View.GONE
            else -> {
                tvLoad.text = text
                View.VISIBLE
            }
        }
    }

    /**
     * 隐藏对话框
     */
    fun hideProgress(context: Context?) {
        if (context == null) {
            return
        }
        // The entry is removed even when the dialog was no longer showing, so the next
        // showProgress builds a fresh dialog and applies that call's cancelable.
        sDialogMap[context]?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            sDialogMap.remove(context)
        }
    }

    /**
     * Bottom sheet with one row per operation, labelled by showText. An empty array shows nothing
     * and the callback never runs.
     */
    fun <D : Text> showOperationDialog(activity: Activity, title: String? = null, operations: Array<D>, onClick: D.() -> Unit) {
        if (operations.isNotEmpty()) {
            val materialDialog = DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_mutil_operation)
                .setCancelable(true)
                .setStyle(R.style.CommonWidgetDialog_BottomAnim)
                .setSize(MATCH_PARENT, WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .createDialog()
            val llOperations: ViewGroup = materialDialog.findViewById(R.id.llOperations)
            // The title row is only made visible for a non-null, non-empty title; otherwise it is
            // left as the layout declares it.
            if (title?.isNotEmpty() == true) {
                materialDialog.findViewById<View>(R.id.llTitle).visibility = View.VISIBLE
                materialDialog.findViewById<TextView>(R.id.tvTitle).text = title
            }
            val inflater = LayoutInflater.from(activity)
            // Each row captures its own operation, so a tap reports exactly that element, with the
            // element as the receiver of onClick.
            operations.forEach { operation: D ->
                val itemView: View = inflater.inflate(R.layout.layout_operation_dialog_item, llOperations, false)
                itemView.findViewById<TextView>(R.id.btnOperation).apply {
                    text = operation.showText
                    // The sheet is dismissed before onClick runs, so the callback may open another
                    // dialog without this one on top of it.
                    setOnClickListener {
                        materialDialog.dismiss()
                        onClick(operation)
                    }
                }
                llOperations.addView(itemView)
            }
            // Cancel only closes the sheet; onClick is not called.
            materialDialog.findViewById<View>(R.id.btnCancel).setOnClickListener { materialDialog.dismiss() }
            materialDialog.show()
        }
    }

    /**
     * String overload of the sheet above. It differs in one respect: when there is no title, the
     * first row is the topmost element of the sheet and takes its own background.
     */
    fun showOperationDialog(activity: Activity, title: String? = null, operations: Array<String>, onClick: String.() -> Unit) {
        if (operations.isNotEmpty()) {
            val materialDialog = DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_mutil_operation)
                .setCancelable(true)
                .setStyle(R.style.CommonWidgetDialog_BottomAnim)
                .setSize(MATCH_PARENT, WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .createDialog()
            val llOperations: ViewGroup = materialDialog.findViewById(R.id.llOperations)
            if (title?.isNotEmpty() == true) {
                materialDialog.findViewById<View>(R.id.llTitle).visibility = View.VISIBLE
                materialDialog.findViewById<TextView>(R.id.tvTitle).text = title
            }
            val inflater = LayoutInflater.from(activity)
            operations.forEachIndexed { index, operation ->
                val itemView: View = inflater.inflate(R.layout.layout_operation_dialog_item, llOperations, false)
                itemView.findViewById<TextView>(R.id.btnOperation).apply {
                    // The index check means only one row gets the alternate background. For
                    // example, with no title and the items "A", "B", only "A" is restyled.
                    if (title.isNullOrEmpty() && index == 0) {
                        setBackgroundResource(R.drawable.selector_grey_f7f7f7_item_bg_10r_tl_tr)
                    }
                    text = operation
                    setOnClickListener {
                        materialDialog.dismiss()
                        onClick(operation)
                    }
                }
                llOperations.addView(itemView)
            }
            materialDialog.findViewById<View>(R.id.btnCancel).setOnClickListener { materialDialog.dismiss() }
            materialDialog.show()
        }
    }

    /**
     * onAgree receives (true, null) for agree, (false, null) for the decline button and (false,
     * link) for a tapped link in the rich text.
     */
    fun showAgreementDialog(activity: Activity, onAgree: (Boolean, String?) -> Unit) {
        val richTip = getString(R.string.dialog_user_agreement_text)
        showCommonRichDialog(
            activity,
            getString(R.string.dialog_user_agreement_title),
            richTip,
            getString(R.string.dialog_user_agreement_no),
            getString(R.string.agree),
            onAgree
        )
    }

    /**
     * The dialog is not cancelable, so back and outside taps do nothing and only the two buttons
     * close it.
     */
    fun showCommonRichDialog(
        activity: Activity,
        title: String?,
        richMessage: String,
        btnNegativeText: String? = getString(R.string.cancel),
        btnPositiveText: String = getString(R.string.sure1),
        onAgree: (Boolean, String?) -> Unit
    ) {
        val dialog = DialogHelper.Builder(activity)
            .setContentView(R.layout.dialog_common_rich)
            .setStyle(R.style.CommonWidgetDialog)
            .setCancelable(false)
            .setSize(MATCH_PARENT, WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .createDialog()
        val tvMsg = dialog.findViewById<RichTextView>(R.id.tvMsg).apply {
            // A link tap reports (false, link) and leaves the dialog open. Callers tell a link tap
            // apart from a decline by the non-null second argument.
            setOnLinkClickListener { link ->
                onAgree(false, link)
                false
            }
        }
        // Without a title the message is recoloured grey_333; with one, the title view is made
        // visible. The message text is set in both branches.
        if (title.isNullOrEmpty()) {
            tvMsg.setTextColor(ContextCompat.getColor(activity, R.color.grey_333))
            tvMsg.text = richMessage
        } else {
            dialog.findViewById<TextView>(R.id.tvTitle).apply {
                visibility = View.VISIBLE
                text = title
            }
            tvMsg.text = richMessage
        }
        // A null or empty negative label hides the negative button and the divider, and switches
        // the positive button to the selector_recycler_item_bg_20_bl_br background. The negative
        // listener below is still attached, to the hidden button.
        if (btnNegativeText.isNullOrEmpty()) {
            dialog.findViewById<Button>(R.id.btnNegative).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.tvBtnSlicer).visibility = View.GONE
            dialog.findViewById<Button>(R.id.btnPositive).setBackgroundResource(R.drawable.selector_recycler_item_bg_20_bl_br)
        } else {
            dialog.findViewById<Button>(R.id.btnNegative).text = btnNegativeText
        }
        dialog.findViewById<Button>(R.id.btnPositive).text = btnPositiveText
        dialog.findViewById<Button>(R.id.btnNegative).setOnClickListener {
            // A button tap reports no link, which tells it apart from a link tap.
            onAgree(false, null)
            dialog.dismiss()
        }
        // Here the callback runs before dismiss, which is the reverse of the order in the
        // operation sheets.
        dialog.findViewById<Button>(R.id.btnPositive).setOnClickListener {
            onAgree(true, null)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Half-screen-wide dialog with one button per EnvConfig.Type; a tap calls EnvConfig.changeEnv
     * with that type and closes the dialog.
     */
    fun showEnvSwitcherDialog(context: Activity) {
        val dialog = DialogHelper.Builder(context)
            .setContentView(R.layout.dialog_env_switcher)
            .setCancelable(true)
            .setStyle(R.style.CommonWidgetDialog_Center)
            .setSize(DeviceUtil.getScreenWidth(context, 0.5), WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .createDialog()
        // The list order sets which button each environment gets: the type at ordinal i goes to
        // btnEnvs[i]. This needs EnvConfig.Type to have at most four values.
        val btnEnvs = listOf<Button>(
            dialog.findViewById(R.id.dialog_dev),
            dialog.findViewById(R.id.dialog_test),
            dialog.findViewById(R.id.dialog_release),
            dialog.findViewById(R.id.dialog_prepare)
        )
        EnvConfig.Type.values().forEachIndexed { index, env ->
            btnEnvs[index].apply {
                visibility = View.VISIBLE
                // The label is the environment's alias followed by a fixed suffix.
                text = "${env.alias}环境"
                setOnClickListener {
                    EnvConfig.changeEnv(env)
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Wrapper around showConfirmDialog that calls dismissListener only for the positive button.
     * The negative button reports nothing, and so does closing by back when cancelable is true.
     * Its default positive label is sure1, not confirm.
     */
    fun showConfirmDialogOnSure(
        context: Activity,
        title: CharSequence?,
        msg: CharSequence,
        btnNegativeText: String? = getString(R.string.cancel),
        btnPositiveText: String = getString(R.string.sure1),
        cancelable: Boolean = false,
        dismissListener: () -> Unit
    ) {
        showConfirmDialog(context, title, msg, btnNegativeText, btnPositiveText, cancelable) { isPositive ->
            if (isPositive) {
                dismissListener()
            }
        }
    }

    fun showConfirmDialog(
        context: Activity,
        title: CharSequence?,
        msg: CharSequence,
        btnNegativeText: String? = getString(R.string.cancel),
        btnPositiveText: String = getString(R.string.confirm),
        cancelable: Boolean = false,
        dismissListener: ((Boolean) -> Unit)? = null
    ) {
        // The cancelable flag only controls back and outside taps. Those close the dialog without
        // calling dismissListener, because only the two button listeners invoke it.
        val dialog = DialogHelper.Builder(context)
            .setContentView(R.layout.dialog_error_hint)
            .setStyle(R.style.CommonWidgetDialog)
            .setCancelable(cancelable)
            .setSize(MATCH_PARENT, WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .createDialog()
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvMsg)
        // A non-empty title is shown in tvTitle; without one, the message is recoloured grey_333
        // instead.
        if (!title.isNullOrEmpty()) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.grey_333))
        }
        tvContent.text = msg
        // An empty msg hides the message view, leaving only the title and buttons.
        if (msg.isEmpty()) {
            tvContent.visibility = View.GONE
        }
        // The negative button hides in the same way as in showCommonRichDialog: when its label is
        // null or empty, the button and its divider go and the positive button takes the alternate
        // background.
        val btnNegative = dialog.findViewById<Button>(R.id.btnNegative).also {
            val hasBtnNegativeText = btnNegativeText?.isNotEmpty() == true
            if (hasBtnNegativeText) {
                it.text = btnNegativeText
            } else {
                it.visibility = View.GONE
                dialog.findViewById<View>(R.id.tvBtnSlicer).visibility = View.GONE
                dialog.findViewById<Button>(R.id.btnPositive).setBackgroundResource(R.drawable.selector_recycler_item_bg_20_bl_br)
            }
        }
        val btnPositive = dialog.findViewById<Button>(R.id.btnPositive).apply { text = btnPositiveText }
        // Each button reports its side (false for negative, true for positive) before dismissing.
        btnNegative.setOnClickListener {
            dismissListener?.invoke(false)
            dialog.dismiss()
        }
        btnPositive.setOnClickListener {
            dismissListener?.invoke(true)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The dialog is not cancelable, so exactly one callback fires: cancel reports true and
     * go-settings reports false. AlertDialog buttons close the dialog on their own; the positive
     * branch also dismisses explicitly.
     */
    fun showMissCameraDialog(activity: Activity, renewable: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(activity.getString(R.string.warn))
            .setMessage(activity.getString(R.string.apply_camera_permission_tip))
            .setNegativeButton(activity.getString(R.string.cancel)) { _, _ ->
                renewable(true)
            }.setPositiveButton(activity.getString(R.string.go_settings)) { dialog, _ ->
                dialog.dismiss()
                renewable(false)
            }.show()
    }

    /**
     * Same as showMissCameraDialog, but shows the caller's msg: cancel reports true and
     * go-settings reports false.
     */
    fun showMissStorageDialog(activity: Activity, msg: String, renewable: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(activity.getString(R.string.warn))
            .setMessage(msg)
            .setNegativeButton(activity.getString(R.string.cancel)) { _, _ ->
                renewable(true)
            }.setPositiveButton(activity.getString(R.string.go_settings)) { dialog, _ ->
                dialog.dismiss()
                renewable(false)
            }.show()
    }


    fun showCreateOrderConfirmDialog(activity: Activity, pickupTime: Long, storeName: String, storeAddress: String?, onSure: () -> Unit) {
        val confirmDialog = activity.run {
            // -1 and -2 are the platform values of MATCH_PARENT and WRAP_CONTENT, the same size
            // the other dialogs pass by name.
            DialogHelper.Builder(this)
                .setContentView(R.layout.dialog_create_order_confirm)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.CommonWidgetDialog_Center)
                .setSize(-1, -2)
                .createDialog()
        }
        // pickupTime is formatted with the pattern "yyyy-MM-dd EEEE", which gives the date
        // followed by the weekday name, and then inserted into s_pickup. A null from DateHelper
        // becomes an empty string.
        confirmDialog.findViewById<TextView>(R.id.tvPickupTime).text =
            confirmDialog.getString(R.string.s_pickup, DateHelper.formatData("yyyy-MM-dd EEEE", pickupTime) ?: "")
        confirmDialog.findViewById<TextView>(R.id.tvStoreName).text = storeName
        confirmDialog.findViewById<TextView>(R.id.tvStoreAddress).text = storeAddress
        confirmDialog.findViewById<Button>(R.id.btnNegative).setOnClickListener { confirmDialog.dismiss() }
        // onSure runs before the dialog closes; the negative button only closes it.
        confirmDialog.findViewById<Button>(R.id.btnPositive)
            .setOnClickListener {
                onSure()
                confirmDialog.dismiss()
            }
        confirmDialog.show()
    }

    fun showPickupCodeDialog(
        activity: Activity,
        pickupCode: PickupCode
    ) {
        // Shows the pickup code as an image loaded from codeUrl and as the text codeStr; the done
        // button only closes the dialog.
        val pickupCodeDialog =
            DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_pickup_code)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.CommonWidgetDialog_Center)
                .setSize(-1, -2)
                .createDialog()
        pickupCodeDialog.findViewById<ImageView>(R.id.ivPickupCode)
            .netWork(pickupCode.codeUrl, 0)
        pickupCodeDialog.findViewById<TextView>(R.id.tvPickupCode).text = pickupCode.codeStr
        pickupCodeDialog.findViewById<View>(R.id.btnDone)
            .setOnClickListener { pickupCodeDialog.dismiss() }
        pickupCodeDialog.show()
    }

    fun showBuyAgainFailedDialog(
        activity: Activity,
        canBuyImages: List<String>? = null,
        onForceBuy: (() -> Unit)? = null
    ) {
        // Both a null list and an empty list count as "everything disabled". That choice picks the
        // title, the bottom padding, whether the image strip appears, and which buttons appear.
        val isAllSkuDisabled = canBuyImages?.isNotEmpty() != true
        val materialDialog =
            DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_buy_again_failed)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.CommonWidgetDialog_Center)
                .setSize(-1, -2)
                .createDialog()

        // When everything is disabled, the title's bottom padding becomes 35dp because the image
        // strip below it is hidden; otherwise the layout's padding is kept.
        materialDialog.findViewById<TextView>(R.id.tvBuyAgainFailedTitle).apply {
            setText(if (isAllSkuDisabled) R.string.buy_again_failed_all_disabled else R.string.buy_again_failed_part_disabled)
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (isAllSkuDisabled) 35.dp2px else paddingBottom
            )
        }
        materialDialog.findViewById<View>(R.id.hslFailedImagesContainer).run {
            if (isAllSkuDisabled) {
                visibility = View.GONE
            } else {
                val failedImageContainer: ViewGroup = materialDialog.findViewById(R.id.llFailedImagesContainer)
                LayoutInflater.from(activity).apply {
                    // canBuyImages is non-null in this branch, because isAllSkuDisabled is false
                    // only when canBuyImages?.isNotEmpty() returned true. Each URL gets its own
                    // inflated ImageView with the common placeholder.
                    canBuyImages!!.forEach { image: String ->
                        failedImageContainer.addView(
                            (inflate(
                                R.layout.buy_again_failed_image,
                                failedImageContainer,
                                false
                            ) as ImageView)
                                .apply { netWork(image, R.drawable.img_common_image_placeholder) }
                        )
                    }
                }
                visibility = View.VISIBLE
            }
        }

        val btnNegative = materialDialog.findViewById<Button>(R.id.btnNegative)
        val btnPositive = materialDialog.findViewById<Button>(R.id.btnPositive)
        // In the all-disabled case only a single positive button labelled sure remains, with the
        // bottom background.
        if (isAllSkuDisabled) {
            btnNegative.visibility = View.GONE
            materialDialog.findViewById<View>(R.id.tvBtnSlicer).visibility = View.GONE
            btnPositive.setBackgroundResource(R.drawable.selector_recycler_item_bg_10_bl_br)
            btnPositive.text = activity.getText(R.string.sure)
        }
        btnNegative.setOnClickListener { materialDialog.dismiss() }
        // The dialog closes first. onForceBuy runs only in the partly-disabled case, and the
        // all-disabled button does nothing more than close.
        btnPositive.setOnClickListener {
            materialDialog.dismiss()
            if (isAllSkuDisabled) {
                return@setOnClickListener
            }
            onForceBuy?.invoke()
        }
        materialDialog.show()
    }

    /**
     * 显示商品分享图片对话框
     * @param activity Activity
     * @param image Bitmap
     */
    fun showCommodityShareDialog(activity: Activity, image: Bitmap) {
        val shareDialog: Dialog =
            DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_commodity_share_image)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setStyle(R.style.CommonWidgetDialog_BottomAnim)
                .setSize(MATCH_PARENT, MATCH_PARENT)
                .createDialog()

        // The ratio string is "W, r:1" with r = width / height of the bitmap. For a 1080×1920
        // image, r = 0.5625. In ConstraintLayout a leading W means the width is derived from the
        // height.
        val sharedImageCard = shareDialog.findViewById<View>(R.id.cvSharedImage)
        sharedImageCard.run {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = "W, ${image.width.toFloat() / image.height}:1"
            // The layout params are changed in place rather than reassigned, so a later
            // requestLayout is what applies the new ratio; it is posted 300 ms after setup.
            postDelayed({ requestLayout() }, 300)
        }

        // 分享图片
        shareDialog.findViewById<ImageView>(R.id.ivSharedImage).setImageBitmap(image)
        shareDialog.findViewById<View>(R.id.tvShareToWeiChat).setOnClickListener {
            shareDialog.dismiss()
        }

        shareDialog.findViewById<View>(R.id.tvShareToWXCircle).setOnClickListener {
            shareDialog.dismiss()
        }

        // The root fills the whole screen, so a tap anywhere outside the inner views closes the
        // dialog.
        shareDialog.findViewById<View>(R.id.clShareDialogRoot).setOnClickListener { shareDialog.dismiss() }
        shareDialog.show()
    }

    fun showCancelOrderReasonSelectorDialog(
        activity: Activity,
        title: String,
        isFastMode: Boolean,
        selectedReason: String?,
        reasons: Array<String>,
        onSelected: (String) -> Unit
    ) {
        // Bottom sheet at 60% of the screen height. In fast mode a tap picks a reason at once;
        // otherwise the user checks a row and confirms with the sure button.
        val materialDialog = DialogHelper.Builder(activity)
            .setContentView(R.layout.dialog_cancel_order_reason_selector)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setStyle(R.style.CommonWidgetDialog_BottomAnim)
            .setSize(MATCH_PARENT, DeviceUtil.getScreenHeight(activity, 0.6))
            .createDialog()
        materialDialog.findViewById<TextView>(R.id.tvTitle).text = title
        val btnSure = materialDialog.findViewById<View>(R.id.btnSure)
        val container = materialDialog.findViewById<ViewGroup>(R.id.llReasonsContainer)
        val inflater = LayoutInflater.from(container.context)
        reasons.forEach { reason ->
            val vReason = inflater.inflate(R.layout.layout_cancel_order_reason_item, container, false)
            vReason.findViewById<TextView>(R.id.tvCancelOrderReason).text = reason
            // Rows are pre-checked by string equality with selectedReason. If a reason appears
            // twice in the array, both copies start checked, and the sure button takes the first.
            vReason.findViewById<RadioButton>(R.id.rbCheck).isChecked = reason == selectedReason
            // The reason string is stored as the row's tag, and the sure button reads it back from
            // there with a String cast.
            vReason.tag = reason
            vReason.setOnClickListener {
                if (isFastMode) {
                    materialDialog.dismiss()
                    onSelected(reason)
                } else {
                    // Identity comparison (===) unchecks every other row, so exactly one row is
                    // checked after a tap, even when two rows share the same text.
                    for (i in 0 until container.childCount) {
                        val child = container.getChildAt(i)
                        child.findViewById<RadioButton>(R.id.rbCheck).isChecked = child === vReason
                    }
                    btnSure.isEnabled = true
                }
            }
            container.addView(vReason)
        }
        // In fast mode the sure button is hidden. In the other mode it becomes enabled only after
        // a tap; before that, its enabled state is whatever the layout sets.
        if (isFastMode) {
            btnSure.visibility = View.GONE
        } else {
            btnSure.setOnClickListener {
                val checked = (0 until container.childCount)
                    .map { container.getChildAt(it) }
                    .find { it.findViewById<RadioButton>(R.id.rbCheck).isChecked }
                // If no row is checked, the tap is ignored and the dialog stays open.
                if (checked != null) {
                    materialDialog.dismiss()
                    onSelected(checked.tag as String)
                }
            }
            btnSure.visibility = View.VISIBLE
        }
        materialDialog.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { materialDialog.dismiss() }
        materialDialog.show()
    }

    /**
     * The default targets are both entries. Each entry is visible only if its ShareTarget is in
     * target, so an empty array leaves only the cancel button.
     */
    fun showShareDialog(
            activity: Activity,
            target: Array<ShareTarget> = arrayOf(ShareTarget.WEI_CHAT, ShareTarget.CIRCLE_FRIENDS),
            onShare: ShareTarget.() -> Unit
    ) {
        val materialDialog = DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_bottom_share)
                .setCancelable(true)
                .setStyle(R.style.CommonWidgetDialog_BottomAnim)
                .setSize(MATCH_PARENT, WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .createDialog()

        materialDialog.findViewById<View>(R.id.tvShareToWeiChat).apply {
            // isIn receives the array spread as varargs. A tapped entry closes the sheet, then
            // calls onShare with that target as the receiver.
            isVisibleOrGone = ShareTarget.WEI_CHAT.isIn(*target)
            setOnClickListener {
                materialDialog.dismiss()
                onShare(ShareTarget.WEI_CHAT)
            }
        }

        materialDialog.findViewById<View>(R.id.tvShareToCircleFriends).apply {
            isVisibleOrGone = ShareTarget.CIRCLE_FRIENDS.isIn(*target)
            setOnClickListener {
                materialDialog.dismiss()
                onShare(ShareTarget.CIRCLE_FRIENDS)
            }
        }

        materialDialog.findViewById<View>(R.id.tvShareCancel).setOnClickListener { materialDialog.dismiss() }
        materialDialog.show()
    }

    /**
     * Bottom sheet at 80% of the screen height. Taps change the coupons' isSelected flags directly
     * while the sheet is open; only the sure button reports a choice.
     */
    fun showCouponSelectorDialog(activity: Activity, couponList: List<CouponInfo>, onSelected: CouponInfo.() -> Unit) {
        val couponDialog = DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_coupon_selector)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setStyle(R.style.CommonWidgetDialog_BottomAnim)
                .setSize(MATCH_PARENT, DeviceUtil.getScreenHeight(activity, 0.8))
                .createDialog()
        // selectedIndex is the committed choice: the last coupon flagged selected when the sheet
        // opens, or -1 if none is. It changes only when sure is pressed.
        var selectedIndex = couponList.indexOfLast { it.isSelected }
        couponDialog.findViewById<RecyclerView>(R.id.rlCouponList).also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(couponDialog.context)
            recyclerView.adapter = FriendlyAdapter(R.layout.cell_coupon_list_item, CouponItemBinder(couponDialog, couponList) { it?.onSelected() }).apply {
                // A tap moves the selection from the selected coupon (if any) to the tapped one, or clears it.
                setOnItemClickListener { _, position, _, coupon ->
                    val last = couponList.indexOfLast { it.isSelected }.takeIf { it >= 0 } ?: position
                    // If nothing is selected, last falls back to the tapped position. For example,
                    // with no selection, a tap on row 3 passes (3, 3, couponList[3], coupon).
                    CouponSelectionToggler(recyclerView)(last, position, couponList[last], coupon)
                }
                // The adapter is given the same list instance whose flags are changed, so the rows
                // and the confirm logic read the same state.
                setDataList(couponList)
            }
        }
        couponDialog.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { couponDialog.dismiss() }
        couponDialog.findViewById<View>(R.id.btnButtonSure).setOnClickListener {
            // On confirm, the index of the last coupon flagged now becomes the committed one. If
            // none is flagged, the index is -1, getOrNull returns null and onSelected is not
            // called.
            selectedIndex = couponList.indexOfLast { it.isSelected }
            couponList.getOrNull(selectedIndex)?.onSelected()
            couponDialog.dismiss()
        }
        // Every close rewrites all flags so that only selectedIndex stays selected. For example,
        // open with coupon 2 selected, tap coupon 4, then press close: 2 is selected again and 4
        // is cleared. If several coupons were flagged at open, only the last one stays flagged.
        couponDialog.setOnDismissListener {
            couponList.forEachIndexed { index, couponInfo -> couponInfo.isSelected = index == selectedIndex }
        }
        couponDialog.show()
    }

    /**
     * Lists family-member functions with a switch for editable entries and a fixed status text for
     * the rest. Flags are written back only when the sure button is pressed.
     */
    fun showFamilyMemberConfigDialog(activity: Activity, configs: List<FamilyMemberFun>, onDone: Dialog.() -> Unit) {
        val familyMemberConfig = DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_family_member_fonfig)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setStyle(R.style.CommonWidgetDialog_BottomAnim)
                .setSize(MATCH_PARENT, WRAP_CONTENT)
                .createDialog()
        familyMemberConfig.findViewById<LinearLayout>(R.id.rlMemberFunList).apply {
            LayoutInflater.from(context).also { inflater ->
                removeAllViews()
                configs.forEach { memberFun ->
                    inflater.inflate(R.layout.cell_member_fun, this, false).apply {
                        findViewById<TextView>(R.id.tvFunName).text = memberFun.funName
                        // For editable entries, the switch is tagged with the FamilyMemberFun
                        // object itself, and the sure button finds it later by that tag.
                        if (memberFun.editable) {
                            findViewById<SwitchCompat>(R.id.scSwitcher).apply {
                                tag = memberFun
                                isChecked = memberFun.authorized
                                // Toggling a switch only mirrors isChecked into the view's
                                // selected state; authorized is not touched until sure is pressed.
                                setOnCheckedChangeListener { buttonView, isChecked -> buttonView.isSelected = isChecked }
                            }
                            findViewById<View>(R.id.tvStatus).visibility = View.GONE
                        } else {
                            findViewById<View>(R.id.scSwitcher).visibility = View.GONE
                            findViewById<TextView>(R.id.tvStatus).text = resources.getString(if (memberFun.authorized) R.string.enable else R.string.disable)
                        }
                        addView(this)
                    }
                }
            }
        }
        familyMemberConfig.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { familyMemberConfig.dismiss() }
        // For each config, the switch tagged with it is looked up; findViewWithTag compares tags
        // with equals. Non-editable entries have no tagged switch, so null skips them and their
        // authorized stays as it was.
        familyMemberConfig.findViewById<View>(R.id.btnButtonSure).setOnClickListener {
            configs.forEach { memberFun ->
                (familyMemberConfig.findViewById<LinearLayout>(R.id.rlMemberFunList).findViewWithTag<SwitchCompat>(memberFun))?.run {
                    memberFun.authorized = isChecked
                }
            }
            // onDone runs with the dialog as receiver before it is dismissed. Closing any other
            // way leaves every config unchanged.
            onDone(familyMemberConfig)
            familyMemberConfig.dismiss()
        }
        familyMemberConfig.show()
    }

    /**
     * Bottom comment editor. The text length is capped at maxLength, a live counter shows the
     * length, and the reply button is enabled only while there is text.
     */
    fun showCommentDialog(activity: Activity, hint: String, maxLength: Int, onDone: String.() -> Unit) {
        val editDialog = DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_common_comment)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setStyle(R.style.CommonWidgetDialog)
                .setSize(MATCH_PARENT, WRAP_CONTENT)
                .createDialog()
        // The counter id comes from com.kelin.mapkit.R rather than the app's R; it starts as
        // "0/maxLength".
        val counter = editDialog.findViewById<TextView>(com.kelin.mapkit.R.id.tvTextCounter).apply { text = "0/$maxLength" }
        val btnReply = editDialog.findViewById<View>(R.id.btnReply)
        val etContent = editDialog.findViewById<EditText>(R.id.etCommentContent)
        etContent.run {
            // Focus is requested at once; the input window is requested 100 ms later, and the
            // dialog is shown at the end of the method before that delay runs out.
            requestFocus()
            postDelayed({ showInputWindow() }, 100)
            this.hint = hint
            // The LengthFilter is appended to the field's existing filters rather than replacing
            // them. With maxLength 200, input stops at 200 characters and the counter reads
            // "200/200".
            val newFilters = filters.toMutableList().apply { add(InputFilter.LengthFilter(maxLength)) }
            this.filters = newFilters.toTypedArray()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val length = s?.length ?: 0
                    counter.text = "$length/$maxLength"
                    // Any non-zero length enables reply, including whitespace-only text. Before
                    // the first edit, the button's state comes from the layout.
                    btnReply.isEnabled = length > 0
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        // The text is read before dismissing, then passed to onDone as its receiver.
        btnReply.setOnClickListener {
            val content = etContent.text.toString()
            editDialog.dismiss()
            content.onDone()
        }
        editDialog.show()
    }

    fun showOptionalPriceDetailDialog(
        activity: Activity,
        totalAmount: String,
        selectedParts: List<StringKVPair>,
        buttonText: CharSequence,
        buttonTypeface: Typeface? = null,
        onPreviewOptional: () -> Unit
    ) {
        // Height is the screen height minus the status-bar offset. The dialog is not cancelable,
        // so back is handled by the key listener instead.
        val priceDetailDialog = DialogHelper.Builder(activity)
            .setContentView(R.layout.dialog_optional_price_detail)
            .setCancelable(false)
            .setGravity(Gravity.BOTTOM)
            .setStyle(R.style.CommonWidgetDialog)
            .setSize(MATCH_PARENT, DeviceUtil.getScreenHeight(activity) - StatusBarHelper.getStatusBarOffsetPx(activity))
            .createDialog()

        // Back closes the dialog directly and consumes the key. Every other close path collapses
        // the MotionLayout, and the dialog closes when the collapse completes.
        priceDetailDialog.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK && dialog is Dialog) {
                dialog.dismiss()
                true
            } else {
                false
            }
        }
        // priceDetailStart is the collapsed state; the dialog opens by moving to the end state and
        // closes itself when it is back at the start state.
        val vDetailRoot: MotionLayout = priceDetailDialog.findViewById(R.id.mlPriceDetailRoot)
        priceDetailDialog.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { vDetailRoot.transitionToStart() }
        priceDetailDialog.findViewById<TextView>(R.id.rtvTotalAmount).apply {
            typeface = AppModule.FontFace.iconFont
            text = totalAmount
            setDrawableEnd(R.drawable.ic_arrow_down_black)
            setOnClickListener {
                vDetailRoot.transitionToStart()
            }
        }
        // 吸底按钮
        priceDetailDialog.findViewById<Button>(R.id.btnOperation).apply {
            typeface = buttonTypeface
            text = buttonText
            setOnClickListener {
                // The collapse is started and onPreviewOptional runs at once, without waiting for
                // the dialog to close.
                vDetailRoot.transitionToStart()
                onPreviewOptional()
            }
        }
        // 每条归属配置的选件
        val inflater = LayoutInflater.from(priceDetailDialog.context)
        val container: ViewGroup = priceDetailDialog.findViewById(R.id.llPriceDetailContainer)
        selectedParts.forEach { part ->
            inflater.inflate(R.layout.cell_price_detail_item, container, false).also { detailView ->
                detailView.findViewById<TextView>(R.id.tvProductName).text = part.key
                detailView.findViewById<TextView>(R.id.tvProductPrice).also { textView ->
                    textView.typeface = AppModule.FontFace.iconFont
                    // The price view passes price_included as the placeholder to
                    // emptyToPlaceholder.
                    textView.text = part.value.emptyToPlaceholder(textView.getString(R.string.price_included))
                }
                container.addView(detailView)
            }
        }
        // Expansion is posted so that it starts after the first layout pass. The transition
        // listener below is registered before the posted call runs.
        vDetailRoot.post { vDetailRoot.transitionToEnd() }
        // 收起动画结束后关闭对话框
        vDetailRoot.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            // Reaching any state other than priceDetailStart does nothing, so only a completed
            // collapse dismisses the dialog.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.priceDetailStart -> priceDetailDialog.dismiss()
                }
            }
        })
        priceDetailDialog.show()
    }

    /**
     * 变更分部件
     * @param activity FragmentActivity
     * @param partGroupId Long 变更分部件GroupId
     */
    fun showOptionalChangePartDialog(
        activity: FragmentActivity,
        partGroupId: Long,
        onDone: () -> Unit
    ) {
        // Works on the activity-scoped CarOptionalViewModel, which it shares with the calling
        // screen. Picks change the parts' isSelectedTemp drafts; this method never writes
        // isSelected itself.
        val partDialog = DialogHelper.Builder(activity)
            .setContentView(R.layout.dialog_optional_change_part)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setStyle(R.style.CommonWidgetDialog_BottomAnim)
            .setSize(MATCH_PARENT, WRAP_CONTENT)
            .createDialog()
        val viewModel = ViewModelProviders.of(activity).get(CarOptionalViewModel::class.java)
        val ivImage: ImageView = partDialog.findViewById(R.id.ivOptionalImage)
        val tvName: TextView = partDialog.findViewById(R.id.tvSkuName)
        val tvPrice: TextView = partDialog.findViewById(R.id.tvSkuPrice)
        val btnSure: Button = partDialog.findViewById(R.id.btnSure)
        // Every part in every group gets its draft reset to its committed selection, not only the
        // parts in partGroupId. The group whose id matches partGroupId supplies the dialog title.
        viewModel.optionalData?.let {
            it.optionalGroups.forEach { group ->
                when (group.id) {
                    partGroupId -> partDialog.findViewById<TextView>(R.id.tvOptionalChangeTitle).text = group.name
                }
                group.partsList.forEach { part ->
                    part.run { isSelectedTemp = isSelected }
                }
            }
        }

        // 配置界面
        viewModel.requireSelectedSku.apply {
            // 图片
            val placeholder = ivImage.drawable
            // If the image view already has a drawable, that drawable becomes the placeholder
            // while the SKU image loads; otherwise img_car_default is used.
            if (placeholder == null) {
                ivImage.netWork(getImageByPartsGroupId(partGroupId), R.drawable.img_car_default)
            } else {
                ivImage.netWork(getImageByPartsGroupId(partGroupId), placeholder)
            }
            // 价格
            tvPrice.text = getPartPriceFormattedByGroupId(
                    partGroupId, partDialog.getString(R.string.price_included), partDialog.getString(R.string.price_plus), partDialog.getString(R.string.yuan)
            )
        }
        // 列表
        val carParts = viewModel.getPartsListByGroupId(partGroupId)
        // The image and price are read again from requireSelectedSku after each pick, so they
        // follow whatever state the view model holds at that moment.
        val partsSelector = partDialog.findViewById<CarPartsSelectorView>(R.id.cpsPartsSelector).apply {
            parts = carParts
            doOnPartSelected { part ->
                val selectedSku = viewModel.requireSelectedSku
                // 图片
                ivImage.netWork(selectedSku.getImageByPartsGroupId(partGroupId), R.drawable.img_car_default)
                // 价格
                tvPrice.text = selectedSku.getPartPriceFormattedByGroupId(
                        partGroupId, getString(R.string.price_included), getString(R.string.price_plus), getString(R.string.yuan)
                )
                tvName.text = part.name
                // 按钮
                if (!btnSure.isEnabled && part.isSelected != part.isSelectedTemp) {
                    // Sure becomes enabled the first time a pick differs from the committed
                    // selection, and it is never disabled again. For example, with A committed,
                    // picking B enables it, and picking A again leaves it enabled.
                    btnSure.isEnabled = true
                }
            }
        }
        // The name initially shows the part whose draft is selected, or nothing if there is none.
        tvName.text = partsSelector.parts.find { it.isSelectedTemp }?.name
        partDialog.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { partDialog.dismiss() }
        // Sure closes the dialog and calls onDone; it does not commit anything itself.
        btnSure.setOnClickListener {
            partDialog.dismiss()
            onDone()
        }
        // Every close resets this group's drafts to the committed flags. The list is looked up
        // again here and may be null, which makes the reset a no-op.
        partDialog.setOnDismissListener {
            viewModel.getPartsListByGroupId(partGroupId)?.forEach { part -> part.isSelectedTemp = part.isSelected }
        }
        partDialog.show()
    }

    /**
     * 变更选件
     * @param activity FragmentActivity
     */
    fun showOptionalChangeCommodityDialog(activity: FragmentActivity, onDone: () -> Unit) {
        // Multi-select list of optional commodities at 85% of the screen height. It uses the draft
        // flags described above: they are copied from the committed flags when it opens, committed
        // on sure, and reset on any close.
        val commodityDialog = DialogHelper.Builder(activity)
            .setContentView(R.layout.dialog_optional_change_optional_commodity)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setStyle(R.style.CommonWidgetDialog_BottomAnim)
            .setSize(MATCH_PARENT, DeviceUtil.getScreenHeight(activity, 0.85))
            .createDialog()
        val optionalViewModel = ViewModelProviders.of(activity).get(CarOptionalViewModel::class.java)
        commodityDialog.findViewById<RecyclerView>(R.id.rcCommodityList).apply {
            layoutManager = LinearLayoutManager(context)
            // Each row's selected state is bound from the draft flag, not from the committed one.
            adapter = FriendlyAdapter<SelectableSkuInfo>(R.layout.cell_car_parts_folding) { itemView, commodity, _ ->
                itemView.isSelected = commodity.isSelectedTemp
            }.apply {
                // A tap flips only that commodity's draft and its row's selected state; the other
                // rows stay as they are.
                setOnItemClickListener { itemView, _, _, commodity ->
                    commodity?.run {
                        isSelectedTemp = !isSelectedTemp
                        itemView.isSelected = isSelectedTemp
                    }
                }
                // Drafts are synced before the data is set, so the first bind already shows the
                // committed state.
                optionalViewModel.optionalCommodities.forEach { it.run { isSelectedTemp = isSelected } }
                setDataList(optionalViewModel.optionalCommodities)
            }
        }
        commodityDialog.findViewById<View>(R.id.ivCloseSelector).setOnClickListener { commodityDialog.dismiss() }
        // Drafts are committed before dismiss and onDone. The dismiss listener that runs
        // afterwards copies the same values back, so nothing changes at that point.
        commodityDialog.findViewById<View>(R.id.btnSure).setOnClickListener {
            optionalViewModel.optionalCommodities.forEach { it.run { isSelected = isSelectedTemp } }
            commodityDialog.dismiss()
            onDone()
        }
        // A close without sure puts every draft back to its committed value, which drops any
        // unconfirmed taps.
        commodityDialog.setOnDismissListener {
            optionalViewModel.optionalCommodities.forEach { it.run { isSelectedTemp = isSelected } }
        }
        commodityDialog.show()
    }

    /**
     * Matching dialog at 80% of the screen width that closes by the close button or when the
     * ripple countdown finishes; both paths dismiss the dialog and call onDismiss.
     */
    fun showKeysMatchingDialog(activity: Activity, title: String, msg: String, duration: Int, onDismiss: (() -> Unit)? = null) {
        val matchingDialog = DialogHelper.Builder(activity)
            .setContentView(R.layout.dialog_nfc_matching)
            .setGravity(Gravity.CENTER)
            .setStyle(R.style.CommonWidgetDialog_Center)
            .setSize(DeviceUtil.getScreenWidth(activity, 0.8), WRAP_CONTENT)
            .createDialog()
            .apply {
                findViewById<TextView>(R.id.tvMatchingTitle).text = title
                findViewById<TextView>(R.id.tvMatchingTip).apply {
                    // A blank msg (empty or whitespace only) hides the tip view entirely.
                    if (msg.isBlank()) {
                        visibility = View.GONE
                    } else {
                        text = msg
                        visibility = View.VISIBLE
                    }
                }
                findViewById<View>(R.id.ivCloser).setOnClickListener {
                    dismiss()
                    onDismiss?.invoke()
                }
                // The countdown is started with duration, 5000 ms and 4; when it completes, the
                // dialog closes and onDismiss is invoked.
                findViewById<RippleCountDownView>(R.id.rippleCountDown).startCountDown(duration, 5000L, 4) {
                    dismiss()
                    onDismiss?.invoke()
                }
            }
        matchingDialog.show()
    }

    /**
     * Password-key dialog. The sure button follows the code view's enable flag; on sure, the code
     * is verified with PswKeyStrategy after the dialog has closed.
     */
    fun showAddPswKeyDialog(activity: Activity, imei: String, onSuccess: ((MyKeyItem) -> Unit)? = null) {
        val pswKeyDialog = DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_add_psw_key)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.CommonWidgetDialog_Center)
                .setSize(DeviceUtil.getScreenWidth(activity, 0.8), WRAP_CONTENT)
                .createDialog()

        pswKeyDialog.findViewById<View>(R.id.ivCloser).setOnClickListener { pswKeyDialog.dismiss() }
        val verifyCodeView = pswKeyDialog.findViewById<VerifyCodeView>(R.id.vcPsw)
        val sureOperation = pswKeyDialog.findViewById<View>(R.id.btnSure)
        // The enabled state is set only when it actually changes.
        verifyCodeView.setOnVerifyCodeChangedListener { _, enable ->
            if (sureOperation.isEnabled != enable) {
                sureOperation.isEnabled = enable
            }
        }
        sureOperation.setOnClickListener {
            // The code is read and the dialog closed before verification, so the result always
            // arrives after the dialog is gone.
            val pwd = verifyCodeView.verifyCode
            pswKeyDialog.dismiss()
            PswKeyStrategy.verifyCommand(imei, pwd) { success: Boolean, message: String ->
                when {
                    // On success, confirmHasKey runs in UiScope, and onSuccess is called only with
                    // a non-null key.
                    success -> UiScope.launch {
                        PswKeyStrategy.confirmHasKey(imei)?.let { onSuccess?.invoke(it) }
                    }
                    // On failure, a non-empty message is shown as a toast using the dialog's
                    // context; a failure with an empty message shows nothing.
                    message.isNotEmpty() -> Toast.makeText(pswKeyDialog.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        pswKeyDialog.show()
    }

    /**
     * Upgrade-progress dialog, driven by the activity-scoped SmartUpgradeStatusViewModel.
     */
    fun showSmartUpgradingDialog(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, onDismiss: () -> Unit) {
        val upgradingDialog =
            DialogHelper.Builder(activity)
                .setContentView(R.layout.dialog_smart_ugrading)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setStyle(R.style.CommonWidgetDialog_Center)
                .setSize(WRAP_CONTENT, WRAP_CONTENT)
                .createDialog()
        // The icon's drawable is used only if it is an AnimationDrawable; otherwise this is null
        // and the start and stop calls below do nothing.
        val upgradingAnim: AnimationDrawable? = upgradingDialog.findViewById<ImageView>(R.id.ivUpgradingIcon).drawable as? AnimationDrawable
        // The status listener is registered with lifecycleOwner and receives this dialog, the
        // activity, lifecycleOwner and onDismiss.
        ViewModelProviders.of(activity).get(SmartUpgradeStatusViewModel::class.java)
            .doOnUpgradeStatusChanged(lifecycleOwner, SmartUpgradeStatusListener(upgradingDialog, activity, lifecycleOwner, onDismiss))
        // Every close, however caused, stops the animation, calls onDismiss and then removes
        // lifecycleOwner's observers from the view model.
        upgradingDialog.setOnDismissListener {
            upgradingAnim?.stop()
            onDismiss.invoke()
            ViewModelProviders.of(activity).get(SmartUpgradeStatusViewModel::class.java).removeObservers(lifecycleOwner)
        }
        // The animation starts only once the dialog is shown, not when it is built.
        upgradingDialog.setOnShowListener { upgradingAnim?.start() }
        upgradingDialog.show()
    }

    /**
     * Customer-service sheet. Every view lookup uses safe calls, so the layout may leave out any
     * of these views.
     */
    fun showContactCustomServiceDialog(activity: Activity, qrCodeUrl: String? = null, showPhone: Boolean = true) {
        DialogHelper.Builder(activity).run {
            setContentView(R.layout.dialog_contact_custom_service)
            setCancelable(true)
            setGravity(Gravity.BOTTOM)
            setStyle(R.style.CommonWidgetDialog_BottomAnim)
            setSize(MATCH_PARENT, WRAP_CONTENT)
            createDialog()
        }.apply {
            findViewById<TextView>(R.id.tvCallCustomerService)?.apply {
                // With showPhone true, the label shows the current environment's service number,
                // and a tap closes the sheet and dials it through CallUtil.call; with showPhone
                // false, the label is hidden.
                visibility = if (showPhone) {
                    text = getString(R.string.call_s, EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER)
                    setOnClickListener {
                        dismiss()
                        CallUtil.call(activity, EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER)
                    }
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // The tip text changes with showPhone in the same way as the phone row above.
            findViewById<TextView>(R.id.tvJoinWeiChatGroupTip)?.setText(if (showPhone) R.string.pai_wei_chat_group else R.string.long_press_save_scan_advice)
            findViewById<ImageView>(R.id.ivPaiWeiChatGroupCode)?.apply {
                // A null or blank URL keeps the layout's own image; otherwise
                // ic_custom_service_qr_code is the placeholder while the image loads.
                if (!qrCodeUrl.isNullOrBlank()) {
                    netWork(qrCodeUrl, R.drawable.ic_custom_service_qr_code)
                }
                // A long press shows a PopMenu with a fixed tip string. With showPhone true, the
                // string gets a second line with the service number. The lambda passed to show
                // calls activity.onBackPressed(). Returning true consumes the long press.
                setOnLongClickListener {
                    PopMenu(this).apply {
                        textColor = ContextCompat.getColor(activity, R.color.blue_1070FF)
                        textSize = 14.sp2px.toFloat()
                        horizontalMargin = 24.dp2px
                    }.targetView(
                        "保存图片发送到微信扫一扫${if (showPhone) "\n拨打客服${EnvConfig.getEnv().CUSTOMER_SERVICE_NUMBER}" else ""}",
                        PopMenu.POP_ONLY_TIP
                    ).show { activity.onBackPressed() }
                    true
                }
            }
            findViewById<View>(R.id.ivCloser).setOnClickListener { dismiss() }
        }.run { show() }
    }

    /**
     * Expiry notice at 78% of the screen width, and not cancelable. Closing reports false and
     * renewing reports true; both dismiss first.
     */
    fun showSmartServiceExpiredDialog(activity: Activity, car: ICar, onRenewal: (Boolean) -> Unit) {
        DialogHelper.Builder(activity).run {
            setContentView(R.layout.dialog_smart_service_expired)
            setStyle(R.style.CommonWidgetDialog)
            setCancelable(false)
            setSize(DeviceUtil.getScreenWidth(activity, 0.78), -2)
            setGravity(Gravity.CENTER)
            createDialog()
        }.apply {
            findViewById<View>(R.id.ivCloser)?.setOnClickListener {
                dismiss()
                onRenewal(false)
            }
            // The format arguments are, in order: the car's alias, the expiration string, the
            // number of hesitation days, and the final date formatted by formatDate. Both
            // null-prone values go through toNoNull.
            findViewById<TextView>(R.id.tvExpiredTips)?.run {
                text = this@apply.getString(
                    R.string.car_home_expired_soon_content, car.alias.toNoNull(),
                    car.smartServiceExpirationStr,
                    car.renewalHesitationDays,
                    car.smartServiceFinalAt.formatDate().toNoNull()
                )
            }
            findViewById<View>(R.id.btnRenewal)?.setOnClickListener {
                dismiss()
                onRenewal(true)
            }
        }.run { show() }
    }

    /**
     * Bottom editor for points. The entered count must not exceed myCount or maxCount; done
     * receives the parsed value.
     */
    fun showUsePointsEditorDialog(activity: Activity, initCount: Long?, myCount: Long, maxCount: Long, done: (Long) -> Unit) {
        val editDialog = DialogHelper.Builder(activity).run {
            setContentView(R.layout.dialog_use_points_editor)
            setStyle(R.style.CommonWidgetDialog_BottomAnim)
            setCancelable(false)
            setSize(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            createDialog()
        }
        // The close button dismisses without calling done.
        editDialog.findViewById<View>(R.id.ivEditorCloser).setOnClickListener { editDialog.dismiss() }
        editDialog.findViewById<TextView>(R.id.rtvMyPointsCount).run {
            typeface = AppModule.FontFace.iconFont
            text = getString(R.string.my_points_icon_d, myCount)
        }
        val tvErrorTip = editDialog.findViewById<TextView>(R.id.tvInputErrorTip)
        val btnEditor = editDialog.findViewById<View>(R.id.btnConfirm)
        editDialog.findViewById<EditText>(R.id.etPointsCount).run {
            // The initial text is set before the watcher is attached, so it is not validated. The
            // confirm button's state stays as the layout sets it until the first edit.
            setText(initCount?.toString())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val inputText = s?.toString().orEmpty()
                    tvErrorTip.run {
                        when {
                            // Emptying the field clears the error and disables confirm.
                            inputText.isEmpty() -> {
                                if (text.isNotEmpty()) text = ""
                                if (btnEditor.isEnabled) btnEditor.isEnabled = false
                            }
                            else -> {
                                // The text is parsed with toLong, so it must be a valid Long at
                                // this point.
                                val points = inputText.toLong()
                                // myCount is checked before maxCount. With myCount 500 and
                                // maxCount 300: 600 shows gt_my_points, 400 shows gt_max_points,
                                // and 250 clears the error and enables confirm.
                                when {
                                    points > myCount -> {
                                        text = getString(R.string.gt_my_points)
                                        if (btnEditor.isEnabled) btnEditor.isEnabled = false
                                    }
                                    points > maxCount -> {
                                        text = getString(R.string.gt_max_points, maxCount)
                                        if (btnEditor.isEnabled) btnEditor.isEnabled = false
                                    }
                                    else -> {
                                        if (text.isNotEmpty()) text = ""
                                        btnEditor.isEnabled = true
                                    }
                                }
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            btnEditor.setOnClickListener {
                // toLongOrNull runs again on click; if it yields null, the dialog closes without
                // calling done.
                val pointsUsed = text.toString().toLongOrNull()
                editDialog.dismiss()
                pointsUsed?.let(done)
            }
            // The dialog is shown before the input window is requested, and that request is posted
            // 200 ms later.
            editDialog.show()
            postDelayed({ showInputWindow() }, 200)
        }
    }


    /**
     * Whether the account security tip is on screen: a second notice while it shows adds no
     * second dialog.
     */
    var isAccountSecurityTipShowing = false

    fun showAccountSecurityTipDialog(message: String, buttonText: String) {
        // Only reads the flag. The dialog shower is built and invoked only when no tip is marked
        // as showing; this method never sets the flag.
        if (!isAccountSecurityTipShowing) AccountSecurityTipDialogShower(message, buttonText)()
    }

    /**
     * Explains a permission the app asks for ([explain] names it); renewable(true) goes on with the
     * request, renewable(false) gives it up.
     */
    fun showMissPermissionDialog(activity: Activity, explain: String, renewable: (Boolean) -> Unit) {
        // The positive button passes true and the negative passes false, straight through from
        // showConfirmDialog. The default labels are cancel and confirm, and the dialog is not
        // cancelable.
        showConfirmDialog(activity, activity.getString(R.string.warn), explain, cancelable = false) { renewable(it) }
    }

    /**
     * Built from DialogFileUploadingBinding at 80% of the screen width and not cancelable. The
     * title, message and onCreated are handed to CommonProgressDialogSetup through createDialog.
     */
    fun showCommonProgressDialog(activity: Activity, title: String, message: String, onCreated: (ProgressDialog) -> Unit) {
        DialogHelper.Builder(activity, DialogFileUploadingBinding::class)
            .setStyle(R.style.CommonWidgetDialog_Center)
            .setCancelable(false)
            .setSize(DeviceUtil.getScreenWidth(activity, 0.8), WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .createDialog(CommonProgressDialogSetup(title, message, onCreated))
    }

    /**
     * Built from DialogCreateTimeMemberSuccessBinding with the same size and flags as the progress
     * dialog above. lostAt, the activity and onShare go to CreateTimeMemberSuccessDialogContent.
     */
    fun showCreateTimeMemberSuccessDialog(activity: Activity, lostAt: Long, onShare: (Boolean) -> Unit) {
        DialogHelper.Builder(activity, DialogCreateTimeMemberSuccessBinding::class)
            .setStyle(R.style.CommonWidgetDialog_Center)
            .setCancelable(false)
            .setSize(DeviceUtil.getScreenWidth(activity, 0.8), WRAP_CONTENT)
            .setGravity(Gravity.CENTER)
            .createDialog(CreateTimeMemberSuccessDialogContent(lostAt, activity, onShare))
    }
}
