// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_pictures_cover_wrapper: each view is looked up by its id. Used by PicturesCoverWrapperDelegate.kt.
package kotlinx.android.synthetic.main.fragment_pictures_cover_wrapper

import androidx.viewpager.widget.ViewPager
import com.obrinor.eride.R
import kotlinx.android.extensions.LayoutContainer
import net.lucode.hackware.magicindicator.MagicIndicator

val LayoutContainer.miIndicator: MagicIndicator get() = containerView!!.findViewById<MagicIndicator>(R.id.miIndicator)!!
val LayoutContainer.vpViewPage: ViewPager get() = containerView!!.findViewById<ViewPager>(R.id.vpViewPage)!!
