/*
 * Drives the view layer of the commodity detail screen. It binds the toolbar and bottom buttons,
 * forwards their clicks to the Callback and keeps the cart badge in step with the count. The
 * toolbar background starts transparent and its alpha follows the list's scroll offset, and the
 * Callback is told when the menu should turn dark. Adding to the cart can play a flight animation
 * from AddToCartAnim, built on first use, and onPause cancels a run in progress.
 */
package com.obrinor.eride.ui.shop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.kelin.uikit.delegate.ItemListDelegate
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ViewPresenter
import com.kelin.uikit.tools.DeviceUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.R
import androidx.viewbinding.ViewBinding

class CommodityDetailDelegate : ItemListDelegate<CommodityDetailDelegate.Callback, ViewBinding, Cell<*>>() {
    private var toolbarBg: Drawable? = null
    private var menuDark = false
    private var addToCartAnim: AddToCartAnim? = null

    override fun getRootLayoutId(): Int = R.layout.fragment_commodity_detail

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val rlParent = containerView.findViewById<RelativeLayout>(R.id.rlToolbarParent)
        // The top padding equals the status bar offset, so the toolbar content sits below the
        // status bar.
        rlParent.setPadding(rlParent.paddingLeft, StatusBarHelper.getStatusBarOffsetPx(rlParent.context), rlParent.paddingRight, rlParent.paddingBottom)
        //通过代码加载bg，加载的Drawable没有使用mutate()，一个界面所有的bg都会变化，所以先变成不一样的然后在改透明度。
        rlParent.setBackgroundResource(R.color.color_white)
        val toolbarBg = rlParent.background.mutate()
        toolbarBg.alpha = 0
        // Keeps the background whose alpha onRecyclerViewScrolled changes later; it starts fully
        // transparent.
        this.toolbarBg = rlParent.background
        viewCallback.setTitleBar(containerView.findViewById(R.id.my_awesome_toolbar), containerView.findViewById(R.id.toolbar_center_title))
        // Only these three views get click handling, and onViewClick maps each id to one Callback
        // method.
        bindClickEvent(containerView.findViewById(R.id.tvShoppingCartHotArea),
            containerView.findViewById(R.id.btnAddToShoppingCart), containerView.findViewById(R.id.btnBuyNow))

    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnAddToShoppingCart -> viewCallback.onAddCommodityToSoppingCart()
            R.id.btnBuyNow -> viewCallback.onBuyNow()
            R.id.tvShoppingCartHotArea -> viewCallback.onGotoSoppingCartPage()
        }
    }

    fun updateShoppingCartNum(num: Int) {
        val tvShoppingCartNum = containerView.findViewById<TextView>(R.id.tvShoppingCartNum)
        if (num == 0) {
            tvShoppingCartNum.visibility = View.GONE
        } else {
            // The badge is capped at 99, so a count of 150 is shown as 99.
            tvShoppingCartNum.text = "${if (num > 99) 99 else num}"
            tvShoppingCartNum.visibility = View.VISIBLE
        }
    }

    fun animUpdateShoppingCartNum(commodityImage: Bitmap, num: Int) {
        val tvShoppingCartNum = containerView.findViewById<TextView>(R.id.tvShoppingCartNum)
        requireAddToCartAnim().startAddToCart(commodityImage)
        if (num == 0) {
            tvShoppingCartNum.visibility = View.GONE
        } else {
            tvShoppingCartNum.text = "${if (num > 99) 99 else num}"
            tvShoppingCartNum.visibility = View.VISIBLE
        }
    }

    /**
     * Builds AddToCartAnim on first use and reuses it afterwards. Its init measures view
     * positions, so those are taken from the layout at the first call and are not refreshed.
     */
    private fun requireAddToCartAnim(): AddToCartAnim {
        if (addToCartAnim == null) {
            addToCartAnim = AddToCartAnim(containerView.findViewById(R.id.ivCommodityAnimImage),
                containerView.findViewById(R.id.ivShoppingCart),
                containerView.findViewById(R.id.tvShoppingCartNum))
        }
        return addToCartAnim!!
    }

    override fun onPause() {
        super.onPause()
        // Cancelling resets the image and skips the cart bounce.
        addToCartAnim?.cancel()
    }

    /**
     * Toolbar alpha equals the scroll offset up to 255: offset 80 gives alpha 80 and a light menu,
     * 150 gives alpha 150 and a dark menu, and 300 is clamped to 255. The dark threshold is 120,
     * and setMenuDark is called only when menuDark actually changes. Calls with dy 0 change
     * nothing.
     */
    override fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int, curState: Int) {
        val toolbarBg = toolbarBg
        if (dy != 0 && toolbarBg != null) {
            val scrollY = recyclerView.computeVerticalScrollOffset()
            if (scrollY > 255) {
                (toolbarBg.mutate()).alpha = 255
                if (!menuDark) {
                    menuDark = true
                    viewCallback.setMenuDark(menuDark)
                }
            } else {
                (toolbarBg.mutate()).alpha = scrollY
                if (scrollY < 120) {
                    if (menuDark) {
                        menuDark = false
                        viewCallback.setMenuDark(menuDark)
                    }
                } else {
                    if (!menuDark) {
                        menuDark = true
                        viewCallback.setMenuDark(menuDark)
                    }
                }
            }
        }
    }

    /**
     * Shows the not-on-sale tip and disables both purchase buttons; nothing in this class enables
     * them again.
     */
    fun showNotOnSaleTip() {
        containerView.findViewById<TextView>(R.id.tvNotOnSaleTip).visibility = View.VISIBLE
        containerView.findViewById<Button>(R.id.btnAddToShoppingCart).isEnabled = false
        containerView.findViewById<Button>(R.id.btnBuyNow).isEnabled = false
    }

    /**
     * Flies the image view from where it sits toward the cart along a quadratic curve. The curve
     * is in translation coordinates, so it starts at 0,0.
     */
    private class AddToCartAnim(val imageView: ImageView, val shoppingCartView: View, val cartNumView: View) : Animator.AnimatorListener {
        val targetX: Float
        val targetY: Float
        val imageCenterY: Float
        val controlX: Float
        val path = Path()
        private var animatorSet: AnimatorSet? = null
        val currentPosition = FloatArray(2)

        init {
            val shoppingCartLoc = IntArray(2)
            shoppingCartView.getLocationInWindow(shoppingCartLoc)
            // This equals the cart's center x minus the image's center x. A cart at 260 that is 80
            // wide has its center at 300, and an image at 40 that is 120 wide has its center at
            // 100, which gives 200.
            targetX = -(imageView.x - shoppingCartLoc[0] + imageView.width / 2f - shoppingCartView.width / 2f)
            targetY = shoppingCartLoc[1] - imageView.bottom + imageView.height / 2f
            imageCenterY = imageView.y + imageView.height / 2f
            val context = imageView.context!!
            // The control point is half a screen width left of the start, at the image's center
            // height, so the curve bows left before it reaches the cart.
            controlX = -DeviceUtil.getScreenWidthF(context, 0.5)
            measurePath()
        }

        /**
         * Rebuilds the curve from the fields on each call; the PathMeasure it returns supplies the
         * curve length and the points along it.
         */
        private fun measurePath(): PathMeasure {
            path.reset()
            path.moveTo(0f, 0f)
            path.quadTo(controlX, imageCenterY, targetX, targetY)
            return PathMeasure(path, false)
        }

        fun startAddToCart(commodityImage: Bitmap) {
            imageView.visibility = View.VISIBLE
            imageView.setImageBitmap(commodityImage)
            val scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.13f)
            val scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.13f)
            // The image shrinks to 13% while fading in, and these three run together before the
            // flight starts.
            val alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f)
            imageView.alpha = 1f
            val pathMeasure = measurePath()
            // Drives a distance along the curve; on each frame that distance is turned into a
            // point, which becomes the image's translation.
            val animator = ValueAnimator.ofFloat(pathMeasure.length)
            animator.duration = 500
            // A null interpolator gives linear timing, so the distance grows evenly over 500 ms
            // after a 300 ms delay.
            animator.interpolator = null
            animator.startDelay = 300
            animator.addUpdateListener {
                val animatedValue = it.animatedValue as Float
                pathMeasure.getPosTan(animatedValue, currentPosition, null)
                imageView.translationX = currentPosition[0]
                imageView.translationY = currentPosition[1]
                // Rotation in degrees is half the distance travelled, so a 400 px curve ends
                // turned by -200 degrees.
                imageView.rotation = -animatedValue / 2
            }
            animatorSet = AnimatorSet().apply {
                play(scaleX).with(scaleY).with(alpha).before(animator)
                addListener(this@AddToCartAnim)
                start()
            }
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        /**
         * Puts the image back to hidden, unscaled, untranslated and unrotated, so the next run
         * starts from the same state.
         */
        override fun onAnimationEnd(animation: Animator) {
            imageView.alpha = 0f
            imageView.visibility = View.INVISIBLE
            imageView.scaleX = 1f
            imageView.scaleY = 1f
            imageView.translationX = 0f
            imageView.translationY = 0f
            imageView.alpha = 1f
            imageView.rotation = 0f
            // The cart and badge bounce only when the run finishes on its own. cancel() clears
            // animatorSet before ending the set, so this block is skipped in that case.
            animatorSet?.let {
                shoppingCartView.startAnimation(AnimationUtils.loadAnimation(imageView.context, R.anim.anim_shopping_cart_when_add))
                cartNumView.startAnimation(AnimationUtils.loadAnimation(imageView.context, R.anim.anim_shopping_cart_num_when_add))
                animatorSet = null
            }
        }

        fun cancel() {
            animatorSet?.let {
                animatorSet = null
                it.cancel()
                it.end()
            }
            animatorSet = null
        }

        override fun onAnimationCancel(animation: Animator) {
            //donothing
        }

        override fun onAnimationStart(animation: Animator) {
            //donothing
        }

    }

    /**
     * Receives the toolbar views from bindView, the three button actions from onViewClick and the
     * menu tint changes from scrolling.
     */
    interface Callback : ItemListDelegateCallback<Cell<*>> {
        fun setTitleBar(toolbar: Toolbar, titleView: TextView)
        fun onAddCommodityToSoppingCart()
        fun onGotoSoppingCartPage()
        fun setMenuDark(menuDark: Boolean)
        fun onBuyNow()
        fun onShearCommodity()
        fun onContactCustomerService()
    }
}
