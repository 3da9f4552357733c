/*
 * Fills the PAI tab with one child page chosen by user state. A user with cars gets
 * MyCarOptionalFragment; anyone else gets an optional shop page whose class depends on the current
 * tenant. The choice is redone on every real resume and on each RefreshPAIStateEvent, received
 * through EventBus between onCreateView and onDestroyView. The fragment also shows a floating
 * advert from the activity-scoped AdvertisingManager and passes hidden-state changes on to its
 * children.
 */
package com.obrinor.eride.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.kelin.uikit.BasicFragment
import com.kelin.uikit.getDp
import com.kelin.uikit.tools.DoubleClickHandler
import com.obrinor.eride.R
import com.obrinor.eride.core.Tenants
import com.obrinor.eride.core.TenantsManager
import com.obrinor.eride.event.RefreshPAIStateEvent
import com.obrinor.eride.model.vm.AdvertisingManager
import com.obrinor.eride.startJump
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.netWork
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaiFragment : BasicFragment() {

    private val dcHandler by lazy { DoubleClickHandler() }

    @Suppress("UNCHECKED_CAST")
    private val optionalShopPageClass by lazy {
        (if (TenantsManager.current == Tenants.PAI) Class.forName("com.obrinor.eride.ui.optional.CarOptionalShopWrapperFragment") else Class.forName("com.obrinor.eride.ui.optional.XdzCarOptionalShopWrapperFragment")) as Class<Fragment>
    }

    val currentPage: Fragment
        get() = current ?: (if (UserManager.instance.hasCars) MyCarOptionalFragment::class.java else optionalShopPageClass).getDeclaredConstructor().newInstance()

    private var current: Fragment? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPageState(event: RefreshPAIStateEvent) {
        refreshPageState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_pai, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelProvider(requireActivity())[AdvertisingManager::class.java].apply {
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
            // A null advert hides the container.
            observerPaiFloatAdv(viewLifecycleOwner) {
                val llAdvContainer = view.findViewById<View>(R.id.llAdvContainer)
                if (it != null) {
                    // Closing only hides the container. The next non-null advert the observer
                    // receives shows it again.
                    view.findViewById<View>(R.id.ivCloseAdv).setOnClickListener { llAdvContainer.visibility = View.GONE }
                    view.findViewById<ImageView>(R.id.ivAdvImage).apply {
                        layoutParams.apply {
                            // The image is laid out at one third of its pixel size, read as dp.
                            // For example, a 300×150 image becomes 100dp × 50dp.
                            width = (it.imgInfo.width / 3).getDp()
                            height = (it.imgInfo.height / 3).getDp()
                        }
                        setOnClickListener { v ->
                            if (!dcHandler.isDoubleClick(v.id)) {
                                it.startJump(requireActivity())
                            }
                        }
                        netWork(it.imgInfo.url, 0, width = it.imgInfo.width, height = it.imgInfo.height)
                    }
                    llAdvContainer.visibility = View.VISIBLE
                } else {
                    llAdvContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onRealResume() {
        super.onRealResume()
        refreshPageState()
    }

    private fun refreshPageState() {
        when {
            UserManager.instance.hasCars -> switchTo(MyCarOptionalFragment::class.java)
            else -> switchTo(optionalShopPageClass)
        }
    }

    private fun switchTo(cls: Class<out Fragment>) {
        // Every child of another class is queued for removal, and a child of exactly the target
        // class is reused. Only when no such child exists is a new one created, put in the
        // container tagged with its simple name, and committed at once.
        childFragmentManager.beginTransaction().run {
            var willSetFragment: Fragment? = null
            childFragmentManager.fragments.forEach {
                if (it.javaClass == cls) {
                    willSetFragment = it
                } else {
                    remove(it)
                }
            }
            if (willSetFragment == null) {
                willSetFragment = cls.getDeclaredConstructor().newInstance()
                replace(R.id.flPaiRootContainer, willSetFragment!!, cls.simpleName)
                // Runs the transaction synchronously and does not throw when the fragment's state
                // has already been saved.
                commitNowAllowingStateLoss()
            }
            current = willSetFragment
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        childFragmentManager.fragments.forEach {
            // Hiding this container does not call onHiddenChanged on its children, so each child
            // is given the flag here.
            it.onHiddenChanged(hidden)
        }
    }
}
