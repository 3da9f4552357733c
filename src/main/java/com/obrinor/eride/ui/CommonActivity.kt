/*
 * Hosts many screens in one activity, each picked by a private integer page code. Each public
 * start function in the companion builds an Intent aimed at this activity with a page code and a
 * title. It then lets the target fragment's static setter write that screen's arguments onto the
 * same Intent, and launches it either plainly or for a result with a typed callback. When the
 * activity opens, getCurrentFragment receives the page code and the Intent and maps the code to a
 * fragment class. A few pages also adjust the window, status bar, toolbar or navigation first.
 */
package com.obrinor.eride.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Explode

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.kelin.uikit.BaseFragmentActivity
import com.kelin.uikit.core.SystemError
import com.kelin.uikit.start
import com.obrinor.eride.R
import com.obrinor.eride.decoupler.CommonTextEditorDeCoupler
import com.obrinor.eride.decoupler.base.SelectSearchPageDeCoupler
import com.obrinor.eride.domain.model.ApplicantInfo
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.domain.model.MyKeysData
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.SettingsValue
import com.obrinor.eride.domain.model.ShareableProduct
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.domain.model.UserManualQA
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.LoginType
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.model.RefundRemarkInfo
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.ui.address.ReceiverAddressEditorFragment
import com.obrinor.eride.ui.address.ReceiverAddressListFragment
import com.obrinor.eride.ui.auth.ForgetPswFragment
import com.obrinor.eride.ui.auth.LoginFragment
import com.obrinor.eride.ui.auth.SetPswFragment
import com.obrinor.eride.ui.auth.SmsCodeVerifyFragment
import com.obrinor.eride.ui.auth.UnregisterApplyingFragment
import com.obrinor.eride.ui.bindcar.BindCarStep3Fragment
import com.obrinor.eride.ui.bindcar.UnbindCarRemindFragment
import com.obrinor.eride.ui.car.AddBLEKeysFragment
import com.obrinor.eride.ui.car.BatteryInfoHistoryFragment
import com.obrinor.eride.ui.car.CarInfoFragment
import com.obrinor.eride.ui.car.CarSettingsFragment
import com.obrinor.eride.ui.car.ConnectToBluetoothTipFragment
import com.obrinor.eride.ui.car.EnergyCenterFragment
import com.obrinor.eride.ui.car.FeedBackFragment
import com.obrinor.eride.ui.car.FeedBackListFragment
import com.obrinor.eride.ui.car.FeedbackDetailFragment
import com.obrinor.eride.ui.car.MoreSelectorCarSettingsFragment
import com.obrinor.eride.ui.car.MyKeysManagerFragment
import com.obrinor.eride.ui.car.OTAFragment
import com.obrinor.eride.ui.car.SmartServiceBoughtRecordsFragment
import com.obrinor.eride.ui.car.SmartUpgradeFragment
import com.obrinor.eride.ui.car.SmartUpgradeTipFragment
import com.obrinor.eride.ui.common.CommonTextSelectorFragment
import com.obrinor.eride.ui.insurance.GetInsuranceFragment
import com.obrinor.eride.ui.insurance.GetInsuranceStep1Fragment
import com.obrinor.eride.ui.insurance.GetInsuranceStep2Fragment
import com.obrinor.eride.ui.insurance.GetInsuranceSuccessFragment
import com.obrinor.eride.ui.insurance.MyInsuranceFragment
import com.obrinor.eride.ui.manual.HelperCenterFragment
import com.obrinor.eride.ui.manual.HelperCenterQADetailFragment
import com.obrinor.eride.ui.manual.QAGroupListFragment
import com.obrinor.eride.ui.manual.UserManualDetailFragment
import com.obrinor.eride.ui.map.go.GoTrackListFragment
import com.obrinor.eride.ui.me.AboutMeFragment
import com.obrinor.eride.ui.me.CommonTextEditorFragment
import com.obrinor.eride.ui.me.ManageAccountFragment
import com.obrinor.eride.ui.me.MyActivitiesFragment
import com.obrinor.eride.ui.me.NotificationSettingsFragment
import com.obrinor.eride.ui.me.PersonalLabelsFragment
import com.obrinor.eride.ui.me.ProfileEditorFragment
import com.obrinor.eride.ui.me.SettingsFragment
import com.obrinor.eride.ui.member.AddFamilyMemberFragment
import com.obrinor.eride.ui.member.FamilyMemberListFragment
import com.obrinor.eride.ui.optional.CarOptionalFragment
import com.obrinor.eride.ui.optional.CreateOptionalOrderFragment
import com.obrinor.eride.ui.order.ApplyForRefundFragment
import com.obrinor.eride.ui.order.CashierDeskFragment
import com.obrinor.eride.ui.order.CouponListFragment
import com.obrinor.eride.ui.order.CreateOrderFragment
import com.obrinor.eride.ui.order.EditExpressInfoFragment
import com.obrinor.eride.ui.order.OrderCreateSuccessFragment
import com.obrinor.eride.ui.order.OrderDetailFragment
import com.obrinor.eride.ui.order.OrderListWrapperFragment
import com.obrinor.eride.ui.order.RefundDetailFragment
import com.obrinor.eride.ui.order.RefundRemarkEditorFragment
import com.obrinor.eride.ui.points.PointsDetailWrapperFragment
import com.obrinor.eride.ui.shop.ShoppingCartFragment
import com.obrinor.eride.ui.shop.TestDriveApplySuccessFragment
import com.obrinor.eride.ui.store.StoreListFragment
import com.obrinor.eride.ui.ugc.FansTogetherFragment
import com.obrinor.eride.ui.ugc.NormalGambitListFragment
import com.obrinor.eride.ui.ugc.PicturesVideosListFragment
import com.obrinor.eride.ui.ugc.PublishPaiCircleFragment
import com.obrinor.eride.ui.ugc.UGCSearchResultByGroupFragment
import com.obrinor.eride.util.startForResult

import java.io.Serializable

/**
 * The single host for every page code declared in the companion; the inherited machinery calls
 * getCurrentFragment with the requested code to decide which fragment fills the activity.
 */
