/*
 * Opens the app's screens as extension functions on Navigator, each handing Navigation.launch a
 * fragment class, an optional title and a block that writes start arguments into the intent and
 * sets toolbar or status bar styling. Most functions only pack their parameters, but a few choose
 * first: post detail picks its fragment by PostType, the user's own fan and post lists wait on
 * accountDetector.afterLogin, and track sharing is refused in experience mode. jumpByLoginSuccess
 * is the post-login entry that resets session state before routing onward. The functions share no
 * state, so each call stands alone.
 */
package com.obrinor.eride

import android.content.Context
import com.kelin.uikit.accountDetector
import com.obrinor.eride.util.toColorSpan
import com.kelin.uikit.common.AccountRequire
import com.kelin.uikit.common.IntentOption
import com.kelin.uikit.common.Navigation
import com.kelin.uikit.common.SearchIntentOption
import com.kelin.uikit.common.StatusBarMode
import com.kelin.uikit.common.setArg
import com.kelin.uikit.common.setArgBoolean
import com.kelin.uikit.common.setArgData
import com.kelin.uikit.common.setArgLong
import com.kelin.uikit.common.setArgString
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statistics.SignInType
import com.kelin.uikit.tools.statistics.Statistician
import com.obrinor.eride.core.LashUpStrategy
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.push.PushHelper
import com.obrinor.eride.domain.croe.ExperienceManager
import com.obrinor.eride.domain.croe.FlavorCore
import com.obrinor.eride.domain.model.BatteryCabinetMarked
import com.obrinor.eride.domain.model.CabinetType
import com.obrinor.eride.domain.model.PicturesModel
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.Text
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.event.BusEvents
import com.obrinor.eride.modeltype.PostListType
import com.obrinor.eride.router.CollectedPostListRouter
import com.obrinor.eride.router.FansTogetherRouter
import com.obrinor.eride.router.Routers
import com.obrinor.eride.tools.statistics.StatisticsEvent
import com.obrinor.eride.ui.battery.BatteryCabinetInfoListFragment
import com.obrinor.eride.ui.battery.BuyBatterySetMealFragment
import com.obrinor.eride.ui.battery.CabinetDetailFragment
import com.obrinor.eride.ui.battery.MyBatteryLeaseFragment
import com.obrinor.eride.ui.battery.MyBatterySetMealFragment
import com.obrinor.eride.ui.battery.ReplaceBatteryOrderDetailFragment
import com.obrinor.eride.ui.battery.ReplaceBatteryOrderListFragment
import com.obrinor.eride.ui.car.TrackShareFragment
import com.obrinor.eride.ui.common.CarMessageListFragment
import com.obrinor.eride.ui.common.SystemMessageListFragment
import com.obrinor.eride.ui.common.UGCMessageListFragment
import com.obrinor.eride.ui.lease.LeaseOrderDetailFragment
import com.obrinor.eride.ui.me.MyActivitiesFragment
import com.obrinor.eride.ui.me.PersonalLabelsFragment
import com.obrinor.eride.ui.order.OrderCreateSuccessBatterySetMealFragment
import com.obrinor.eride.ui.points.DailySignFragment
import com.obrinor.eride.ui.points.PointsCenterFragment
import com.obrinor.eride.ui.points.PointsDetailWrapperFragment
import com.obrinor.eride.ui.ugc.BasePostDetailFragment
import com.obrinor.eride.ui.ugc.FansTogetherFragment
import com.obrinor.eride.ui.ugc.NewsPostDetailFragment
import com.obrinor.eride.ui.ugc.NormalGambitListFragment
import com.obrinor.eride.ui.ugc.NormalPostDetailFragment
import com.obrinor.eride.ui.ugc.PicturesCoverWrapperFragment
import com.obrinor.eride.ui.ugc.PicturesVideosListFragment
import com.obrinor.eride.ui.ugc.PostListSearchFragment
import com.obrinor.eride.ui.ugc.PublishPaiCircleFragment
import com.obrinor.eride.ui.ugc.PublisherHomePageFragment
import com.obrinor.eride.ui.ugc.UGCSearchHistoryFragment
import com.obrinor.eride.ui.ugc.UGCSearchResultByGroupFragment
import com.obrinor.eride.ui.ugc.UgcPageFragment
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.getString
import com.obrinor.eride.util.typeName
import org.greenrobot.eventbus.EventBus

