/*
 * Shows one product's detail page as a list of cells built from a single detail request keyed by
 * the product id in the fragment arguments. The base presenter fetches the response through
 * getApiObservable, and transformUIData turns it into header, spec selector, optional pickup-store
 * rows, detail images and agreement rows; later actions read the same response back as
 * initialData. The chosen spec lives in a view model shared with the host activity: the spec
 * dialog writes it, and add-to-cart, buy-now and store selection read it. View events such as
 * cart, buy, share, customer service and status bar tint reach the fragment through the inner
 * delegate callback.
 */
package com.obrinor.eride.ui.shop

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.accountDetector
import com.kelin.uikit.common.StatusBarMode
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.CommodityDetailRouter
import com.obrinor.eride.showCommodityShareDialog
import com.obrinor.eride.showCommoditySpecSelectorDialog
import com.obrinor.eride.jumpToCreateOrderPage
import com.obrinor.eride.jumpToShoppingCartPage
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.databinding.LayoutCommodityShareImageBinding
import com.obrinor.eride.domain.toArrayList
import com.obrinor.eride.domain.argument.AddCartReq
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.CommodityDetailResp
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.domain.model.SkuPieceInfoImpl
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CommoditySpecViewModel
import com.obrinor.eride.router.Routers
import com.obrinor.eride.tools.PictureCreator
import com.obrinor.eride.tools.init
import com.obrinor.eride.tools.onCleared
import com.obrinor.eride.ui.common.cell.CommonDetailImageCell
import com.obrinor.eride.ui.common.dialog.CustomServiceDialog
import com.obrinor.eride.ui.shop.cell.BuySelfFlowCell
import com.obrinor.eride.ui.shop.cell.CommodityConditionSelectorCell
import com.obrinor.eride.ui.shop.cell.CommodityHeaderCell
import com.obrinor.eride.ui.shop.cell.PaiLifeCell
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.loadImage
import io.reactivex.Observable
import java.io.Serializable

/**
 * Type arguments in order: the view delegate, its callback, the Long product id used as request
 * id, the cell type, and the response type that transformUIData receives.
 */