class CommonActivity : BaseFragmentActivity() {

    /**
     * Maps a page code to a new fragment built from the launching Intent, so any arguments a start
     * function stored on that Intent travel to the fragment. Most branches only create the
     * fragment; four do window or toolbar work first, so that it runs while the fragment is being
     * chosen. Any code not listed falls to the final branch, which returns whatever onJumpError
     * yields for TARGET_PAGE_TYPE_NOT_HANDLER. A code added to the companion without a branch here
     * therefore opens that error path rather than a screen.
     */
    override fun getCurrentFragment(targetPage: Int, intent: Intent): Fragment? = when (targetPage) {
        PAGE_LOGIN -> createFragmentByClass(LoginFragment::class.java,intent)
        PAGE_SMS_CODE_VERIFY -> createFragmentByClass(SmsCodeVerifyFragment::class.java,intent)
        PAGE_FORGET_PSW -> createFragmentByClass(ForgetPswFragment::class.java,intent)
        PAGE_SET_PSW -> createFragmentByClass(SetPswFragment::class.java,intent)
        PAGE_SETTINGS -> createFragmentByClass(SettingsFragment::class.java,intent)
        PAGE_USER_PROFILE_EDITOR -> createFragmentByClass(ProfileEditorFragment::class.java,intent)
        PAGE_COMMON_TEXT_EDITOR -> createFragmentByClass(CommonTextEditorFragment::class.java,intent)
        PAGE_BIND_CAR_STEP3 -> createFragmentByClass(BindCarStep3Fragment::class.java,intent)
        // The battery history page is the only branch that recolours chrome: it reads one grey and
        // applies it to both the status bar and the toolbar, so the two match the fragment's
        // background.
        PAGE_BATTERY_INFO_HISTORY -> {
            // Resources.getColor without a theme is the single-argument form; it resolves the
            // colour from this activity's resources at the moment the page is chosen.
            val color = resources.getColor(R.color.grey_F8)
            processStatusBar(color)
            processToolbar(color)
            createFragmentByClass(BatteryInfoHistoryFragment::class.java,intent)
        }
        // Only the car info page installs Explode enter and exit transitions on the window, and it
        // installs them before the fragment exists. They take effect when the launch carries
        // activity options, which startCarInfoPage passes through as its options Bundle.
        PAGE_CAR_INFO -> {
            window.enterTransition = Explode()
            window.exitTransition = Explode()
            createFragmentByClass(CarInfoFragment::class.java,intent)
        }
        PAGE_FEEDBACK_OF_CAR_HISTORY_LIST -> createFragmentByClass(FeedBackListFragment::class.java, intent)
        PAGE_CAR_FEEDBACK -> createFragmentByClass(FeedBackFragment::class.java,intent)
        PAGE_CAR_FEEDBACK_DETAIL -> createFragmentByClass(FeedbackDetailFragment::class.java,intent)
        PAGE_STORE_LIST -> createFragmentByClass(StoreListFragment::class.java,intent)
        PAGE_GO_TRACK_HISTORY -> createFragmentByClass(GoTrackListFragment::class.java,intent)
        PAGE_ABOUT_ME -> createFragmentByClass(AboutMeFragment::class.java,intent)
        PAGE_HELPER_CENTER -> createFragmentByClass(HelperCenterFragment::class.java, intent)
        PAGE_HELPER_CENTER_DETAIL -> createFragmentByClass(HelperCenterQADetailFragment::class.java, intent)
        PAGE_RECEIVER_ADDRESS_LIST -> createFragmentByClass(ReceiverAddressListFragment::class.java, intent)
        PAGE_RECEIVER_ADDRESS_EDITOR -> createFragmentByClass(ReceiverAddressEditorFragment::class.java, intent)
        PAGE_SHOPPING_CART -> createFragmentByClass(ShoppingCartFragment::class.java, intent)
        PAGE_CREATE_ORDER -> createFragmentByClass(CreateOrderFragment::class.java, intent)
        PAGE_ORDER_CREATE_SUCCESS -> createFragmentByClass(OrderCreateSuccessFragment::class.java, intent)
        PAGE_ORDER_LIST -> createFragmentByClass(OrderListWrapperFragment::class.java, intent)
        PAGE_ORDER_DETAIL -> createFragmentByClass(OrderDetailFragment::class.java, intent)
        PAGE_CASHIER_DESK -> createFragmentByClass(CashierDeskFragment::class.java, intent)
        PAGE_REFUND_EDITOR -> createFragmentByClass(ApplyForRefundFragment::class.java, intent)
        PAGE_REFUND_REMARK_EDITOR -> createFragmentByClass(RefundRemarkEditorFragment::class.java, intent)
        PAGE_REFUND_DETAIL -> createFragmentByClass(RefundDetailFragment::class.java, intent)
        PAGE_EDIT_EXPRESS_INFO -> createFragmentByClass(EditExpressInfoFragment::class.java, intent)
        PAGE_COUPON_LIST -> createFragmentByClass(CouponListFragment::class.java, intent)
        PAGE_CAR_KEYS_MANAGER -> createFragmentByClass(MyKeysManagerFragment::class.java, intent)
        PAGE_CONNECT_TO_BLUETOOTH -> createFragmentByClass(ConnectToBluetoothTipFragment::class.java, intent)
        PAGE_CAR_SETTINGS -> createFragmentByClass(CarSettingsFragment::class.java, intent)
        PAGE_MORE_SELECTOR_CAR_SETTINGS -> createFragmentByClass(MoreSelectorCarSettingsFragment::class.java, intent)
        PAGE_ENERGY_CENTER -> createFragmentByClass(EnergyCenterFragment::class.java, intent)
        PAGE_FAMILY_MEMBER_LIST -> createFragmentByClass(FamilyMemberListFragment::class.java, intent)
        PAGE_ADD_FAMILY_MEMBER -> createFragmentByClass(AddFamilyMemberFragment::class.java, intent)
        PAGE_UNBIND_CAR_REMIND -> createFragmentByClass(UnbindCarRemindFragment::class.java, intent)
        PAGE_USER_MANUAL_DETAIL -> createFragmentByClass(UserManualDetailFragment::class.java, intent)
        PAGE_GET_INSURANCE -> createFragmentByClass(GetInsuranceFragment::class.java, intent)
        PAGE_MY_INSURANCE -> createFragmentByClass(MyInsuranceFragment::class.java, intent)
        PAGE_GET_INSURANCE_STEP1 -> createFragmentByClass(GetInsuranceStep1Fragment::class.java, intent)
        PAGE_GET_INSURANCE_STEP2 -> createFragmentByClass(GetInsuranceStep2Fragment::class.java, intent)
        PAGE_GET_INSURANCE_SUCCESS -> createFragmentByClass(GetInsuranceSuccessFragment::class.java, intent)
        PAGE_CAR_OPTIONAL -> createFragmentByClass(CarOptionalFragment::class.java, intent)
        // The same fragment serves two start functions, startPostListByGambit and
        // startCommonPostList. Which mode it runs in depends on the setter each one called on the
        // Intent, not on the page code.
        PAGE_POST_LIST -> createFragmentByClass(NormalGambitListFragment::class.java, intent)
        PAGE_PICTURES_VIDEOS_LIST -> createFragmentByClass(PicturesVideosListFragment::class.java, intent)
        PAGE_FANS_TOGETHER -> createFragmentByClass(FansTogetherFragment::class.java, intent)
        PAGE_CREATE_OPTIONAL_ORDER -> createFragmentByClass(CreateOptionalOrderFragment::class.java, intent)
        PAGE_NOTIFICATION_SETTINGS -> createFragmentByClass(NotificationSettingsFragment::class.java, intent)
        PAGE_COMMON_TEXT_SELECTOR -> createFragmentByClass(CommonTextSelectorFragment::class.java, intent)
        // The publish page swaps the toolbar's back navigation for a text button labelled with the
        // cancel string, set before the fragment is created.
        PAGE_PUBLISH_PAI_CIRCLE -> {
            showTextNavigation(R.string.cancel)
            createFragmentByClass(PublishPaiCircleFragment::class.java, intent)
        }
        PAGE_ADD_BLE_BLUETOOTH_KEY -> createFragmentByClass(AddBLEKeysFragment::class.java, intent)
        PAGE_SMART_UPGRADE -> createFragmentByClass(SmartUpgradeFragment::class.java, intent)
        PAGE_SMART_UPGRADE_TIP -> createFragmentByClass(SmartUpgradeTipFragment::class.java, intent)
        PAGE_UNREGISTER_APPLYING -> createFragmentByClass(UnregisterApplyingFragment::class.java, intent)
        PAGE_MANAGE_ACCOUNT -> createFragmentByClass(ManageAccountFragment::class.java, intent)
        PAGE_QA_GROUP_LIST -> createFragmentByClass(QAGroupListFragment::class.java, intent)
        PAGE_SMART_SERVICE_BOUGHT_RECORDS -> createFragmentByClass(SmartServiceBoughtRecordsFragment::class.java, intent)
        PAGE_OTA -> createFragmentByClass(OTAFragment::class.java, intent)
        PAGE_MALL_POINTS_DETAIL -> createFragmentByClass(PointsDetailWrapperFragment::class.java, intent)
        PAGE_TEST_DRIVE_APPLY_SUCCESS -> createFragmentByClass(TestDriveApplySuccessFragment::class.java, intent)
        PAGE_MY_ACTIVITIES -> createFragmentByClass(MyActivitiesFragment::class.java, intent)
        PAGE_UGC_SEARCH_RESULT_BY_GROUP -> createFragmentByClass(UGCSearchResultByGroupFragment::class.java, intent)
        // The personal labels page reads the skip flag that startPersonalLabelsPage wrote onto the
        // Intent. When skip is shown, home-as-up is disabled, so the toolbar offers no back arrow
        // on that page.
        PAGE_PERSONAL_LABELS -> {
            if (PersonalLabelsFragment.hasShowSkip(intent)) disableHomeAsUp()
            createFragmentByClass(PersonalLabelsFragment::class.java, intent)
        }
        else -> onJumpError(SystemError.TARGET_PAGE_TYPE_NOT_HANDLER)
    }