/**
 * Runs in a fixed order: reset LashUpStrategy, record the sign-in, bind the push account to the
 * uid as a string, and fix cars only when the profile has any. Routing needs both the CN flavor
 * and needSetLabel, so needSetLabel = true on another flavor still goes straight to main.
 */
fun Navigator.jumpByLoginSuccess(context: Context, loginUser: UserProfile, signInType: SignInType, needSetLabel: Boolean = false) {
    LashUpStrategy.instance.reset(context)
    Statistician.onProfileSignIn(context, loginUser.uid, signInType)
    PushHelper.bindAccount(loginUser.uid.toString())
    if (loginUser.cars.isNotEmpty()) CarManager.getInstance().fix(loginUser)
    if (FlavorCore.isCN() && needSetLabel) {
        jumpToPersonalLabelsPage(context, true)
    } else {
        // RefreshPost is posted on the default EventBus only on this branch, before main opens;
        // the labels path emits nothing.
        EventBus.getDefault().post(BusEvents.RefreshPost)
        jumpToMain(context)
    }
}

/**
 * showSkip is written as the boolean argument and, when true, also sets the navigation icon to 0;
 * onResult is passed to results unchanged, null included, and receives the chosen Text list as its
 * receiver.
 */
fun Navigator.jumpToPersonalLabelsPage(
    context: Context,
    showSkip: Boolean,
    onResult: (List<Text>.() -> Unit)? = null
) {
    Navigation.launch(context, PersonalLabelsFragment::class.java) {
        setArg {
            setArgBoolean(showSkip)
        }
        if (showSkip) navigationIcon(0)
        results(onResult)
    }
}

fun Navigator.jumpToBuyBatterySetMealPage(context: Context) {
    Navigation.launch(context, BuyBatterySetMealFragment::class.java, R.string.battery_set_meal)
}

/**
 * Requires an account and builds only tabs, in this order: set meal first, then lease, each
 * pairing a fragment class with its title resource.
 */
fun Navigator.jumpToMyBatteryReplacePage(context: Context){
    Navigation.launchTabOnly(context, account = AccountRequire ()){
        MyBatterySetMealFragment::class to R.string.battery_set_meal
        MyBatteryLeaseFragment::class to R.string.battery_lease
    }
}
/**
 * The when yields a fragment class only for NORMAL and NEWS; every other type yields null, so the
 * let is skipped and a short toast appears instead of a page.
 */
fun Navigator.jumpToPostDetailPage(
    context: Context,
    postId: Long,
    postType: PostType,
    forComment: Boolean = false
) {
    when(postType) {
        PostType.NORMAL -> {
            // The event id is "<uid>-<postId>", or "gust-<postId>" with no signed-in user, so a
            // guest opening post 42 logs "gust-42".
            Statistician.onEvent(
                StatisticsEvent.BROWSE_POST,
                "id" to "${UserManager.instance.userOrNull?.uid ?: "gust"}-$postId"
            )
            NormalPostDetailFragment::class.java
        }
        PostType.NEWS -> {
            Statistician.onEvent(
                StatisticsEvent.BROWSE_NEWS,
                "id" to "${UserManager.instance.userOrNull?.uid ?: "gust"}-$postId"
            )
            NewsPostDetailFragment::class.java
        }
        else -> null
    }?.let {
        Navigation.launch(context, it) {
            // News pages use the Dark status bar mode and normal posts Light; setInitData then
            // writes the id, type and forComment flag into the intent.
            statusBarMode(if (postType == PostType.NEWS) StatusBarMode.Dark else StatusBarMode.Light)
            BasePostDetailFragment.setInitData(intent, postId, postType, forComment)
            immersion()
        }
    } ?: ToastUtil.showShortToast(R.string.the_post_not_support_preview)
}

fun Navigator.jumpToPostListByGambit(context: Context, gambitId: String, gambitName: String) {
    // The topic name becomes the page title, while only the id travels in the intent.
    Navigation.launch(context, NormalGambitListFragment::class.java, title = gambitName) {
        NormalGambitListFragment.setGambitId(intent, gambitId)
    }
}

