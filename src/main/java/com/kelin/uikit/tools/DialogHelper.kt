/*
 * Builds Android dialogs whose content comes from a ViewBinding class. Builder collects style,
 * size, offset, gravity and cancel settings through chained setters. createDialog then creates a
 * DialogHelper, inflates the binding, applies the window attributes and hands the binding and
 * dialog to the caller's setUp lambda. Nothing here shows the dialog, so setUp or a later caller
 * must call show. DialogHelper skips show when its context is a destroyed Activity and prints,
 * rather than throws, exceptions raised while dismissing.
 */
package com.kelin.uikit.tools

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

class DialogHelper(context: Activity, style: Int,
                   cancelListener: ((DialogInterface?) -> Unit)? = null
) : Dialog(context, style) {

    class Builder<VB: ViewBinding>(private val context: Activity, private val vbCls: KClass<VB>) {

        private var style: Int = 0

        /**
         * Both default to wrap content and replace the window's width and height on every build.
         */
        private var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        /**
         * Zero means the window keeps its own offset, because only non-zero values are written.
         */
        private var x: Int = 0
        private var y: Int = 0

        /**
         * Zero is mapped to Gravity.CENTER when the window is configured.
         */
        private var gravity: Int = 0

        private var isCancelable: Boolean = false

        private var contentParams: ViewGroup.LayoutParams? = null

        fun setStyle(style: Int): Builder<VB> {
            this.style = style
            return this
        }

        fun setPosition(x: Int, y: Int): Builder<VB> {
            this.x = x
            this.y = y
            return this
        }

        fun setSize(width: Int, height: Int): Builder<VB> {
            this.width = width
            this.height = height
            return this
        }

        fun setGravity(gravity: Int): Builder<VB> {
            this.gravity = gravity
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder<VB> {
            this.isCancelable = cancelable
            return this
        }

        /**
         * Every setting reaches the private overload through its default parameters, which read
         * the builder's current fields.
         */
        fun createDialog(setUp: VB.(Dialog) -> Unit)
            = createDialog(context, vbCls.java, setUp, contentParams)

        @Suppress("SameParameterValue")
        private fun createDialog(context: Activity, vbCls: Class<VB>, setUp: VB.(Dialog) -> Unit,
                                 contentLayoutParams: ViewGroup.LayoutParams?,
                                 width: Int = this.width, height: Int = this.height,
                                 cancellable: Boolean = isCancelable, style: Int = this.style
        ) {
            val dialog = DialogHelper(context, style)
            dialog.setCanceledOnTouchOutside(cancellable)
            dialog.setCancelable(cancellable)

            val vb: VB = ViewBindHelper.generateViewBinding(
                vbCls, LayoutInflater.from(context),
                dialog.window?.decorView as? ViewGroup?, false
            )

            // Explicit content params take precedence; otherwise the root's own layout params are
            // passed through unchanged.
            if(null != contentLayoutParams)
                dialog.setContentView(vb.root, contentLayoutParams)
            else
                dialog.setContentView(vb.root, vb.root.layoutParams)

            if(null != dialog.window) {
                dialog.window?.run {
                    // The attributes object is reassigned so the new size and offset take effect.
                    // For example, setPosition(0, 40) leaves x untouched and sets y to 40.
                    attributes = attributes?.also {
                        it.width = width
                        it.height = height
                        if(x != 0) {
                            it.x = x
                        }
                        if(y != 0) {
                            it.y = y
                        }
                    }
                    setGravity(if(gravity == 0) Gravity.CENTER else gravity)
                }
            }

            // setUp runs last, so it sees the fully configured window and can override any of it.
            setUp(vb, dialog)
        }
    }

    companion object {
        /**
         * The layout form of the builder: the content is a layout (or a view), and createDialog
         * returns the dialog, not yet shown, for the caller to look its views up.
         */
        @Suppress("FunctionName")
        fun Builder(context: Activity) = LayoutBuilder(context)
    }

    class LayoutBuilder(private val context: Activity) {
        private var style: Int = 0
        private var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        private var gravity: Int = 0
        private var isCancelable: Boolean = false
        private var contentView: View? = null

        fun setContentView(layoutRes: Int) = setContentView(LayoutInflater.from(context).inflate(layoutRes, null))

        fun setContentView(view: View): LayoutBuilder {
            contentView = view
            return this
        }

        fun setStyle(style: Int): LayoutBuilder {
            this.style = style
            return this
        }

        fun setSize(width: Int, height: Int): LayoutBuilder {
            this.width = width
            this.height = height
            return this
        }

        fun setGravity(gravity: Int): LayoutBuilder {
            this.gravity = gravity
            return this
        }

        fun setCancelable(cancelable: Boolean): LayoutBuilder {
            isCancelable = cancelable
            return this
        }

        fun createDialog(): Dialog = DialogHelper(context, style).also { dialog ->
            dialog.setCanceledOnTouchOutside(isCancelable)
            dialog.setCancelable(isCancelable)
            contentView?.also { dialog.setContentView(it) }
            dialog.window?.run {
                attributes = attributes?.also {
                    it.width = width
                    it.height = height
                }
                setGravity(if (gravity == 0) Gravity.CENTER else gravity)
            }
        }
    }

    /**
     * This listener fires only on cancellation, such as a back press or a touch outside while
     * cancellable, and not on a plain dismiss.
     */
    init {
        if(null != cancelListener) {
            setOnCancelListener {
                cancelListener(it)
            }
        }
    }

    private val hostActivity: Activity = context

    override fun show() {
        // Skip showing when the hosting Activity has already been destroyed.
        if(!hostActivity.isDestroyed) {
            super.show()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
