/*
 * Turns calls on the remote LogicApi service into the Observables that LogicRepo promises, usually
 * by taking the response envelope's data or message, or by emitting a constant true once the
 * request succeeds. Several methods join requests with zipWith, so they emit only after every
 * source has emitted, and any source without an onErrorReturn fallback fails the whole result.
 * Some results also update local state: each successful loadMyCars writes the car list to
 * AppDatabase.eBikeDao, the notification switch is mirrored in SpUtil, post drafts are serialized
 * through SerializationHelper under a file name built with versionName, and the personal labels go
 * to UserCacheImpl. Nothing is sent until the caller subscribes, and because this is RxJava 2, a
 * mapper that returns null ends the stream with an error instead of emitting.
 */
package com.obrinor.eride.domainimpl.repoimpl

import android.content.Context
import com.kelin.apiexception.ApiException
import com.obrinor.eride.data.api.LogicApi
import com.obrinor.eride.data.cache.dp.AppDatabase
import com.obrinor.eride.data.util.SerializationHelper
import com.kelin.uikit.tools.sp.SpUtil
import com.obrinor.eride.domain.argument.AddBLEKeysReq
import com.obrinor.eride.domain.argument.AddCartReq
import com.obrinor.eride.domain.argument.ApplyRefundReq
import com.obrinor.eride.domain.argument.BindCarReq
import com.obrinor.eride.domain.argument.BuyAgainReq
import com.obrinor.eride.domain.argument.ChangeSkuReq
import com.obrinor.eride.domain.argument.ChargeConfig
import com.obrinor.eride.domain.argument.CollectStarReq
import com.obrinor.eride.domain.argument.CommentStarReq
import com.obrinor.eride.domain.argument.ControllerUpgradeStatusReq
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.CreateSmartServiceOrderReq
import com.obrinor.eride.domain.argument.CyclingStatisticalReq
import com.obrinor.eride.domain.argument.ElectricQuantityHistoryReq
import com.obrinor.eride.domain.argument.FamilyMemberConfigReq
import com.obrinor.eride.domain.argument.FamilyMemberConfigSetterReq
import com.obrinor.eride.domain.argument.FeedBackReq
import com.obrinor.eride.domain.argument.GetAvailableCouponReq
import com.obrinor.eride.domain.argument.IdAndRemark
import com.obrinor.eride.domain.argument.MarkAsReadReq
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.argument.OptionalSaveReq
import com.obrinor.eride.domain.argument.OrderDetailReq
import com.obrinor.eride.domain.argument.OrderType
import com.obrinor.eride.domain.argument.PaymentArgsReq
import com.obrinor.eride.domain.argument.SaveExpressBillReq
import com.obrinor.eride.domain.argument.SaveTestDriveReq
import com.obrinor.eride.domain.argument.ShieldReq
import com.obrinor.eride.domain.argument.StoreListReq
import com.obrinor.eride.domain.argument.UGCSearchResultByGroupReq
import com.obrinor.eride.domain.argument.UnbindCarReq
import com.obrinor.eride.domain.argument.UpgradeReq
import com.obrinor.eride.domainimpl.UserCacheImpl
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.croe.repo.LogicRepo
import com.obrinor.eride.domain.model.ActivitiesListItem
import com.obrinor.eride.domain.model.AdvertisingData
import com.obrinor.eride.domain.model.ApplicantInfo
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import com.obrinor.eride.domain.model.BatteryInfo
import com.obrinor.eride.domain.model.BindCarResult
import com.obrinor.eride.domain.model.BuyAgainResp
import com.obrinor.eride.domain.model.CarDetailImages
import com.obrinor.eride.domain.model.CarFeedbackDetail
import com.obrinor.eride.domain.model.CarInfo
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.CarSettingsModifyResult
import com.obrinor.eride.domain.model.CarSimpleData
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.CommentReq
import com.obrinor.eride.domain.model.CommodityDetailResp
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.ConnectToBluetoothTarget
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.domain.model.CreateOptionalOrderInitData
import com.obrinor.eride.domain.model.CreateOptionalOrderReq
import com.obrinor.eride.domain.model.CreateOrderResult
import com.obrinor.eride.domain.model.CyclingStatisticalResp
import com.obrinor.eride.domain.model.DailySignResp
import com.obrinor.eride.domain.model.DayElectricQuantity
import com.obrinor.eride.domain.model.DefReceiverAddress
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.EnergyCenterData
import com.obrinor.eride.domain.model.ExpressCompanyInfo
import com.obrinor.eride.domain.model.FamilyMember
import com.obrinor.eride.domain.model.FamilyMemberFun
import com.obrinor.eride.domain.model.FeedBackType
import com.obrinor.eride.domain.model.FollowReq
import com.obrinor.eride.domain.model.GetInsuranceResp
import com.obrinor.eride.domain.model.GetInsuranceStep2Resp
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.domain.model.HelperCenterResp
import com.obrinor.eride.domain.model.IPostPublisher
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.MeStatisticsData
import com.obrinor.eride.domain.model.MessageGroup
import com.obrinor.eride.domain.model.MessageNotification
import com.obrinor.eride.domain.model.MyInsuranceResp
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.MyKeysData
import com.obrinor.eride.domain.model.NormalGambitListResp
import com.obrinor.eride.domain.model.NormalPostDetailResp
import com.obrinor.eride.domain.model.OptionalCarShopResp
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domain.model.OrderListItem
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PaymentArgs
import com.obrinor.eride.domain.model.PersonalLabels
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.PickupCode
import com.obrinor.eride.domain.model.PicturesCoverResp
import com.obrinor.eride.domain.model.PointsCenterResp
import com.obrinor.eride.domain.model.PointsFlowItem
import com.obrinor.eride.domain.model.PointsInfo
import com.obrinor.eride.domain.model.PostAttachable
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.PublishablePostDetailWrapper
import com.obrinor.eride.domain.model.PublisherHomePageDataWrapper
import com.obrinor.eride.domain.model.QAGroup
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domain.model.RefundDetailInfo
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.ShopCategoryDetailResp
import com.obrinor.eride.domain.model.ShopCategoryWrapperResp
import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.domain.model.SkuSpecInfo
import com.obrinor.eride.domain.model.SmartServiceBoughtRecordsItem
import com.obrinor.eride.domain.model.SmartServiceInfo
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.model.TestDriveProductsInfo
import com.obrinor.eride.domain.model.AppLinks
import com.obrinor.eride.domain.model.UGCBanner
import com.obrinor.eride.domain.model.UGCCategory
import com.obrinor.eride.domain.model.UGCSearchResult
import com.obrinor.eride.domain.model.getCacheFileName
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.domainimpl.mapToAppLinks
import com.obrinor.eride.domainimpl.mapToDefReceiverAddress
import com.obrinor.eride.domainimpl.mapToGoTrackDetailResp
import com.obrinor.eride.domainimpl.mapToEBikeCar
import com.obrinor.eride.domainimpl.mapToHelperCenterResp
import com.obrinor.eride.domainimpl.mapToOptionalPreOrderResp
import com.obrinor.eride.domainimpl.mapToOrderListItem
import com.obrinor.eride.domainimpl.mapToPicturesCoverResp
import com.obrinor.eride.domainimpl.mapToPostItem
import com.obrinor.eride.domainimpl.mapToPublishablePostDetailBean
import com.obrinor.eride.domainimpl.mapToPublisherHomePageData
import com.obrinor.eride.domainimpl.mapToReceiverAddress
import com.obrinor.eride.domainimpl.mapToReceiverAddressBean
import com.obrinor.eride.domainimpl.mapToStoreListItem
import com.obrinor.eride.domainimpl.updateCars
import io.reactivex.Observable
import com.obrinor.eride.domain.model.AutoRenewInfo
import com.obrinor.eride.domain.model.BatteryCabinetMarked
import com.obrinor.eride.domain.model.BatterySetMealItem
import com.obrinor.eride.domain.model.CabinetIntent
import com.obrinor.eride.domain.model.CarControllerSimpleData
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.CarMembersInfo
import com.obrinor.eride.domain.model.CarTimeMember
import com.obrinor.eride.domain.model.CharacterSoundSettings
import com.obrinor.eride.domain.model.CommodityItem
import com.obrinor.eride.domain.model.CustomerService
import com.obrinor.eride.domain.model.DeviceMessageGroup
import com.obrinor.eride.domain.model.DevicePairingInfo
import com.obrinor.eride.domain.model.EmergencyContacts
import com.obrinor.eride.domain.model.ExternalDeviceInfo
import com.obrinor.eride.domain.model.LeaseOrderDetail
import com.obrinor.eride.domain.model.LeaseOrderListItem
import com.obrinor.eride.domain.model.LogisticsInfo
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.MessageCount
import com.obrinor.eride.domain.model.MyBatteryLeaseItem
import com.obrinor.eride.domain.model.MyBatterySetMealItem
import com.obrinor.eride.domain.model.ReplaceBatteryOrderDetail
import com.obrinor.eride.domain.model.ReplaceBatteryOrderItem
import com.obrinor.eride.domain.model.SaveCarSoundReq
import com.obrinor.eride.domain.model.SosSettingsResp
import com.obrinor.eride.domain.model.SystemMessage
import com.obrinor.eride.domain.model.TrackShareInfo
import com.obrinor.eride.domain.model.UGCMessage
import com.obrinor.eride.domain.model.UgcModuleDetailConfig
import com.obrinor.eride.domain.model.UgcPageConfig
import com.obrinor.eride.domain.model.UserManualGroup
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarOptionalListItem
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.argument.MapBatteryDataReq
import com.obrinor.eride.domain.argument.LeaseOrderType
import com.obrinor.eride.domain.argument.TimeMemberReq
import com.obrinor.eride.domain.argument.UpgradeRequest