fun Navigator.jumpToPicturesVideosListPage(
    context: Context,
    modelId: Long,
    modelName: String,
    isVideo: Boolean
) {
    // The title comes from a format resource picked by isVideo, with modelName as its argument.
    Navigation.launch(
        context,
        PicturesVideosListFragment::class.java,
        context.getString(if (isVideo) R.string.model_video else R.string.model_picture, modelName)
    ) {
        PicturesVideosListFragment.setInitData(intent, modelId, isVideo)
    }
}

fun Navigator.jumpToPostSearchPage(context: Context) {
    // The search option is given both the result fragment and the history fragment before start()
    // is called.
    SearchIntentOption(context).apply {
        setTarget(PostListSearchFragment::class.java)
        historyPage(UGCSearchHistoryFragment::class.java)
    }.start()
}

fun Navigator.jumpToCommonPostListPage(context: Context, type: PostListType) {
    // The callback gets whether the user is logged in; only when true does the list open, titled
    // by type.pageName with the type written into the intent.
    accountDetector.afterLogin(context) {
        if (it) {
            Navigation.launch(context, NormalGambitListFragment::class.java, title = type.pageName) {
                NormalGambitListFragment.setPageType(intent, type)
            }
        } else {
            Routers.CollectedPostListRouter(type)
        }
    }
}

fun Navigator.jumpToFansTogetherPage(context: Context, type: FansTogetherType, publisherId: Long? = null) {
    // A null publisherId means the current user's own lists, which wait on login and use the "my"
    // titles; a non-null id opens another publisher's lists with no login check and the "others"
    // titles. Both whens cover all three enum values, so a new FansTogetherType will not compile
    // until it is handled here.
    if (publisherId == null) {
        accountDetector.afterLogin(context) {
            if (it) {
                Navigation.launch(context, FansTogetherFragment::class.java, title = when(type) {
                    FansTogetherType.FANS -> R.string.my_fans
                    FansTogetherType.FOLLOWED -> R.string.my_follow
                    FansTogetherType.BLACK_LIST -> R.string.blacklist
                }) {
                    FansTogetherFragment.setInitData(intent, type, null)
                }
            } else {
                Routers.FansTogetherRouter(type)
            }
        }
    } else {
        Navigation.launch(context, FansTogetherFragment::class.java, title = when(type) {
            FansTogetherType.FANS -> R.string.others_fans
            FansTogetherType.FOLLOWED -> R.string.others_follow
            FansTogetherType.BLACK_LIST -> R.string.blacklist
        }) {
            FansTogetherFragment.setInitData(intent, type, publisherId)
        }
    }
}

fun Navigator.jumpToPublishPaiCirclePage(context: Context, post: PublishablePostDetail? = null) {
    Navigation.launch(context, PublishPaiCircleFragment::class.java, R.string.publish_pai_circle) {
        // The post defaults to null and goes to setArgData as is.
        setArg { setArgData(post) }
    }
}

fun Navigator.jumpToPublisherHomePage(context: Context, publisherId: Long) {
    Navigation.launch(context, PublisherHomePageFragment::class.java) {
        // The publisher id is the single long argument, and the page is drawn immersively.
        setArg { setArgLong(publisherId) }
        immersion()
    }
}

fun Navigator.jumpToPointsCenterPage(context: Context, signEnable: Boolean?) {
    Navigation.launch(context, PointsCenterFragment::class.java) {
        // signEnable stays nullable, so the page can get true, false or null.
        PointsCenterFragment.setSignEnable(intent, signEnable == true)
        immersion()
    }
}

fun Navigator.jumpToPointsDetailPage(context: Context) {
    Navigation.launch(context, PointsDetailWrapperFragment::class.java, title = R.string.points_detail)
}

fun Navigator.jumpToDailySignPage(context: Context) {
    // The title is colored with 0xFFFFFFFF read as ARGB, fully opaque white (-1 as Int), paired
    // with the light navigation icon over an immersive toolbar.
    Navigation.launch(context, DailySignFragment::class.java, title = getString(R.string.daily_sign).toColorSpan(0xFFFFFFFF.toInt())) {
        navigationIcon(R.drawable.ic_navigation_light)
        immersionToolbar()
    }
}

fun Navigator.jumpToMyActivitiesPage(context: Context) {
    Navigation.launch(context, MyActivitiesFragment::class.java, title = R.string.my_activities)
}

