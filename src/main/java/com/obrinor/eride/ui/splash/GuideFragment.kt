/*
 * Runs a three-page onboarding pager that fades in on resume and leads the user to the open button
 * on the last page. Swiping toward the last page drives the alpha of the open button, the
 * indicator and the skip text from the scroll offset. The open button and the skip text share one
 * handler. It marks the app as opened and passes the needSetLabel flag from the fragment arguments
 * to SplashHelper. Back presses step back one page, and on the first page finishHelper decides
 * whether the press is consumed.
 */
package com.obrinor.eride.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.kelin.banner.BannerEntry
import com.kelin.banner.view.BannerView
import com.kelin.banner.view.PointIndicatorView
import com.kelin.uikit.BasicFragment
import com.kelin.uikit.tools.DoubleClickHandler
import com.obrinor.eride.R
import com.obrinor.eride.tools.FinishHelper

internal class GuideFragment : BasicFragment() {

    companion object {

        private const val KEY_NEED_SET_LABEL = "key_need_set_label"

        /**
         * The flag goes into arguments rather than a field, so it survives re-creation of the
         * fragment; needSetLabel reads it back lazily.
         */
        fun createInstance(needSetLabel: Boolean): Fragment {
            return GuideFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_NEED_SET_LABEL, needSetLabel)
                }
            }
        }
    }

    /**
     * This is assigned in onCreateView, and onResume animates it, so it must be inflated before
     * the first resume.
     */
    private lateinit var rootView: View

    private val needSetLabel: Boolean by lazy { requireArguments().getBoolean(KEY_NEED_SET_LABEL) }
    private val finishHelper: FinishHelper = FinishHelper.createInstance()
    /**
     * The handler is keyed by this fragment's hashCode, so taps on the open button and on the skip
     * text count as clicks on the same target.
     */
    private val doubleClickHandler: DoubleClickHandler by lazy { DoubleClickHandler() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_guide_page, container, false)
        rootView.findViewById<Button>(R.id.btnOpen).setOnClickListener {
            onOpenTheApp()
        }
        // The view starts fully transparent so that the fade in onResume has something to reveal.
        rootView.alpha = 0f
        rootView.findViewById<TextView>(R.id.tvSkipGuide).setOnClickListener {
            onOpenTheApp()
        }
        rootView.findViewById<BannerView>(R.id.bvGuide).apply {
            setEntries(getGuideEntries(), false)
            setOnPageChangedListener(object : BannerView.OnPageChangeListener {
                override fun onPageSelected(entry: BannerEntry<*>, index: Int) {
                    requireView().findViewById<Button>(R.id.btnOpen).apply {
                        // Index 2 is the last of the three entries from getGuideEntries, so the
                        // button works only on the final page; adding pages means changing this
                        // index and the position check below.
                        isEnabled = index == 2
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Fades the open button in and the indicator and skip button out while moving to the last page.
                    if (position == 1) {
                        requireView().findViewById<Button>(R.id.btnOpen).apply {
                            // The button alpha follows the offset linearly, while the other two
                            // fade at twice that rate. At offset 0.25 the button is 0.25 and the
                            // indicator and skip text are 0.5. At offset 0.5 they are already 0.
                            alpha = positionOffset
                        }
                        requireView().findViewById<PointIndicatorView>(R.id.pivIndicator).apply {
                            alpha = 1 - positionOffset * 2
                        }
                        requireView().findViewById<TextView>(R.id.tvSkipGuide).apply {
                            alpha = 1 - positionOffset * 2
                        }
                    }
                }
            })
        }
        return rootView
    }

    private fun getGuideEntries(): List<BannerEntry<*>> {
        // The order of this list fixes which page is the last one, which the index checks in
        // onCreateView rely on.
        return listOf(
            GuidePageEntry(R.drawable.img_guide_page_text_1, R.drawable.img_guide_page_bg_1, R.drawable.img_guide_page_image_1),
            GuidePageEntry(R.drawable.img_guide_page_text_2, R.drawable.img_guide_page_bg_2, R.drawable.img_guide_page_image_2),
            GuidePageEntry(R.drawable.img_guide_page_text_3, R.drawable.img_guide_page_bg_3, R.drawable.img_guide_page_image_3)
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but only the first one is visible, because later resumes
        // start from alpha 1.
        ViewCompat.animate(rootView).alpha(1.0f).setDuration(500).start()
    }

    private fun onOpenTheApp() {
        // A quick second tap is ignored, so the setting is not written twice and the next screen
        // is not opened twice.
        if (doubleClickHandler.isDoubleClick(hashCode())) {
            return
        }
        // The flag is cleared before handing off, so on the next launch Splash skips the guide and
        // goes straight to SplashHelper.
        GuideHelper.setNotFirstOpen(context)
        SplashHelper.handlerNextAction(requireActivity(), needSetLabel)
    }

    override fun onInterceptBackPressed(): Boolean {
        val bannerView = requireView().findViewById<BannerView>(R.id.bvGuide)
        val currentItem = bannerView.currentItem
        // For example, on page 2 a back press moves to page 1 with animation and returns true. On
        // page 0 it returns true, and so blocks the finish, whenever canFinish is false.
        return if (currentItem > 0) {
            requireView().findViewById<BannerView>(R.id.bvGuide).apply {
                setCurrentItem(currentItem - 1, true)
            }
            true
        } else !finishHelper.canFinish()
    }
}
