/*
 * Central entry point for moving between screens: each method turns a request from the app into a
 * started activity, fragment host, search page, map page or system intent, often with arguments or
 * a result callback attached. Many destinations that need an account first check
 * UserManager.instance.hasUser. When no user is present, they build a Router describing the wanted
 * page and pass it to jumpToAuthSMS, which stores it with Router.setRouter before opening the SMS
 * login page. Some of those also stop at the unregister-applying page when the user's
 * hasUnregisterApplying flag is true. Results come back through startForResult or the
 * CommonActivity and Navigation helpers, so several methods need an Activity rather than any
 * Context.
 */
package com.obrinor.eride

import androidx.core.app.ActivityOptionsCompat
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.common.setArg
import com.kelin.uikit.common.setArgBoolean
import com.kelin.uikit.common.setArgData
import com.kelin.uikit.common.setArgData2
import com.kelin.uikit.common.setArgParcelable
import com.kelin.uikit.common.setArgString
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarMember
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.EmergencyContacts
import com.obrinor.eride.domain.model.OtaProgressState
import com.obrinor.eride.domain.model.SupportedSounds
import com.obrinor.eride.domain.typemodel.AccountType
import com.obrinor.eride.tools.AuthHelper
import com.obrinor.eride.ui.auth.BindAccountFragment
import com.obrinor.eride.ui.car.AudioClipFragment
import com.obrinor.eride.ui.car.CarLockSettingFragment
import com.obrinor.eride.ui.car.CharacterSoundSetterFragment
import com.obrinor.eride.ui.car.CharacterSoundSettingsFragment
import com.obrinor.eride.ui.car.HelperCenterDetailFragment
import com.obrinor.eride.ui.car.LightSettingsFragment
import com.obrinor.eride.ui.car.MoreFunctionsFragment
import com.obrinor.eride.ui.car.MyCarsFragment
import com.obrinor.eride.ui.car.OTAProgressFragment
import com.obrinor.eride.ui.car.OTAResultFragment
import com.obrinor.eride.ui.car.SmartServiceAutoRenewListFragment
import com.obrinor.eride.ui.car.SmartServiceAutoRenewManageFragment
import com.obrinor.eride.ui.car.SosContactEditorFragment
import com.obrinor.eride.ui.car.SosSettingsFragment
import com.obrinor.eride.ui.common.QRCodeScannerFragment
import com.obrinor.eride.ui.member.CarMemberDetailFragment
import com.obrinor.eride.ui.order.OrderCreateSuccessVipFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.kelin.mapkit.MapKit
import com.kelin.mapkit.model.GPSLocation
import com.kelin.mapkit.model.MapLocation
import com.kelin.mapkit.model.MapPoint
import com.kelin.mapkit.model.MapPointImpl
import com.kelin.mapkit.router.GoPageRouter
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.model.PhotoImpl
import com.kelin.router.EmptyRouter
import com.kelin.router.HomeTab
import com.kelin.router.Router
import com.kelin.uikit.flyweight.adapter.CommonFragmentStatePagerAdapter
import com.kelin.uikit.search.SearchActivity
import com.kelin.uikit.start
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statistics.SignInType
import com.obrinor.eride.tools.statistics.StatisticsHelper
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.core.push.PushHelper
import com.obrinor.eride.decoupler.CommonTextEditorDeCoupler
import com.obrinor.eride.decoupler.base.SelectSearchPageDeCoupler
import com.obrinor.eride.domain.getSuffix
import com.obrinor.eride.domain.model.ApplicantInfo
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.LoginResult
import com.obrinor.eride.domain.model.MyKeysData
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domain.model.OrderSkuInfo
import com.obrinor.eride.domain.model.PayForSmartServiceInfo
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.SettingsValue
import com.obrinor.eride.domain.model.ShareableProduct
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.domain.model.UserManualQA
import com.obrinor.eride.domain.model.isPictureUrl
import com.obrinor.eride.domain.model.isSupportable
import com.obrinor.eride.domain.model.isVideoUrl
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.LoginType
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.domainimpl.token.AppTokenManager
import com.obrinor.eride.model.RefundRemarkInfo
import com.obrinor.eride.model.SerializableString
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.modeltype.VerifyType
import com.obrinor.eride.router.BindCarRouter
import com.obrinor.eride.router.CollectedPostListRouter
import com.obrinor.eride.router.CouponListRouter
import com.obrinor.eride.router.CreateOrderByListSkuRouter
import com.obrinor.eride.router.CreateOrderRouter
import com.obrinor.eride.router.FansTogetherRouter
import com.obrinor.eride.router.FeedbackListRouter
import com.obrinor.eride.router.FeedbackRouter
import com.obrinor.eride.router.MallPointsListRouter
import com.obrinor.eride.router.ManageAccountRouter
import com.obrinor.eride.router.MyActivitiesRouter
import com.obrinor.eride.router.MyCarsRouter
import com.obrinor.eride.router.MyInsuranceRouter
import com.obrinor.eride.router.OrderListRouter
import com.obrinor.eride.router.PersonalLabelsRouter
import com.obrinor.eride.router.PublisherHomePageRouter
import com.obrinor.eride.router.SettingsRouter
import com.obrinor.eride.router.ShoppingCartRouter
import com.obrinor.eride.router.TestDriveApplyRouter
import com.obrinor.eride.tools.statistics.StatisticsEvent
import com.obrinor.eride.tools.statistics.StatisticsEvents
import com.obrinor.eride.ui.CommonActivity
import com.obrinor.eride.ui.CommonTabActivity
import com.obrinor.eride.ui.ImmersionActivity
import com.obrinor.eride.ui.bindcar.ScanQRCodeBindCarActivity
import com.obrinor.eride.ui.car.CautionSystemFragment
import com.obrinor.eride.ui.car.CyclingStatisticalWrapperFragment
import com.obrinor.eride.ui.car.SystemCheckerFragment
import com.obrinor.eride.ui.car.TrackHistoryListFragment
import com.obrinor.eride.ui.common.CommonTextSelectorFragment
import com.obrinor.eride.ui.common.WebViewActivity
import com.obrinor.eride.ui.main.MainActivity
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.ui.manual.QAListFragment
import com.obrinor.eride.ui.map.go.POISearchFragment
import com.obrinor.eride.ui.map.go.POISearchHistoryFragment
import com.obrinor.eride.ui.order.OrderListWrapperFragment
import com.obrinor.eride.ui.store.StoreListFragment
import com.obrinor.eride.ui.ugc.PostListSearchFragment
import com.obrinor.eride.ui.ugc.UGCSearchHistoryFragment
import com.obrinor.eride.modeltype.FeedbackMold
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.startForResult
import java.io.Serializable
import java.util.Locale

/**
 * Stateless singleton: it holds no fields, and every call reads the current user, car and mode
 * from UserManager and AppModule at the moment it runs.
 */
object Navigator {

