/*
 * Fragment variant of ViewBindHelper that follows the fragment's view lifecycle and clears the
 * binding on destroy.
 */
package com.kelin.uikit.tools

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingHelper<VB : ViewBinding>(vbClass: Class<VB>, owner: Fragment) :
    ViewBindHelper<VB>(vbClass, owner) {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The fragment's ON_START triggers the switch, once its view lifecycle exists; any
        // ON_DESTROY clears the binding, and the view's hands the helper back to the fragment
        // for its next view.
        if (source == owner && event == Lifecycle.Event.ON_START) {
            // Switch from the fragment's lifecycle to its view lifecycle
            source.lifecycle.removeObserver(this)
            (owner as Fragment).viewLifecycleOwner.lifecycle.addObserver(this)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            viewBinding = null
            if (source != owner) (owner as Fragment).lifecycle.addObserver(this)
        }
    }

}
