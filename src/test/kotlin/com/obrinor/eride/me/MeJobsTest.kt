package com.obrinor.eride.me

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.OrderSkuReq
import com.obrinor.eride.jumpToMyOrdersPage
import com.obrinor.eride.jumpToVirtualOrderDetailPage
import com.obrinor.eride.testing.AppTestRunner
import com.obrinor.eride.testing.latestToast
import com.obrinor.eride.testing.Screen
import com.obrinor.eride.testing.host
import com.obrinor.eride.testing.login
import com.obrinor.eride.testing.opened
import com.obrinor.eride.testing.waitFor
import com.obrinor.eride.testing.waitUntil
import com.obrinor.eride.ui.CommonActivity
import android.widget.CheckBox
import android.widget.EditText
import com.obrinor.eride.testing.page
import com.obrinor.eride.testing.shippedOrderDetail
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.me.CommonTextEditorFragment
import com.obrinor.eride.ui.order.ApplyForRefundFragment
import com.obrinor.eride.ui.order.ApplyForRefundReasonLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.NotificationManager
import androidx.appcompat.widget.SwitchCompat
import com.kelin.uikit.widget.formview.FormView
import com.obrinor.eride.domain.argument.ApplyRefundReq
import com.obrinor.eride.domain.model.ExpressCompanyInfo
import com.obrinor.eride.testing.texts
import com.obrinor.eride.testing.pages
import com.obrinor.eride.ui.order.OrderListFragment
import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.ui.order.EditExpressInfoFragment
import com.obrinor.eride.ui.order.ExpressCompanySelectHandler
import org.junit.Before
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.ui.auth.LoginFragment
import org.junit.Assert.assertNull
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obrinor.eride.domain.typemodel.Gander
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.annotation.Config
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.kelin.okpermission.OkPermission
import com.yalantis.ucrop.UCropActivity
import java.io.File
import android.Manifest
import android.provider.MediaStore
import org.junit.Test
import com.kelin.photoselector.PhotoSelectorActivity
import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.option.SelectorAlbumOption
import com.obrinor.eride.model.RefundRemarkInfo
import org.robolectric.annotation.GraphicsMode
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Profile, account, notification, activity, order, refund and coupon jobs, each page opened as the app opens it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MeJobsTest {

    private val state get() = TestBackend.server.state
    private val user get() = state.userByAccount(account)!!
    private lateinit var host: FragmentActivity
    private lateinit var account: String

    @Before
    fun setUp() {
        account = login()
        host = host()
    }

    /** The page the last start asked for, whatever activity hosts it. */
    private fun openedPage(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        return opened(Class.forName(intent.component!!.className) as Class<Activity>)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The texts of the shown text views with [id] under this view. */
    private fun View.shownTexts(id: Int): List<String> = when {
        !isShown -> emptyList()
        this.id == id && this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts(id) }
        else -> emptyList()
    }

    /** Taps the button of the showing dialog whose text is [text]. */
    private fun tapDialog(text: String) {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        (Screen.find(dialog, text) ?: throw AssertionError("no \"$text\" in the dialog: " + Screen.texts(dialog))).performClick()
    }

    /** A nickname typed on the text editor opened from the profile is saved; a gender picked on the profile is saved and shown (Cancel closes the picker without one). */
    @Test
    fun nicknameIsChanged() {
        Navigator.jumpToUserProfileEditorPage(host)
        val profile = opened(CommonActivity::class.java)
        profile.waitFor(user.nickName)
        profile.click(R.id.fvNickname)
        val editor = opened(CommonActivity::class.java)
        editor.findViewById<EditText>(R.id.etTextValue).setText("小刘")
        editor.page<CommonTextEditorFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        waitUntil { user.nickName == "小刘" }
        profile.click(R.id.fvGander)
        tapDialog(profile.getString(R.string.cancel))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        profile.click(R.id.fvGander)
        tapDialog(Gander.WOMEN.showText)
        waitUntil { user.gander == "W" }
        profile.waitFor(Gander.WOMEN.showText)
    }

    /** An album image picked from the profile is cropped square on the crop page (real bitmaps: native graphics), uploaded, and becomes the avatar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarIsPickedCroppedAndUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*OkPermission.permission_group.EXTERNAL_STORAGE)
        val image = File(host.cacheDir, "album.png")
        image.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Navigator.jumpToUserProfileEditorPage(host)
        val profile = opened(CommonActivity::class.java)
        profile.waitFor(user.nickName)
        profile.click(R.id.fvAvatar)
        tapDialog(profile.getString(R.string.select_from_album))
        val album = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, album.intent.action)
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        cropAndUpload(profile)
    }

    /** A photo taken from the profile reaches the crop page through the app's file provider, and its crop is uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarIsTakenCroppedAndUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Navigator.jumpToUserProfileEditorPage(host)
        val profile = opened(CommonActivity::class.java)
        profile.waitFor(user.nickName)
        profile.click(R.id.fvAvatar)
        tapDialog(profile.getString(R.string.photograph))
        val camera = shadowOf(profile).nextStartedActivityForResult
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        profile.contentResolver.openOutputStream(photo)!!.use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null)
        cropAndUpload(profile)
    }

    /** The crop page [profile] asked for crops on its confirm button; its result goes back to the profile, which uploads the crop. */
    private fun cropAndUpload(profile: Activity) {
        val asked = shadowOf(profile).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, asked.intent).setup().get()
        waitUntil { crop.findViewById<ImageView>(com.yalantis.ucrop.R.id.image_view_crop).drawable != null }
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        waitUntil { crop.isFinishing }
        val before = user.avatar
        shadowOf(profile).receiveResult(asked.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitUntil { user.avatar != before }
        assertTrue(user.avatar!!.endsWith("user_avatar_crop.jpg"))
    }

    /** The WeChat row binds the signed-in WeChat account, and a second tap, confirmed, unbinds it. */
    @Test
    fun weChatIsBoundAndUnbound() {
        Navigator.jumpToManageAccountPage(host)
        val page = opened(CommonActivity::class.java)
        page.click(R.id.fvBindWeiChat)
        waitUntil { user.wxUnionId != null }
        page.waitFor(user.wxNickName!!)
        page.click(R.id.fvBindWeiChat)
        tapDialog(page.getString(R.string.sure1))
        waitUntil { user.wxUnionId == null }
    }

    /** Refused: a WeChat account bound to another user is not bound here, and the refusal shows. */
    @Test
    fun weChatOfAnotherAccountIsRefused() {
        var unionId: String? = null
        UMShareAPI.get(host).getPlatformInfo(host, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(p: SHARE_MEDIA) {}
            override fun onComplete(p: SHARE_MEDIA, action: Int, data: MutableMap<String, String>?) { unionId = data!!["unionid"] }
            override fun onError(p: SHARE_MEDIA, action: Int, e: Throwable) {}
            override fun onCancel(p: SHARE_MEDIA, action: Int) {}
        })
        waitUntil { unionId != null }
        val other = state.newUser("138" + account.takeLast(8)).apply { wxUnionId = unionId }
        try {
            Navigator.jumpToManageAccountPage(host)
            val page = opened(CommonActivity::class.java)
            page.click(R.id.fvBindWeiChat)
            waitUntil { latestToast() == "该微信已绑定其他账号" }
            assertNull(user.wxUnionId)
            page.waitFor(page.getString(R.string.not_bound))
        } finally {
            other.wxUnionId = null
        }
    }

    /** With no bike and no open order, the deregistration agreement opens from its link, deregistration is confirmed by the SMS code and the account is marked as leaving. */
    @Test
    fun accountIsDeregisteredWithTheSmsCode() {
        Navigator.jumpToManageAccountPage(host)
        opened(CommonActivity::class.java).click(R.id.tvUnregister)
        val apply = opened(ImmersionActivity::class.java)
        waitUntil { apply.findViewById<View>(R.id.btnConfirm).isShown }
        val terms = apply.findViewById<TextView>(R.id.rtvAgreement)
        (terms.text as Spanned).getSpans(0, terms.length(), ClickableSpan::class.java).single().onClick(terms)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className.endsWith("WebViewActivity"))
        apply.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        apply.click(R.id.btnConfirm)
        tapDialog(apply.getString(R.string.confirm))
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val verify = opened(CommonActivity::class.java)
        val code = state.smsCodes.entries.first { it.key.first == account }.value.code
        verify.findViewById<View>(R.id.vcSmsCode).findViewById<EditText>(R.id.etText).setText(code)
        waitUntil { user.status == 98 }
    }

    /** A refund asked for from the order detail of a shipped order is recorded with its reason and the remark written on the remark editor. */
    @Test
    fun refundIsAskedForFromTheOrderDetail() {
        val (apply, orderId) = onlyRefundWithAReason()
        apply.click(R.id.clRemark)
        val asked = shadowOf(apply).nextStartedActivityForResult
        val remark = Robolectric.buildActivity(Class.forName(asked.intent.component!!.className) as Class<Activity>, asked.intent).setup().get()
        remark.findViewById<EditText>(R.id.etRefundRemark).setText("尺码偏小")
        remark.click(R.id.btnSure)
        waitUntil { remark.isFinishing }
        shadowOf(apply).receiveResult(asked.intent, shadowOf(remark).resultCode, shadowOf(remark).resultIntent)
        apply.click(R.id.btnCommitApply)
        val refunds = state.orders[orderId]!!.refunds
        waitUntil { refunds.isNotEmpty() }
        assertEquals(listOf("不想要了", "尺码偏小"), refunds.values.first().let { listOf(it["reason"], it["supplementReason"]) })
    }

    /** A refund amount typed in yuan is recorded to the cent (19.99 is 1999 cents, not 1998). */
    @Test
    fun typedRefundAmountIsRecordedToTheCent() {
        val (apply, orderId) = onlyRefundWithAReason()
        apply.findViewById<EditText>(R.id.etRefundAmount).setText("19.99")
        apply.click(R.id.btnCommitApply)
        val refunds = state.orders[orderId]!!.refunds
        waitUntil { refunds.isNotEmpty() }
        assertEquals(1999L, refunds.values.first()["refundAmount"])
    }

    /** The remark editor opened again with the image of an earlier remark lets the album pick the two images left of its three. */
    @Test
    fun remarkAlbumOffersTheImagesLeft() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*SelectorAlbumOption(host, AlbumType.PHOTO).permissions)
        val image = "${TestBackend.server.baseUrl}static/remark.png"
        Navigator.jumpToRefundRemarkEditorPage(host, RefundRemarkInfo("尺码偏小", listOf(image))) { _, _ -> }
        val asked = shadowOf(host).nextStartedActivityForResult
        val remark = Robolectric.buildActivity(Class.forName(asked.intent.component!!.className) as Class<Activity>, asked.intent).setup().get()
        val holders = remark.findViewById<ViewGroup>(R.id.avAttachments).getChildAt(0) as ViewGroup
        holders.getChildAt(holders.childCount - 1).findViewById<View>(R.id.rlAttachmentHolderRoot).performClick()
        tapDialog(remark.getString(R.string.select_from_album))
        val album = shadowOf(remark).nextStartedActivityForResult
        Robolectric.buildActivity(PhotoSelectorActivity::class.java, album.intent).setup().get().waitFor("完成(0/2)")
    }

    /** Opens the only-refund form of a shipped order from its detail page, with a reason picked; returns it and the order id. */
    private fun onlyRefundWithAReason(): Pair<Activity, Long> {
        val (detail, orderId) = shippedOrderDetail(host, R.id.btnSkuOperation)
        detail.click(R.id.btnSkuOperation)
        val apply = openedPage()
        apply.click(R.id.clOnlyRefund)
        ApplyForRefundReasonLambda(apply.page<ApplyForRefundFragment>().viewCallback as ApplyForRefundFragment.ApplyForRefundDelegateCallback)
            .invoke("不想要了")
        return apply to orderId
    }

    /** An unpaid membership order opened from the virtual order list is cancelled after confirming. */
    @Test
    fun unpaidVirtualOrderIsCancelled() {
        val id = 90_000L + (0..9_999).random()
        state.memberOrders += mutableMapOf<String, Any?>("id" to id, "userId" to user.id, "imei" to "862000000000001", "productName" to "智能服务年卡",
            "amount" to 9900L, "months" to 12L, "status" to 0, "created" to System.currentTimeMillis())
        Navigator.jumpToMyOrdersPage(host)
        openedPage().click(R.id.tvOrderVirtual)
        val list = openedPage()
        list.waitFor("智能服务年卡")
        generateSequence(Screen.find(list.window.decorView, "智能服务年卡")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val detail = openedPage()
        waitUntil { detail.findViewById<View>(R.id.btnCancelOrder).isShown }
        detail.click(R.id.btnCancelOrder)
        tapDialog(detail.getString(R.string.sure1))
        waitUntil { state.memberOrders.first { it["id"] == id }["status"] == 4 }
    }

    /** A paid membership order is refunded from its detail page, then deleted there after confirming. */
    @Test
    fun paidVirtualOrderIsRefundedThenDeleted() {
        val id = 90_000L + (0..9_999).random()
        val order = mutableMapOf<String, Any?>("id" to id, "userId" to user.id, "imei" to "862000000000001", "productName" to "智能服务月卡",
            "amount" to 1500L, "months" to 1L, "status" to 1, "created" to System.currentTimeMillis(), "payTime" to System.currentTimeMillis())
        state.memberOrders += order
        Navigator.jumpToVirtualOrderDetailPage(host, id)
        val detail = openedPage()
        waitUntil { detail.findViewById<View>(R.id.btnApplyRefund).isShown }
        detail.click(R.id.btnApplyRefund)
        waitUntil { order["status"] == 5 }
        detail.waitFor("已退款")
        detail.click(R.id.btnDeleteOrder)
        tapDialog(detail.getString(R.string.sure1))
        waitUntil { order !in state.memberOrders && detail.isFinishing }
    }

    /** My coupons are listed with their names. */
    @Test
    fun myCouponsAreListed() {
        Navigator.jumpToCouponListPage(host)
        opened(CommonActivity::class.java).waitFor("新人满100减20")
    }

    /** An activity I joined is listed with its status. */
    @Test
    fun joinedActivitiesAreListed() {
        user.activities += "A1"
        Navigator.jumpToMyActivitiesPage(host)
        opened(CommonActivity::class.java).waitFor("新车主抽奖")
    }

    /** A guest: my activities send a guest to the login page first. */
    @Test
    fun guestIsSentToLoginForMyActivities() {
        UserManager.instance.removeUser()
        Navigator.jumpToMyActivitiesPage(host)
        opened(CommonActivity::class.java).page<LoginFragment>()
    }

    /** The settings rows each show their own name (from the layout), and the update row the app's version. */
    @Test
    fun settingsRowsShowTheirNames() {
        Navigator.jumpToSettingsPage(host)
        val page = opened(CommonActivity::class.java)
        val rows = listOf(R.id.fvManageAccount, R.id.fvNotification, R.id.fvClearCache, R.id.fvCheckUpgrade, R.id.fvUserAgreement, R.id.fvPrivacyPolicy, R.id.fvAboutMe)
        assertEquals(listOf("Account", "Notifications", "Clear cache", "Check for updates", "User agreement", "Privacy policy", "About"),
            rows.map { Screen.texts(page.findViewById(it)).first() })
        assertEquals("v3.2.0", Screen.texts(page.findViewById(R.id.fvCheckUpgrade)).last())
    }

    /** The switch shows the account's setting, and a tap turns notifications off. */
    @Test
    fun notificationsAreTurnedOff() {
        Navigator.jumpToNotificationSettingsPage(host)
        val page = opened(CommonActivity::class.java)
        val switcher = page.findViewById<SwitchCompat>(R.id.scSwitcher)
        waitUntil { switcher.isChecked }
        switcher.performClick()
        waitUntil { !user.notify }
    }

    /** Me → my orders → shopping shows my unpaid order under its status, its points price without markup. */
    @Test
    fun shoppingOrdersAreListed() {
        API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2021, "标准款")), 11)).blockingFirst()
        Navigator.jumpToMyOrdersPage(host)
        openedPage().click(R.id.tvOrderShopping)
        val list = openedPage()
        list.waitFor("待付款")
        list.waitFor("4900")
        assertFalse(list.texts().toString(), list.texts().any { "&#" in it })
    }

    /** The rule: turning notifications on asks for the system permission first; declined, the switch goes back off and nothing is sent. */
    @Test
    fun notificationsNeedTheSystemPermissionToTurnOn() {
        user.notify = false
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationsEnabled(false)
        Navigator.jumpToNotificationSettingsPage(host)
        val page = opened(CommonActivity::class.java)
        val switcher = page.findViewById<SwitchCompat>(R.id.scSwitcher)
        switcher.performClick()
        tapDialog(page.getString(R.string.not_agree_notification_permission))
        waitUntil { !switcher.isChecked }
        assertEquals(false, user.notify)
        shadowOf(notifications).setNotificationsEnabled(true)
        switcher.performClick()
        waitUntil { user.notify }
    }

    /** The rules: a bound bike blocks deregistration (the page says so and offers no button); a pending one sends the user to its page, where it is cancelled. */
    @Test
    fun boundBikeBlocksDeregistrationAndAPendingOneIsCancelled() {
        val car = state.cars.values.first { it.ownerId == null }
        car.ownerId = user.id
        try {
            Navigator.jumpToApplyUnregisterPage(host)
            val apply = opened(ImmersionActivity::class.java)
            apply.waitFor(apply.getString(R.string.can_not_apply_unregister_tip))
            assertFalse(apply.findViewById<View>(R.id.btnConfirm).isShown)
        } finally {
            car.ownerId = null
        }
        user.status = 98
        login(account)
        Navigator.doAfterAccountAvailable(host) { throw AssertionError("a pending deregistration must stop the action") }
        opened(CommonActivity::class.java).click(R.id.btnCancel)
        waitUntil { user.status == 1 }
    }

    /** The return waybill of a goods-return refund is entered from the refund detail (opened from the order detail). */
    @Test
    fun returnWaybillIsEnteredFromTheRefundDetail() {
        val orderId = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst().orderId
        val order = state.orders[orderId]!!.apply { status = "TOREC"; pickWay = "1"; deliveryTime = System.currentTimeMillis() }
        API.LOGIC.applyRefund(ApplyRefundReq(order.lines[0]["id"] as Long, "尺码不合适", refundNumber = 1, refundType = "REFUNDANDGOODS")).blockingFirst()
        Navigator.jumpToOrderDetailPage(host, orderId)
        val detail = opened(CommonActivity::class.java)
        waitUntil { detail.findViewById<View>(R.id.btnSkuOperation)?.isShown == true }
        detail.click(R.id.btnSkuOperation)
        val refund = openedPage()
        waitUntil { refund.findViewById<View>(R.id.btnOperation)?.isShown == true }
        refund.click(R.id.btnOperation)
        val express = openedPage()
        ExpressCompanySelectHandler(express.page<EditExpressInfoFragment>().viewCallback as EditExpressInfoFragment.EditExpressInfoDelegateCallback)
            .invoke(0, ExpressCompanyInfo(1, "顺丰速运"))
        express.findViewById<FormView>(R.id.fvExpressBillNo).value = "SF123456"
        express.click(R.id.btnCommit)
        waitUntil { order.refunds.values.first()["express"] != null }
        assertEquals(mapOf("courierName" to "顺丰速运", "courierNumber" to "SF123456"), order.refunds.values.first()["express"])
    }

    /** The time left to pay an unpaid order shows on its detail page, counted from the order's 30 minutes. */
    @Test
    fun unpaidOrderShowsTheTimeLeftToPay() {
        val orderId = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst().orderId
        Navigator.jumpToOrderDetailPage(host, orderId)
        val detail = opened(CommonActivity::class.java)
        detail.waitFor("自动关闭")
        assertTrue(detail.texts().toString(), detail.texts().any { Regex("剩(29:\\d\\d|30:00)自动关闭").matches(it) })
    }

    /** The tabs: the cancelled tab lists the cancelled order and not the unpaid one. */
    @Test
    fun cancelledTabListsOnlyCancelledOrders() {
        API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 1, 2011, "黑色 M")), 11)).blockingFirst()
        val cancelled = API.LOGIC.createOrder(CreateOrderReq(listOf(OrderSkuReq(0, 2, 2011, "黑色 M")), 11)).blockingFirst().orderId
        state.orders[cancelled]!!.status = "USERCLOSE"
        Navigator.jumpToMyOrdersPage(host)
        openedPage().click(R.id.tvOrderShopping)
        val list = openedPage()
        Screen.find(list.window.decorView, list.getString(R.string.canceled))!!.performClick()
        val tab = { pages((list as FragmentActivity).supportFragmentManager).filterIsInstance<OrderListFragment>()
            .first { it.requireArguments().getSerializable("key_order_status") == OrderType.CANCELED } }
        waitUntil { tab().view?.let { Screen.texts(it) }.orEmpty().contains("已取消") }
        assertFalse(Screen.texts(tab().requireView()).contains("待付款"))
    }

    /** The seal: an expired coupon is sealed as due, an available one is not sealed. */
    @Test
    fun expiredCouponIsSealed() {
        user.coupons.first { it["name"] == "无门槛5元券" }["timeStamp"] = System.currentTimeMillis() - 1000
        Navigator.jumpToCouponListPage(host)
        val page = opened(CommonActivity::class.java)
        page.waitFor("无门槛5元券")
        assertEquals(listOf(page.getString(R.string.due)), page.window.decorView.shownTexts(R.id.tvCouponStatus))
    }
}
