/*
 * Launch activity that shows a fullscreen splash and waits for two independent signals before
 * moving on. One signal comes from SplashHelper's own setup callback. The other comes from the
 * launch path: at once on a first open, when offline or when returning with data "register", and
 * otherwise after an optional advertising image with a countdown. checkNextAction counts these
 * signals. On the second one, a first open gets GuideFragment and any other open goes to
 * SplashHelper.handlerNextAction.
 */
package com.obrinor.eride.ui.splash

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.kelin.apkUpdater.util.NetWorkStateUtil
import com.kelin.countdownview.CountDownView
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.router.Router
import com.kelin.uikit.BasicActivity
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.router.CommonWebRouter
import com.obrinor.eride.router.ReLoginRouter
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.loadImage

internal open class Splash : BasicActivity() {

    /**
     * This becomes true after the first of the two signals, and it is never reset.
     */
    private var hasNextAction: Boolean = false
    private val splashHelper by lazy { SplashHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        processStatusBar(0)
        setContentView(R.layout.activity_splash)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Available only on API 28 and above; it lets the fullscreen splash draw into the
            // display cutout area.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        initSplash()
        // Returning with data "register" skips the advertisement entirely.
        val backToSplash = intent.data?.toString() == "register"
        if (
            !backToSplash &&
            NetWorkStateUtil.isConnected(applicationContext)
        ) {
            // A first open skips the advertisement, so the guide appears without delay.
            if (GuideHelper.isFirstOpen(applicationContext)) {
                checkNextAction(false)
            } else {
                ProxyFactory
                    .createProxy { API.COMMON.getAdvertising() }
                    .onSuccess call@{ advertising ->
                        if (advertising.isEmpty()) {
                            checkNextAction(false)
                            return@call
                        }
                        // If the image fails to load, the bitmap is null and the flow moves on
                        // with no advertisement.
                        loadImage(
                            advertising.imageUrl,
                            0,
                            DeviceUtil.getScreenWidth(this),
                            DeviceUtil.getScreenWidth(this, 1.3)
                        ) { bitmap ->
                            if (bitmap != null) {
                                findViewById<Group>(R.id.gAdvertising)?.visibility = View.VISIBLE
                                findViewById<AppCompatImageView>(R.id.ivAdvertising)?.also {
                                    it.setImageBitmap(bitmap)
                                    advertising.linkUrl?.also { linkUrl ->
                                        if (linkUrl.startsWith("http")) {
                                            it.setOnClickListener {
                                                // Removing the countdown listener stops it from
                                                // sending a second signal after this click has
                                                // already sent one.
                                                findViewById<CountDownView>(R.id.cdCounter)?.setOnFinishListener(null)
                                                Router.setRouter(CommonWebRouter(linkUrl, Router.defaultHostTab, byBrowser = advertising.byBrowser))
                                                checkNextAction(false)
                                            }
                                        }
                                    }
                                }
                                findViewById<CountDownView>(R.id.cdCounter)?.also {
                                    // The duration is taken as seconds and converted to
                                    // milliseconds, so 3 gives 3000.
                                    it.setDuration(1000 * advertising.duration)
                                    it.setOnFinishListener {
                                        findViewById<AppCompatImageView>(R.id.ivAdvertising)?.setOnClickListener(null)
                                        checkNextAction(false)
                                    }
                                    it.start()
                                }
                            } else {
                                checkNextAction(false)
                            }
                        }
                    }
                    .onFailed {
                        // A failed advertising request moves on with no ad.
                        checkNextAction(false)
                    }
                    .request()
            }
        } else {
            checkNextAction(false)
            // Returning via "register" without a logged-in user queues the re-login route for the
            // next screen.
            if (backToSplash && !UserManager.instance.hasUser) {
                Router.setRouter(ReLoginRouter(Router.currentHostTab))
            }
        }
        StatusBarHelper.setStatusBarLightMode(this)
    }

    private fun initSplash() {
        // The flag this callback passes is used only if it is the second signal to arrive.
        splashHelper.initAppSplash {
            checkNextAction(it)
        }
    }

    // Moves on only at the second call, once both the splash setup and the launch check are done.
    private fun checkNextAction(needSetLabel: Boolean) {
        // The flag from the second call wins and the first is dropped. If the setup callback
        // reports true first and the launch path reports false later, false is passed on.
        if (hasNextAction) {
            handlerNextAction(needSetLabel)
        } else {
            hasNextAction = true
        }
    }

    private fun handlerNextAction(needSetLabel: Boolean) {
        // This is read again here because GuideFragment clears the first-open state only when the
        // user leaves the guide.
        if (GuideHelper.isFirstOpen(applicationContext)) {
            replaceFragment(
                R.id.flFragmentContainer,
                GuideFragment.createInstance(needSetLabel)
            )
        } else {
            SplashHelper.handlerNextAction(this, needSetLabel)
        }
    }

    override fun onDestroy() {
        window.setBackgroundDrawable(null)
        super.onDestroy()
    }
}