    companion object {

        /**
         * Page codes only need to be distinct. A repeated value would make the when in
         * getCurrentFragment always take the first matching branch, and the later page could never
         * open.
         */
        private const val PAGE_LOGIN = 1

        private const val PAGE_SMS_CODE_VERIFY = 2

        private const val PAGE_FORGET_PSW = 3

        private const val PAGE_SET_PSW = 4

        private const val PAGE_SETTINGS = 5

        private const val PAGE_USER_PROFILE_EDITOR = 6

        private const val PAGE_COMMON_TEXT_EDITOR = 7

        private const val PAGE_BIND_CAR_STEP3 = 8

        /**
         * The codes are not contiguous, as here where 8 is followed by 17. Nothing in this class
         * depends on their order or spacing, only on each matching exactly one branch.
         */
        private const val PAGE_BATTERY_INFO_HISTORY = 17

        private const val PAGE_CAR_INFO = 18

        private const val PAGE_STORE_LIST = 19

        private const val PAGE_FEEDBACK_OF_CAR_HISTORY_LIST = 20

        private const val PAGE_CAR_FEEDBACK = 21

        private const val PAGE_CAR_FEEDBACK_DETAIL = 22

        private const val PAGE_GO_TRACK_HISTORY = 23

        private const val PAGE_ABOUT_ME = 24

        private const val PAGE_HELPER_CENTER = 25

        private const val PAGE_HELPER_CENTER_DETAIL = 32

        private const val PAGE_RECEIVER_ADDRESS_LIST = 34

        private const val PAGE_RECEIVER_ADDRESS_EDITOR = 35

        private const val PAGE_USER_MANUAL_DETAIL = 37

        private const val PAGE_UNBIND_CAR_REMIND = 38

        private const val PAGE_SHOPPING_CART = 41

        private const val PAGE_CREATE_ORDER = 48

        private const val PAGE_ORDER_CREATE_SUCCESS = 49

        private const val PAGE_ORDER_LIST = 50

        private const val PAGE_ORDER_DETAIL = 51

        private const val PAGE_CASHIER_DESK = 52

        private const val PAGE_REFUND_EDITOR = 53

        private const val PAGE_REFUND_REMARK_EDITOR = 54

        private const val PAGE_REFUND_DETAIL = 55

        private const val PAGE_EDIT_EXPRESS_INFO = 56

        private const val PAGE_COUPON_LIST = 57

        private const val PAGE_CAR_KEYS_MANAGER = 64

        private const val PAGE_CONNECT_TO_BLUETOOTH = 65

        private const val PAGE_CAR_SETTINGS = 66

        private const val PAGE_MORE_SELECTOR_CAR_SETTINGS = 67

        private const val PAGE_ENERGY_CENTER = 68

        private const val PAGE_FAMILY_MEMBER_LIST = 69

        private const val PAGE_ADD_FAMILY_MEMBER = 70

        private const val PAGE_GET_INSURANCE = 71

        private const val PAGE_MY_INSURANCE = 72

        private const val PAGE_GET_INSURANCE_STEP1 = 80

        private const val PAGE_GET_INSURANCE_STEP2 = 81

        private const val PAGE_GET_INSURANCE_SUCCESS = 82

        private const val PAGE_CAR_OPTIONAL = 83

        /**
         * Shared by two launch paths, so this one code can open the same list fragment configured
         * either by gambit id or by post list type.
         */
        private const val PAGE_POST_LIST = 84

        private const val PAGE_PICTURES_VIDEOS_LIST = 85

        private const val PAGE_FANS_TOGETHER = 86

        private const val PAGE_CREATE_OPTIONAL_ORDER = 87

        private const val PAGE_NOTIFICATION_SETTINGS = 88

        private const val PAGE_PUBLISH_PAI_CIRCLE = 96

        private const val PAGE_COMMON_TEXT_SELECTOR = 97

        private const val PAGE_ADD_BLE_BLUETOOTH_KEY = 98

        private const val PAGE_SMART_UPGRADE = 99

        private const val PAGE_SMART_UPGRADE_TIP = 100

        private const val PAGE_UNREGISTER_APPLYING = 101

        private const val PAGE_MANAGE_ACCOUNT = 102

        private const val PAGE_QA_GROUP_LIST = 103

        private const val PAGE_SMART_SERVICE_BOUGHT_RECORDS = 104

        private const val PAGE_OTA = 105

        private const val PAGE_MALL_POINTS_DETAIL = 112

        private const val PAGE_TEST_DRIVE_APPLY_SUCCESS = 113

        private const val PAGE_MY_ACTIVITIES = 114

        private const val PAGE_UGC_SEARCH_RESULT_BY_GROUP = 115

        /**
         * Highest code in use; a new page needs a fresh unused value, a branch in
         * getCurrentFragment and a start function.
         */
        private const val PAGE_PERSONAL_LABELS = 116

        /**
         * Builds the base Intent for a page with a literal title, delegating to the four-argument
         * getJumpIntent with this activity's class as the target. The title defaults to an empty
         * string when a caller passes none; pages such as SMS verify, order success or personal
         * labels rely on that default.
         */
        private fun getJumpIntent(context: Context, pageType: Int, pageTitle: CharSequence = ""): Intent =
                getJumpIntent(context,
                        CommonActivity::class.java,
                        pageType,
                        pageTitle)

        /**
         * Resolves a string resource to text at Intent-building time through the caller's context,
         * then delegates like the overload above. The title is therefore fixed in the locale
         * active when the start function runs, and a bad resource id fails here rather than in the
         * opened page.
         */
        private fun getJumpIntent(context: Context, pageType: Int, @StringRes pageTitle: Int): Intent =
                getJumpIntent(context,
                        CommonActivity::class.java,
                        pageType,
                        context.getString(pageTitle))

        /**
         * Opens the login page for a given login type with an optional serializable extra. A
         * result callback is honoured only when the context is an Activity and the callback is
         * non-null. For example, a call from an Application context with a callback falls to the
         * plain start and the callback is never invoked.
         */
        fun startLoginPage(context: Context, type: LoginType, extra: Serializable? = null, onNewMobile: ((Int, String?) -> Unit)? = null) {
            val intent = getJumpIntent(context, PAGE_LOGIN)
            LoginFragment.setLoginType(intent, type, extra)
            // Result delivery needs an Activity to receive it, hence the type check alongside the
            // null check.
            if (context is Activity && onNewMobile != null)
                intent.startForResult(context, onNewMobile)
            else
                intent.start(context)
        }

        /**
         * The phone number may be null and is stored with the verify type and extra by the
         * fragment's setter; the page carries no title.
         */
        fun startSMSCodeVerifyPage(context: Context, phoneNumber: String?, type: VerifyType, extra: Serializable?) {
            val intent = getJumpIntent(context, PAGE_SMS_CODE_VERIFY)
            SmsCodeVerifyFragment.setAccountAndType(intent, phoneNumber, type, extra)
            intent.start(context)
        }

        /**
         * Unlike startLoginPage, this requires an Activity and a non-null callback, so the
         * forgot-password flow always launches for a result.
         */
        fun startForgetPswPage(activity: Activity, mobile: String, onNewMobile: (Int, String?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_FORGET_PSW)
            ForgetPswFragment.setPhoneNumber(intent, mobile)
            intent.startForResult(activity, onNewMobile)
        }

        /**
         * Passes the mobile number and SMS code straight onto the Intent; the set-password page
         * gets them only from there.
         */
        fun startSetPswPage(context: Context, mobile: String, smsCode: String) {
            val intent = getJumpIntent(context, PAGE_SET_PSW)
            SetPswFragment.setMobileAndSmsCode(intent, mobile, smsCode)
            intent.start(context)
        }

        /**
         * Pages with no arguments just build the Intent with their titled code and start it;
         * settings, profile editor and similar entries follow this shape.
         */
        fun startSettingsPage(context: Context) {
            getJumpIntent(context, PAGE_SETTINGS, R.string.settings).start(context)
        }

        fun startToUserProfileEditorPage(context: Context) {
            getJumpIntent(context, PAGE_USER_PROFILE_EDITOR, R.string.personal_data).start(context)
        }

        /**
         * Generic over D so the editor's decoupler and the result callback agree on the edited
         * value's type. The caller picks the title resource, and the result always comes back
         * through startForResult on the given activity.
         */
        fun <D> startCommonTextEditorPage(activity: Activity, @StringRes pageTitle: Int, deCoupler: CommonTextEditorDeCoupler<D>,
                                          onResult: (Int, D?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_COMMON_TEXT_EDITOR, pageTitle)
            CommonTextEditorFragment.setDeCoupler(intent, deCoupler)
            intent.startForResult(activity, onResult)
        }

        /**
         * Stores the car object on the Intent for the third bind-car step; the title is the car
         * owner info string.
         */
        fun startBindCarStep3Page(context: Context, car: BaseEBikeCarInfo) {
            val intent = getJumpIntent(context, PAGE_BIND_CAR_STEP3, R.string.car_owner_info)
            BindCarStep3Fragment.setEBikeCar(intent, car)
            intent.start(context)
        }

        /**
         * Plain start; the grey status bar and toolbar for this page are applied later, inside
         * getCurrentFragment.
         */
        fun startBatteryInfoHistoryPage(context: Context) {
            getJumpIntent(context, PAGE_BATTERY_INFO_HISTORY, R.string.battery_info).start(context)
        }

        /**
         * The options Bundle is forwarded to start so the caller can supply activity transition
         * options. That pairs with the Explode transitions getCurrentFragment sets for this code.
         * A null Bundle is accepted as is.
         */
        fun startCarInfoPage(context: Context, carId: Long, options: Bundle?) {
            val intent = getJumpIntent(context, PAGE_CAR_INFO, R.string.car_info)
            CarInfoFragment.setCarId(intent, carId)
            intent.start(context, options)
        }

        fun startFeedbackListPage(context: Context) {
            getJumpIntent(context, PAGE_FEEDBACK_OF_CAR_HISTORY_LIST, R.string.feedback_of_idea).start(context)
        }

        fun startFeedbackPage(context: Context) {
            getJumpIntent(context, PAGE_CAR_FEEDBACK, R.string.feedback_of_idea).start(context)
        }

        /**
         * The feedback detail page gets no title here, only the feedback id.
         */
        fun startCarFeedbackDetail(context: Context, feedbackId: Long) {
            val intent = getJumpIntent(context, PAGE_CAR_FEEDBACK_DETAIL)
            FeedbackDetailFragment.setFeedbackId(intent, feedbackId)
            intent.start(context)
        }

        fun startGoTrackHistoryPage(context: Context) {
            getJumpIntent(context, PAGE_GO_TRACK_HISTORY, R.string.cycling_record).start(context)
        }

        fun startAboutMePage(context: Context) {
            getJumpIntent(context, PAGE_ABOUT_ME, R.string.about_me).start(context)
        }

        fun startHelperCenterPage(context: Context) {
            getJumpIntent(context, PAGE_HELPER_CENTER, R.string.helper_center).start(context)
        }

        /**
         * The page title is taken from the item's own title, so each question opens under its own
         * heading instead of a fixed string.
         */
        fun startHelperCenterQADetailPage(context: Context, qaItem: HelperCenterQAItem) {
            val intent = getJumpIntent(context, PAGE_HELPER_CENTER_DETAIL, qaItem.title)
            HelperCenterQADetailFragment.setData(intent, qaItem)
            intent.start(context)
        }

        /**
         * Launches for a result only when a listener is given; otherwise a plain start. The return
         * in front of the if returns the Unit value of whichever branch ran.
         */
        fun startReceiverAddressesPage(activity: Activity, listenDefAddressChanged: ((Int, String?) -> Unit)?) {
            val intent = getJumpIntent(activity,
                    PAGE_RECEIVER_ADDRESS_LIST, R.string.receiver_address)
            return if (listenDefAddressChanged != null) {
                intent.startForResult(activity, listenDefAddressChanged)
            } else
                intent.start(activity)
        }

        /**
         * Reuses the address list page in selector mode: the true passed to setInitData marks it
         * as selecting, together with the delivery flag and the currently selected id, which may
         * be null. The title depends on purpose, for example isForDeliver = false gives the car
         * receiver info string. The chosen address comes back through onSelected.
         */
        fun startReceiverAddressesSelectorPage(activity: Activity, isForDeliver: Boolean, selected: Long?,
                                               onSelected: (Int, ReceiverAddress?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_RECEIVER_ADDRESS_LIST,
                    if (isForDeliver) R.string.receiver_address
                    else R.string.receiver_for_car_info)
            ReceiverAddressListFragment.setInitData(intent, isForDeliver, true, selected)
            intent.startForResult(activity, onSelected)
        }

        /**
         * Opens the address editor for a new address when address is null or for an existing one.
         * The wantDef flag and the delivery flag are stored with it. The same delivery flag picks
         * the title, as in the selector above.
         */
        fun startReceiverAddressEditorPage(activity: Activity, isForDeliver: Boolean, wantDef: Boolean,
                                           address: ReceiverAddress?, result: (Int, ReceiverAddress?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_RECEIVER_ADDRESS_EDITOR,
                    if (isForDeliver) R.string.receiver_address
                    else R.string.receiver_for_car_info)
            ReceiverAddressEditorFragment.setSource(intent, isForDeliver, wantDef, address)
            intent.startForResult(activity, result)
        }

        /**
         * Carries the manual question object with no page title.
         */
        fun startUserManualDetailPage(context: Context, qa: UserManualQA) {
            val intent = getJumpIntent(context, PAGE_USER_MANUAL_DETAIL)
            UserManualDetailFragment.setData(intent, qa)
            intent.start(context)
        }

        /**
         * Passes the car id to the unbind reminder page under the unbind title.
         */
        fun startUnbindCarRemindPage(context: Context, carId: Long) {
            val intent = getJumpIntent(context, PAGE_UNBIND_CAR_REMIND, R.string.unbind)
            UnbindCarRemindFragment.setCarId(intent, carId)
            intent.start(context)
        }

        /**
         * The title is a raw Int, so it goes to the string-resource overload of getJumpIntent and
         * must be a valid string resource id. With a callback it opens for a result; otherwise a
         * plain start even in selector mode.
         */
        fun startStoreListPage(activity: Activity, title: Int, isSelectorPage: Boolean, selectedId: Long?, onResult: ((Int, StoreListItem?) -> Unit)? = null) {
            val intent = getJumpIntent(activity, PAGE_STORE_LIST, title)
            StoreListFragment.setInitData(intent, isSelectorPage, selectedId)
            if (onResult != null) {
                intent.startForResult(activity, onResult)
            } else {
                intent.start(activity)
            }
        }

        /**
         * The selected ids default to null and are handed to the cart fragment's setter unchanged.
         */
        fun startShoppingCartPage(context: Context, selectedIds: List<Long>? = null) {
            val intent = getJumpIntent(context, PAGE_SHOPPING_CART, R.string.shopping_cart)
            ShoppingCartFragment.setSelectedIds(intent, selectedIds)
            intent.start(context)
        }

        /**
         * Carries the picked SKUs as an array plus an optional store, both read by the order
         * creation page.
         */
        fun startCreateOrderPage(context: Context, skuList: Array<CanPickSkuInfo>, store: StoreListItem?) {
            val intent = getJumpIntent(context, PAGE_CREATE_ORDER, R.string.create_order)
            CreateOrderFragment.setInitData(intent, skuList, store)
            intent.start(context)
        }

        /**
         * No title; the pay-for type and optional shareable product are stored together by one
         * setter.
         */
        fun startOrderCreateSuccessPage(context: Context, payForType: PayForType, shareableProduct: ShareableProduct?) {
            val intent = getJumpIntent(context, PAGE_ORDER_CREATE_SUCCESS)
            OrderCreateSuccessFragment.setShareableProduct(intent, payForType, shareableProduct)
            intent.start(context)
        }

        fun startOrderListPage(context: Context) {
            getJumpIntent(context, PAGE_ORDER_LIST, R.string.my_order).start(context)
        }

        fun startOrderDetailPage(context: Context, orderId: Long) {
            val intent = getJumpIntent(context, PAGE_ORDER_DETAIL, R.string.order_detail)
            OrderDetailFragment.setOrderId(intent, orderId)
            intent.start(context)
        }

        /**
         * Hands the order id, total amount, pay-for type, the go-to-order-list flag and the
         * optional shareable product to the cashier page in one setter call. Nothing here converts
         * or checks the amount; it is stored as given.
         */
        fun startCashierDeskPage(context: Context, payForType: PayForType, orderId: Long, totalAmount: Long,
                                 needGoToOrderList: Boolean, shareableProduct: ShareableProduct?) {
            val intent = getJumpIntent(context, PAGE_CASHIER_DESK, R.string.cashier_desk)
            CashierDeskFragment.setOrderInfo(intent, payForType, orderId, totalAmount,
                    needGoToOrderList, shareableProduct)
            intent.start(context)
        }

        /**
         * Passes the order SKU and its refundable express fee to the refund form.
         */
        fun startRefundEditorPage(context: Context, sku: OrderSkuInfo, refundableExpressFee: Long) {
            val intent = getJumpIntent(context, PAGE_REFUND_EDITOR, R.string.apply_for_refund)
            ApplyForRefundFragment.setSkuInfo(intent, sku, refundableExpressFee)
            intent.start(context)
        }

        /**
         * Takes a FragmentActivity and always launches for a result. The previous remark, possibly
         * null, pre-fills the editor, and the edited remark comes back typed through onResult.
         */
        fun startRefundRemarkEditorPage(activity: FragmentActivity, old: RefundRemarkInfo?, onResult: (Int, RefundRemarkInfo?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_REFUND_REMARK_EDITOR, R.string.remark_desc)
            RefundRemarkEditorFragment.setInitData(intent, old)
            intent.startForResult(activity, onResult)
        }

        /**
         * Only the order SKU id is passed; the refund detail page works from that id.
         */
        fun startRefundDetailPage(context: Context, orderSkuId: Long) {
            val intent = getJumpIntent(context, PAGE_REFUND_DETAIL, R.string.refund_detail)
            RefundDetailFragment.setOrderSkuId(intent, orderSkuId)
            intent.start(context)
        }

        /**
         * Stores the refund id with the SKU so the express page knows which refund it edits.
         */
        fun startEditExpressInfoPage(context: Context, refundId: Long, targetSku: OrderSkuInfo) {
            val intent = getJumpIntent(context, PAGE_EDIT_EXPRESS_INFO, R.string.express_info)
            EditExpressInfoFragment.setTargetSku(intent, refundId, targetSku)
            intent.start(context)
        }

        fun startCouponListPage(context: Context) {
            getJumpIntent(context, PAGE_COUPON_LIST, R.string.coupon).start(context)
        }

        /**
         * The key manager page is scoped to one device by its imei string.
         */
        fun startMyKeysManagerPage(context: Context, imei: String) {
            val intent = getJumpIntent(context, PAGE_CAR_KEYS_MANAGER, R.string.my_keys)
            MyKeysManagerFragment.setInitData(intent, imei)
            intent.start(context)
        }

        /**
         * Same Activity-and-callback rule as startLoginPage. The imei and timestamp are stored for
         * the Bluetooth tip page, and keys data returns through onResult only when the launch was
         * for a result.
         */
        fun startConnectToBluetoothTipPage(context: Context, imei: String, timestamp: Long, onResult: ((Int, MyKeysData?) -> Unit)?) {
            val intent = getJumpIntent(context, PAGE_CONNECT_TO_BLUETOOTH, R.string.connect_to_bluetooth_steps)
            ConnectToBluetoothTipFragment.setInitData(intent, imei, timestamp)
            if (context is Activity && onResult != null) {
                intent.startForResult(context, onResult)
            } else intent.start(context)
        }

        /**
         * The existing key addresses are passed as an array alongside the imei. The result path
         * follows the same Activity-and-callback rule as above.
         */
        fun startAddBleBluetoothKeyPage(context: Context, imei: String, keyAddresses: Array<String>, onResult: ((Int, MyKeysData?) -> Unit)?) {
            val intent = getJumpIntent(context, PAGE_ADD_BLE_BLUETOOTH_KEY, R.string.other_bluetooth_key)
            AddBLEKeysFragment.setInitData(intent, imei, keyAddresses)
            if (context is Activity && onResult != null) {
                intent.startForResult(context, onResult)
            } else intent.start(context)
        }

        /**
         * One page serves two groups: CAR_SETTINGS gets the car settings title, and every other
         * FunGroupType gets the alarm settings title. The group and imei are both stored for the
         * fragment.
         */
        fun startCarSettingsPage(context: Context, imei: String, funGroup: FunGroupType) {
            val intent = getJumpIntent(context, PAGE_CAR_SETTINGS,
                    if (funGroup == FunGroupType.CAR_SETTINGS) R.string.car_settings
                    else R.string.alarm_settings)
            CarSettingsFragment.setFunGroupType(intent, imei, funGroup)
            intent.start(context)
        }

        /**
         * The title is the setting's own function name, so each multi-choice setting opens under
         * its own label. The picked SettingsValue returns through onResult.
         */
        fun startMoreSelectorCarSettingsPage(activity: Activity, settings: SettingsItem, onResult: (Int, SettingsValue?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_MORE_SELECTOR_CAR_SETTINGS, settings.funName)
            MoreSelectorCarSettingsFragment.setValues(intent, settings)
            intent.startForResult(activity, onResult)
        }

        fun startEnergyCenterPage(context: Context) {
            getJumpIntent(context, PAGE_ENERGY_CENTER, R.string.energy_center).start(context)
        }

        /**
         * Member list and add-member pages are both scoped by the car imei.
         */
        fun startFamilyMemberListPage(context: Context, imei: String) {
            val intent = getJumpIntent(context, PAGE_FAMILY_MEMBER_LIST, R.string.manage_member)
            FamilyMemberListFragment.setCarImei(intent, imei)
            intent.start(context)
        }

        fun startAddFamilyMemberPage(context: Context, imei: String) {
            val intent = getJumpIntent(context, PAGE_ADD_FAMILY_MEMBER, R.string.add_family_member)
            AddFamilyMemberFragment.setCarImei(intent, imei)
            intent.start(context)
        }

        fun startGetInsurancePage(context: Context) {
            getJumpIntent(context, PAGE_GET_INSURANCE, R.string.insurance_for_cycling).start(context)
        }

        fun startMyInsurancePage(context: Context) {
            getJumpIntent(context, PAGE_MY_INSURANCE, R.string.my_insurance).start(context)
        }

        /**
         * Steps one and two share the same title string, so the two steps look like one flow.
         */
        fun startGetInsuranceStep1Page(context: Context) {
            getJumpIntent(context, PAGE_GET_INSURANCE_STEP1, R.string.get_insurance_free1).start(context)
        }

        /**
         * Step two receives the applicant info gathered earlier; step one takes no arguments.
         */
        fun startGetInsuranceStep2Page(context: Context, applicantInfo: ApplicantInfo) {
            val intent = getJumpIntent(context, PAGE_GET_INSURANCE_STEP2, R.string.get_insurance_free1)
            GetInsuranceStep2Fragment.setApplicantInfo(intent, applicantInfo)
            intent.start(context)
        }

        /**
         * The success page is opened with no title and no data.
         */
        fun startGetInsuranceSuccessPage(context: Context) {
            getJumpIntent(context, PAGE_GET_INSURANCE_SUCCESS).start(context)
        }

        /**
         * Only the product id is passed, with no title.
         */
        fun startCarOptionalPage(context: Context, productId: Long) {
            val intent = getJumpIntent(context, PAGE_CAR_OPTIONAL)
            CarOptionalFragment.setProductId(intent, productId)
            intent.start(context)
        }

        /**
         * The gambit name becomes the page title while the id is what the list fragment receives.
         */
        fun startPostListByGambit(context: Context, gambitId: String, gambitName: String) {
            val intent = getJumpIntent(context, PAGE_POST_LIST, gambitName)
            NormalGambitListFragment.setGambitId(intent, gambitId)
            intent.start(context)
        }

        fun startPicturesVideosListPage(context: Context, modelId: Long, modelName: String, isVideo: Boolean) {
            // Formats a resource string with the model name as its argument. isVideo picks the
            // video or picture template and is also stored, so title and content stay in step.
            val intent = getJumpIntent(context, PAGE_PICTURES_VIDEOS_LIST,
                    context.getString(
                            if (isVideo) R.string.model_video
                            else R.string.model_picture,
                            modelName))
            PicturesVideosListFragment.setInitData(intent, modelId, isVideo)
            intent.start(context)
        }

        /**
         * The title comes from the list type's pageName, and the type is stored in place of a
         * gambit id.
         */
        fun startCommonPostList(context: Context, type: PostListType) {
            val intent = getJumpIntent(context, PAGE_POST_LIST, type.pageName)
            NormalGambitListFragment.setPageType(intent, type)
            intent.start(context)
        }

        /**
         * A null publisherId means the current user's own list; any id means someone else's. For
         * example, FANS with null gives my_fans and FANS with an id gives others_fans, while
         * BLACK_LIST always gives blacklist. The when has no else, so every FansTogetherType value
         * must appear here for it to compile.
         */
        fun startFansTogetherPage(context: Context, type: FansTogetherType, publisherId: Long?) {
            val intent = getJumpIntent(context, PAGE_FANS_TOGETHER,
                    when (type) {
                        FansTogetherType.FANS -> if (publisherId == null) R.string.my_fans else R.string.others_fans
                        FansTogetherType.FOLLOWED -> if (publisherId == null) R.string.my_follow else R.string.others_follow
                        FansTogetherType.BLACK_LIST -> R.string.blacklist
                    })
            FansTogetherFragment.setInitData(intent, type, publisherId)
            intent.start(context)
        }

        /**
         * The options Bundle is forwarded to start, as in startCarInfoPage; the pre-order info is
         * stored by the fragment's setter.
         */
        fun startCreateOptionalOrderPage(context: Context, preOrderInfo: OptionalPreOrderInfo, options: Bundle?) {
            val intent = getJumpIntent(context, PAGE_CREATE_OPTIONAL_ORDER, R.string.reserve_car)
            CreateOptionalOrderFragment.setPreOrderInfo(intent, preOrderInfo)
            intent.start(context, options)
        }

        fun startNotificationSettingsPage(context: Context) {
            getJumpIntent(context, PAGE_NOTIFICATION_SETTINGS, R.string.message_notification).start(context)
        }

        /**
         * A null post is passed through as is to the publish page's setter; the cancel text
         * navigation is set later in getCurrentFragment.
         */
        fun startPublishPaiCirclePage(context: Context, post: PublishablePostDetail?) {
            val intent = getJumpIntent(context, PAGE_PUBLISH_PAI_CIRCLE, R.string.publish_pai_circle)
            PublishPaiCircleFragment.setInitData(intent, post)
            intent.start(context)
        }

        /**
         * Generic over D bounded by Text so the selector's decoupler and the result callback share
         * one item type. A null pageTitle from the decoupler becomes an empty title. The setter is
         * called with true and null ahead of the decoupler itself.
         */
        fun <D : Text> startCommonTextSelectorPage(activity: Activity, deCoupler: SelectSearchPageDeCoupler<D>, onResult: (Int, D?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_COMMON_TEXT_SELECTOR, deCoupler.pageTitle ?: "")
            CommonTextSelectorFragment.setPageDeCoupler(intent, true, null, deCoupler)
            intent.startForResult(activity, onResult)
        }

        /**
         * Always opens for a result; the upgrade page returns a SmartVersionInfo through onResult.
         * The title is given by the caller as text.
         */
        fun startSmartUpgradePage(activity: Activity, version: SmartVersionInfo, title: String,
                                  onResult: (Int, SmartVersionInfo?) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_SMART_UPGRADE, title)
            SmartUpgradeFragment.setInitData(intent, version)
            intent.startForResult(activity, onResult)
        }

