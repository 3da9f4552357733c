/*
 * Shows a carousel of shop category banners and routes a tapped banner to a product page or a web
 * page. Each banner becomes an entry, built once and lazily, whose value is the banner itself, so
 * the shared click listener set in onCreate can read the banner back from the tapped entry.
 * Routing to a product needs both productId and isOptional. Otherwise a non-empty linkedUrl is
 * used, and a banner with neither is ignored.
 */
package com.obrinor.eride.ui.shop.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.kelin.banner.BannerEntry
import com.kelin.banner.SimpleBannerEntry
import com.kelin.banner.view.BannerView
import com.kelin.uikit.listcell.SimpleCell
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.ShopCategoryBanner
import com.obrinor.eride.router.CommonWebRouter
import com.obrinor.eride.ui.main.Tabs
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.netWork
import androidx.viewbinding.ViewBinding

// 产品分类页面的 Banner（点击跳转商品页面或内嵌网页）
class ShopCategoryBannerCell(val item: List<ShopCategoryBanner>) : SimpleCell<ViewBinding>() {

    private val entries by lazy {
        // Makes one entry per banner in list order, and an empty list gives no entries.
        item.map { ShopCategoryBannerEntry(it) }
    }

    override fun onCreate(itemView: View) {
        super.onCreate(itemView)
        itemView.findViewById<BannerView>(R.id.bvProductBanner).setOnPageClickListener(object: BannerView.OnPageClickListener{
            override fun onPageClick(entry: BannerEntry<Any>, position: Int) {
                (entry.value as? ShopCategoryBanner)?.let {
                    // When isOptional is true the car optional page opens, and when it is false
                    // the commodity detail page opens, both with the same productId.
                    if (it.productId != null && it.isOptional != null) {
                        if (it.isOptional!!)
                            Navigator.jumpToCarOptionalPage(context, it.productId!!)
                        else
                            Navigator.jumpToCommodityDetailPage(context, it.productId!!)
                    } else if (!it.linkedUrl.isNullOrEmpty()) {
                        // A logged-in user opens the page. Otherwise the SMS login
                        // opens with a CommonWebRouter holding the url and Tabs.SHOP.
                        if (UserManager.instance.hasUser) {
                            Navigator.jumpToCommonWeb(context, it.linkedUrl!!)
                        }  else {
                            Navigator.jumpToAuthSMS(context, CommonWebRouter(it.linkedUrl!!, Tabs.SHOP))
                        }
                    }
                }
            }
        })
    }

    override fun onBindData(iv: View) {
        // The same entries are reused on every bind.
        iv.findViewById<BannerView>(R.id.bvProductBanner).setEntries(entries)
    }

    override fun getItemLayoutRes(): Int = R.layout.cell_shop_category_banner

    private class ShopCategoryBannerEntry(val data: ShopCategoryBanner) : SimpleBannerEntry<ShopCategoryBanner>() {
        override fun onCreateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.banner_shop_category_big, parent, false).also {
                // imageUrl comes from getImageUrl, which returns data.imageUrl.
                it.findViewById<AppCompatImageView>(R.id.ivShopCategoryBanner).netWork(imageUrl)
            }
        }

        override fun getImageUrl(): String = data.imageUrl

        /**
         * Returning the banner here is what lets the click listener cast entry.value back to
         * ShopCategoryBanner.
         */
        override fun getValue(): ShopCategoryBanner = data
    }
}
