/*
 * Draws the bind-car screen: a slow zoom on the ivVideo image, plus back and bind buttons that
 * report to Callback. bindView creates and starts a ValueAnimator that scales the image from 1 to
 * 1.5 over 60 seconds. The lifecycle overrides pause, resume or cancel that same animator, so they
 * only take effect after bindView has run. Clicks are routed by view id in onViewClick to onFinish
 * or onBindCar.
 */
package com.obrinor.eride.ui.bindcar

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import com.obrinor.eride.R
import com.kelin.uikit.delegate.BaseViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import androidx.viewbinding.ViewBinding

class BindCarVideoDelegate : BaseViewDelegate<BindCarVideoDelegate.Callback, ViewBinding>() {
    override val rootLayoutId: Int = R.layout.fragment_bind_car_video
    /**
     * Null until bindView runs; the lifecycle methods use safe calls, so before that they do
     * nothing.
     */
    private var animator: ValueAnimator? = null

    /**
     * Looked up on every access, so containerView must already exist.
     */
    private val ivVideo: AppCompatImageView
        get() = containerView.findViewById<View>(R.id.ivVideo) as AppCompatImageView

    private val ivNavigationBack: AppCompatImageView
        get() = containerView.findViewById<AppCompatImageView>(R.id.ivNavigationBack)

    private val btnBindCar: Button
        get() = containerView.findViewById<Button>(R.id.btnBindCar)

    interface Callback : BaseViewDelegate.BaseViewDelegateCallback {
        fun onFinish()
        fun onBindCar()
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        animator = ValueAnimator.ofFloat(1f, 1.5f)
        animator!!.interpolator = DecelerateInterpolator()
        animator!!.duration = 60000
        animator!!.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Float
            ivVideo.scaleX = currentValue
            ivVideo.scaleY = currentValue
        }
        animator!!.start()
        bindClickEvent(ivNavigationBack, btnBindCar)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.ivNavigationBack -> viewCallback.onFinish()
            R.id.btnBindCar -> viewCallback.onBindCar()
        }
    }

    override fun onPause() {
        // ValueAnimator pause and resume need API 19. Older devices cancel here, and start() on
        // resume restarts the zoom from 1f.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator?.pause()
        } else {
            animator?.cancel()
        }
    }

    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator?.resume()
        } else {
            animator?.start()
        }
    }

    override fun onDestroy() {
        animator?.cancel()
    }
}
