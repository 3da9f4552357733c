// Stand-in for the accessors that the Kotlin Android Extensions plugin (removed in Kotlin 1.8)
// generated for layout fragment_pictures_cover_wrapper: each view is looked up by its id. Used by PicturesCoverWrapperDelegate.kt.
package kotlinx.android.synthetic.main.fragment_pictures_cover_wrapper

import androidx.viewpager.widget.ViewPager
import com.kelin.uikit.delegate.BaseViewDelegate
import com.obrinor.eride.R
import net.lucode.hackware.magicindicator.MagicIndicator

val BaseViewDelegate<*, *>.miIndicator: MagicIndicator get() = getContainerView().findViewById<MagicIndicator>(R.id.miIndicator)!!
val BaseViewDelegate<*, *>.vpViewPage: ViewPager get() = getContainerView().findViewById<ViewPager>(R.id.vpViewPage)!!