        /**
         * The callback takes only the result code, since this tip page returns no data object. The
         * HTML content string and timeAction flag are stored as given.
         */
        fun startSmartUpgradeTipPage(activity: Activity, timeAction: Boolean, title: String,
                                     contentHtmlCode: String, onResult: (Int) -> Unit) {
            val intent = getJumpIntent(activity, PAGE_SMART_UPGRADE_TIP, title)
            SmartUpgradeTipFragment.setInitData(intent, timeAction, contentHtmlCode)
            intent.startForResult(activity, onResult)
        }

        fun startUnregisterApplyingPage(context: Context) {
            getJumpIntent(context, PAGE_UNREGISTER_APPLYING, R.string.account_unregister).start(context)
        }

        fun startManageAccountPage(context: Context) {
            getJumpIntent(context, PAGE_MANAGE_ACCOUNT, R.string.manage_account).start(context)
        }

        /**
         * The group name is the title and the code is what the list page loads by.
         */
        fun startQAGroupListPage(context: Context, code: Long, name: String) {
            val intent = getJumpIntent(context, PAGE_QA_GROUP_LIST, name)
            QAGroupListFragment.setGroupCode(intent, code)
            intent.start(context)
        }

        /**
         * Bought records and OTA pages are each scoped to one device imei.
         */
        fun startSmartServiceBoughtRecordsPage(context: Context, imei: String) {
            val intent = getJumpIntent(context, PAGE_SMART_SERVICE_BOUGHT_RECORDS, R.string.bought_record)
            SmartServiceBoughtRecordsFragment.setImei(intent, imei)
            intent.start(context)
        }

