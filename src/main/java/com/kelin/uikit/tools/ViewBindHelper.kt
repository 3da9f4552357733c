/*
 * Creates and caches a ViewBinding for an owner by reflectively calling the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) method. The binding class comes either from an
 * explicit Class or from a generic type argument of the caller's superclass. An instance inflates
 * once and then serves the cached binding through binding, root and bindingOrNull, so inflate must
 * run before binding or root are read. As a lifecycle observer it clears the cached binding on the
 * main thread half a second after ON_DESTROY.
 */
package com.kelin.uikit.tools

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class ViewBindHelper<VB : ViewBinding>(private var vbClass: Class<VB>, protected val owner: Any) : LifecycleEventObserver {

    companion object {

        /**
         * Builds a plain helper without registering it with any lifecycle, so nothing clears its
         * binding automatically.
         */
        fun <VB : ViewBinding> create(cls: Class<VB>, owner: Any): ViewBindHelper<VB> {
            return ViewBindHelper(cls, owner)
        }

        /**
         * The reified VB lets the binding class be taken from the call site, and the helper is
         * registered on the fragment's own lifecycle.
         */
        inline fun <reified VB : ViewBinding> with(owner: Fragment): ViewBindHelper<VB> {
            return VB::class.java.let {
                val delegate = FragmentViewBindingHelper(it, owner)
                owner.lifecycle.addObserver(delegate)
                delegate
            }
        }

        inline fun <reified VB : ViewBinding> with(activity: AppCompatActivity): ViewBindHelper<VB> {
            return VB::class.java.let {
                val delegate = create(it, activity)
                activity.lifecycle.addObserver(delegate)
                delegate
            }
        }

        /**
         * Unlike the other factories, this one adds no lifecycle observer.
         */
        inline fun <reified VB : ViewBinding> with(activity: Dialog): DialogViewBindHelper<VB> {
            return VB::class.java.let {
                DialogViewBindHelper(it, activity)
            }
        }

        fun <VB : ViewBinding> inflate(
            user: Any,
            inflater: LayoutInflater,
            container: ViewGroup? = null,
            attachToParent: Boolean = false,
            typeIndex: Int = 0
        ): VB {
            // The typeIndex value picks among the superclass's type arguments; for a class
            // extending Base<FooBinding, BarModel>, index 0 yields FooBinding.
            return generateViewBinding(getViewBindingType<VB>(user, typeIndex), inflater, container, attachToParent)
        }

        /**
         * Resolves the ViewBinding class from the generic type argument at [typeIndex] of the user's superclass.
         */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> getViewBindingType(user: Any, typeIndex: Int = 0): Class<VB> {
            try {
                val type = user.javaClass.genericSuperclass as? ParameterizedType
                    ?: throw NullPointerException("getViewDelegateClass method can't return null!")
                val vdClass = type.actualTypeArguments[typeIndex]
                // A type variable or nested parameterized type at that index is not a Class, so it
                // fails this check.
                if (vdClass is Class<*> && ViewBinding::class.java.isAssignableFrom(vdClass))
                    return vdClass as Class<VB>
                else throw RuntimeException("the type:$vdClass not instanceOf class!")
            } catch (e: Exception) {
                // The error is logged and then rethrown unchanged, so callers still receive the
                // original exception.
                e.printStackTrace()
                throw e
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> generateViewBinding(
            type: Class<*>,
            inflater: LayoutInflater,
            container: ViewGroup? = null,
            attachToParent: Boolean = false
        ): VB {
            // Boolean::class.java is the primitive boolean type, which matches the generated
            // static signature, and invoke gets null as its receiver because the method is static.
            val viewBinding = type.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, inflater, container, attachToParent)
            return viewBinding as? VB
                ?: throw ClassCastException("The instance can't cast to ${type.simpleName}")
        }
    }

    /**
     * Being lazy, the Handler is only created when the first lifecycle event arrives.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    protected var viewBinding: VB? = null

    val root: View get() = binding.root

    val binding: VB get() = viewBinding ?: throw NullPointerException("You must call this after inflate method!")

    val bindingOrNull: VB? get() = viewBinding

    /**
     * Later calls reuse the cached binding and ignore their new arguments until the binding has
     * been cleared.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup? = null, attachToParent: Boolean = false): View {
        if (viewBinding == null)
            viewBinding = generateViewBinding(vbClass, inflater, container, attachToParent)
        return viewBinding!!.root
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Release the binding shortly after the owner is destroyed.
        if (event == Lifecycle.Event.ON_DESTROY)
            // The clear is posted to the main looper, so the binding stays readable for 500 ms
            // after destroy.
            handler.postDelayed({ viewBinding = null }, 500)
    }
}