    /**
     * Runs after immediately when a user is signed in. Otherwise no callback runs, and the login
     * page opens with an EmptyRouter for hostTab set as the pending router. The router is built
     * even when it ends up unused.
     */
    fun doAfterLogin(context: Context, hostTab: HomeTab, after: () -> Unit) {
        val router = EmptyRouter(hostTab)
        if (UserManager.instance.hasUser) {
            after()
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * Same check as the tab overload, but the caller supplies the router. With the default null,
     * jumpToAuthSMS still calls Router.setRouter(null) before the login page starts.
     */
    fun doAfterLogin(context: Context, router: Router? = null, after: () -> Unit) {
        if (UserManager.instance.hasUser) {
            after()
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * Three outcomes: no user opens the SMS login with router; a user whose hasUnregisterApplying
     * is true is sent to the unregister-applying page and after is skipped; otherwise after runs.
     * A null userOrNull at that point does not equal true, so after runs.
     */
    fun doAfterAccountAvailable(context: Context, router: Router? = null, after: () -> Unit) {
        if (UserManager.instance.hasUser) {
            if (UserManager.instance.userOrNull?.hasUnregisterApplying == true) {
                jumpToUnregisterApplyingPage(context)
            } else {
                after()
            }
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * Chooses between the device browser and the in-app WebViewActivity. On the browser path a
     * bare ACTION_VIEW intent carrying url is built, and name, content, cookie, noTitleBar and
     * closeable are not used.
     */
    fun jumpToCommonWeb(
        context: Context,
        url: String,
        name: String = "",
        content: String = "",
        cookie: String? = null,
        byBrowser: Boolean = false,
        noTitleBar: Boolean = false,
        closeable: Boolean = false,
        onFinished: ((resultCode: Int) -> Unit)? = null
    ) {
        val intent = if (byBrowser) {
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity, for example an application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } else {
            // WebViewActivity.jumpToWeb builds the intent; its arguments take content before name,
            // the reverse of this method's parameter order.
            WebViewActivity.jumpToWeb(
                context,
                url,
                content,
                name,
                noTitleBar,
                closeable
            ).apply {
                // The cookie is written for url before the intent is started, so it is in place
                // for the page's first load. A null or empty cookie skips the sync.
                if (!cookie.isNullOrEmpty()) {
                    WebViewActivity.syncCookie(context, url, cookie)
                }
            }
        }
        // A result is wired up only when all three conditions hold. For example, an application
        // context with onFinished set, or byBrowser = true, falls through to startActivity, and
        // onFinished is never invoked.
        if (context is Activity && !byBrowser && onFinished != null) {
            intent.startForResult(context, onFinished)
        } else {
            context.startActivity(intent)
        }
    }

    fun jumpToExperiencePage(context: Context) =
        ImmersionActivity.startExperiencePage(context)

    /**
     * Order after a successful login: record the sign-in for statistics with the user's uid and
     * sign-in type, bind the push account to the uid as a string, then route onward. needSetLabel
     * sends the user to the labels page with the skip option shown; otherwise the user goes to the
     * main page.
     */
    fun jumpByLoginSuccess(context: Context, result: LoginResult, type: SignInType) {
        StatisticsHelper.onProfileSignIn(context, result.user.uid, type)
        PushHelper.bindAccount(result.user.uid.toString())
        if (result.needSetLabel) {
            jumpToPersonalLabelsPage(context, true)
        } else {
            jumpToMain(context)
        }
    }

    fun jumpToPersonalLabelsPage(
        context: Context,
        showSkip: Boolean,
        onResult: ((resultCode: Int, labels: List<Text>?) -> Unit)? = null
    ) {
        // Built before the user check so that, if login is required, the labels page with the same
        // showSkip is the stored destination.
        val router =
            PersonalLabelsRouter(
                showSkip
            )
        if (UserManager.instance.hasUser) {
            CommonActivity.startPersonalLabelsPage(context, showSkip, onResult)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * A non-null defIndex is set as the default host tab before MainActivity starts; null leaves
     * the current default alone.
     */
    fun jumpToMain(context: Context, defIndex: HomeTab? = null) {
        defIndex?.let {
            Router.setDefHostTab(it)
        }
        MainActivity.start(context)
        // The check runs after the start request. When AppModule does not report MainActivity as
        // started, AppModule.finishAllActivities is called. When it is already running, nothing
        // else is finished.
        if (!AppModule.hasActivityStarted(MainActivity::class.java)) {
            AppModule.finishAllActivities()
        }
    }

    /**
     * Same flow as the tab overload, but a non-null router is stored through Router.setRouter;
     * null leaves the stored router untouched here.
     */
    fun jumpToMain(context: Context, router: Router?) {
        router?.let {
            Router.setRouter(it)
        }
        MainActivity.start(context)
        if (!AppModule.hasActivityStarted(MainActivity::class.java)) {
            AppModule.finishAllActivities()
        }
    }

    /**
     * Logs the UNBIND_CAR event before the reminder page opens, so the event is recorded even if
     * the user backs out of that page.
     */
    fun jumpToUnbidCarRemindPage(context: Context, carId: Long) {
        AppModule.statistics.onEvent(StatisticsEvent.UNBIND_CAR)
        CommonActivity.startUnbindCarRemindPage(context, carId)
    }

    /**
     * Every login-gated method in this object ends up here when no user is signed in.
     */
    fun jumpToAuthSMS(context: Context, router: Router? = null) {
        // Leave experience mode and drop its token before logging in.
        if (AppModule.isExperienceMode) {
            AppModule.isExperienceMode = false
            AppTokenManager.instance.removeToken(context)
            API.clear()
        }
        // Called on every path, including with a null router, right before the SMS login page is
        // started.
        Router.setRouter(router)
        CommonActivity.startLoginPage(context, LoginType.SMS)
    }

    /**
     * Opens the login page in its WX mode and passes extra through unchanged; no user check or
     * router is involved.
     */
    fun jumpToAuthWX(context: Context, extra: Serializable) =
        CommonActivity.startLoginPage(context, LoginType.WX, extra)

    /**
     * The password login page opens with mobile wrapped as SerializableString so it can travel as
     * a Serializable extra. onNewMobile is handed over as the page's result callback, which is why
     * an Activity is required.
     */
    fun jumpToAuthPSW(
        activity: Activity,
        mobile: String,
        onNewMobile: (resultCode: Int, newMobile: String) -> Unit
    ) = CommonActivity.startLoginPage(activity, LoginType.PSW, SerializableString(mobile), onNewMobile as (Int, String?) -> Unit)

    fun jumpToSMSCodeVerifyPage(
        context: Context,
        phoneNumber: String?,
        type: VerifyType,
        extra: Serializable? = null
    ) =
        CommonActivity.startSMSCodeVerifyPage(context, phoneNumber, type, extra)

    /**
     * Same result handling as jumpToAuthPSW: mobile is passed in, and the callback receives the
     * result code and a new mobile number.
     */
    fun jumpToForgetPswPage(
        activity: Activity,
        mobile: String,
        onNewMobile: (resultCode: Int, newMobile: String) -> Unit
    ) =
        CommonActivity.startForgetPswPage(activity, mobile, onNewMobile as (Int, String?) -> Unit)

    fun jumpToSetPswPage(context: Context, mobile: String, smsCode: String) =
        CommonActivity.startSetPswPage(context, mobile, smsCode)

    fun jumpToSettingsPage(context: Context) = CommonActivity.startSettingsPage(context)

    /**
     * Unlike most gated pages, a missing user opens the login selector page instead of the SMS
     * login, and no router is stored.
     */
    fun jumpToUserProfileEditorPage(context: Context) {
        if (UserManager.instance.hasUser) {
            CommonActivity.startToUserProfileEditorPage(context)
        } else {
            ImmersionActivity.startLoginSelectorPage(context)
        }
    }

    /**
     * The type parameter D ties the decoupler to the callback, so the editor's result reaches
     * onResult with the decoupler's own data type.
     */
    fun <D> jumpToCommonTextEditorPage(
        activity: Activity,
        pageTitle: Int,
        deCoupler: CommonTextEditorDeCoupler<D>,
        onResult: (resultCode: Int, data: D) -> Unit
    ) {
        CommonActivity.startCommonTextEditorPage(activity, pageTitle, deCoupler, onResult as (Int, D?) -> Unit)
    }

    /**
     * Always reads the default car, not a car passed in. The title is alias unless alias is null
     * or blank, else brand; for example, alias "  " with brand "X1" shows "X1". The last flag
     * tells the map page whether FIND_CAR is among the car's operations.
     */
    fun jumpToCarLocationMapPage(context: Context, gpsLocation: GPSLocation) {
        val car = UserManager.instance.defCar
        MapKit.jumpToCarLocationMapPage(
            context,
            gpsLocation,
            car.alias.takeUnless { it.isNullOrBlank() } ?: car.brand,
            car.operationList.contains(CarOperation.FIND_CAR)
        )
    }

    /**
     * Starts the QR scan only for a signed-in user whose hasUnregisterApplying is not true,
     * logging BIND_CAR just before it. Otherwise the login page (with a BindCarRouter) or the
     * unregister-applying page opens.
     */
    fun jumpToBindCarStep1Page(context: Context) {
        val router = BindCarRouter()
        if (UserManager.instance.hasUser) {
            if (UserManager.instance.userOrNull?.hasUnregisterApplying == true) {
                jumpToUnregisterApplyingPage(context)
            } else {
                AppModule.statistics.onEvent(
                    StatisticsEvent.BIND_CAR
                )
                ScanQRCodeBindCarActivity.start(context)
            }
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToBindCarStep3Page(context: Context, car: BaseEBikeCarInfo) =
        CommonActivity.startBindCarStep3Page(context, car)

    fun <D : Text> jumpToCommonTextSingleSelectorPage(
        activity: Activity,
        deCoupler: SelectSearchPageDeCoupler<D>,
        onResult: (data: D?) -> Unit
    ) {
        // Selectors with search enabled open inside SearchActivity. Others use the plain selector
        // page. Both deliver the chosen item, or null, to onResult.
        if (deCoupler.enableSearch) {
            SearchActivity.getSearchPageIntent(
                activity,
                CommonTextSelectorFragment::class.java,
                null,
                CommonTextSelectorFragment.setPageDeCoupler(true, null, deCoupler)
            ).startForResult(activity) { _: Int, data: D? -> onResult(data) }
        } else {
            CommonActivity.startCommonTextSelectorPage(activity, deCoupler) { _, data -> onResult(data) }
        }
    }

    /**
     * Opens a tabbed page built only from the car's SYSTEM_DETECTION and CAUTION_SYSTEM functions;
     * a car with neither gets an adapter with no pages.
     */
    fun jumpToCarSystemCheckerPage(
        context: Context,
        car: FunctionalCar,
        guardData: CarCheckedDataDto? = null,
        targetFun: CarFunction = CarFunction.SYSTEM_DETECTION
    ) {
        // The filtered list keeps functionList order. defIndex is the position of targetFun in it,
        // or 0 when targetFun is absent. For example, [SYSTEM_DETECTION, CAUTION_SYSTEM] with
        // target CAUTION_SYSTEM gives 1, and [CAUTION_SYSTEM] with target SYSTEM_DETECTION gives
        // 0.
        val list = car.functionList
            .filter { it == CarFunction.SYSTEM_DETECTION || it == CarFunction.CAUTION_SYSTEM }
        val defIndex: Int = if (list.contains(targetFun)) list.indexOf(targetFun) else 0
        CommonTabActivity.star(context,
            object : CommonTabActivity.PageConfig {
                override fun onConfigurationPageAdapter(
                    context: Context,
                    adapter: CommonFragmentStatePagerAdapter
                ) {
                    // Tabs are added in a fixed order, detection before caution. Both fragments
                    // get the car's imeiOrEmpty; only the detection tab receives guardData.
                    if (list.contains(CarFunction.SYSTEM_DETECTION)) {
                        adapter.addPager(
                            context.getString(R.string.system_detection),
                            SystemCheckerFragment.create(
                                car.imeiOrEmpty,
                                guardData
                            )
                        )
                    }
                    if (list.contains(CarFunction.CAUTION_SYSTEM)) {
                        adapter.addPager(
                            context.getString(R.string.alarm_system),
                            CautionSystemFragment.create(car.imeiOrEmpty)
                        )
                    }
                }
            },
            ContextCompat.getColor(context, R.color.grey_F8),
            defIndex
        )
    }

    fun jumpToBatteryInfoHistoryPage(context: Context) =
        CommonActivity.startBatteryInfoHistoryPage(context)

    /**
     * Index 0 selects the track history tab, which is added first when the car supports it.
     */
    fun jumpToTrackHistoryPage(context: Context, car: FunctionalCar) =
        jumpToTrackAndCyclingHistoryPage(context, car, 0)

    /**
     * Index 1 targets the cycling statistics tab, which is the second tab when both functions are
     * present.
     */
    fun jumpToCyclingStatisticalPage(context: Context, car: FunctionalCar) =
        jumpToTrackAndCyclingHistoryPage(context, car, 1)

    /**
     * Shared builder for the two history pages. Each tab is added only if the car's functionList
     * has the matching function, and the caller's defIndex picks which tab is shown first.
     */
    private fun jumpToTrackAndCyclingHistoryPage(
        context: Context,
        car: FunctionalCar,
        defIndex: Int
    ) {
        CommonTabActivity.star(context,
            object : CommonTabActivity.PageConfig {
                override fun onConfigurationPageAdapter(
                    context: Context,
                    adapter: CommonFragmentStatePagerAdapter
                ) {
                    if (car.functionList.contains(CarFunction.TRACK_HISTORY)) {
                        adapter.addPager(
                            context.resources.getString(R.string.track_history),
                            TrackHistoryListFragment()
                        )
                    }
                    if (car.functionList.contains(CarFunction.CYCLING_STATISTICAL)) {
                        adapter.addPager(
                            context.resources.getString(R.string.cycling_statistical),
                            CyclingStatisticalWrapperFragment()
                        )
                    }
                }
            },
            index = defIndex
        )
    }

    fun jumpToTrackDetailPage(context: Context, trackId: String) =
        MapKit.jumpToTrackDetailPage(context, trackId)

    fun jumpToCarInfoPage(context: Context, carId: Long, options: Bundle? = null) =
        CommonActivity.startCarInfoPage(context, carId, options)

    /**
     * All arguments go to CommonActivity.startStoreListPage; the optional callback is cast to the
     * nullable-data signature that method takes.
     */
    fun jumpToStoreListPage(
        activity: Activity,
        title: Int,
        isSelectorPage: Boolean = false,
        selectedId: Long? = null,
        onResult: ((resultCode: Int, data: StoreListItem) -> Unit)? = null
    ) = CommonActivity.startStoreListPage(
        activity,
        title,
        isSelectorPage,
        selectedId,
        onResult as ((Int, StoreListItem?) -> Unit)?
    )

    /**
     * Opens StoreListFragment inside the search page with no history fragment. The store list's
     * init data is written onto the intent before startForResult runs, so it is present when the
     * page starts. The chosen store returns through onResult.
     */
    fun jumpToStoreSearchSelectorPage(
        activity: Activity,
        isSelectorPage: Boolean,
        selectedId: Long?,
        onResult: (resultCode: Int, data: StoreListItem) -> Unit
    ) {
        SearchActivity.getSearchPageIntent(
            activity,
            StoreListFragment::class.java,
            null,
            null
        ).apply {
            StoreListFragment.setInitData(this, isSelectorPage, selectedId, true)
        }.startForResult(activity, onResult as (Int, StoreListItem?) -> Unit)
    }

    /**
     * destination, possibly null, is forwarded to MapKit's go page as is; no login check is made
     * here.
     */
    fun jumpToGoPage(context: Context, destination: MapPoint? = null) {
        UserManager.instance.userOrNull
        MapKit.jumpToGoPage(context, destination)
    }

    /**
     * POISearchFragment serves as the result page and POISearchHistoryFragment as the history page
     * of the search screen. The picked MapLocation comes back through onResult.
     */
    fun jumpToPOISearchPage(
        activity: Activity,
        onResult: (resultCode: Int, data: MapLocation) -> Unit
    ) {
        SearchActivity.getSearchPageIntent(
            activity,
            POISearchFragment::class.java,
            POISearchHistoryFragment::class.java,
            null
        ).startForResult(activity, onResult as (Int, MapLocation?) -> Unit)
    }

    /**
     * Login-gated list page; the FeedbackListRouter becomes the pending route only when no user is
     * signed in.
     */
    fun jumpToFeedbackListPage(context: Context) {
        val router = FeedbackListRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startFeedbackListPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToFeedbackPage(context: Context) {
        val router = FeedbackRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startFeedbackPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * The feedback page takes no kind: every kind of feedback is written on the same page.
     */
    fun jumpToFeedbackPage(context: Context, mold: FeedbackMold, relatedCode: String? = null) = jumpToFeedbackPage(context)

    fun jumpToCarFeedbackDetailPage(context: Context, feedbackId: Long) =
        CommonActivity.startCarFeedbackDetail(context, feedbackId)

    fun jumpToPhotoOrFileViewPage(context: Context, url: String) =
        jumpToPhotoOrFileViewPage(context, listOf(url), 0)

    /**
     * An empty list does nothing: no page opens and no toast is shown.
     */
    fun jumpToPhotoOrFileViewPage(context: Context, urls: List<String>, position: Int = 0) {
        if (urls.isNotEmpty()) {
            // An out-of-range position falls back to the first URL; for example, 3 URLs with
            // position 5 or -1 use index 0.
            val index = if (position < 0 || position >= urls.size) 0 else position
            val url = urls[index]
            // Three outcomes: a supportable picture URL opens the preview, a supportable
            // non-picture shows not_supported_image, and an unsupported URL shows a toast naming
            // its file type.
            if (url.isSupportable()) {
                if (urls[index].isPictureUrl()) {

                    // Only picture URLs from the whole list go into the preview, each flagged with
                    // isVideoUrl. Non-picture entries are dropped, so positions shift relative to
                    // urls.
                    val photos = urls.filter { it.isPictureUrl() }
                        .map { PhotoImpl(it, it.isVideoUrl()) }
                    // Looks up the chosen URL again in the filtered list. For example, [a.pdf,
                    // b.jpg, c.jpg] with position 2 picks c.jpg; if only the two .jpg entries
                    // count as pictures, photos become [b.jpg, c.jpg] and i is 1. A failed lookup
                    // falls back to 0.
                    val i = photos.indexOfFirst { it.uri == url }.takeIf { it >= 0 } ?: 0
                    PhotoSelector.openPicturePreviewPage(
                        context,
                        photos,
                        i)
                } else {
                    ToastUtil.showErrorToast(context.getString(R.string.not_supported_image))
                }
            } else {
                // The toast text takes getSuffix's result, drops its first character and
                // upper-cases the rest in the default locale.
                ToastUtil.showErrorToast(
                    getString(
                        R.string.s_file_not_supported_preview,
                        url.getSuffix().substring(1).toUpperCase(Locale.getDefault())
                    )
                )
            }
        }
    }

    fun playVideo(context: Context, url: String) =
        PhotoSelector.playVideo(context, url)

    /**
     * The GoPageRouter keeps destination for the stored route, but the history page itself opens
     * without it.
     */
    fun jumpToGoTrackHistoryPage(context: Context, destination: MapPoint?) {

        val router = GoPageRouter(destination)
        if (UserManager.instance.hasUser) {
            CommonActivity.startGoTrackHistoryPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * Does nothing when no user is signed in. Otherwise the track detail opens with the flag set
     * to true plus the user's serviceId and terminalId.
     */
    fun jumpToGoTrackDetailPage(context: Context, trackId: String) {
        UserManager.instance.userOrNull?.let {
            MapKit.jumpToTrackDetailPage(context, trackId, true, it.serviceId, it.terminalId)
        }
    }

    fun jumpToAboutMePage(context: Context) =
        CommonActivity.startAboutMePage(context)

    fun jumpToHelperCenterPage(context: Context) =
        CommonActivity.startHelperCenterPage(context)

    fun jumpToHelperCenterQADetailPage(context: Context, qaItem: HelperCenterQAItem) =
        CommonActivity.startHelperCenterQADetailPage(context, qaItem)

    /**
     * listenDefAddressChanged, when given, is forwarded as the page's result callback with a
     * nullable address id.
     */
    fun jumpToReceiverAddressesPage(
        activity: Activity,
        listenDefAddressChanged: ((resultCode: Int, addressId: String?) -> Unit)? = null
    ) =
        CommonActivity.startReceiverAddressesPage(activity, listenDefAddressChanged)

    /**
     * onSelected already has the nullable-data form, so it is passed on without a cast.
     */
    fun jumpToReceiverAddressesSelectorPage(
        activity: Activity,
        isForDeliver: Boolean,
        selected: Long? = null,
        onSelected: (resultCode: Int, data: ReceiverAddress?) -> Unit
    ) =
        CommonActivity.startReceiverAddressesSelectorPage(
            activity,
            isForDeliver,
            selected,
            onSelected
        )

    /**
     * The result callback is cast to the nullable-data signature of
     * startReceiverAddressEditorPage; address is optional and defaults to null.
     */
    fun jumpToReceiverAddressEditorPage(
        activity: Activity,
        isForDeliver: Boolean,
        wantDef: Boolean,
        address: ReceiverAddress? = null,
        result: (resultCode: Int, data: ReceiverAddress) -> Unit
    ) =
        CommonActivity.startReceiverAddressEditorPage(
            activity,
            isForDeliver,
            wantDef,
            address,
            result as (Int, ReceiverAddress?) -> Unit
        )

    fun jumpToUserManualDetailPage(context: Context, qa: UserManualQA) =
        CommonActivity.startUserManualDetailPage(context, qa)

    fun jumpToCommodityDetailPage(context: Context, commodityId: Long, selectedSku: List<Specification>? = null) =
        ImmersionActivity.startCommodityDetailPage(context, commodityId, selectedSku)

    /**
     * The router keeps selectedIds, so the stored route names the same cart selection that the
     * page would receive.
     */
    fun jumpToShoppingCartPage(context: Context, selectedIds: List<Long>? = null) {
        val router = ShoppingCartRouter(
            selectedIds
        )
        if (UserManager.instance.hasUser) {
            CommonActivity.startShoppingCartPage(context, selectedIds)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * Wraps the single sku in an array so both create-order overloads reach the same
     * CommonActivity method. The page is gated on login and on hasUnregisterApplying.
     */
    fun jumpToCreateOrderPage(
        context: Context,
        sku: CanPickSkuInfo,
        store: StoreListItem? = null
    ) {
        val router =
            CreateOrderRouter(
                sku,
                store
            )
        if (UserManager.instance.hasUser) {
            if (UserManager.instance.userOrNull?.hasUnregisterApplying == true) {
                jumpToUnregisterApplyingPage(context)
            } else {
                CommonActivity.startCreateOrderPage(context, arrayOf(sku), store)
            }
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * List variant: the skus become an array and no store is passed.
     */
    fun jumpToCreateOrderPage(context: Context, skuList: List<CanPickSkuInfo>) {
        val router =
            CreateOrderByListSkuRouter(
                skuList
            )
        if (UserManager.instance.hasUser) {
            if (UserManager.instance.userOrNull?.hasUnregisterApplying == true) {
                jumpToUnregisterApplyingPage(context)
            } else {
                CommonActivity.startCreateOrderPage(context, skuList.toTypedArray(), null)
            }
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * The success page is started first; then AppModule finishes the activity hosting
     * OrderListWrapperFragment.
     */
    fun jumpToOrderCreateSuccessPage(
        context: Context,
        payForType: PayForType,
        shareableProduct: ShareableProduct?
    ) {
        CommonActivity.startOrderCreateSuccessPage(context, payForType, shareableProduct)
        AppModule.finishActivityByFragment(OrderListWrapperFragment::class.java)
    }

    /**
     * Login-gated; OrderListRouter is the pending route when no user is signed in.
     */
    fun jumpToOrderListPage(context: Context) {
        val router = OrderListRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startOrderListPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToOrderDetailPage(context: Context, orderId: Long) =
        CommonActivity.startOrderDetailPage(context, orderId)

    /**
     * Amounts above zero open the cashier desk. Zero or negative amounts skip payment and go
     * straight to the success page, which also finishes the order list host. For example,
     * totalAmount 0 with a shareableProduct reaches the success page with that product.
     */
    fun jumpToCashierDeskPage(
        context: Context,
        payForType: PayForType,
        orderId: Long,
        totalAmount: Long,
        needGoToOrderList: Boolean = false,
        shareableProduct: ShareableProduct? = null
    ) {
        if (totalAmount > 0) {
            CommonActivity.startCashierDeskPage(
                context,
                payForType,
                orderId,
                totalAmount,
                needGoToOrderList,
                shareableProduct
            )
        } else {
            jumpToOrderCreateSuccessPage(context, payForType, shareableProduct)
        }
    }

    fun jumpToRefundEditorPage(context: Context, sku: OrderSkuInfo, refundableExpressFee: Long) =
        CommonActivity.startRefundEditorPage(context, sku, refundableExpressFee)

    fun jumpToRefundRemarkEditorPage(
        activity: FragmentActivity,
        old: RefundRemarkInfo? = null,
        onResult: (resultCode: Int, data: RefundRemarkInfo) -> Unit
    ) =
        CommonActivity.startRefundRemarkEditorPage(activity, old, onResult as (Int, RefundRemarkInfo?) -> Unit)

    fun jumpToRefundDetailPage(context: Context, orderSkuId: Long) =
        CommonActivity.startRefundDetailPage(context, orderSkuId)

    fun jumpToEditExpressInfoPage(context: Context, refundId: Long, targetSku: OrderSkuInfo) =
        CommonActivity.startEditExpressInfoPage(context, refundId, targetSku)

    fun jumpToCouponListPage(context: Context) {
        val router = CouponListRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startCouponListPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToMyKeysManagerPage(context: Context, imei: String) =
        CommonActivity.startMyKeysManagerPage(context, imei)

    /**
     * The imei and timestamp go to the Bluetooth tip page; resulting key data comes back through
     * onResult when it is given.
     */
    fun jumpToConnectToBluetoothTipPage(
        context: Context,
        imei: String,
        timestamp: Long,
        onResult: ((resultCode: Int, data: MyKeysData) -> Unit)? = null
    ) =
        CommonActivity.startConnectToBluetoothTipPage(context, imei, timestamp, onResult as ((Int, MyKeysData?) -> Unit)?)

    fun jumpToAddBleBluetoothKeyPage(
        context: Context,
        imei: String,
        keyAddresses: Array<String>,
        onResult: ((resultCode: Int, data: MyKeysData) -> Unit)? = null
    ) =
        CommonActivity.startAddBleBluetoothKeyPage(context, imei, keyAddresses, onResult as ((Int, MyKeysData?) -> Unit)?)

    /**
     * Opens the system Bluetooth settings screen through Settings.ACTION_BLUETOOTH_SETTINGS, using
     * the uikit start extension on the intent.
     */
    fun jumpToSystemBluetoothSettingPage(context: Context) =
        Intent(Settings.ACTION_BLUETOOTH_SETTINGS).start(context)

    fun jumpToCarSettingsPage(activity: Activity, imei: String, funGroup: FunGroupType) {
        CommonActivity.startCarSettingsPage(activity, imei, funGroup)
    }

    /**
     * Adapts the two-argument page result into a one-argument callback: the result code is dropped
     * and the SettingsValue, possibly null, is passed on.
     */
    fun jumpToMoreSelectorCarSettingsPage(
        activity: Activity,
        settings: SettingsItem,
        onResult: (data: SettingsValue?) -> Unit
    ) {
        CommonActivity.startMoreSelectorCarSettingsPage(activity, settings) { _, data -> onResult(data) }
    }

    fun jumpToEnergyCenterPage(context: Context) =
        CommonActivity.startEnergyCenterPage(context)

    /**
     * In experience mode nothing happens at all. Otherwise the car selector is gated on login,
     * with a MyCarsRouter as the pending route.
     */
    fun jumpToCarSelectorPage(context: Context, option: Bundle? = null) {
        if (!AppModule.isExperienceMode) {
            val router =
                MyCarsRouter()
            if (UserManager.instance.hasUser) {
                ImmersionActivity.startCarSelectorPage(context, option)
            } else {
                jumpToAuthSMS(context, router)
            }
        }
    }

    fun jumpToGetInsurancePage(context: Context) =
        CommonActivity.startGetInsurancePage(context)

    fun jumpToFamilyMemberListPage(context: Context, imei: String) =
        CommonActivity.startFamilyMemberListPage(context, imei)

    fun jumpToAddFamilyMemberPage(context: Context, imei: String) =
        CommonActivity.startAddFamilyMemberPage(context, imei)

    fun jumpToMyInsurancePage(context: Context) {
        val router =
            MyInsuranceRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startMyInsurancePage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToGetInsuranceStep1Page(context: Context) =
        CommonActivity.startGetInsuranceStep1Page(context)

    fun jumpToGetInsuranceStep2Page(context: Context, applicantInfo: ApplicantInfo) =
        CommonActivity.startGetInsuranceStep2Page(context, applicantInfo)

    fun jumpToGetInsuranceSuccessPage(context: Context) =
        CommonActivity.startGetInsuranceSuccessPage(context)

    fun jumpToCarDetailPage(context: Context, productId: Long) =
        ImmersionActivity.startCarDetailPage(context, productId)

    fun jumpToCarOptionalPage(context: Context, productId: Long) =
        CommonActivity.startCarOptionalPage(context, productId)

    /**
     * Logs BROWSE_NEWS with an id made of the uid and postId joined by a dash, using a fixed
     * literal for the uid part when no user is signed in. It then opens the post as a web page.
     */
    fun jumpToNewsPostDetailPage(context: Context, postId: Long, forComment: Boolean = false) {
        AppModule.statistics.onEvent(
            StatisticsEvent.BROWSE_NEWS,
            "id" to "${UserManager.instance.userOrNull?.uid ?: "gust"}-$postId"
        )
        // The URL is the environment's WEB_BASE_URL plus a fixed path, with postId and forComment
        // as query values; for example, postId 42 and forComment false end in
        // "?postsId=42&forComment=false". noTitleBar hides the native title bar.
        jumpToCommonWeb(
            context,
            "${EnvConfig.getEnv().WEB_BASE_URL}/agreement/chat.html" +
                "?postsId=$postId&forComment=$forComment",
            noTitleBar = true
        )
    }

    /**
     * Same id format as the news page, but logs BROWSE_POST and opens the native post detail
     * screen instead of a web page.
     */
    fun jumpToNormalPostDetailPage(context: Context, postId: Long, forComment: Boolean = false) {
        AppModule.statistics.onEvent(
            StatisticsEvent.BROWSE_POST,
            "id" to "${UserManager.instance.userOrNull?.uid ?: "gust"}-$postId"
        )
        ImmersionActivity.startNormalPostDetailPage(context, postId, forComment)
    }

    fun jumpToPostListByGambit(context: Context, gambitId: String, gambitName: String) =
        CommonActivity.startPostListByGambit(context, gambitId, gambitName)

    fun jumpToPicturesVideosListPage(
        context: Context,
        modelId: Long,
        modelName: String,
        isVideo: Boolean
    ) =
        CommonActivity.startPicturesVideosListPage(context, modelId, modelName, isVideo)

    /**
     * Opens PostListSearchFragment as the result page with UGCSearchHistoryFragment as its history
     * page; no login is required.
     */
    fun jumpToPostSearchPage(context: Context) =
        SearchActivity.getSearchPageIntent(
            context,
            PostListSearchFragment::class.java,
            UGCSearchHistoryFragment::class.java,
            null,
            false
        ).start(context)

    /**
     * CollectedPostListRouter keeps type, so the stored route names the same list type the page
     * receives.
     */
    fun jumpToCommonPostListPage(context: Context, type: PostListType) {
        val router = CollectedPostListRouter(
            type
        )
        if (UserManager.instance.hasUser) {
            CommonActivity.startCommonPostList(context, type)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToFansTogetherPage(context: Context, type: FansTogetherType, publisherId: Long? = null) {
        // Only the own list (no publisher given) requires a login.
        if (publisherId == null) {
            // On this branch publisherId is always null, so the router carries only type.
            val router = FansTogetherRouter(
                type,
                publisherId
            )
            if (UserManager.instance.hasUser) {
                CommonActivity.startFansTogetherPage(context, type, publisherId)
            } else {
                jumpToAuthSMS(context, router)
            }
        } else {
            CommonActivity.startFansTogetherPage(context, type, publisherId)
        }
    }

    fun jumpToOptionalPreviewPage(
        context: Context,
        optionalData: CarOptionalData,
        options: Bundle? = null,
        onResult: ((resultCode: Int, data: CarOptionalData) -> Unit)? = null
    ) =
        ImmersionActivity.startOptionalPreviewPage(context, optionalData, options, onResult as ((Int, CarOptionalData?) -> Unit)?)

    /**
     * Gated like the order pages, but no router is passed, so Router.setRouter(null) runs before
     * the login page opens.
     */
    fun jumpToCreateOptionalOrderPage(
        context: Context,
        preOrderInfo: OptionalPreOrderInfo,
        options: Bundle? = null
    ) {
        if (UserManager.instance.hasUser) {
            if (UserManager.instance.userOrNull?.hasUnregisterApplying == true) {
                jumpToUnregisterApplyingPage(context)
            } else {
                CommonActivity.startCreateOptionalOrderPage(context, preOrderInfo, options)
            }
        } else {
            jumpToAuthSMS(context)
        }
    }

    /**
     * A SettingsRouter is the pending route when login is needed, although the target here is the
     * notification settings page.
     */
    fun jumpToNotificationSettingsPage(context: Context) {
        val router =
            SettingsRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startNotificationSettingsPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * The router keeps both host and productId; the page itself receives only productId.
     */
    fun jumpToTestDriveApplyPage(context: Context, host: HomeTab, productId: Long?) {
        val router =
            TestDriveApplyRouter(
                host,
                productId
            )
        if (UserManager.instance.hasUser) {
            ImmersionActivity.startTestDriveApplyPage(context, productId)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * The pending route is an EmptyRouter for the UGC tab. post, if given, goes only to the
     * publish page and is not part of the router.
     */
    fun jumpToPublishPaiCirclePage(context: Context, post: PublishablePostDetail? = null) {
        val router =
            EmptyRouter(
                Tabs.UGC
            )
        if (UserManager.instance.hasUser) {
            CommonActivity.startPublishPaiCirclePage(context, post)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * The router needs only publisherId. onFollowedChanged reaches the page when a user is signed
     * in and is not used on the login path.
     */
    fun jumpToPublisherHomePage(context: Context, publisherId: Long,
                                onFollowedChanged: ((resultCode: Int, isFollowed: Boolean) -> Unit)? = null) {
        val router =  PublisherHomePageRouter(publisherId)
        if (UserManager.instance.hasUser) {
            ImmersionActivity.startPublisherHomePage(context, publisherId, onFollowedChanged)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    /**
     * title defaults to the controller_upgrade_title string read from activity; onResult defaults
     * to a callback that ignores both values.
     */
    fun jumpToSmartUpgradePage(
        activity: Activity,
        version: SmartVersionInfo,
        title: String = activity.getString(R.string.controller_upgrade_title),
        onResult: (resultCode: Int, data: SmartVersionInfo?) -> Unit = { _, _ -> }
    ) =
        CommonActivity.startSmartUpgradePage(activity, version, title, onResult)

    fun jumpToSmartUpgradeTipPage(
        activity: Activity,
        setTimeAction: Boolean,
        title: String,
        contentHtmlCode: String,
        onResult: (resultCode: Int) -> Unit
    ) =
        CommonActivity.startSmartUpgradeTipPage(
            activity,
            setTimeAction,
            title,
            contentHtmlCode,
            onResult
        )

    /**
     * Opens an external real-name web page with iotId as the iccid query value, titled from
     * do_real_name and closeable. As in jumpToCommonWeb, onFinished fires only when context is an
     * Activity.
     */
    fun jumpToIotRealNamePage(context: Context, iotId: String, onFinished: (resultCode: Int) -> Unit) =
        jumpToCommonWeb(
            context,
            "https://rna.lenovoconnect.com/personage?iccid=$iotId",
            getString(R.string.do_real_name),
            closeable = true,
            onFinished = onFinished
        )

    fun jumpToUnregisterApplyingPage(context: Context) =
        CommonActivity.startUnregisterApplyingPage(context)

    /**
     * Login-gated; ManageAccountRouter is the pending route when no user is signed in.
     */
    fun jumpToManageAccountPage(context: Context) {
        val router =
            ManageAccountRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startManageAccountPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToApplyUnregisterPage(context: Context) =
        ImmersionActivity.startApplyUnregisterPage(context)

    fun jumpToQAGroupListPage(context: Context, code: Long, name: String) =
        CommonActivity.startQAGroupListPage(context, code, name)

    fun jumpToQASearchPage(context: Context) =
        SearchActivity.startSearchPage(context, QAListFragment::class.java)

    /**
     * A car with hasSimCardDisabled gets a notice instead of the service center. An Activity
     * context shows a confirm dialog with an i_know button; any other context shows a toast with
     * the same smart_card_has_expired text.
     */
    fun jumpToSmartServiceCenterPage(context: Context, car: ICar) {
        if (car.hasSimCardDisabled) {
            (context as? Activity)?.let {
                StyleHelper.showConfirmDialog(it,
                    null,
                    getString(R.string.smart_card_has_expired),
                    null,
                    getString(R.string.i_know))
            } ?: ToastUtil.showAlertToast(getString(R.string.smart_card_has_expired))
        } else {
            ImmersionActivity.startSmartServiceCenterPage(context, car)
        }
    }

    fun jumpToPayForSmartServicePage(
        context: Context,
        car: ICar,
        packages: List<PayForSmartServiceInfo>
    ) = ImmersionActivity.startPayForSmartServicePage(context, car, packages)

    fun jumpToSmartServiceBoughtRecordsPage(context: Context, imei: String) =
        CommonActivity.startSmartServiceBoughtRecordsPage(context, imei)

    /**
     * signEnable goes both into the router and to the points center page.
     */
    fun jumpToPointsCenterPage(context: Context, signEnable: Boolean) {
        val router = MallPointsListRouter(
            signEnable
        )
        if (UserManager.instance.hasUser) {
            ImmersionActivity.startPointsCenterPage(context, signEnable)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToOTAPage(context: Context, imei: String) =
        CommonActivity.startOTAPage(context, imei)

    fun jumpToCarOptionalShopPage(context: Context) =
        ImmersionActivity.startCarOptionalShopPage(context)

    fun jumpToPointsDetailPage(context: Context) =
        CommonActivity.startPointsDetailPage(context)

    fun jumpToDailySignPage(context: Context) =
        ImmersionActivity.startDailySignPage(context)

    fun jumpToTestDriveApplySuccessPage(context: Context) =
        CommonActivity.startTestDriveApplySuccessPage(context)

    fun jumpToMessageListPageByGroup(context: Context, type: MessageType) =
        ImmersionActivity.startMessageListPageByGroup(context, type)

    /**
     * Login-gated; MyActivitiesRouter is the pending route when no user is signed in.
     */
    fun jumpToMyActivitiesPage(context: Context) {
        val router = MyActivitiesRouter()
        if (UserManager.instance.hasUser) {
            CommonActivity.startMyActivitiesPage(context)
        } else {
            jumpToAuthSMS(context, router)
        }
    }

    fun jumpToUGCSearchResultByGroupPage(context: Context, pageTitle: String, keywords: String, type: Int) =
        CommonActivity.startUGCSearchResultByGroupPage(context, pageTitle, keywords, type)

    /**
     * Same as the router overload of doAfterAccountAvailable, except that the login path passes no
     * router.
     */
    fun doAfterAccountAvailable(
        context: Context,
        after: () -> Unit
    ) {
        if (UserManager.instance.hasUser) {
            if (UserManager.instance.userOrNull?.hasUnregisterApplying == true) {
                jumpToUnregisterApplyingPage(context)
            } else {
                after()
            }
        } else {
            jumpToAuthSMS(context)
        }
    }

    /**
     * Delegates login to AuthHelper's startAuth with the optional router, unlike jumpToAuthSMS,
     * which opens the SMS page directly.
     */
    fun jumpToAuth(context: Context, router: Router? = null) =
        AuthHelper.getInstance().startAuth(context, router)

    /**
     * ACTION_MAIN with CATEGORY_HOME starts the device launcher; NEW_TASK lets this work from a
     * non-Activity context.
     */
    fun jumpToSystemHome(context: Context) {
        context.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * extra defaults to identify, so a call with only identify stores identify as the second
     * argument. identify itself is never written into the arguments; only type and extra are.
     */
    fun jumpToBindAccountPage(context: Context, type: AccountType, identify: Serializable? = null, extra: Serializable? = identify) {
        Navigation.launch(context, BindAccountFragment::class.java) {
            setArg {
                setArgData(type)
                setArgData2(extra)
            }
        }
    }

    /**
     * options, when non-null, are applied to the fragment launch; the page title comes from
     * my_cars.
     */
    fun jumpToMyCarsPage(context: Context, options: ActivityOptionsCompat? = null) {
        Navigation.launch(context, MyCarsFragment::class.java, R.string.my_cars) { options(options) }
    }

    /**
     * Nothing happens when no car of the user's has carId. Otherwise the found car goes through
     * the SIM check in jumpToSmartServiceCenterPage.
     */
    fun jumpToSmartServiceCenterPageByCarId(context: Context, carId: Long) {
        UserManager.instance.findCarById(carId)?.let { jumpToSmartServiceCenterPage(context, it) }
    }

    fun jumpToAutoRenewListPage(context: Context) {
        Navigation.launch(context, SmartServiceAutoRenewListFragment::class.java, R.string.auto_renewal)
    }

    /**
     * carId is written onto the launch intent through the fragment's own setter.
     */
    fun jumpToAutoRenewManagePage(context: Context, carId: Long) {
        Navigation.launch(context, SmartServiceAutoRenewManageFragment::class.java, R.string.auto_renewal) {
            SmartServiceAutoRenewManageFragment.setCarId(intent, carId)
        }
    }

    /**
     * The car's health page: system detection and caution system as tabs, opened on [target].
     */
    fun jumpToCarHealthPage(context: Context, car: FunctionalCar, target: CarFunctions? = null) =
        jumpToCarSystemCheckerPage(context, car, targetFun = target as? CarFunction ?: CarFunction.SYSTEM_DETECTION)

    /**
     * Ride records open as the track history tab of the shared history page.
     */
    fun jumpToRideRecord(context: Context, car: FunctionalCar) = jumpToTrackHistoryPage(context, car)

    /**
     * Uses the default car's imeiOrEmpty; without a default car nothing opens.
     */
    fun jumpToCarUserManagerPage(context: Context) {
        UserManager.instance.defCarOrNull?.let { jumpToFamilyMemberListPage(context, it.imeiOrEmpty) }
    }

    /**
     * The arguments are the default car's imei string (null when there is no default car),
     * followed by the member as data.
     */
    fun jumpToMemberDetailPage(context: Context, member: CarMember) {
        Navigation.launch(context, CarMemberDetailFragment::class.java) {
            setArg {
                setArgString(UserManager.instance.defCarOrNull?.imeiOrEmpty)
                setArgData(member)
            }
        }
    }

    fun jumpToCarLockSettingPage(context: Context) =
        Navigation.launch(context, CarLockSettingFragment::class.java, R.string.car_lock)

    fun jumpToLightSettingsPage(context: Context) =
        Navigation.launch(context, LightSettingsFragment::class.java)

    fun jumpToCharacterSoundSettingsPage(context: Context) =
        Navigation.launch(context, CharacterSoundSettingsFragment::class.java)

    /**
     * The page title is the sound's name; the owned sounds and the chosen sound are written to the
     * intent for the setter fragment.
     */
    fun jumpToCharacterSoundSetterPage(context: Context, mySounds: List<CharacterSound>, sound: SupportedSounds) {
        Navigation.launch(context, CharacterSoundSetterFragment::class.java, sound.name) {
            CharacterSoundSetterFragment.setInitData(intent, mySounds, sound)
        }
    }

    fun jumpToMoreFunctionsPage(context: Context) =
        Navigation.launch(context, MoreFunctionsFragment::class.java, R.string.more_functions)

    /**
     * The audio Uri travels to the clip page as a Parcelable argument.
     */
    fun jumpAudioClipPage(context: Context, audioUri: Uri) {
        Navigation.launch(context, AudioClipFragment::class.java, R.string.car_sound_setting) {
            setArg { setArgParcelable(audioUri) }
        }
    }

    fun jumpToSosSettingsPage(context: Context) =
        Navigation.launch(context, SosSettingsFragment::class.java, R.string.sos_settings)

    /**
     * Shares SosContactEditorFragment with jumpToSosContactEditorPage. Here the arguments are a
     * true flag and the owner name, while the contact variant passes only an EmergencyContacts,
     * possibly null.
     */
    fun jumpToSosCarOwnerEditorPage(context: Context, title: String, ownerName: String?) {
        Navigation.launch(context, SosContactEditorFragment::class.java, title) {
            setArg {
                setArgBoolean(true)
                setArgString(ownerName)
            }
        }
    }

    fun jumpToSosContactEditorPage(context: Context, title: String, contact: EmergencyContacts?) {
        Navigation.launch(context, SosContactEditorFragment::class.java, title) {
            setArg { setArgData(contact) }
        }
    }

    fun jumpToOTAProgressPage(context: Context, title: CharSequence?) =
        Navigation.launch(context, OTAProgressFragment::class.java, title)

    /**
     * state is written to the intent through OTAResultFragment's setter before launch.
     */
    fun jumpToOTAResultPage(context: Context, title: CharSequence?, state: OtaProgressState) {
        Navigation.launch(context, OTAResultFragment::class.java, title) {
            OTAResultFragment.setInitData(intent, state)
        }
    }

    /**
     * Alias of jumpToCarFeedbackDetailPage.
     */
    fun jumpToFeedbackDetailPage(context: Context, feedbackId: Long) =
        jumpToCarFeedbackDetailPage(context, feedbackId)

    /**
     * The title comes from item.title, and the whole item goes onto the intent.
     */
    fun jumpToHelperCenterDetailPage(context: Context, item: HelperCenterQAItem) {
        Navigation.launch(context, HelperCenterDetailFragment::class.java, item.title) {
            HelperCenterDetailFragment.setData(intent, item)
        }
    }

    fun jumpToOrderCreateSuccessVipPage(context: Context) =
        Navigation.launch(context, OrderCreateSuccessVipFragment::class.java)

    /**
     * Both photo-preview overloads are aliases of jumpToPhotoOrFileViewPage and share its position
     * fallback and picture filtering.
     */
    fun jumpToPhotoPreviewPage(context: Context, url: String) = jumpToPhotoOrFileViewPage(context, url)

    fun jumpToPhotoPreviewPage(context: Context, urls: List<String>, position: Int = 0) =
        jumpToPhotoOrFileViewPage(context, urls, position)

    /**
     * Converts the domain MapPoint into MapKit's MapPointImpl using latitude and longitude; a null
     * destination stays null.
     */
    fun jumpToMapNavigationPage(context: Context, destination: com.obrinor.eride.domain.model.MapPoint? = null) =
        jumpToGoPage(context, destination?.let { MapPointImpl(it.latitude, it.longitude) })

    /**
     * onResult receives the scanned text, which may be null.
     */
    fun jumpToScanQRCodePage(context: Context, onResult: (String?) -> Unit) {
        Navigation.launch(context, QRCodeScannerFragment::class.java) { results(onResult) }
    }

    /**
     * Adapter over the two-argument editor overload: the result code is dropped and only the data
     * reaches onResult.
     */
    fun <D> jumpToCommonTextEditorPage(activity: Activity, pageTitle: Int, deCoupler: CommonTextEditorDeCoupler<D>, onResult: (D?) -> Unit) =
        jumpToCommonTextEditorPage(activity, pageTitle, deCoupler) { _: Int, data: D -> onResult(data) }
}