        fun startOTAPage(context: Context, imei: String) {
            val intent = getJumpIntent(context, PAGE_OTA, R.string.ota_update)
            OTAFragment.setTargetImei(intent, imei)
            intent.start(context)
        }

        fun startPointsDetailPage(context: Context) {
            getJumpIntent(context, PAGE_MALL_POINTS_DETAIL, R.string.points_detail).start(context)
        }

        fun startTestDriveApplySuccessPage(context: Context) {
            getJumpIntent(context, PAGE_TEST_DRIVE_APPLY_SUCCESS).start(context)
        }

        fun startMyActivitiesPage(context: Context) {
            getJumpIntent(context, PAGE_MY_ACTIVITIES, R.string.my_activities).start(context)
        }

        /**
         * The keywords and the integer type are stored for the search result page; the caller
         * supplies the title text.
         */
        fun startUGCSearchResultByGroupPage(context: Context, pageTitle: String, keywords: String, type: Int) {
            val intent = getJumpIntent(context, PAGE_UGC_SEARCH_RESULT_BY_GROUP, pageTitle)
            UGCSearchResultByGroupFragment.setInitData(intent, keywords, type)
            intent.start(context)
        }

        /**
         * The showSkip flag is written onto the Intent here and read back in getCurrentFragment,
         * where it disables home-as-up. Chosen labels come back as a list only when the context is
         * an Activity and onResult is non-null; otherwise this is a plain start.
         */
        fun startPersonalLabelsPage(context: Context, showSkip: Boolean, onResult: ((Int, List<Text>?) -> Unit)?) {
            val intent = getJumpIntent(context, PAGE_PERSONAL_LABELS)
            PersonalLabelsFragment.setShowSkip(intent, showSkip)
            if (context is Activity && onResult != null) {
                intent.startForResult(context, onResult)
            } else intent.start(context)
        }
    }
}
