/*
 * Provides a base DialogFragment that inflates a ViewBinding for its subclass, removes the dialog
 * title and debounces clicks through one shared DoubleClickHandler. The binding exists from
 * onCreateView until dismiss, so vb can only be read in that span. Dialogs are shown with show or
 * showNow, which add the fragment under its class simple name and allow state loss. The inherited
 * tag-taking variants are deprecated in favor of those two.
 */
package com.kelin.uikit.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.tools.DoubleClickHandler
import com.kelin.uikit.tools.ViewBindHelper

abstract class StyleDialog<VB : ViewBinding> : DialogFragment() {
    /**
     * Set in onCreateView and cleared in dismiss, so it is null outside that span.
     */
    private var mVB: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after dismiss.
     */
    protected val vb: VB
        get() = mVB!!

    /**
     * Created on first use and shared by both isDoubleClick overloads and every onClick wrapper,
     * so all clicks in one dialog go through the same handler.
     */
    private val dbHelper by lazy {
        DoubleClickHandler()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVB = ViewBindHelper.inflate(this, inflater, container)
        return vb.root
    }

    /**
     * Does nothing when the dialog or its window is null. Writing the attributes back to the
     * window is the step that applies the edited params.
     */
    protected fun configureDialog(configure: WindowManager.LayoutParams.() -> Unit) {
        dialog?.window?.let { window ->
            window.attributes = window.attributes?.apply(configure)
        }
    }

    protected fun isDoubleClick(view: View, duration: Long? = null) =
        dbHelper.isDoubleClick(view, duration)

    protected fun isDoubleClick(id: Int, duration: Long? = null) =
        dbHelper.isDoubleClick(id, duration)

    /**
     * Each reflective write is wrapped so that any exception is swallowed and the transaction
     * below still runs.
     */
    fun show(fragmentManager: FragmentManager) {
        try {
            DialogFragment::class.java.getDeclaredField("mDismissed").apply {
                isAccessible = true
                set(this@StyleDialog, false)
            }
        } catch (_: Exception) {
        }
        try {
            DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
                isAccessible = true
                set(this@StyleDialog, true)
            }
        } catch (_: Exception) {
        }

        // The tag is the class simple name, so all instances of one dialog class share the same
        // tag.
        fragmentManager.beginTransaction()
            .apply { add(this@StyleDialog, this@StyleDialog.javaClass.simpleName) }
            .commitAllowingStateLoss()
    }

    fun showNow(fragmentManager: FragmentManager) {
        try {
            DialogFragment::class.java.getDeclaredField("mDismissed").apply {
                isAccessible = true
                set(this@StyleDialog, false)
            }
        } catch (_: Exception) {
        }
        try {
            DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
                isAccessible = true
                set(this@StyleDialog, true)
            }
        } catch (_: Exception) {
        }

        // Commits synchronously, so the fragment is already added when showNow returns.
        fragmentManager.beginTransaction()
            .apply { add(this@StyleDialog, this@StyleDialog.javaClass.simpleName) }
            .commitNowAllowingStateLoss()
    }

    @Deprecated(
        message = "Calling this method might throw an exception.",
        replaceWith = ReplaceWith(expression = "show(fragmentManager)"),
    )
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    @Deprecated(
        message = "Calling this method might throw an exception.",
        replaceWith = ReplaceWith(expression = "showNow(fragmentManager)"),
    )
    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    /**
     * Clears the binding after super.dismiss, so any later read of vb throws.
     */
    override fun dismiss() {
        super.dismiss()
        mVB = null
        dismissAllowingStateLoss()
    }

    protected fun <V : View> V.onClick(listener: (V) -> Unit) {
        setOnClickListener(OnClickListenerWrapper(listener))
    }

    /**
     * Drops a click when dbHelper reports it as a double click. The cast to V holds because only
     * onClick creates this wrapper, and only for its own receiver type.
     */
    private inner class OnClickListenerWrapper<V : View>(
        private val listener: (V) -> Unit,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (dbHelper.isDoubleClick(v)) return
            @Suppress("UNCHECKED_CAST")
            listener(v as V)
        }
    }

    /**
     * Left empty so that top-level extension functions can add show and showNow to StyleDialog
     * itself.
     */
    companion object
}