class CommodityDetailFragment :
    ItemListFragmentPresenter<CommodityDetailDelegate, CommodityDetailDelegate.Callback, Long, Cell<out ViewBinding>, CommodityDetailResp>() {

    companion object {
        /**
         * 用于设置商品Id的Key。
         */
        private const val KEY_COMMODITY_ID = "key_commodity_id"

        /**
         * 用于设置当前默认的规格的Key。
         */
        private const val KEY_CURRENT_SKU_INFO = "key_current_sku_info"

        /**
         * 设置默认商品的Id。
         *
         * @param id 商品的Id。
         */
        fun setCommodityId(intent: Intent, id: Long, selectedSku: List<Specification>?): Unit = with(intent) {
            // Read back by initialRequestId with getLong, so a caller that skips this call yields
            // id 0.
            putExtra(KEY_COMMODITY_ID, id)
            // The spec list is stored only when given, converted to an ArrayList so it can be
            // stored as Serializable; defSkuInfo reads it back as the preselected specs.
            selectedSku?.let {
                putExtra(KEY_CURRENT_SKU_INFO, it.toArrayList() as Serializable)
            }
        }
    }

    /**
     * Id of the pickup store last chosen in the store list; null until a store is returned, and
     * passed back as selectedStoreId so the list can show the current choice.
     */
    private var currentStoreId: Long? = null

    /**
     * 当前商品对应的甄选规格数据。
     */
    private val defSkuInfo by lazy {
        // Null when the fragment has no arguments, when the key is absent, or when the stored
        // value is not a list.
        arguments?.let {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(KEY_CURRENT_SKU_INFO, ArrayList::class.java) as? List<Specification>
            } else {
                it.getSerializable(KEY_CURRENT_SKU_INFO) as? List<Specification>
            }
        }
    }

    /**
     * 商品规格选择的ViewModel，与所在的Activity共享。
     */
    private val viewModel by lazy {
        // Scoped to the activity rather than the fragment, so the spec dialog and this page read
        // and write the same selection.
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(CommoditySpecViewModel::class.java)
    }

    /**
     * 定义的播放器对象。
     */
    private val exoPlayer by lazy {
        // Built once on first access; playWhenReady is false so loading the video does not start
        // playback, and EventLogger logs player events.
        ExoPlayer.Builder(requireContext()).build().also {
            it.addAnalyticsListener(EventLogger())
            it.playWhenReady = false
        }
    }

    /**
     * Page and size are not used; the whole detail arrives in one call for the product id.
     */
    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<CommodityDetailResp> {
        return API.LOGIC.getCommodityDetail(id)
    }

    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: CommodityDetailResp) {
        // Sku data goes into the view model first, then the preselected specs from the arguments
        // are added on top; both steps are skipped when the response has no sku info.
        data.skuSpecInfo?.let {
            viewModel.setSkuAndSpec(it)
            defSkuInfo?.let { specs -> viewModel.addAllSpec(specs) }
        }

        // Off-sale products also get non-clickable spec and store rows, see skuSelectorCell and
        // storeSelectorCell.
        if (!data.isOnSale) {
            viewDelegate?.showNotOnSaleTip()
        }

        // The header gets a prepared player only for a non-blank video url, otherwise null.
        cells.add(CommodityHeaderCell(data, if (!data.videoUrl.isNullOrBlank()) createPlayer(data.videoUrl!!) else null))
        // Lazy, so the same cell instance is added on every reload and the spec observer keeps
        // updating its value.
        cells.add(skuSelectorCell)
        // Store picker and self-pickup flow rows appear only for self-pickup products.
        if (data.pickWay == PickWay.SELF) {
            cells.add(storeSelectorCell)
            cells.add(BuySelfFlowCell())
        }
        // Each image cell receives the whole list plus its own index, e.g. three images give cells
        // with indexes 0, 1 and 2.
        cells.addAll(data.imgDetail.mapIndexed { index, image -> CommonDetailImageCell(data.imgDetail, index, image) })
        // One row per agreement; the last row gets 0.5f and every other row 10f, so three
        // agreements give 10f, 10f, 0.5f. Tapping a row opens the common web page with the
        // agreement's HTML content and empty title and url.
        data.agreements?.let { agreements ->
            agreements.agreements.forEachIndexed { index, item ->
                cells.add(
                    CommodityConditionSelectorCell(
                        item.title,
                        getString(R.string.see_more),
                        if (index == agreements.agreements.lastIndex) 0.5f else 10f
                    ) {
                        Navigator.jumpToCommonWeb(
                            requireContext(),
                            "",
                            "",
                            item.contentHtmlCode
                        )
                    })
            }
            // The life row is added only when both the agreements and their paiLife part are
            // present.
            agreements.paiLife?.let { cells.add(PaiLifeCell(it)) }
        }
    }

    /**
     * Returns the isEnablePage field, which starts as false.
     */
    override fun isEnablePage(): Boolean = isEnablePage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matches the initial isDark value of true, so the status bar starts in dark mode.
        StatusBarHelper.setStatusBarDarkMode(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop with the view; a null selection clears the
        // row's text.
        viewModel.observerSkuSelected(viewLifecycleOwner) {
            skuSelectorCell.value = it?.specName
        }
    }

    /**
     * The cart badge is fetched only for a logged-in user and again on every real resume, so
     * returning from other pages refreshes the count.
     */
    override fun onRealResume() {
        super.onRealResume()
        if (UserManager.instance.hasUser) {
            cartNumProxy.request()
        }
    }

    /**
     * Loads the sku image circle-cropped and cached, then lets the delegate animate it toward the
     * cart badge with the new count from the server.
     */
    internal fun onAddToShoppingCartSuccess(image: String?, cartNum: Int) {
        context?.loadImage(
            image,
            transformation = CircleCrop()
        ) {
            it?.let { bitmap -> viewDelegate?.animUpdateShoppingCartNum(bitmap, cartNum) }
        }
    }

    /**
     * 创建视频播放器。
     */
    private fun createPlayer(videoUrl: String): ExoPlayer {
        // The factory creates a new data source each time the media source needs one.
        val dataSourceFactory = DataSource.Factory {
            DefaultDataSource(requireContext(), "exoplayer-codelab", false)
        }

        // Replaces any earlier media source on the single lazily built player, so repeated calls
        // reuse one instance.
        exoPlayer.setMediaSource(
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(Uri.parse(videoUrl))
            )
        )
        // Prepared here so the header can play at once; playback still waits because playWhenReady
        // is false.
        exoPlayer.prepare()
        return exoPlayer
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources together with the fragment.
        exoPlayer.release()
    }

    /**
     * 加入购物车的逻辑。
     */
    private val addCartProxy by lazy {
        // Bound to the view lifecycle; on success the request's skuImage and the returned cart
        // count drive the badge animation, and on failure the error message is shown as a toast.
        ProxyFactory.createIdProxy { req: AddCartReq -> API.LOGIC.addCommodityToCart(req) }
            .bind(viewLifecycleOwner)
            .onSuccess { _, addCartReq, cartNum ->
                onAddToShoppingCartSuccess(addCartReq.skuImage, cartNum)
            }
            .onFailed { _, _, error ->
                ToastUtil.showErrorToast(error.displayMessage)
            }
    }

    private val cartNumProxy by lazy {
        // Request for the current cart count, bound to the view lifecycle; the result updates the
        // badge without animation.
        ProxyFactory.createProxy { API.LOGIC.getShoppingCartNum() }
            .bind(viewLifecycleOwner)
            .onSuccess { _, num ->
                viewDelegate?.updateShoppingCartNum(num)
            }
    }

    internal fun selectSpecs(style: SpecificationStyle) {
        // No dialog until the detail is loaded, the sku info exists and it has at least one spec.
        val commodityData = initialData ?: return
        commodityData.skuSpecInfo ?: return
        if (commodityData.skuSpecInfo!!.specList.isEmpty()) {
            //如果规格List数据为空，则不显示规格选择界面。
            return
        }
        // The style decides which action the dialog offers; the callback gets the action and
        // whether the user cancelled, and cancelling does nothing.
        StyleHelper.showCommoditySpecSelectorDialog<Any>(
            requireActivity(),
            commodityData.pickWay,
            initialData as SkuBaseInfo,
            style
        ) { action, cancel, _ ->
            if (!cancel) {
                when (action) {
                    SpecificationAction.ADD_TO_SOPPING_CART -> {
                        // Nothing happens when no sku is selected; otherwise login is checked
                        // first, and the request carries product id, sku id, chosen piece count
                        // and sku image.
                        viewModel.selectedSku?.let { sku ->
                            accountDetector.afterLogin(requireActivity()) { isLogin ->
                                if (isLogin) {
                                    addCartProxy.request(
                                        AddCartReq(
                                            initialRequestId,
                                            sku.skuId,
                                            viewModel.piece,
                                            sku.imageUrl
                                        )
                                    )
                                } else {
                                    // When login did not succeed, the product id and the chosen
                                    // sku's spec list are passed to Routers.CommodityDetailRouter.
                                    Routers.CommodityDetailRouter(initialRequestId, sku.specList)
                                }
                            }
                        }
                    }

                    // getSkuPieceInfo returns null without a selected sku, in which case no order
                    // page opens.
                    SpecificationAction.BUY_NOW -> getSkuPieceInfo()?.let {
                        Navigator.jumpToCreateOrderPage(
                            requireActivity(),
                            it
                        )
                    }

                    else -> selectStore(true)
                }
            }
        }
    }

    /**
     * 购买自取商品，需要去选择自提门店信息。
     */
    internal fun selectStore(toBuy: Boolean) {
        // The callback gets null when no store is chosen, and then the current store and row text
        // stay unchanged.
        Navigator.jumpToStoreListPage(
            requireActivity(),
            R.string.select_store_to_buy,
            isSelectorPage = true,
            selectedId = currentStoreId
        ) { _, it ->
            it?.let {
                // The chosen store is remembered and shown before the optional order step, so the
                // row stays updated even if no sku is selected.
                currentStoreId = it.id
                storeSelectorCell.value = it.showText
                if (toBuy) {
                    getSkuPieceInfo()?.let { info ->
                        Navigator.jumpToCreateOrderPage(
                            requireActivity(), info, it
                        )
                    }
                }
            }
        }
    }

    /**
     * Combines the selected sku with the view model's piece count and the product's pickWay and
     * supportPointsRatio; returns null without a selected sku, and requires initialData to be a
     * loaded CommodityDetailResp.
     */
    private fun getSkuPieceInfo(): CanPickSkuInfo? {
        return viewModel.selectedSku?.let { sku ->
            SkuPieceInfoImpl(
                sku.skuId,
                sku.name,
                sku.imageUrl,
                viewModel.piece,
                sku.price,
                sku.specName,
                (initialData as CommodityDetailResp).pickWay,
                (initialData as CommodityDetailResp).supportPointsRatio
            )
        }
    }

    private fun refreshDarkMode() {
        // isDark true gives the dark status bar mode, false the light one.
        if (isDark) {
            StatusBarHelper.setStatusBarDarkMode(requireActivity())
        } else {
            StatusBarHelper.setStatusBarLightMode(requireActivity())
        }
    }

    /**
     * 默认的商品规格选择项。
     */
    internal val selectSkuTip by lazy {
        (initialData as? CommodityDetailResp)?.skuSpecInfo?.skuList?.firstOrNull()?.specList?.sortedBy {
            // Takes the first sku's specs sorted by sort and joins their group names with spaces,
            // e.g. sort 2 "Size" and sort 1 "Color" give "Color Size"; empty when data is missing.
            it.sort
        }?.joinToString(" ") {
            it.groupName
        } ?: ""
    }

    /**
     * 商品规格的选择的Cell。
     */
    private val skuSelectorCell by lazy {
        // Only an on-sale product gets a click handler that opens the spec dialog.
        if ((initialData as? CommodityDetailResp)?.isOnSale == true) {
            CommodityConditionSelectorCell(R.string.select, selectSkuTip) {
                selectSpecs(SpecificationStyle.SELECTOR)
            }
        } else {
            CommodityConditionSelectorCell(R.string.select, selectSkuTip)
        }
    }

    /**
     * 商品自提门店的选择的Cell。
     */
    private val storeSelectorCell by lazy {
        // Same rule as the spec row: only an on-sale product can open the store picker from this
        // row.
        if ((initialData as? CommodityDetailResp)?.isOnSale == true) {
            CommodityConditionSelectorCell(R.string.pickup_store, R.string.select_nearby_store) {
                selectStore(false)
            }
        } else {
            CommodityConditionSelectorCell(R.string.pickup_store, R.string.select_nearby_store)
        }
    }

    /**
     * 当前商品Id。
     */
    override val initialRequestId: Long by lazy {
        // Throws when the fragment has no arguments; a missing key gives 0.
        requireArguments().getLong(KEY_COMMODITY_ID)
    }

    /**
     * Inner class so each view event can call the fragment's own methods and state.
     */
    private inner class CommodityDetailDelegateCallback :
        ItemListDelegateCallbackImpl(),
        CommodityDetailDelegate.Callback {

        /**
         * The toolbar's back arrow closes the page; its menu shares the commodity and contacts
         * customer service.
         */
        override fun setTitleBar(toolbar: Toolbar, titleView: TextView) {
            toolbar.setNavigationOnClickListener { finishActivity() }
            toolbar.inflateMenu(R.menu.menu_share)
            toolbar.inflateMenu(R.menu.customer_service)
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_share -> onShearCommodity()
                    R.id.menu_customer_service -> onContactCustomerService()
                }
                true
            }
        }

        override fun onGotoSoppingCartPage() {
            Navigator.jumpToShoppingCartPage(requireActivity())
        }

        override fun onAddCommodityToSoppingCart() {
            selectSpecs(SpecificationStyle.ADD_TO_SOPPING_CART)
        }

        override fun onBuyNow() {
            selectSpecs(SpecificationStyle.WANT_BUY)
        }

        override fun onShearCommodity() {
            (initialData as? CommodityDetailResp)?.also { commodity ->
                requireContext().loadImage(url = commodity.imageUrl) { drawable ->
                    StyleHelper.showCommodityShareDialog(
                        requireActivity(),
                        PictureCreator.get(LayoutCommodityShareImageBinding.inflate(LayoutInflater.from(context)))
                            .init {
                                // A null image shows the placeholder; a loaded one also clears
                                // the view background. The image is loaded, then the share layout
                                // is filled in and rendered as a bitmap.
                                it.ivCommodityImage.run {
                                    setImageBitmap(drawable)
                                    if (drawable == null) {
                                        setImageResource(R.drawable.img_common_image_placeholder)
                                    } else {
                                        background = null
                                    }
                                }
                                it.tvCommodityName.text = commodity.name
                                it.tvCommodityDesc.text = commodity.desc
                                it.tvPrice.run {
                                    // The price text is shown in the app's icon font.
                                    this.typeface = AppModule.FontFace.iconFont
                                    text = commodity.getPriceFormatted()
                                }
                            }.onCleared {
                                // Removes the drawable from the view when the picture creator is
                                // cleared.
                                it.ivCommodityImage.setImageDrawable(null)
                            }.bitmap
                    )
                }
            }
        }

        override fun onContactCustomerService() {
            // Shows a progress indicator while fetching the service config; smart chat opens the
            // chat page in a web view, otherwise a dialog shows the QR code and phone number.
            ProxyFactory.createProxy {
                API.LOGIC.getCustomerService()
            }.progress(context).onSuccess { _, it ->
                if (it.enabledSmartChat) {
                    Navigator.jumpToCommonWeb(
                        requireActivity(),
                        it.chatPageUrl
                    )
                } else {
                    val bundle = Bundle()
                    CustomServiceDialog.setServiceConfig(bundle, it.qrCode, it.tel)
                    // Created through its no-argument constructor, then given the config bundle
                    // before showing.
                    val dialog = CustomServiceDialog::class.java.getDeclaredConstructor().newInstance()
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager)
                }
            }.request()
        }

        override fun setMenuDark(menuDark: Boolean) {
            // Inverted: a dark menu sets isDark to false, so the status bar switches to light
            // mode.
            isDark = !menuDark
            refreshDarkMode()
        }

    }

    /**
     * 当前的状态栏是否为非黑色状态。
     * 默认为黑色模式。
     */
    private var isDark = true

    /**
     * 当前设置页面可用。
     */
    override var isEnablePage = false

    /**
     * Created once on first access, so the base presenter always gets the same callback instance.
     */
    override val viewCallback: CommodityDetailDelegate.Callback by lazy { CommodityDetailDelegateCallback() }
}