fun Navigator.jumpToUGCSearchResultByGroupPage(context: Context, pageTitle: String, keywords: String, type: Int) {
    Navigation.launch(context, UGCSearchResultByGroupFragment::class.java, title = pageTitle) {
        UGCSearchResultByGroupFragment.setInitData(intent, keywords, type)
    }
}

fun Navigator.jumpToBatteryCabinetInfoListPage(context: Context, mode: CabinetType, cabinetList: List<BatteryCabinetMarked>) {
    // mode supplies both the page title and an init argument alongside the cabinet list.
    Navigation.launch(context, BatteryCabinetInfoListFragment::class.java, title = mode.listPageTitle) {
        BatteryCabinetInfoListFragment.setInitData(intent, cabinetList, mode)
    }
}

fun Navigator.jumpToCabinetDetailPage(context: Context, cabinet: BatteryCabinetMarked) {
    // The whole cabinet is passed in the intent, and the page is immersive with no title.
    Navigation.launch(context, CabinetDetailFragment::class.java) {
        CabinetDetailFragment.setInitData(intent, cabinet)
        immersion()
    }
}

fun Navigator.jumpToUgcConfigPagePage(context: Context, pageId: Long, name: String? = null) {
    // name may be null, in which case no title is passed; the page id goes in as a long argument.
    Navigation.launch(context, UgcPageFragment::class.java, title = name) {
        setArg { setArgLong(pageId) }
    }
}

fun Navigator.jumpToUgcCategoryPage(context: Context, pageName: String?, modeList: List<PicturesModel>) {
    // The model list is written into the intent, and pageName may be null.
    Navigation.launch(context, PicturesCoverWrapperFragment::class.java, title = pageName) {
        PicturesCoverWrapperFragment.setModelList(intent, modeList)
    }
}

fun Navigator.jumpToReplaceBatteryOrderDetailPage(context: Context, orderId: Long) {
    // The order id is written through the fragment's own setter rather than a generic argument.
    Navigation.launch(context, ReplaceBatteryOrderDetailFragment::class.java, title = R.string.order_detail) {
        ReplaceBatteryOrderDetailFragment.setOrderId(intent, orderId)
    }
}

fun Navigator.jumpToCarLeaseOrderDetailPage(context: Context, orderId: Long) {
    // The order id is the single long argument; the toolbar is immersive and gets its own drawable
    // background.
    Navigation.launch(context, LeaseOrderDetailFragment::class.java, title = "租车订单详情") {
        setArg { setArgLong(orderId) }
        immersionToolbar(true)
        toolbarBackground(R.drawable.bg_lease_order_detail_toolbar)
    }
}

fun Navigator.jumpToReplaceBatteryOrderListPage(context: Context) {
    // The title and the trailing null are passed positionally.
    Navigation.launch(context, ReplaceBatteryOrderListFragment::class.java, "换电订单", null)
}

fun Navigator.jumpToOrderCreateSuccessReplaceBatteryPage(context: Context) {
    // Both title and the trailing argument are null, so this page opens with no title.
    Navigation.launch(context, OrderCreateSuccessBatterySetMealFragment::class.java, null, null)
}

fun Navigator.jumpToMessageListPageByGroup(context: Context, type: MessageType) {
    // The exhaustive when maps each message type to its list fragment, and getTypeName supplies
    // the title.
    when(type) {
        MessageType.UGC -> UGCMessageListFragment::class.java
        MessageType.SYSTEM -> SystemMessageListFragment::class.java
        MessageType.CAR -> CarMessageListFragment::class.java
    }.let {
        Navigation.launch(context, it, title = type.typeName) {
            immersionToolbar(true)
            pageColorRes(R.color.grey_F8)
        }
    }
}

fun Navigator.jumpToTrackSharePage(context: Context, trackId: String) {
    // In experience mode an error toast is shown and the function returns before anything is
    // launched.
    if (ExperienceManager.isExperiencing) {
        ToastUtil.showErrorToast("当前为体验模式，无法操作~")
        return
    }
    Navigation.launch(context, TrackShareFragment::class.java) {
        immersion()
        statusBarMode(StatusBarMode.Dark)
        // The track id is the single string argument, set after the Dark status bar mode.
        setArg { setArgString(trackId) }
    }
}