/**
 * 逻辑仓库实现
 */
class LogicRepoImpl(
    context: Context, baseUrl: String, versionName: String,
    isDebugMode: Boolean,
    flavors: AppFlavors
) : AbsApi(context, baseUrl, versionName, isDebugMode, flavors), LogicRepo {

    /**
     * Built by the base class's getApiService the first time any method touches it, then shared by
     * every call on this repository; Kotlin's default lazy initialization is synchronized, so
     * concurrent first calls still get one instance.
     */
    private val api by lazy {
        getApiService(LogicApi::class.java)
    }

    /**
     * Only the publisher home page and the two personal-label methods read or write this cache.
     */
    private val userCache by lazy { UserCacheImpl() }

    /**
     * Converts the enum to its action string and hands off to the private overload, so both entry
     * points use the same request.
     */
    override fun sendMessageToCar(
        imei: String,
        messageType: CarOperationAction,
        param: String?
    ): Observable<String> =
        sendMessageToCar(imei, messageType.action, param)

    /**
     * Emits the server's message text, or an empty string when the response has none; param
     * defaults to null for callers that send no argument.
     */
    private fun sendMessageToCar(
        imei: String,
        messageType: String,
        param: String? = null
    ): Observable<String> =
        api.sendMessageToCar(imei, messageType, param).map { result ->
            result.message ?: ""
        }

    /**
     * Emits the car info found for the VIN; a null data field fails the stream.
     */
    override fun findCarByVin(vin: String): Observable<BaseEBikeCarInfo> =
        api.findCarByVin(vin).map { result -> result.data }


    /**
     * The mapper receives the original request, so the request's own values can be used when the
     * result is built.
     */
    override fun bindCar(req: BindCarReq): Observable<BindCarResult> =
        api.bindCar(req).map(BindCarMapper(req))

    /**
     * 获取车辆的电量信息
     */
    override fun getBatteryInfo(imei: String): Observable<BatteryInfo> =
        api.getBatteryInfo(imei).map { result -> result.data }

    /**
     * The imei, page and size fields of the request are sent as three separate arguments.
     */
    override fun getElectricQuantityHistory(req: ElectricQuantityHistoryReq): Observable<List<DayElectricQuantity>> =
        api.getElectricQuantityHistory(req.imei, req.page, req.size).map { result -> result.data }


    /**
     * The statistics type is sent as its code, not as the enum.
     */
    override fun getCyclingStatisticalData(req: CyclingStatisticalReq): Observable<CyclingStatisticalResp> =
        api.getCyclingStatisticalData(req.imei, req.type.code).map { result -> result.data }

    /**
     * Loads one car's info by its numeric id.
     */
    override fun getDefCarInfo(id: Long): Observable<CarInfo> =
        api.getCarInfoById(id).map { result -> result.data }


    /**
     * Sends a field map with the keys "id" and "anotherName"; the response body is ignored and
     * true is emitted once the request succeeds.
     */
    override fun modifyCarAlias(carId: Long, alias: String): Observable<Boolean> =
        api.modifyCarAlias(createFields("id" to carId, "anotherName" to alias))
            .map { true }

    /**
     * Each store bean is converted to the domain item; a null data field makes the mapper return
     * null, which fails the stream.
     */
    override fun queryStoreList(req: StoreListReq): Observable<List<StoreListItem>> =
        api.queryStoreList(req).map { result -> result.data?.map { it.mapToStoreListItem() } }

    /**
     * Requests one page: "current" is the page number and "size" the page length.
     */
    override fun getCarFeedbackHistory(page: Int, size: Int): Observable<List<CarFeedbackDetail>> =
        api.getCarFeedbackHistory(
            createFields("current" to page, "size" to size)
        ).map { result ->
            result.data?.records?.toMutableList()//这里记录可能是空需要空安全
        }

    /**
     * Emits the feedback types exactly as the server returns them.
     */
    override fun getCarFeedbackTypes(): Observable<List<FeedBackType>> =
        api.getCarFeedbackTypes().map { result -> result.data }


    /**
     * Emits the server's stored copy of the submitted feedback.
     */
    override fun commitCarFeedback(req: FeedBackReq): Observable<CarFeedbackDetail> =
        api.commitCarFeedback(req).map { result -> result.data }

    /**
     * Loads a single feedback record by id.
     */
    override fun getCarFeedbackDetail(id: Long): Observable<CarFeedbackDetail> =
        api.getCarFeedbackDetail(id).map { result -> result.data }


    /**
     * Converts the help-center bean to the domain response only when data is present.
     */
    override fun getHelperCenterQAList(): Observable<HelperCenterResp> =
        api.getHelperCenterQAList().map { result -> result.data?.mapToHelperCenterResp() }

    /**
     * Each address bean is converted to the domain ReceiverAddress.
     */
    override fun getReceiverAddresses(): Observable<List<ReceiverAddress>> =
        api.getReceiverAddresses().map { result -> result.data?.map { it.mapToReceiverAddress() } }

    /**
     * Converts the default-address bean to DefReceiverAddress.
     */
    override fun getDefaultReceiverAddresses(): Observable<DefReceiverAddress> =
        api.getDefaultReceiverAddresses().map { result -> result.data?.mapToDefReceiverAddress() }

    /**
     * A null id is passed through unchanged to the area query.
     */
    override fun getAreaByParentId(id: String?): Observable<List<IdArea>> =
        api.getAreaByParentId(id).map { result -> result.data }


    /**
     * The domain address goes out as a bean, and the saved copy the server returns is converted
     * back, so the caller gets the server's version and not its own input.
     */
    override fun saveReceiverAddress(address: ReceiverAddress): Observable<ReceiverAddress> =
        api.saveReceiverAddress(address.mapToReceiverAddressBean())
            .map { result -> result.data?.mapToReceiverAddress() }

    /**
     * Emits the caution-system data for the device.
     */
    override fun getDefaultCautionSystemData(imei: String): Observable<CautionSystemDto> =
        api.getDefaultCautionSystemData(imei).map { result -> result.data }


    /**
     * The unbind request and a fresh car-list load are zipped: the unbind result is thrown away
     * and the emitted value is the loaded list, and a failure of either request fails the whole
     * call.
     */
    override fun unbindCar(req: UnbindCarReq): Observable<List<EBikeCar>> =
        api.unbindCar(req.id, req.code).zipWith(loadMyCars())
        { _, carList ->
            updateCars(carList)
            // The list emitted here has already been stored by loadMyCars and is stored once more
            // just above.
            carList
        }

    /**
     * Writes the whole car list through eBikeDao; both loadMyCars and unbindCar rely on this to
     * keep the local car table in step with the server.
     */
    private fun updateCars(carList: List<EBikeCar>) {
        AppDatabase.eBikeDao.updateCars(
            carList
        )
    }

    /**
     * A null count becomes 0 and any error also becomes 0, so this source never fails a stream it
     * is zipped into.
     */
    override fun getShoppingCartNum(): Observable<Int> =
        api.getShoppingCartNum()
            .map { r -> r.data ?: 0 }
            .onErrorReturn { 0 }

    /**
     * The cart count cannot fail, so only the category request can fail this result; t is the
     * count and u the category response, and a null category list becomes an empty list.
     */
    override fun getShopCategoryParents(): Observable<ShopCategoryWrapperResp> =
        api.getShopCategoryParents().zipWith(getShoppingCartNum()) { u, t ->
            ShopCategoryWrapperResp(t, u.data ?: emptyList())
        }

    /**
     * Emits the child categories of the given parent.
     */
    override fun getShopCategoryByParent(id: Long): Observable<ShopCategoryDetailResp> =
        api.getShopCategoryByParent(id).map { r -> r.data }

    /**
     * 获取商品详情
     */
    override fun getCommodityDetail(id: Long): Observable<CommodityDetailResp> =
        api.getCommodityDetail(id).zipWith(api.getPaiLife(), CommodityAgreementMerger)
            .zipWith(getCommoditySpecs(id), CommoditySpecMerger)

    /**
     * Also serves as the third source of getCommodityDetail, so a failure here fails the detail
     * screen's request as well.
     */
    override fun getCommoditySpecs(id: Long): Observable<SkuSpecInfo> =
        api.getCommoditySpecs(id).map { r -> r.data }

    /**
     * 添加商品到购物车
     */
    override fun addCommodityToCart(req: AddCartReq): Observable<Int> =
        api.addCommodityToCart(req).map { r -> r.data }

    /**
     * 购物车内商品
     */
    override fun getShoppingCartData(): Observable<List<ShoppingCartItem>> =
        api.getShoppingCartData(createFields("current" to 1, "size" to 3000))
            .map { r -> r.data?.records }

    /**
     * 从购物车删除sku
     */
    override fun deleteSkuFromCart(ids: List<Long>): Observable<Boolean> =
        api.deleteSkuFromCart(ids).map { true }

    /**
     * 变更已加入购物车的sku
     */
    override fun changeSKU(req: ChangeSkuReq): Observable<Boolean> =
        api.changeSKU(req).map { true }

    /**
     * Emits the server's order-creation result.
     */
    override fun createOrder(req: CreateOrderReq): Observable<CreateOrderResult> =
        api.createOrder(req).map { r -> r.data }

    /**
     * The status filter is nested inside a "model" map, next to the "current" and "size" paging
     * keys.
     */
    override fun getOrderList(type: OrderType, page: Int, size: Int): Observable<List<OrderListItem>> =
        api.getOrderList(
            createFields(
                "current" to page, "size" to size, "model" to mapOf(
                    "orderStatus" to type.code
                )
            )
        ).map { r ->
            r.data?.records?.map { it.mapToOrderListItem() }//这里记录可能是空需要空安全
        }

    /**
     * Also called by getOrderDetail for self-pickup orders that are not yet received.
     */
    override fun getPickupCode(orderId: Long): Observable<PickupCode> =
        api.getPickupCode(orderId).map { r -> r.data }

    /**
     * The order id and the caller's latitude and longitude are sent as "orderId", "lat" and "lon";
     * OrderDetailMapper builds the domain detail before the pickup-code check runs.
     */
    override fun getOrderDetail(req: OrderDetailReq): Observable<OrderDetail> =
        api.getOrderDetail(
            createFields(
                "orderId" to req.orderId,
                "lat" to req.latitude,
                "lon" to req.longitude
            )
        ).map<OrderDetail>(OrderDetailMapper).flatMap { detail ->
            if (detail.pickWay == PickWay.SELF && detail.orderStatus == OrderStatus.NOT_RECEIVE) {
                // A second request fills pickupCode on the same detail object before it is
                // emitted, so if this request fails, the whole order detail fails.
                getPickupCode(detail.id).map {
                    detail.apply {
                        pickupCode = it
                    }
                }
            } else {
                // Every other combination of pick way and status is emitted at once, without a
                // second request.
                Observable.just(detail)
            }
        }

    /**
     * Sends the id and the remark as two separate arguments.
     */
    override fun cancelOrder(req: IdAndRemark): Observable<Boolean> =
        api.cancelOrder(req.id, req.remark).map { true }

    /**
     * Emits true once the order is deleted.
     */
    override fun deleteOrder(orderId: Long): Observable<Boolean> =
        api.deleteOrder(orderId).map { true }

    /**
     * The force flag becomes 1 when true and null when false; for example, force = false sends
     * null.
     */
    override fun buyAgain(req: BuyAgainReq): Observable<BuyAgainResp> =
        api.buyAgain(req.orderId, if (req.force) 1 else null).map { r -> r.data }

    /**
     * The endpoint is chosen by what is being paid for, and each branch sends the order id and the
     * channel code; this when has no else branch, so a new PayForType value needs its own branch
     * here before the code compiles.
     */
    override fun getPaymentArgs(req: PaymentArgsReq): Observable<PaymentArgs> =
        when (req.payForType) {
            // The branch for ordinary commodity orders.
            PayForType.COMMODITY -> api.getPaymentArgs(
                req.orderId,
                req.payChannel.code
            ).map { r -> r.data }
            // The branch for smart-service orders.
            PayForType.SMART_SERVICE -> api.getPaymentArgsForSmartService(
                req.orderId,
                req.payChannel.code
            ).map { r -> r.data }
            // The branch for battery set-meal orders.
            PayForType.BATTERY_SET_MEAL -> api.getPaymentArgsForBatterySetMeal(
                req.orderId,
                req.payChannel.code
            ).map { r -> r.data }
        }

    /**
     * Emits the string the server returns in data.
     */
    override fun applyRefund(req: ApplyRefundReq): Observable<String> =
        api.applyRefund(req).map { r -> r.data }

    /**
     * The refund is looked up by the order SKU id, not by the order id.
     */
    override fun getRefundDetail(orderSkuId: Long): Observable<RefundDetailInfo> =
        api.getRefundDetail(orderSkuId).map { r -> r.data }

    /**
     * Fetches one page of up to 500 couriers whose state is true and type is "COURIER", filtered
     * by name; a null keyword is sent as a null name.
     */
    override fun getExpressCompanyList(keywords: String?): Observable<List<ExpressCompanyInfo>> =
        api.getExpressCompanyList(
            createFields(
                "current" to 1, "size" to 500,
                createModelFieldsPair(
                    "state" to true,
                    "type" to "COURIER",
                    "name" to keywords
                )
            )
        ).map { r -> r.data?.records?.toMutableList() }

    /**
     * 保存寄出信息
     */
    override fun saveExpressBill(req: SaveExpressBillReq): Observable<String> =
        api.saveExpressBill(req).map { r -> r.data }

    /**
     * Emits the coupons the server returns for the user.
     */
    override fun getCouponList(): Observable<List<CouponInfo>> =
        api.getCouponList().map { r -> r.data }


    /**
     * Coupons usable for the given store and SKU selection.
     */
    override fun getCouponListByStoreAndSku(req: GetAvailableCouponReq): Observable<List<CouponInfo>> =
        api.getCouponListByStoreAndSku(req).map { r -> r.data }

    /**
     * A null key list becomes empty, and the response timestamp is kept next to the keys in
     * MyKeysData.
     */
    override fun getMyKeys(imei: String): Observable<MyKeysData> =
        api.getMyKeys(imei).map { r -> MyKeysData(r.data.orEmpty(), r.timestamp) }

    /**
     * Emits the server's message about the deletion, or an empty string.
     */
    override fun deleteKey(keyId: Long): Observable<String> =
        api.deleteKeyByDevice(keyId).map { r -> r.message.orEmpty() }

    /**
     * Emits the Bluetooth connection target for the device.
     */
    override fun getConnectToBluetoothTarget(imei: String): Observable<ConnectToBluetoothTarget> =
        api.getConnectToBluetoothTarget(imei).map { r -> r.data }

    /**
     * Wrapped the same way as getMyKeys, so callers handle both results alike.
     */
    override fun queryAddKeySuccessful(imei: String, timestamp: Long): Observable<MyKeysData> =
        api.queryAddKeySuccessful(imei, timestamp).map { r -> MyKeysData(r.data.orEmpty(), r.timestamp) }

    /**
     * The group is sent as its type value.
     */
    override fun getCarSettingsItemList(type: FunGroupType): Observable<List<SettingsItem>> =
        api.getCarSettingsItemList(type.type).map { r -> r.data }

    /**
     * Emits the settings list the server returns after opening them all.
     */
    override fun openAllCarSettings(type: FunGroupType): Observable<List<SettingsItem>> =
        api.openAllSettings(type.type).map { r -> r.data }

    /**
     * Sends the type and param from the request; CarSettingsModifyMapper builds the result.
     */
    override fun modifyCarSettings(req: ModifyCarSettingsReq): Observable<CarSettingsModifyResult> =
        api.modifyCarSettings(req.type, req.param).map(CarSettingsModifyMapper)

    /**
     * Maps each car bean to EBikeCar and stores the list before emitting it, so every subscriber
     * here also refreshes the local car table.
     */
    override fun loadMyCars(): Observable<List<EBikeCar>> =
        api.loadMyCars().map { r ->
            r.data?.map { it.mapToEBikeCar() }?.also {
                // Runs only when data is non-null; a null list skips the write, and the null then
                // fails the stream.
                updateCars(it)
            }
        }

    /**
     * A failed switch becomes false and is then dropped, so the result is always the reloaded car
     * list and only a failed reload fails the call.
     */
    override fun switchDefaultCar(carId: Long): Observable<List<EBikeCar>> =
        api.switchDefaultCar(carId).map { true }
            .onErrorReturn { false }
            .zipWith(loadMyCars()) { _, carList -> carList }

    /**
     * A null payload becomes EnergyCenterData.emptyInstance(), so callers never see a null here.
     */
    override fun getEnergyCenterData(): Observable<EnergyCenterData> =
        api.getEnergyCenterData().map { r -> r.data ?: EnergyCenterData.emptyInstance() }

    /**
     * Emits true once the charge config is accepted.
     */
    override fun configCharge(req: ChargeConfig): Observable<Boolean> =
        api.configCharge(req).map { true }

    /**
     * Emits the family members of the device.
     */
    override fun getFamilyMemberList(imei: String): Observable<List<FamilyMember>> =
        api.getFamilyMemberList(imei).map { r -> r.data }

    /**
     * Sends the consumer id, mobile and imei separately.
     */
    override fun getFamilyMemberConfig(req: FamilyMemberConfigReq): Observable<List<FamilyMemberFun>> =
        api.getFamilyMemberConfig(req.consumerId, req.mobile, req.imei).map { r -> r.data }

    /**
     * Emits true once the settings are saved.
     */
    override fun setFamilyMemberConfig(req: FamilyMemberConfigSetterReq): Observable<Boolean> =
        api.setFamilyMemberConfig(req).map { true }

    /**
     * Removes a member by the device imei and the member's mobile.
     */
    override fun deleteMember(imei: String, memberMobile: String): Observable<Boolean> =
        api.deleteMember(imei, memberMobile).map { true }


    /**
     * The enum's code is turned into a string and sent through the string overload.
     */
    override fun getCommonAgreement(type: AgreementType): Observable<CommonAgreementItem> =
        getCommonAgreement(type.code.toString())

    /**
     * Asks for one agreement type and expects exactly one item back.
     */
    override fun getCommonAgreement(type: String): Observable<CommonAgreementItem> =
        api.getCommonAgreements(type).map {
            // Kotlin's single() throws on an empty list or on a list with more than one item, and
            // inside map that exception becomes the stream's error.
            it.data?.single()
        }

    /**
     * Both insurance agreement codes are joined with joinToString's default ", " separator, so
     * codes 7 and 8 would be sent as "7, 8"; a failed agreement request becomes an empty list, a
     * failed purchase check goes through CanBuyErrorFallbackMapper, and t (the check) comes before
     * u (the agreements) in the result.
     */
    override fun isCanBuy(): Observable<GetInsuranceResp> =
        api.getCommonAgreements(
            listOf(
                AgreementType.INSURANCE_EXPLAIN,
                AgreementType.INSURANCE_NOTICE
            ).joinToString { it.code.toString() }
        ).map { it.data }
            .onErrorReturn { emptyList() }
            .zipWith(api.isCanBuyInsurance().map { it.data }.onErrorReturn(CanBuyErrorFallbackMapper))
        { u, t ->
            GetInsuranceResp(t, u)
        }

    /**
     * Uses the same agreement query and fallback as isCanBuy, but the insurance-data request has
     * no fallback, so its failure fails the whole result.
     */
    override fun getMyInsuranceData(): Observable<MyInsuranceResp> =
        api.getCommonAgreements(
            listOf(
                AgreementType.INSURANCE_EXPLAIN,
                AgreementType.INSURANCE_NOTICE
            ).joinToString { it.code.toString() }
        ).map { it.data }
            .onErrorReturn { emptyList() }
            .zipWith(api.getMyInsuranceData().map { it.data })
        { u, t ->
            MyInsuranceResp(t, u)
        }

    /**
     * Emits the default applicant details.
     */
    override fun getDefaultApplicantInfo(): Observable<ApplicantInfo> =
        api.getDefaultApplicantInfo().map { it.data }

    /**
     * Same agreement pairing as above; a failure of the car-info request fails the result.
     */
    override fun getDefaultInsuranceCarInfo(): Observable<GetInsuranceStep2Resp> =
        api.getCommonAgreements(
            listOf(
                AgreementType.INSURANCE_EXPLAIN,
                AgreementType.INSURANCE_NOTICE
            ).joinToString { it.code.toString() }
        ).map { it.data }
            .onErrorReturn { emptyList() }
            .zipWith(api.getDefaultInsuranceCarInfo().map { it.data })
        { u, t ->
            GetInsuranceStep2Resp(t, u)
        }

    /**
     * Submits the applicant and emits true on success.
     */
    override fun getInsurance(applicant: ApplicantInfo): Observable<Boolean> =
        api.getInsurance(applicant).map { true }


    /**
     * Emits true only when the server accepts the applicant data.
     */
    override fun checkApplicant(req: ApplicantInfo): Observable<Boolean> =
        api.checkApplicant(req).map { true }

    /**
     * Emits the name passed in, not a value from the response.
     */
    override fun modifyBluetoothKeyName(keyId: Long, keyName: String): Observable<String> =
        api.modifyBluetoothKeyName(keyId, keyName).map { keyName }

    /**
     * Emits the optional-car shop data.
     */
    override fun getCarOptionalShopCars(): Observable<OptionalCarShopResp> =
        api.getCarOptionalShopCars().map { it.data }

    /**
     * Emits the detail images for the product id.
     */
    override fun getCarOptionalDetailImages(productId: Long): Observable<CarDetailImages> =
        api.getCarOptionalDetailImages(productId).map { it.data }

    /**
     * Emits the optional data for the product id.
     */
    override fun getCarOptionalData(productId: Long): Observable<CarOptionalData> =
        api.getCarOptionalData(productId).map { it.data }

    /**
     * Sends the same request type used to create an order and emits the fee as a Long.
     */
    override fun queryExpressFee(req: CreateOrderReq): Observable<Long> =
        api.queryExpressFee(req).map { it.data }

    /**
     * Emits true once receipt is confirmed.
     */
    override fun confirmReceive(orderId: Long): Observable<Boolean> =
        api.confirmReceive(orderId).map { true }

    /**
     * Emits the UGC categories.
     */
    override fun getUGCCategoryList(): Observable<List<UGCCategory>> =
        api.getUGCCategoryList().map { it.data }

    /**
     * The same list request serves topic and category pages; "isTopic" tells the server which kind
     * the id is, and NormalGambitListMapper builds the response before any extras are added.
     */
    override fun getPostList(
        isByGambit: Boolean, haveBanner: Boolean,
        id: String, page: Int, size: Int
    ): Observable<NormalGambitListResp> {
        return api.getPostListByCategoryId(
            createFields(
                "current" to page,
                "size" to size,
                createModelFieldsPair(
                    "id" to id,
                    "isTopic" to isByGambit
                )
            )
        ).map(NormalGambitListMapper).let {
            // Only a category query with banners on page 1 gets extras; for example, page 2 of the
            // same category emits the plain list.
            if (!isByGambit && haveBanner && page == 1) { //按类别查询且有广告，只在第一页添加广告
                // Banners are attached first and links second; both requests fall back to empty
                // lists, so neither can fail the post list, and each link is built with the
                // context.
                it.zipWith(
                    api.loadGambitBanner().map<List<UGCBanner>> { r -> r.data }
                        .onErrorReturn { emptyList() }, BannerAttacher
                ).zipWith(
                    api.getUGCLinkList()
                        .map<List<AppLinks>> { r ->
                            r.data?.map { link ->
                                link.mapToAppLinks(context)
                            }
                        }.onErrorReturn { emptyList() }, LinkListAttacher
                )
            } else {
                // Topic pages, pages after the first, and categories without a banner return the
                // list request unchanged.
                it
            }
        }
    }

    /**
     * Each collected post bean becomes a PostItem.
     */
    override fun getCollectedPostList(page: Int, size: Int): Observable<List<PostItem>> =
        api.getCollectedPostList(createPageFields(page, size))
            .map { it.data?.records?.map { post -> post.mapToPostItem() } }


    /**
     * Same mapping as the collected list, but for posts the user published.
     */
    override fun getPublishedPostList(page: Int, size: Int): Observable<List<PostItem>> =
        api.getPublishedPostList(createPageFields(page, size)).map { it.data?.records?.map { post -> post.mapToPostItem() } }

    /**
     * Comments are paged by page and size and also carry the post id and the id of the last
     * comment already loaded, which may be null.
     */
    override fun getPostDetailAndComments(
        postId: Long, lastCommentId: Long?,
        page: Int, size: Int
    ): Observable<NormalPostDetailResp> = api.getPostComments(
        createFields(
            *createPageFieldsPair(page, size),
            createModelFieldsPair(
                "invitationId" to postId, "lastCommentId" to lastCommentId
            )
        )
    ).map(CommentListExtractor).let {
        // On the first page the detail request is zipped in, so its failure fails that page; later
        // pages pass through CommentsOnlyResp without a detail request.
        if (page == 1) {//第一页才查详情
            it.zipWith(api.getNormalPostDetail(postId), PostDetailCombiner)
        } else
            it.map(CommentsOnlyResp)
    }

    /**
     * The key "forcusConsumerId" is what is sent, next to the requested state.
     */
    override fun changeFollowPublisherState(req: FollowReq): Observable<Boolean> =
        api.changeFollowPublisherState(
            createFields(
                "forcusConsumerId" to req.id, "state" to req.state
            )
        ).map { true }

    /**
     * The key is "invitationId", the same key this class uses for a post id elsewhere.
     */
    override fun changePostStarState(req: CollectStarReq): Observable<Boolean> =
        api.changeStarState(
            createFields(
                "invitationId" to req.id, "state" to req.state
            )
        ).map { true }

    /**
     * Uses the same field layout as the star toggle but calls the collect endpoint.
     */
    override fun changeCollectPostState(req: CollectStarReq): Observable<Boolean> =
        api.changeCollectPostState(
            createFields(
                "invitationId" to req.id, "state" to req.state
            )
        ).map { true }

    /**
     * Converts the cover bean only when data is present.
     */
    override fun getPicturesCover(modelId: Long): Observable<PicturesCoverResp> =
        api.getPicturesCover(modelId).map { it.data?.mapToPicturesCoverResp() }

    /**
     * Fetches the first 500 entries, with imageType 1 for videos and 0 for pictures; for example,
     * forVideo = true sends imageType 1L.
     */
    override fun getAllPicturesOrVideos(modelId: Long, forVideo: Boolean): Observable<List<String>> =
        api.getAllPicturesOrVideos(
            createFields(
                "current" to 1,
                "size" to 500,
                createModelFieldsPair(
                    "imageType" to if (forVideo) 1L else 0L,
                    "modelId" to modelId
                )
            )
        ).map { it.data?.records }

    /**
     * The reply id goes out as "commentReplyId" and the state as "type".
     */
    override fun changeCommentStarState(req: CommentStarReq): Observable<Boolean> =
        api.changeCommentStarState(
            createFields(
                "commentId" to req.commentId,
                "commentReplyId" to req.replyId,
                "type" to req.state
            )
        ).map { true }

    /**
     * Emits the created comment.
     */
    override fun commentPost(req: CommentReq): Observable<CommentItem> =
        api.commentPost(req).map { it.data }

    /**
     * Emits the created reply.
     */
    override fun replyComment(req: ReplyReq): Observable<ReplyItem> =
        api.replyComment(req).map { it.data }

    /**
     * UGCSearchResultMapper builds the search result.
     */
    override fun searchPost(keywords: String): Observable<UGCSearchResult> =
        api.searchPost(keywords).map(UGCSearchResultMapper)

    /**
     * With a user, three requests are combined, each with its own error fallback: statistics, then
     * points info (zeros on failure), then the flag for whether the points feature is on (false on
     * failure).
     */
    override fun getMeStatisticsData(hasUser: Boolean): Observable<MeStatisticsData> =
        if (hasUser) {
            // MeStatisticsCombiner joins the first two results, and SignEnableApplier then applies
            // the feature flag.
            api.getMeStatisticsData().map(MeStatisticsDataBeanMapper)
                .onErrorReturn(MeStatisticsBeanFallback)
                .zipWith(api.getPointsInfo().map<PointsInfo> { it.data }
                    .onErrorReturn { PointsInfo(0, false, 0) }, MeStatisticsCombiner)
                .zipWith(api.checkPointsFunIsOpened().map(PointActivityConfigEnabled)
                    .onErrorReturn { false }, SignEnableApplier)
        } else {
            // Without a user, only the feature flag is requested, and MeStatisticsEmptyMapper
            // builds the whole result from it.
            api.checkPointsFunIsOpened().map(PointActivityConfigEnabled)
                .onErrorReturn { false }
                .map(MeStatisticsEmptyMapper)

        }


    /**
     * A null publisherId selects the current user's own fans or followed list; otherwise the
     * publisher variant is sent with "consumerId", and the blacklist never uses publisherId.
     */
    override fun getFansTogetherListData(
        type: FansTogetherType, publisherId: Long?, page: Int, size: Int
    ): Observable<List<IPostPublisher>> =
        when (type) {
            // The fans branch.
            FansTogetherType.FANS -> {
                // A null publisherId means the current user's own fans.
                if (publisherId == null) {
                    // Sends only the paging fields.
                    api.getFansListData(createPageFields(page, size))
                } else {
                    // Adds the publisher's id as "consumerId" inside the model.
                    api.getFansListDataByPublisher(
                        createFields(
                            *createPageFieldsPair(page, size),
                            createModelFieldsPair("consumerId" to publisherId)
                        )
                    )
                }
            }
            // The followed branch.
            FansTogetherType.FOLLOWED -> {
                // A null publisherId means the accounts the current user follows.
                if (publisherId == null) {
                    // Sends only the paging fields.
                    api.getMyFollowedListData(createPageFields(page, size))
                } else {
                    // Adds the publisher's id as "consumerId" inside the model.
                    api.getMyFollowedListDataByPublisher(
                        createFields(
                            *createPageFieldsPair(page, size),
                            createModelFieldsPair("consumerId" to publisherId)
                        )
                    )
                }
            }
            // The blacklist branch sends only paging.
            FansTogetherType.BLACK_LIST -> api.getBlacklistData(createPageFields(page, size))
        }
            .map { it.data?.records?.toMutableList() }

    /**
     * Emits true once the optional config is saved.
     */
    override fun saveOptional(req: OptionalSaveReq): Observable<Boolean> =
        api.saveOptional(req).map { true }

    /**
     * After a successful delete, the shop cars are loaded again and that reload is what is
     * emitted; the delete's own body is ignored.
     */
    override fun deleteOptional(): Observable<OptionalCarShopResp> =
        api.deleteOptional().flatMap {
            // A failure here fails deleteOptional even though the delete has already succeeded.
            getCarOptionalShopCars()
        }


    /**
     * Converts the pre-order bean only when data is present.
     */
    override fun optionalPreOrder(): Observable<OptionalPreOrderInfo> =
        api.optionalPreOrder().map { it.data?.mapToOptionalPreOrderResp() }

    /**
     * The receiver name and phone come from the default address's consumerAddr and are null when
     * it is absent; a pre-sell order also needs exactly one PRE_SELL agreement.
     */
    override fun loadCreateOptionalOrderInitData(isPreSell: Boolean): Observable<CreateOptionalOrderInitData> =
        api.getDefaultReceiverAddresses()
            .map { it.data }
            .let {
                // In the zip, a is the address data and b the agreement; the single() rule makes
                // an empty or multi-item agreement list fail the result.
                if (isPreSell)
                    it.zipWith(api.getCommonAgreements(AgreementType.PRE_SELL.code.toString())
                        .map { t -> t.data?.single() }
                    ){ a, b -> CreateOptionalOrderInitData(b, a.consumerAddr?.receiveName, a.consumerAddr?.receivePhone) }
                else
                    it.map { address ->
                        CreateOptionalOrderInitData(null, address.consumerAddr?.receiveName, address.consumerAddr?.receivePhone)
                    }
            }

    /**
     * Emits the creation result for the optional order.
     */
    override fun createOptionalOrder(req: CreateOptionalOrderReq): Observable<CreateOrderResult> =
        api.createOptionalOrder(req).map { it.data }


    /**
     * The choice is stored locally before the request, so it stays stored even when the server
     * call fails.
     */
    override fun switchNotificationStatus(open: Boolean): Observable<Boolean> {
        // getNotificationStatus reads this key back when the server cannot answer.
        SpUtil.putBoolean(context, "key_notification_status", open)
        // A server failure still emits true, so callers cannot tell whether the server was
        // updated.
        return api.switchNotificationStatus(open)
            .map { true }
            .onErrorReturn { true }
    }

    /**
     * NotificationStatusExtractor reads the server's answer; on error the locally stored value is
     * used, and it is true if none was ever stored.
     */
    override fun getNotificationStatus(): Observable<Boolean> =
        api.getNotificationStatus()
            .map(NotificationStatusExtractor)
            .onErrorReturn { SpUtil.getBoolean(context, "key_notification_status", true) }


    /**
     * Sends one "invitationId" field and emits the server's message, or an empty string.
     */
    override fun reportPost(postId: Long): Observable<String> =
        api.reportPost(createField("invitationId", postId))
            .map { it.message.orEmpty() }

    /**
     * Emits true once the publisher is shielded.
     */
    override fun shieldPublisher(req: ShieldReq): Observable<Boolean> =
        api.shieldPublisher(req).map { true }

    /**
     * Asks for the first 10000 replies of the comment at once; null records become an empty list.
     */
    override fun getAllReplies(commentId: Long): Observable<List<ReplyItem>> =
        api.getAllReplies(
            createFields(
                *createPageFieldsPair(1, 10000),
                createModelFieldsPair("commentId" to commentId)
            )
        ).map { it.data?.records ?: emptyList() }

    /**
     * Any error becomes AdvertisingData(null, null), so this call never fails.
     */
    override fun getAdvertising(): Observable<AdvertisingData> =
        api.getAdvertising().map<AdvertisingData> { it.data }.onErrorReturn { AdvertisingData(null, null) }

    /**
     * Emits the products available for a test drive.
     */
    override fun getTestDriveApplyInfo(): Observable<List<TestDriveProductsInfo>> =
        api.getTestDriveApplyInfo().map { it.data }

    /**
     * Emits true once the application is saved.
     */
    override fun saveTestDriveInfo(req: SaveTestDriveReq): Observable<Boolean> =
        api.saveTestDriveInfo(req).map { true }

    /**
     * The single key returned is wrapped in a list, and listOfNotNull turns a null key into an
     * empty list.
     */
    override fun addBluetoothKey(req: AddBLEKeysReq): Observable<MyKeysData> =
        api.addBluetoothKey(req.imei, req.realAddress, req.type, req.name)
            .map { MyKeysData(listOfNotNull(it.data), it.timestamp) }

    /**
     * Each topic becomes a PostAttachable holding its id and topicName.
     */
    override fun searchGambitByPostType(postType: PostType): Observable<List<PostAttachable>> =
        api.searchGambitByPostType(postType.code).map { r -> r.data?.map { PostAttachable(it.id, it.topicName) } }

    /**
     * Requests the first page of up to 10000 labels whose labelName matches the keywords, each
     * mapped to its id and labelName.
     */
    override fun searchLabelsForPublishPost(
        keywords: String, page: Int, size: Int
    ): Observable<List<PostAttachable>> =
        api.searchLabelsForPublishPost(
            createFields(
                *createPageFieldsPair(1, 10000),
                createModelFieldsPair(
                    "labelName" to keywords
                )
            )
        ).map { r -> r.data?.records?.map { PostAttachable(it.id, it.labelName) } }

    /**
     * Starts from a new empty detail, which also supplies the cache file name for this
     * versionName; if nothing is deserialized, that empty detail is emitted.
     */
    override fun getPostDraft(): Observable<PublishablePostDetail> =
        Observable.just(PublishablePostDetail())
            .map {
                // The deserialized object is cast to PublishablePostDetail; a null result selects
                // the fallback.
                SerializationHelper.deserialization(
                    context,
                    PublishablePostDetail().getCacheFileName(versionName)
                ) as PublishablePostDetail? ?: it
            }

    /**
     * The same call either saves a draft or publishes, depending on saveToDraft.
     */
    override fun savePublishPostToDraft(post: PublishablePostDetailWrapper): Observable<Boolean> =
        if (post.saveToDraft) {//保存草稿
            // The post is written under its own cache file name, and the serialization call's
            // result is emitted.
            Observable.just(post)
                .map {
                    SerializationHelper.serialization(
                        context,
                        it.post.getCacheFileName(versionName),
                        it.post
                    )
                }
        } else {//发表
            // The draft file is removed only after publishing succeeds; a failed publish skips the
            // map, so the draft stays.
            api.publishPost(post.post.mapToPublishablePostDetailBean())
                .map {
                    // Removal uses the file name built from the published post and versionName.
                    SerializationHelper.removeSerialization(
                        context,
                        post.post.getCacheFileName(versionName)
                    )
                    // Emitted once the post is published and the draft removal has run.
                    true
                }
        }

    /**
     * Posts are paged by "consumerId"; page 1 also needs the publisher's statistics.
     */
    override fun getPublisherHomePageData(
        id: Long, page: Int, size: Int
    ): Observable<PublisherHomePageDataWrapper> =
        api.getPostListBuPublisher(
            createFields(
                *createPageFieldsPair(page, size),
                createModelFieldsPair("consumerId" to id)
            )
        ).let {
            // On page 1, a failure of the statistics request fails the page.
            if (page == 1) {
                it.zipWith(api.getPublisherStatisticsData(createField("consumerId", id)).map { r -> r.data })
                { t, u ->
                    val userId = userCache.get()?.uid
                    PublisherHomePageDataWrapper(
                        t.data?.records?.map { it.mapToPostItem() }
                            ?: emptyList(),
                        u.mapToPublisherHomePageData(userId, t.data?.total ?: 0)
                    )
                }
            } else {
                // Later pages carry only the posts, with null records becoming an empty list.
                it.map { r ->
                    PublisherHomePageDataWrapper(
                        r.data?.records?.map { it.mapToPostItem() }
                            ?: emptyList()
                    )
                }
            }
        }

    /**
     * Emits the key item the server returns for the new password.
     */
    override fun setCarUnlockPsw(imei: String, psw: String): Observable<MyKeyItem> =
        api.setCarUnlockPsw(imei, psw).map { it.data }

    /**
     * Deletion goes through the same set endpoint with the fixed value "0000".
     */
    override fun deleteCarUnlockPsw(imei: String): Observable<Boolean> =
        api.setCarUnlockPsw(imei, "0000").map { true }

    /**
     * Sends the imei and the open flag.
     */
    override fun switchAutoUpgradeStatus(req: ControllerUpgradeStatusReq): Observable<Boolean> =
        api.switchAutoUpgradeStatus(req.imei, req.open).map { true }

    /**
     * Uses the same request as checkUpgradeResult.
     */
    override fun querySmartVersion(imei: String): Observable<SmartVersionInfo> =
        checkUpgradeResult(imei)

    /**
     * Sends the immediate flag together with the scheduled time.
     */
    override fun smartUpgrade(req: UpgradeReq): Observable<Boolean> =
        api.smartUpgrade(req.imei, req.nowUpdate, req.scheduledUpgradeTime).map { true }

    /**
     * Emits true once the upgrade is cancelled.
     */
    override fun smartUpgradeCancel(imei: String): Observable<Boolean> =
        api.smartUpgradeCancel(imei).map { true }

    /**
     * Queries the version through the querySmartVersion endpoint.
     */
    override fun checkUpgradeResult(imei: String): Observable<SmartVersionInfo> =
        api.querySmartVersion(imei).map { it.data }

    /**
     * The mapper receives the iotId that was checked.
     */
    override fun checkRealNamed(iotId: String): Observable<Boolean> =
        api.checkRealNamed(iotId).map(CheckRealNamedMapper(iotId))

    /**
     * Errors also emit true, so a failed report never reaches the caller.
     */
    override fun reportPushMessageOpened(msgId: String): Observable<Boolean> =
        api.reportPushMessageOpened(msgId).map { true }.onErrorReturn { true }

    /**
     * The code is sent under the field name "name".
     */
    override fun getQAGroupList(code: Long): Observable<List<QAGroup>> =
        api.getQAGroupList(createField("name", code)).map { it.data }


    /**
     * The search key is sent as "title", next to the paging fields.
     */
    override fun loadHelperCenterQAList(
        searchKey: String, page: Int, size: Int
    ): Observable<List<HelperCenterQAItem>> =
        api.loadHelperCenterQAList(
            createFields(
                *createPageFieldsPair(page, size),
                createModelFieldsPair("title" to searchKey)
            )
        ).map { it.data?.records }


    /**
     * System and UGC messages use paging with an empty model, and their records are copied into an
     * ArrayList typed as notifications; car alarms take page and size directly.
     */
    override fun getMessagesList(
        type: MessageType, page: Int, size: Int
    ): Observable<List<MessageNotification>> =
        when (type) {
            // The system branch.
            MessageType.SYSTEM -> api.getSystemMessagesList(
                createFields(
                    *createPageFieldsPair(page, size),
                    createModelFieldsPair()
                )
            ).map { r ->
                r.data?.records?.mapTo(ArrayList()) { it }
            }
            // DeviceMessagesMapper builds the car-alarm list.
            MessageType.CAR -> api.getCarAlarmMessageList(page, size).map(DeviceMessagesMapper)
            // Same layout as the system branch, but on the UGC endpoint.
            MessageType.UGC -> api.getUGCMessagesList(
                createFields(
                    *createPageFieldsPair(page, size),
                    createModelFieldsPair()
                )
            ).map { r ->
                r.data?.records?.mapTo(ArrayList()) { it }
            }
        }

    /**
     * System messages send the id directly, UGC messages send it as an "id" field, and every other
     * type takes the error branch.
     */
    override fun markAsRead(req: MarkAsReadReq): Observable<Boolean> =
        when (req.type) {
            // The system branch.
            MessageType.SYSTEM -> api.markAsReadForSystemMessage(req.id).map { true }
            // The UGC branch.
            MessageType.UGC -> api.markAsReadForUGCMessage(createField("id", req.id)).map { true }
            else -> { //其他消息目前只支持获取列表，不用做标记
                // The error message includes the message type.
                apiError("${req.type}不支持标记已读")
            }
        }

    /**
     * Any error becomes an empty group list.
     */
    override fun getMessageGroups(): Observable<List<MessageGroup>> =
        api.getUnreadMessageCount()
            .map(UnreadMessageGroupsMapper)
            .onErrorReturn { listOf() }

    /**
     * Emits the smart-service info for the device.
     */
    override fun getSmartServiceInfo(imei: String): Observable<SmartServiceInfo> =
        api.getSmartServiceInfo(imei).map { r -> r.data }

    /**
     * With forceBuy the order is created at once, with "controlCode" set to the imei and
     * "memberConfigId" to the package id; otherwise the purchase is checked first.
     */
    override fun createSmartServiceOrder(req: CreateSmartServiceOrderReq): Observable<Long> =
        if (req.forceBuy) {
            // Emits the new order id.
            api.createSmartServiceOrder(createFields(
                "controlCode" to req.imei, "memberConfigId" to req.packageId
            )).map { r -> r.data }
        } else {
            // A null check result skips the remind test and goes straight on to creation.
            api.checkSmartServiceCanBuy(req.imei).flatMap { r ->
                r.data?.let {
                    // When the server asks to remind, the thrown exception becomes the stream's
                    // error and carries remindMessage; no order is created.
                    if (it.remind) {
                        throw ApiException(9999, it.remindMessage)
                    }
                }
                // Setting forceBuy on the caller's request makes the recursive call below create
                // the order without checking again; the flag stays true on that object afterwards.
                req.forceBuy = true
                // The recursion goes only one level, because forceBuy is now true.
                createSmartServiceOrder(req)
            }
        }

    /**
     * The imei is sent as "controlCode".
     */
    override fun getSmartServiceBoughtRecords(imei: String): Observable<List<SmartServiceBoughtRecordsItem>> =
        api.getSmartServiceBoughtRecords(createField("controlCode", imei)).map { it.data }

    /**
     * A null id sends a null "integralChangeType", which leaves the filter unset in the model.
     */
    override fun getPointsFlowList(
        id: Int?, page: Int, size: Int
    ): Observable<List<PointsFlowItem>> =
        api.getPointsFlowList(
            createFields(
                *createPageFieldsPair(page, size),
                createModelFieldsPair("integralChangeType" to id)
            )
        ).map { r -> r.data?.records }


    /**
     * A failure becomes zero points, so this never fails.
     */
    override fun getPointsInfo(): Observable<PointsInfo> =
        api.getPointsInfo().map<PointsInfo> { it.data }.onErrorReturn {
            // The same zero fallback as in getMeStatisticsData and getPointsCenterData.
            PointsInfo(0,false,0)
        }

    /**
     * 获取车详细信息及是否是默认车
     */
    override fun getCarSimpleData(imei: String): Observable<CarSimpleData> =
        api.getCarSimpleData(imei).map<CarSimpleData> { r -> r.data }
            .onErrorReturn(CarSimpleDataFallback)
            .zipWith(loadMyCars().onErrorReturn { emptyList() }, CarSimpleDataZipper)


    /**
     * Emits the smart version info for the device.
     */
    override fun getCarSmartVersionInfo(imei: String): Observable<SmartVersionInfo> =
        api.getCarSmartVersionInfo(imei).map { r -> r.data }

    /**
     * The manual is requested by version and color.
     */
    override fun getProductManual(carId: Long, version: String, color: String): Observable<String> =
        api.getProductManual(version, color).map { r -> r.data }


    /**
     * Points info falls back to zeros, but the activities request has no fallback, so its failure
     * fails the result; delay is passed through.
     */
    override fun getPointsCenterData(delay: Boolean): Observable<PointsCenterResp> =
        api.getPointsInfo().map { r -> r.data }.onErrorReturn { PointsInfo(0, false, 0) }
            .zipWith(api.getPointsActivities(delay).map { r->r.data })
            { info, acts ->
                PointsCenterResp(info, acts)
            }

    /**
     * Emits the daily sign-in data.
     */
    override fun getDailySignData(): Observable<DailySignResp> =
        api.getDailySignData().map { r -> r.data }

    /**
     * Converts the nearest store bean when data is present.
     */
    override fun getClosestStore(req: StoreListReq): Observable<StoreListItem> =
        api.getClosestStore(req).map { r -> r.data?.mapToStoreListItem() }

    /**
     * Emits true once every message is marked read.
     */
    override fun remarkAllMessageToRead(): Observable<Boolean> =
        api.remarkAllMessageToRead().map { true }

    /**
     * Emits the user's activities.
     */
    override fun getMyActivitiesList(): Observable<List<ActivitiesListItem>> =
        api.getMyActivitiesList().map { it.data }


    /**
     * Emits the hot search words.
     */
    override fun getUGCHotWords(): Observable<List<String>> =
        api.getUGCHotWords().map { r -> r.data }

    /**
     * Type, keywords, page and size go out separately, and the mapper receives the request.
     */
    override fun getUGCSearchResultByGroup(
        id: UGCSearchResultByGroupReq, page: Int, size: Int
    ): Observable<List<Any>> =
        api.getUGCSearchResultByGroup(id.type, id.keywords, page, size).map(UGCSearchResultByGroupMapper(id))

    /**
     * Before emitting, the cache is given the showText of the selected labels only, or an empty
     * list when labels is null.
     */
    override fun getPersonalLabels(): Observable<PersonalLabels> =
        api.getPersonalLabels()
            .map {
                // When data is null the cache is left alone, and the null then fails the stream.
                it.data?.let {data->
                    userCache.updateLabels(data.labels
                        ?.mapNotNull { label-> if (label.isSelected) label.showText else null }
                        ?: emptyList())
                }
                // The data is emitted unchanged.
                it.data
            }

    /**
     * Emits true once the skip is recorded.
     */
    override fun skipLabelSetting(): Observable<Boolean> =
        api.skipLabelSetting().map {  true }

    /**
     * After a successful save, the cache gets the showText of every label in the request, with no
     * isSelected filter.
     */
    override fun savePersonalLabels(req: PersonalLabels): Observable<Boolean> =
        api.savePersonalLabels(req).map {
            // A null label list leaves the cache unchanged.
            req.labels?.let {
                userCache.updateLabels(it.map { l-> l.showText })
            }
            true
        }

    /**
     * Emits the available points.
     */
    override fun getMyAvailablePoints(): Observable<Long> =
        api.getMyAvailablePoints().map { it.data }

    /**
     * A missing result or a missing maxCanIntegral becomes 0.
     */
    override fun getSupportPoints(req: CreateOrderReq): Observable<Long> =
        api.getSupportPoints(req).map { it.data?.maxCanIntegral ?: 0 }


    /**
     * Same fallback to 0 as getSupportPoints.
     */
    override fun getOptionalSupportPoints(req: CreateOptionalOrderReq): Observable<Long> =
        api.getOptionalSupportPoints(req).map { it.data?.maxCanIntegral ?: 0 }

    /**
     * Emits true once the final payment is settled.
     */
    override fun payFinalPaymentWithFree(mainOrderId: Long): Observable<Boolean> =
        api.payFinalPaymentWithFree(mainOrderId).map { true }

    /**
     * The arguments go out in a fixed order: the map center's latitude and longitude, then the
     * user's location, then the type code.
     */
    override fun getBatteryCabinetList(req: MapBatteryDataReq, location: MapPoint): Observable<List<BatteryCabinetMarked>> =
        api.getBatteryCabinetList(
            req.mapCenter.latitude, req.mapCenter.longitude,
            location.latitude, location.longitude, req.type.code
        ).map { r -> r.data }

    /**
     * The intent is sent as its code.
     */
    override fun applyOpenCabinetDoor(cabinetCode: String, intent: CabinetIntent): Observable<Boolean> =
        api.applyOpenCabinetDoor(cabinetCode, intent.code).map { true }

    /**
     * Emits the creation result for the set-meal order.
     */
    override fun createBatterySetMealOrder(setMealId: Long): Observable<CreateOrderResult> =
        api.createBatterySetMealOrder(setMealId).map { r -> r.data }

    /**
     * Emits the set meals on sale.
     */
    override fun getBatterySetMealListForBuy(): Observable<List<BatterySetMealItem>> =
        api.getBatterySetMealListForBuy().map { r -> r.data }

    /**
     * Emits the records of the requested page.
     */
    override fun getMyBatteryLeaseList(page: Int, size: Int): Observable<List<MyBatteryLeaseItem>> =
        api.getMyBatteryLeaseList(page, size).map { r -> r.data?.records }

    /**
     * Emits the records of the requested page.
     */
    override fun getMyBatterySetMealList(page: Int, size: Int): Observable<List<MyBatterySetMealItem>> =
        api.getMyBatterySetMealList(page, size).map { r -> r.data?.records }

    /**
     * Emits the records of the requested page.
     */
    override fun getReplaceBatteryOrderList(page: Int, size: Int): Observable<List<ReplaceBatteryOrderItem>> =
        api.getReplaceBatteryOrderList(page, size).map { r -> r.data?.records }

    /**
     * Emits one replacement order's detail.
     */
    override fun getReplaceBatteryOrderDetail(orderId: Long): Observable<ReplaceBatteryOrderDetail> =
        api.getReplaceBatteryOrderDetail(orderId).map { r -> r.data }

    /**
     * The lease type is sent as its code.
     */
    override fun getLeaseOrderList(type: LeaseOrderType, page: Int, size: Int): Observable<List<LeaseOrderListItem>> =
        api.getLeaseOrderList(type.code, page, size).map { r -> r.data?.records }

    /**
     * Emits one lease order's detail.
     */
    override fun getLeaseOrderDetail(orderId: Long): Observable<LeaseOrderDetail> =
        api.getLeaseOrderDetail(orderId).map { r -> r.data }

    /**
     * Emits true once auto-renew is cancelled.
     */
    override fun cancelAutoRenew(id: String): Observable<Boolean> =
        api.cancelAutoRenew(id).map { true }

    /**
     * Emits the auto-renew info for the car.
     */
    override fun getAutoRenewInfoById(carId: Long): Observable<AutoRenewInfo> =
        api.getAutoRenewInfoById(carId).map { r -> r.data }

    /**
     * Emits all auto-renew entries.
     */
    override fun getAutoRenewInfoList(): Observable<List<AutoRenewInfo>> =
        api.getAutoRenewInfoList().map { r -> r.data }

    /**
     * The order type is sent as its code.
     */
    override fun getVirtualOrderList(type: OrderType, page: Int, size: Int): Observable<List<VirtualOrderItem>> =
        api.getVirtualOrderList(type.code, page, size).map { r -> r.data?.records }

    /**
     * Emits one virtual order.
     */
    override fun getVirtualOrderDetail(orderId: Long): Observable<VirtualOrderItem> =
        api.getVirtualOrderDetail(orderId).map { r -> r.data }

    /**
     * Emits true once the order is cancelled.
     */
    override fun cancelVirtualOrder(orderId: Long): Observable<Boolean> =
        api.cancelVirtualOrder(orderId).map { true }

    /**
     * Emits true once the order is deleted.
     */
    override fun deleteVirtualOrder(orderId: Long): Observable<Boolean> =
        api.deleteVirtualOrder(orderId).map { true }

    /**
     * Emits the server's message about the refund.
     */
    override fun virtualOrderRefund(orderId: Long): Observable<String> =
        api.virtualOrderRefund(orderId).map { r -> r.message.orEmpty() }

    /**
     * Sends the order detail id and the reason.
     */
    override fun applyRefundByOrderId(orderDetailId: Long, reason: String): Observable<Boolean> =
        api.applyRefundByOrderId(orderDetailId, reason).map { true }

    /**
     * The declared type allows a null item.
     */
    override fun getSOSSettingsData(carId: Long): Observable<SosSettingsResp?> =
        api.getSOSSettingsData(carId).map { r -> r.data }

    /**
     * The car id is sent under the key "ebickId".
     */
    override fun addSosContact(carId: Long, name: String, mobile: String): Observable<Boolean> =
        api.addSosContact(createFields("ebickId" to carId, "name" to name, "mobile" to mobile)).map { true }

    /**
     * Sends the whole contact object.
     */
    override fun updateSosContact(contact: EmergencyContacts): Observable<Boolean> =
        api.updateSosContact(contact).map { true }

    /**
     * Emits true once the contact is deleted.
     */
    override fun deleteSosContact(contactId: Long): Observable<Boolean> =
        api.deleteSosContact(contactId).map { true }

    /**
     * carId may be null and is passed through unchanged.
     */
    override fun switchSosNotification(carId: Long?, open: Boolean): Observable<Boolean> =
        api.switchSosNotification(carId, open).map { true }

    /**
     * Emits the light configuration.
     */
    override fun getCarLightConfig(): Observable<CarLightConfig> =
        api.getCarLightConfig().map { r -> r.data }

    /**
     * Emits the server's message about the change.
     */
    override fun setCarLight(carId: Long, config: CarLightConfig): Observable<String> =
        api.setCarLight(
            createFields("ebickId" to carId, "mode" to config.mode.code, "color" to config.color, "frequency" to config.frequency)
        ).map { r -> r.message.orEmpty() }

    /**
     * Emits the sound settings for the car.
     */
    override fun getCarSoundSettings(carId: Long): Observable<CharacterSoundSettings> =
        api.getCarSoundSettings(carId).map { r -> r.data }

    /**
     * Emits true once the sounds are saved.
     */
    override fun saveMyCarSounds(req: SaveCarSoundReq): Observable<Boolean> =
        api.saveMyCarSounds(req).map { true }

    /**
     * Emits true once the sound is deleted.
     */
    override fun deleteMyCharacterSound(soundId: Long): Observable<Boolean> =
        api.deleteMyCharacterSound(soundId).map { true }

    /**
     * With refreshCars the car list is reloaded (and stored) before the car's data is asked for.
     */
    override fun getCarControllerSimpleData(carId: Long, refreshCars: Boolean): Observable<CarControllerSimpleData> =
        if (refreshCars) {
            // Reloads and stores the car list, then calls itself with false, so the controller
            // data is fetched once; a failed reload fails the call.
            loadMyCars().flatMap { getCarControllerSimpleData(carId, false) }
        } else {
            // Emits the controller data for the car.
            api.getCarControllerSimpleData(carId).map { r -> r.data }
        }

    /**
     * Emits the car's members info.
     */
    override fun getCarUsersInfo(carId: Long): Observable<CarMembersInfo> =
        api.getCarUsersInfo(carId).map { r -> r.data }

    /**
     * Emits true once the owner name is changed.
     */
    override fun modifyCarOwnerName(carId: Long, name: String): Observable<Boolean> =
        api.modifyCarOwnerName(carId, name).map { true }

    /**
     * Emits the time member the server creates.
     */
    override fun addTimeMember(req: TimeMemberReq): Observable<CarTimeMember> =
        api.addTimeMember(req).map { r -> r.data }

    /**
     * Emits the server's message about the cleared keys.
     */
    override fun clearKeys(imei: String, type: CarKeys): Observable<String> =
        api.clearKeys(imei, type.code).map { r -> r.message.orEmpty() }

    /**
     * Emits the pairing info for the device.
     */
    override fun deviceReadyPairing(imei: String): Observable<DevicePairingInfo> =
        api.deviceReadyPairing(imei).map { r -> r.data }

    /**
     * Emits true once the upgrade request is accepted.
     */
    override fun requestUpgrade(req: UpgradeRequest): Observable<Boolean> =
        api.requestUpgrade(req).map { true }

    /**
     * bleSN may be null.
     */
    override fun reportDeviceVersion(bleSN: String?, version: String): Observable<Boolean> =
        api.reportDeviceVersion(bleSN, version).map { true }

    /**
     * Emits the server's message about the binding.
     */
    override fun bindExternalDevice(imei: String): Observable<String> =
        api.bindExternalDevice(imei).map { r -> r.message.orEmpty() }

    /**
     * Emits the device info for the code.
     */
    override fun queryExternalDeviceInfo(code: String): Observable<ExternalDeviceInfo> =
        api.queryExternalDeviceInfo(code).map { r -> r.data }

    /**
     * The declared type allows a null item.
     */
    override fun getDefaultSystemCheckData(imei: String): Observable<CarCheckedDataDto?> =
        api.getDefaultSystemCheckData(imei).map { r -> r.data }

    /**
     * Emits the share info for the track.
     */
    override fun getTrackShareInfo(trackId: String): Observable<TrackShareInfo> =
        api.getTrackShareInfo(trackId).map { r -> r.data }

    /**
     * The !! operator throws when data is null, and inside map that becomes the stream's error.
     */
    override fun getTrackDetail(id: String): Observable<com.obrinor.eride.domain.model.TrackDetail> =
        api.getTrackDetail(id).map { r ->
            r.data!!.run {
                // Each track point is copied into GPSLocationInfoImpl with its time, speed,
                // direction, latitude and longitude, in that order.
                com.obrinor.eride.domain.model.TrackDetail(mileage, timeStart, timeEnd, duration, speed, powerConsumption,
                    trackLine.map { com.obrinor.eride.domain.model.GPSLocationInfoImpl(it.locationTime, it.speed, it.direction, it.latitude, it.longitude) },
                    departure, destination)
            }
        }

    /**
     * Sends the service, terminal and track ids; a null data field errors through !!.
     */
    override fun getGoTrackDetail(id: com.obrinor.eride.domain.model.STTId): Observable<com.obrinor.eride.domain.model.GoTrackDetailResp> =
        api.getGoTrackDetail(id.serviceId, id.terminalId, id.trackId).map { r -> r.data!!.mapToGoTrackDetailResp() }

    /**
     * Emits the Long returned in data.
     */
    override fun startTrack(id: com.obrinor.eride.domain.model.STId): Observable<Long> =
        api.startTrack(id.serviceId, id.terminalId).map { r -> r.data }

    /**
     * Emits true once the track is stopped.
     */
    override fun stopTrack(id: com.obrinor.eride.domain.model.STId, trackId: Long): Observable<Boolean> =
        api.stopTrack(id.serviceId, id.terminalId, trackId).map { true }

    // A missing id in the answer means there is no unfinished track: -1.
    override fun queryLastTrackId(id: com.obrinor.eride.domain.model.STId): Observable<Long> =
        api.queryLastTrackId(id.serviceId, id.terminalId).map { r -> r.data ?: -1L }

    /**
     * Emits the grouped device messages.
     */
    override fun getCarMessagesList(page: Int, size: Int): Observable<List<DeviceMessageGroup>> =
        api.getCarMessagesList(page, size).map { r -> r.data }

    /**
     * Emits the records of the requested page.
     */
    override fun getSystemMessageList(page: Int, size: Int): Observable<List<SystemMessage>> =
        api.getSystemMessageList(page, size).map { r -> r.data?.records }

    /**
     * Emits the records of the requested page.
     */
    override fun getUgcMessagesList(page: Int, size: Int): Observable<List<UGCMessage>> =
        api.getUgcMessagesList(page, size).map { r -> r.data?.records }

    /**
     * Emits the message counts.
     */
    override fun getMessageCountInfo(): Observable<MessageCount> =
        api.getMessageCountInfo().map { r -> r.data }

    /**
     * postCategoryId may be null.
     */
    override fun getUgcCategoryDetail(id: String, page: Int, size: Int, postCategoryId: String?): Observable<List<UgcModuleDetailConfig>> =
        api.getUgcCategoryDetail(id, page, size, postCategoryId).map { r -> r.data }

    /**
     * postCategoryId may be null.
     */
    override fun getUgcSubjectConfig(id: Long, page: Int, size: Int, postCategoryId: String?): Observable<UgcPageConfig> =
        api.getUgcSubjectConfig(id, page, size, postCategoryId).map { r -> r.data }

    /**
     * Sends the category id and the page type string.
     */
    override fun getCommodityList(categoryId: Long, pageType: String): Observable<List<CommodityItem>> =
        api.getCommodityList(categoryId, pageType).map { r -> r.data }

    /**
     * Emits the optional-car list.
     */
    override fun getCarOptionalListData(): Observable<List<CarOptionalListItem>> =
        api.getCarOptionalListData().map { r -> r.data }

    /**
     * Emits the customer-service info.
     */
    override fun getCustomerService(): Observable<CustomerService> =
        api.getCustomerService().map { r -> r.data }

    /**
     * The order id is passed to this endpoint as it stands.
     */
    override fun getLogisticsInfoByLogisticsNo(orderId: Long): Observable<List<LogisticsInfo>> =
        api.getLogisticsInfoByLogisticsNo(orderId).map { r -> r.data }

    /**
     * Emits the manual groups.
     */
    override fun getUserManualList(): Observable<List<UserManualGroup>> =
        api.getUserManualList().map { r -> r.data }

}
