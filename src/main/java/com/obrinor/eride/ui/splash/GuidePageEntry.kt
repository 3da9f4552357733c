/*
 * Builds one guide page for the banner from three drawable ids, a text layer, a background and an
 * image, set on the three image views of layout_guide_page.
 */
package com.obrinor.eride.ui.splash

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.banner.SimpleBannerEntry
import com.obrinor.eride.R

internal class GuidePageEntry(private val textRes: Int, private val bgRes: Int, private val imgRes: Int) : SimpleBannerEntry<Int>() {

    /**
     * The view is inflated against the parent without attaching it, so the banner can add it
     * itself.
     */
    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.layout_guide_page, parent, false).apply {
            findViewById<AppCompatImageView>(R.id.ivGuidePageText).setImageResource(textRes)
            findViewById<AppCompatImageView>(R.id.ivGuidePageBg).setImageResource(bgRes)
            findViewById<AppCompatImageView>(R.id.ivGuidePageImage).setImageResource(imgRes)
        }
    }

    /**
     * The pictures come from the resource ids in onCreateView, not from this string.
     */
    override fun getImageUrl(): String = ""
}
