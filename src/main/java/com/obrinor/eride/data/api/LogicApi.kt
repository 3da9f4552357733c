/*
 * Defines the HTTP contract the app uses to reach its backend through Retrofit. Each method binds
 * one endpoint path and verb to an RxJava Observable that carries the decoded payload inside
 * HttpResult. Retrofit builds the implementation at runtime from the annotations, so the server
 * receives the annotation names, not the Kotlin parameter names. Query, path and form values are
 * URL-encoded, while @Body arguments go through whatever converter the Retrofit instance was built
 * with. The interface keeps no state and every subscription sends its own request, so the order of
 * calls between methods is left to callers.
 */
package com.obrinor.eride.data.api

import com.obrinor.eride.data.apidata.DataListPageModel
import com.obrinor.eride.data.apidata.DefReceiverAddressBean
import com.obrinor.eride.data.apidata.DeviceMessageBean
import com.obrinor.eride.data.apidata.EBikeBeanInfo
import com.obrinor.eride.data.apidata.GambitInfoBean
import com.obrinor.eride.data.apidata.HelperCenterQAListBean
import com.obrinor.eride.data.apidata.MeStatisticsDataBean
import com.obrinor.eride.data.apidata.NormalPostDetailBean
import com.obrinor.eride.data.apidata.OptionalPreOrderBean
import com.obrinor.eride.data.apidata.OrderDetailBean
import com.obrinor.eride.data.apidata.OrderListItemBean
import com.obrinor.eride.data.apidata.PicturesCoverBean
import com.obrinor.eride.data.apidata.PointActivityConfigBean
import com.obrinor.eride.data.apidata.PostItemBean
import com.obrinor.eride.data.apidata.PostLabelBean
import com.obrinor.eride.data.apidata.PublishablePostDetailBean
import com.obrinor.eride.data.apidata.PublisherHomePageBean
import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.data.apidata.RecordsPageModel
import com.obrinor.eride.data.apidata.StoreListItemBean
import com.obrinor.eride.data.apidata.SupportPointsByOrderBean
import com.obrinor.eride.data.apidata.UGCLinkBean
import com.obrinor.eride.data.apidata.UGCSearchGroupBean
import com.obrinor.eride.data.apidata.UnreadMessageCountBean
import com.obrinor.eride.data.core.HttpResult
import com.obrinor.eride.domain.argument.AddCartReq
import com.obrinor.eride.domain.argument.ApplyRefundReq
import com.obrinor.eride.domain.argument.BindCarReq
import com.obrinor.eride.domain.argument.ChangeSkuReq
import com.obrinor.eride.domain.argument.ChargeConfig
import com.obrinor.eride.domain.argument.CreateOrderReq
import com.obrinor.eride.domain.argument.FamilyMemberConfigSetterReq
import com.obrinor.eride.domain.argument.FeedBackReq
import com.obrinor.eride.domain.argument.GetAvailableCouponReq
import com.obrinor.eride.domain.argument.OptionalSaveReq
import com.obrinor.eride.domain.argument.SaveExpressBillReq
import com.obrinor.eride.domain.argument.SaveTestDriveReq
import com.obrinor.eride.domain.argument.ShieldReq
import com.obrinor.eride.domain.argument.StoreListReq
import com.obrinor.eride.domain.model.ActivitiesListItem
import com.obrinor.eride.domain.model.AdvertisingData
import com.obrinor.eride.domain.model.ApplicantInfo
import com.obrinor.eride.domain.model.BaseEBikeCarInfo
import com.obrinor.eride.domain.model.BatteryInfo
import com.obrinor.eride.domain.model.BlacklistPublisher
import com.obrinor.eride.domain.model.BuyAgainResp
import com.obrinor.eride.domain.model.CarDetailImages
import com.obrinor.eride.domain.model.CarFeedbackDetail
import com.obrinor.eride.domain.model.CarInfo
import com.obrinor.eride.domain.model.CarOptionalData
import com.obrinor.eride.domain.model.CarSimpleData
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.CommentItem
import com.obrinor.eride.domain.model.CommentReq
import com.obrinor.eride.domain.model.CommodityAgreement
import com.obrinor.eride.domain.model.CommodityDetailResp
import com.obrinor.eride.domain.model.CommonAgreementItem
import com.obrinor.eride.domain.model.ConnectToBluetoothTarget
import com.obrinor.eride.domain.model.CouponInfo
import com.obrinor.eride.domain.model.CreateOptionalOrderReq
import com.obrinor.eride.domain.model.CreateOrderResult
import com.obrinor.eride.domain.model.CyclingStatisticalResp
import com.obrinor.eride.domain.model.DailySignResp
import com.obrinor.eride.domain.model.DayElectricQuantity
import com.obrinor.eride.domain.model.EnergyCenterData
import com.obrinor.eride.domain.model.ExpressCompanyInfo
import com.obrinor.eride.domain.model.FamilyMember
import com.obrinor.eride.domain.model.FamilyMemberFun
import com.obrinor.eride.domain.model.FeedBackType
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.InsuranceCarInfo
import com.obrinor.eride.domain.model.MyInsuranceData
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.model.OptionalCarShopResp
import com.obrinor.eride.domain.model.PaymentArgs
import com.obrinor.eride.domain.model.PersonalLabels
import com.obrinor.eride.domain.model.PickupCode
import com.obrinor.eride.domain.model.PointsActivityGroup
import com.obrinor.eride.domain.model.PointsFlowItem
import com.obrinor.eride.domain.model.PointsInfo
import com.obrinor.eride.domain.model.PostPublisher
import com.obrinor.eride.domain.model.QAGroup
import com.obrinor.eride.domain.model.RefundDetailInfo
import com.obrinor.eride.domain.model.ReplyItem
import com.obrinor.eride.domain.model.ReplyReq
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.ShopCategoryDetailResp
import com.obrinor.eride.domain.model.ShopCategoryParent
import com.obrinor.eride.domain.model.ShoppingCartItem
import com.obrinor.eride.domain.model.SkuSpecInfo
import com.obrinor.eride.domain.model.SmartServiceBoughtRecordsItem
import com.obrinor.eride.domain.model.SmartServiceCanBuyResult
import com.obrinor.eride.domain.model.SmartServiceInfo
import com.obrinor.eride.domain.model.SmartVersionInfo
import com.obrinor.eride.domain.model.SystemMessage
import com.obrinor.eride.domain.model.TestDriveProductsInfo
import com.obrinor.eride.domain.model.UGCBanner
import com.obrinor.eride.domain.model.UGCCategory
import com.obrinor.eride.domain.model.UGCMessage

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.obrinor.eride.domain.model.AutoRenewInfo
import com.obrinor.eride.domain.model.BatteryCabinetInfo
import com.obrinor.eride.domain.model.BatterySetMealItem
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
import com.obrinor.eride.domain.model.MessageCount
import com.obrinor.eride.domain.model.MyBatteryLeaseItem
import com.obrinor.eride.domain.model.MyBatterySetMealItem
import com.obrinor.eride.domain.model.ReplaceBatteryOrderDetail
import com.obrinor.eride.domain.model.ReplaceBatteryOrderItem
import com.obrinor.eride.domain.model.SaveCarSoundReq
import com.obrinor.eride.domain.model.SosSettingsResp
import com.obrinor.eride.domain.model.TrackShareInfo
import com.obrinor.eride.domain.model.UgcModuleDetailConfig
import com.obrinor.eride.domain.model.UgcPageConfig
import com.obrinor.eride.domain.model.UserManualGroup
import com.obrinor.eride.domain.model.VirtualOrderItem
import com.obrinor.eride.domain.model.CarOptionalListItem
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.argument.TimeMemberReq
import com.obrinor.eride.domain.argument.UpgradeRequest

/**
 * A path that starts with a slash resolves against the root of the base URL's host and drops any
 * path segments the base URL carries. A path written without the leading slash resolves relative
 * to the base URL instead, so the two styles reach the same endpoint only when the base URL has no
 * path. The Observables returned here are cold. Resubscribing, for example through a retry
 * operator, repeats the HTTP call, and for order creation or adding cart items that means sending
 * the same POST again.
 */
interface LogicApi {
    /**
     * 向车辆发送指令
     */
    @GET("/api/consumer/request/operation")
    fun sendMessageToCar(@Query("imei") imei : String,
                         @Query("type") type : String,
                         @Query("param") param : String?) : Observable<HttpResult<Any>>
    /**
     * 获取车辆alarm信息列表
     */
    @GET("/api/emq/devicemessage/getDeviceMessageList")
    fun getCarAlarmMessageList(@Query("page") page : Int,
                               @Query("size") size : Int) : Observable<HttpResult<List<DeviceMessageBean>>>
    /**
     * 设置开关属性
     */
    @GET("/api/emq/control/setControl")
    fun modifyCarSettings(@Query("type") type : String,
                          @Query("param") param : String?) : Observable<HttpResult<List<SettingsItem>>>
    /**
     * 开启某一类的全部开关
     */
    @GET("/api/emq/control/setAll")
    fun openAllSettings(@Query("functionGroup") type : Int) : Observable<HttpResult<List<SettingsItem>>>
    /**
     * 根据imei查找对应的设置项列表
     */
    @GET("/api/emq/control/getByImei")
    fun getCarSettingsItemList(@Query("functionGroup") type : Int) : Observable<HttpResult<List<SettingsItem>>>

    /**
     * 检查智能服务是否可购买
     */
    @GET("/api/consumer/member/memberFeeRemind")
    fun checkSmartServiceCanBuy(@Query("imei") iotId : String) : Observable<HttpResult<SmartServiceCanBuyResult>>

    /**
     * 配置充电规则
     */
    @POST("/api/emq/charge/addChargeConfig")
    fun configCharge(@Body body: ChargeConfig): Observable<HttpResult<Any>>

    /**
     * The value passed as iotId is sent under the query name iccid, because Retrofit writes the
     * annotation name into the URL. Renaming the Kotlin parameter changes nothing on the wire,
     * while editing the annotation string changes what the server reads. The payload decodes as a
     * bare Int inside HttpResult, so the server defines what the returned number means; no type in
     * this code does.
     */
    @GET("/api/lenovo/simCard/queryCardRealStatus")
    fun checkRealNamed(@Query("iccid") iotId : String) : Observable<HttpResult<Int>>

    /**
     * 获取用户设置项
     */
    @GET("/api/consumer/consumer/getConsumerSet")
    fun getNotificationStatus() : Observable<HttpResult<Boolean>>
    /**
     * 设置用户接收消息状态
     */
    @GET("/api/consumer/consumer/consumerSet")
    fun switchNotificationStatus(@Query("isOpen") isOpen : Boolean) : Observable<HttpResult<Any>>
    /**
     * 设置车辆自动升级状态
     */
    @GET("/api/emq/device/updateAutoSwitchByImei")
    fun switchAutoUpgradeStatus(@Query("imei") imei: String,
                                @Query("autoSwitch") open: Boolean) : Observable<HttpResult<Any>>

    /**
     * 获取能量钻数据
     */
    @GET("/api/emq/charge/getChargeConfig")
    fun getEnergyCenterData() : Observable<HttpResult<EnergyCenterData>>
    /**
     * 获取智能版本状态
     */
    @GET("api/consumer/ebick/findSystemVersion")
    fun getCarSmartVersionInfo(@Query("imei") imei: String) : Observable<HttpResult<SmartVersionInfo>>
    /**
     * 获取版本信息
     */
    @GET("/api/emq/ota/getVersion")
    fun querySmartVersion(@Query("imei") imei: String) : Observable<HttpResult<SmartVersionInfo>>

    /**
     * 获取电量历史数据
     */
    @GET("/api/consumer/history/batteryStatisticsDetail")
    fun getElectricQuantityHistory(@Query("imei") imei : String,
                                   @Query("currentPage") page : Int,
                                   @Query("pageSize") pageSize : Int) : Observable<HttpResult<List<DayElectricQuantity>>>
    /**
     * 获取行驶纪录
     */
    @GET("/api/consumer/history/driveStatistics")
    fun getCyclingStatisticalData(@Query("imei") iotId: String,
                                  @Query("type") type : Int) : Observable<HttpResult<CyclingStatisticalResp>>

    /**
     * 获取电量总数据
     */
    @GET("/api/consumer/history/batteryStatisticsMain")
    fun getBatteryInfo(@Query("imei") iotId: String) : Observable<HttpResult<BatteryInfo>>
    /**
     * 远程升级
     */
    @GET("/api/emq/ota/otaUpgrade")
    fun smartUpgrade(@Query("imei") imei: String,
                     @Query("nowUpdate") isRightNow : Boolean,
                     @Query("scheduledUpgradeTime") date : Long) : Observable<HttpResult<Any>>
    /**
     * 取消升级
     */
    @GET("/api/emq/ota/otaCancel")
    fun smartUpgradeCancel(@Query("imei") imei: String) : Observable<HttpResult<Any>>

    /**
     * 根据车牌码查询车辆信息
     */
    @GET("/api/consumer/ebick/findEbickByMotorCode")
    fun findCarByVin(@Query("vin") vin : String) : Observable<HttpResult<BaseEBikeCarInfo>>

    /**
     * 绑定车辆
     */
    @POST("/api/consumer/ebick/consumerToBindEbick")
    fun bindCar(@Body req : BindCarReq) : Observable<HttpResult<EBikeBeanInfo>>

    /**
     * 解绑车辆
     */
    @GET("/api/consumer/ebick/appConsumerUnBindEbick")
    fun unbindCar(@Query("ebickId") ebickId : Long, @Query("code") code : String) : Observable<HttpResult<Any>>

    /**
     * 修改车辆信息
     */
    @POST("/api/consumer/ebick/updateEbikeById")
    fun modifyCarAlias(@Body body : RequestBody) : Observable<HttpResult<Any>>

    /**
     * 设置车辆为默认车辆
     */
    @GET("/api/consumer/ebick/changeBikeById")
    fun switchDefaultCar(@Query("id") id : Long) : Observable<HttpResult<Any>>

    /**
     * 设置车辆密码
     */
    @GET("/api/emq/request/sendPassword")
    fun setCarUnlockPsw(@Query("imei") imei : String,
                        @Query("password") psw : String) : Observable<HttpResult<MyKeyItem>>

    /**
     * Sends a GET with no parameters, so any choice of pop-up content is made on the server. The
     * payload is a single AdvertisingData object, not a list. Each subscription sends a fresh
     * request, so a screen that should show the pop-up once has to keep the first result rather
     * than resubscribe.
     */
    @GET("/api/mall/popUpWindowConfig/getPopUpWindowToFind")
    fun getAdvertising(): Observable<HttpResult<AdvertisingData>>

    /**
     * 获取车辆总数据
     */
    @GET("/api/consumer/personal/findBindEbick")
    fun loadMyCars(): Observable<HttpResult<List<EBikeBeanInfo>>>

    /**
     * 获取车辆详细信息
     */
    @GET("/api/consumer/ebick/findEbickInfoByEbikeId")
    fun getCarInfoById(@Query("ebikeId") ebikeId : Long) : Observable<HttpResult<CarInfo>>

    /**
     * 查询车辆默认描述信息（h5）
     */
    @GET("/api/mall/ebickSkuImage/findProductDescPdf")
    fun getProductManual(@Query("ebickVersion") ebickVersion : String,
                         @Query("ebickColor") ebickColor : String) : Observable<HttpResult<String>>

    /**
     * 获取车辆报警信息
     */
    @GET("/api/consumer/alarm/getlastalarm")
    fun getDefaultCautionSystemData(@Query("imei") imei : String) : Observable<HttpResult<CautionSystemDto>>

    /**
     * 提交车辆反馈
     */
    @POST("/api/consumer/feedBack/saveFeedBack")
    fun commitCarFeedback(@Body body : FeedBackReq) : Observable<HttpResult<CarFeedbackDetail>>

    /**
     * 获取车辆反馈种类
     */
    @GET("/api/consumer/feedBack/findProblemType")
    fun getCarFeedbackTypes() : Observable<HttpResult<List<FeedBackType>>>

    /**
     * 获取车辆反馈
     */
    @GET("/api/consumer/feedBack")
    fun getCarFeedbackDetail(@Query("feedBackId") id : Long) : Observable<HttpResult<CarFeedbackDetail>>

    /**
     * 获取车辆反馈列表
     */
    @POST("/api/consumer/feedBack/findFeedBackByConsumerId")
    fun getCarFeedbackHistory(@Body body : RequestBody) : Observable<HttpResult<RecordsPageModel<CarFeedbackDetail>>>

    /**
     * 获取默认接收人地址属性
     */
    @GET("/api/consumer/consumerAddr/findConsumerDefault")
    fun getDefaultReceiverAddresses(): Observable<HttpResult<DefReceiverAddressBean>>

    /**
     * 获取某地址所有下级地址
     */
    @GET("/api/authority/area/linkage")
    fun getAreaByParentId(@Query("parentId") parentId: String?): Observable<HttpResult<List<IdArea>>>

    /**
     * 保存or修改收货地址
     */
    @POST("/api/consumer/personal/saveOrUpdateConsumerAddr")
    fun saveReceiverAddress(@Body address: ReceiverAddressBean): Observable<HttpResult<ReceiverAddressBean>>

    /**
     * 获取某客户的收货地址
     */
    @GET("/api/consumer/personal/findAddressByConsumerId")
    fun getReceiverAddresses(): Observable<HttpResult<List<ReceiverAddressBean>>>

    /**
     * 查询商城订单
     */
    @POST("/api/mall/order/list")
    fun getOrderList(@Body body : RequestBody): Observable<HttpResult<RecordsPageModel<OrderListItemBean>>>

    /**
     * 取消订单
     */
    @GET("/api/mall/order/cancelOrder")
    fun cancelOrder(@Query("id") id: Long, @Query("reason") reason: String): Observable<HttpResult<Any>>

    /**
     * 确认收货状态
     */
    @GET("/api/mall/order/confirmGoods")
    fun confirmReceive(@Query("orderId") orderId : Long) : Observable<HttpResult<Any>>

    /**
     * 查询提货码地址
     */
    @GET("/api/mall/order/getPickUpCodeUrl")
    fun getPickupCode(@Query("orderId") orderId : Long) : Observable<HttpResult<PickupCode>>

    /**
     * 查询商城支付参数
     */
    @FormUrlEncoded
    @POST("/api/mall/order/getOrderInfo")
    fun getPaymentArgs(@Field("orderId") orderId: Long, @Field("type") type : Int) : Observable<HttpResult<PaymentArgs>>

    /**
     * 查询智能服务支付参数
     */
    @FormUrlEncoded
    @POST("/api/consumer/memberOrder/getOrderInfo")
    fun getPaymentArgsForSmartService(@Field("orderId") orderId: Long, @Field("type") type : Int) : Observable<HttpResult<PaymentArgs>>

    /**
     * 查询换电套餐支付参数
     */
    @FormUrlEncoded
    @POST("/api/battery/setMealOrder/getOrderInfo")
    fun getPaymentArgsForBatterySetMeal(@Field("orderId") orderId: Long, @Field("type") type : Int) : Observable<HttpResult<PaymentArgs>>

    /**
     * 查询订单详情
     */
    @POST("/api/mall/order/getDetailAppById")
    fun getOrderDetail(@Body body : RequestBody): Observable<HttpResult<OrderDetailBean>>

    /**
     * 查询积分使用额度
     */
    @POST("/api/mall/order/getOrderUsableInfo")
    fun getSupportPoints(@Body body : CreateOrderReq): Observable<HttpResult<SupportPointsByOrderBean>>

    /**
     * 提交退款申请
     */
    @POST("/api/mall/refundFlow/submitRefundApply")
    fun applyRefund(@Body body: ApplyRefundReq): Observable<HttpResult<String>>

    /**
     * 查询退款详情
     */
    @GET("/api/mall/refundFlow/getRefundDetail")
    fun getRefundDetail(@Query("orderDetailId") orderSkuId: Long): Observable<HttpResult<RefundDetailInfo>>

    /**
     * 填写退货物流单号
     */
    @POST("/api/mall/refundFlow/fillExpress")
    fun saveExpressBill(@Body body: SaveExpressBillReq): Observable<HttpResult<String>>

    /**
     * 获取物流公司列表
     */
    @POST("/api/authority/dictionary/page")
    fun getExpressCompanyList(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<ExpressCompanyInfo>>>


    /**
     * 查询购物车数量
     */
    @GET("/api/mall/cart/findCarCount")
    fun getShoppingCartNum() : Observable<HttpResult<Int>>

    /**
     * 查询购物车全部数据
     */
    @POST("/api/mall/cart/page")
    fun getShoppingCartData(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<ShoppingCartItem>>>

    /**
     * 购物车删除商品
     */
    @FormUrlEncoded
    @POST("/api/mall/cart/delete")
    fun deleteSkuFromCart(@Field("ids") skuIds: List<Long>): Observable<HttpResult<Any>>

    /**
     * 购物车改变商品数量
     */
    @POST("/api/mall/cart/updateCart")
    fun changeSKU(@Body updateCartReq: ChangeSkuReq): Observable<HttpResult<Any>>

    /**
     * 计算运费
     */
    @POST("/api/mall/freight/calculateFreight")
    fun queryExpressFee(@Body body : CreateOrderReq): Observable<HttpResult<Long>>

    /**
     * 购物车加入商品
     */
    @POST("/api/mall/cart/addCart")
    fun addCommodityToCart(@Body req : AddCartReq): Observable<HttpResult<Int>>

    /**
     * 创建订单
     */
    @POST("/api/mall/order/addOrderV2")
    fun createOrder(@Body req : CreateOrderReq): Observable<HttpResult<CreateOrderResult>>

    /**
     * 一键购买（复购）
     */
    @GET("/api/mall/order/againBuy")
    fun buyAgain(@Query("orderId") orderId: Long, @Query("type") type: Int?): Observable<HttpResult<BuyAgainResp>>

    /**
     * 删除订单
     */
    @GET("/api/mall/order/deleteOrder")
    fun deleteOrder(@Query("orderId") orderId: Long): Observable<HttpResult<Any>>

    /**
     * 免支付尾款
     */
    @GET("/api/mall/order/payOrderWithFree?type=tail")
    fun payFinalPaymentWithFree(@Query("orderMainId") orderMainId: Long): Observable<HttpResult<Any>>

    /**
     * 获取订单商品数据
     */
    @GET("/api/mall/productRelated/getProductRelatePros")
    fun getCarOptionalData(@Query("productId") productId: Long): Observable<HttpResult<CarOptionalData>>

    /**
     * 获取车辆详情图片数据
     */
    @GET("/api/mall/productRelated/getProductRelateDetailV2")
    fun getCarOptionalDetailImages(@Query("productId") productId: Long): Observable<HttpResult<CarDetailImages>>

    /**
     * 获取优选车辆列表
     */
    @GET("/api/mall/productRelated/getProductRelateBaseV2")
    fun getCarOptionalShopCars(): Observable<HttpResult<OptionalCarShopResp>>

    /**
     * 保存优选生活选中数据
     */
    @POST("/api/mall/productRelated/saveChoosedList")
    fun saveOptional(@Body req: OptionalSaveReq): Observable<HttpResult<Any>>

    /**
     * 删除优选生活选中数据
     */
    @POST("/api/mall/productRelated/deleteChoosed")
    fun deleteOptional(): Observable<HttpResult<Any>>

    /**
     * 优选生活下单前预查询
     */
    @POST("/api/mall/productRelated/beforOrder")
    fun optionalPreOrder(): Observable<HttpResult<OptionalPreOrderBean>>

    /**
     * 获取优选生活订单可用积分
     */
    @POST("/api/mall/productRelated/getOrderUsableInfo")
    fun getOptionalSupportPoints(@Body req: CreateOptionalOrderReq): Observable<HttpResult<SupportPointsByOrderBean>>

    /**
     * 提交优选生活订单
     */
    @POST("/api/mall/productRelated/saveOrder")
    fun createOptionalOrder(@Body req: CreateOptionalOrderReq): Observable<HttpResult<CreateOrderResult>>

    /**
     * 获取智能装备配件信息
     */
    @GET("/api/consumer/member/selectMemberInfo")
    fun getSmartServiceInfo(@Query("imei") imei : String): Observable<HttpResult<SmartServiceInfo>>

    /**
     * 创建智能装备订单
     */
    @POST("/api/consumer/memberOrder/createMemberOrder")
    fun createSmartServiceOrder(@Body body : RequestBody): Observable<HttpResult<Long>>

    /**
     * 获取智能装备已购记录
     */
    @POST("/api/consumer/memberOrder/list")
    fun getSmartServiceBoughtRecords(@Body body : RequestBody): Observable<HttpResult<List<SmartServiceBoughtRecordsItem>>>


    /**
     * 获取签到和任务
     */
    @GET("/api/consumer/integralRule/getTaskList")
    fun getPointsActivities(@Query("isTask") isTask: Boolean): Observable<HttpResult<List<PointsActivityGroup>>>

    /**
     * 获取积分数据
     */
    @POST("/api/consumer/integralSign/consumerIsSignIn")
    fun getPointsInfo(): Observable<HttpResult<PointsInfo>>

    /**
     * 获取每日任务（签到）
     */
    @GET("/api/consumer/integralRule/getNormalTasks")
    fun getDailySignData(): Observable<HttpResult<DailySignResp>>

    /**
     * 查询积分规则明细
     */
    @POST("/api/consumer/integralDetail/appPageList")
    fun getPointsFlowList(@Body body : RequestBody): Observable<HttpResult<RecordsPageModel<PointsFlowItem>>>

    /**
     * 检查积分签到功能是否开启
     */
    @GET("/api/consumer/integralRule/findIntegralRuleByType?integralRuleType=SIGNIN")
    fun checkPointsFunIsOpened(): Observable<HttpResult<PointActivityConfigBean>>

    /**
     * 查询可用积分
     */
    @GET("/api/consumer/integralDetail/findConsumerEnableIntegral")
    fun getMyAvailablePoints(): Observable<HttpResult<Long>>

    /**
     * 获取我的活动列表
     */
    @GET("/api/mall/activity/getOwnActivity")
    fun getMyActivitiesList(): Observable<HttpResult<List<ActivitiesListItem>>>

    /**
     * 获取试驾车型信息
     */
    @POST("/api/mall/subTestDriveConfig/getSubTestDriveInfo")
    fun getTestDriveApplyInfo(): Observable<HttpResult<List<TestDriveProductsInfo>>>

    /**
     * 预约试驾
     */
    @POST("/api/mall/subTestDriveConfig/bookTestDrive")
    fun saveTestDriveInfo(@Body body: SaveTestDriveReq): Observable<HttpResult<Any>>

    /**
     * 全局搜索
     */
    @GET("/api/ugc/invitation/findAppInvitationListNewHome")
    fun searchPost(@Query("keyword") keyword: String): Observable<HttpResult<List<UGCSearchGroupBean>>>

    /**
     * 标签搜索结果
     */
    @GET("/api/ugc/invitation/findAppInvitationListNew")
    fun getUGCSearchResultByGroup(@Query("invitationType") type: Int,
                                  @Query("keyword") keyword: String,
                                  @Query("pageNum") pageNum: Int,
                                  @Query("pageSize") pageSize: Int): Observable<HttpResult<DataListPageModel<PostItemBean>>>


    /**
     * 查看所有回复
     */
    @POST("/api/ugc/ugcCommentReply/app/pageUgcCommentReplyList")
    fun getAllReplies(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<ReplyItem>>>

    /**
     * 获取便民中心问答列表
     */
    @GET("/api/consumer/manualContent/appGetProList")
    fun getHelperCenterQAList(): Observable<HttpResult<HelperCenterQAListBean>>

    /**
     * 按照分类获取问答列表
     */
    @POST("/api/consumer/manualContent/appGetProList/ByManualId")
    fun loadHelperCenterQAList(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<HelperCenterQAItem>>>

    /**
     * 获取问答分组列表
     */
    @POST("/api/consumer/manual/appPage")
    fun getQAGroupList(@Body body: RequestBody): Observable<HttpResult<List<QAGroup>>>

    /**
     * 检查是否可以购买保险
     */
    @GET("/api/consumer/ebickInsure/isCanBuyEbickInsumer")
    fun isCanBuyInsurance(): Observable<HttpResult<Boolean>>

    /**
     * 获取默认被保人信息
     */
    @GET("/api/consumer/ebickInsure/findDefaultInsureConsumerInfo")
    fun getDefaultApplicantInfo(): Observable<HttpResult<ApplicantInfo>>

    /**
     * 校验被保险人
     */
    @POST("/api/consumer/ebickInsure/checkIdCard")
    fun checkApplicant(@Body body: ApplicantInfo): Observable<HttpResult<Any>>

    /**
     * 购买保险
     */
    @POST("/api/consumer/ebickInsure/applyInsure")
    fun getInsurance(@Body body: ApplicantInfo): Observable<HttpResult<Any>>

    /**
     * 查询保险信息
     */
    @GET("/api/consumer/ebickInsure/findDefaultInsureEbickInfo")
    fun getDefaultInsuranceCarInfo(): Observable<HttpResult<InsuranceCarInfo>>

    /**
     * 获取保险列表
     */
    @GET("/api/consumer/ebickInsure/findEbickInsureByImei")
    fun getMyInsuranceData(): Observable<HttpResult<MyInsuranceData>>

    /**
     * 添加蓝牙钥匙
     */
    @FormUrlEncoded
    @POST("/api/emq/ble/sendBle")
    fun addBluetoothKey(@Field("imei") imei : String,
                        @Field("mac") address : String,
                        @Field("deviceType") type : Int,
                        @Field("alias") name : String?): Observable<HttpResult<MyKeyItem>>
    /**
     * 获取蓝牙钥匙列表
     */
    @GET("/api/emq/ble/findByImei")
    fun getMyKeys(@Query("imei")iotId: String): Observable<HttpResult<List<MyKeyItem>>>

    /**
     * 获取连接targetId，用于连接蓝牙
     */
    @GET("/api/emq/ble/blePasswordSend")
    fun getConnectToBluetoothTarget(@Query("imei") imei : String): Observable<HttpResult<ConnectToBluetoothTarget>>

    /**
     * 根据设备删除蓝牙钥匙
     */
    @GET("/api/emq/ble/bleDelete")
    fun deleteKeyByDevice(@Query("id") keyId : Long): Observable<HttpResult<Any>>

    /**
     * 添加蓝牙修改别名
     */
    @GET("/api/emq/ble/updateById")
    fun modifyBluetoothKeyName(@Query("id") keyId : Long,
                               @Query("alias") keyName: String): Observable<HttpResult<Any>>
    /**
     * 查询蓝牙是否添加成功
     */
    @GET("/api/emq/ble/getBleSetStatus")
    fun queryAddKeySuccessful(@Query("imei") imei : String,
                              @Query("timestamp") timestamp: Long): Observable<HttpResult<List<MyKeyItem>>>

    /**
     * 获取车辆简单信息
     */
    @GET("/api/emq/ble/getIfHadBleAndOther")
    fun getCarSimpleData(@Query("imei") imei : String) : Observable<HttpResult<CarSimpleData>>
    /**
     * 获取个人勋章
     */
    @GET("/api/consumer/consumerLabel/getLabelList")
    fun getPersonalLabels(): Observable<HttpResult<PersonalLabels>>

    /**
     * 提交私人勋章信息
     */
    @POST("/api/consumer/consumerLabel/updateLabel")
    fun savePersonalLabels(@Body label: PersonalLabels): Observable<HttpResult<Any>>

    /**
     * 跳过私人勋章设置
     */
    @POST("/api/consumer/personal/jumpSetLabel")
    fun skipLabelSetting(): Observable<HttpResult<Any>>

    /**
     * 获取指定客户的ugc统计数据
     */
    @POST("/api/ugc/data/getStatement/byConsumerId")
    fun getPublisherStatisticsData(@Body body: RequestBody): Observable<HttpResult<PublisherHomePageBean>>

    /**
     * 获取我的ugc统计数据
     */
    @POST("/api/ugc/data/getStatement")
    fun getMeStatisticsData(): Observable<HttpResult<MeStatisticsDataBean>>

    /**
     * 根据产品id获取最近的门店信息
     */
    @POST("/api/authority/org/getLatelyOrg")
    fun getClosestStore(@Body req: StoreListReq): Observable<HttpResult<StoreListItemBean>>

    /**
     * 获取门店列表
     */
    @POST("/api/authority/org/getorgs")
    fun queryStoreList(@Body req: StoreListReq): Observable<HttpResult<List<StoreListItemBean>>>

    /**
     * 协议内容
     */
    @POST("/api/mall/agreementConfig/findListByApp")
    fun getPaiLife(): Observable<HttpResult<CommodityAgreement>>

    /**
     * 获取图片或视频的封面及比例
     */
    @GET("/api/ugc/ugcImages/appGetCover/{id}")
    fun getPicturesCover(@Path("id") modelId: Long): Observable<HttpResult<PicturesCoverBean>>


    /**
     * 获取视频或图片列表
     */
    @POST("/api/ugc/ugcImages/appGetMore")
    fun getAllPicturesOrVideos(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<String>>>


    /**
     * 获取UGC主页命令位置图片
     */
    @GET("/api/ugc/ugcBanner/selectAllCarBannerList")
    fun getUGCLinkList(): Observable<HttpResult<List<UGCLinkBean>>>

    /**
     * 获取UGC帖子分类历表
     */
    @POST("/api/ugc/ugcCategory/app/selectList")
    fun getUGCCategoryList(): Observable<HttpResult<List<UGCCategory>>>

    /**
     * 获取UGC分类下的列表
     */
    @POST("/api/ugc/home/getUgcHome")
    fun getPostListByCategoryId(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostItemBean>>>

    /**
     * 获取UGC帖子详情
     */
    @GET("/api/ugc/invitation/findInvitation")
    fun getNormalPostDetail(@Query("id") id: Long): Observable<HttpResult<NormalPostDetailBean>>


    /**
     * 赞/取消赞
     */
    @POST("/api/ugc/ugcConsumerSupport/cancelOrMake")
    fun changeStarState(@Body body: RequestBody): Observable<HttpResult<Any>>


    /**
     * 关注/取消关注 作者
     */
    @POST("/api/ugc/ugcConsumerFocus/cancelOrMake")
    fun changeFollowPublisherState(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 举报投稿等
     */
    @POST("/api/ugc/invitation/reportInvitation")
    fun reportPost(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 收藏/取消收藏
     */
    @POST("/api/ugc/ugcConsumerCollect/cancelOrMake")
    fun changeCollectPostState(@Body body: RequestBody): Observable<HttpResult<Any>>


    /**
     * 回复评论
     */
    @POST("/api/ugc/ugcCommentReply/addCommentReply")
    fun replyComment(@Body body: ReplyReq): Observable<HttpResult<ReplyItem>>


    /**
     * 获取收藏的帖子列表
     */
    @POST("/api/ugc/ugcConsumerCollect/getCollectList")
    fun getCollectedPostList(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostItemBean>>>


    /**
     * 获取未读消息数
     */
    @GET("/api/msg/appPush/unreadMsgCount")
    fun getUnreadMessageCount(): Observable<HttpResult<UnreadMessageCountBean>>


    /**
     * 提交评论
     */
    @POST("/api/ugc/ugcComment/addCommentNew")
    fun commentPost(@Body body: CommentReq): Observable<HttpResult<CommentItem>>


    /**
     * 点赞/取消点赞 评论
     */
    @POST("/api/ugc/ugcComment/likeAndNoLike")
    fun changeCommentStarState(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 获取系统消息列表
     */
    @POST("/api/msg/appPush/receiveList")
    fun getSystemMessagesList(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<SystemMessage>>>

    /**
     * 获取评论列表
     */
    @POST("/api/ugc/ugcComment/app/pageUgcCommentList")
    fun getPostComments(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<CommentItem>>>

    /**
     * 修改系统消息为已读
     */
    @GET("/api/msg/appPush/readedByReceiveId")
    fun markAsReadForSystemMessage(@Query("receiveId") receiveId: Long): Observable<HttpResult<Any>>


    /**
     * 上报推送消息已打开
     */
    @GET("/api/msg/appPush/readedByMsgId")
    fun reportPushMessageOpened(@Query("msgId") msgId: String): Observable<HttpResult<Any>>


    /**
     * 获取UGC帖子消息列表
     */
    @POST("/api/ugc/messagePush/pageMessageList")
    fun getUGCMessagesList(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<UGCMessage>>>

    /**
     * 获取指定作者的发布列表
     */
    @POST("/api/ugc/ugcConsumerCollect/getPublishList/byConsumerId")
    fun getPostListBuPublisher(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostItemBean>>>


    /**
     * 获取粉丝列表
     */
    @POST("/api/ugc/ugcConsumerFocus/beList")
    fun getFansListData(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostPublisher>>>


    /**
     * 获取关注列表
     */
    @POST("/api/ugc/ugcConsumerFocus/list")
    fun getMyFollowedListData(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostPublisher>>>

    /**
     * 获取指定客户的关注列表
     */
    @POST("/api/ugc/ugcConsumerFocus/list/byConsumerId")
    fun getMyFollowedListDataByPublisher(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostPublisher>>>

    /**
     * 获取指定客户的粉丝列表
     */
    @POST("/api/ugc/ugcConsumerFocus/beList/byConsumerId")
    fun getFansListDataByPublisher(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostPublisher>>>


    /**
     * 获取UGC已发布列表
     */
    @POST("/api/ugc/ugcConsumerCollect/getPublishList")
    fun getPublishedPostList(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostItemBean>>>


    /**
     * 全局取消消息页面全部已读提示
     */
    @GET("/api/msg/appPush/markReadeAll")
    fun remarkAllMessageToRead(): Observable<HttpResult<Any>>


    /**
     * 根据帖子类型获取相关话题
     */
    @GET("/api/ugc/categoryTopic/selectAllUseList/app/{invitationType}")
    fun searchGambitByPostType(@Path("invitationType") invitationType: String): Observable<HttpResult<List<GambitInfoBean>>>


    /**
     * 获取ugc热搜词列表
     */
    @GET("/api/ugc/ugcIkanalysis/getHotWordsList")
    fun getUGCHotWords(): Observable<HttpResult<List<String>>>


    /**
     * 获取标签列表
     */
    @POST("/api/ugc/ugcLabel/pageUgcCategory")
    fun searchLabelsForPublishPost(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<PostLabelBean>>>


    /**
     * 获取发布帖子编辑器头部banner图
     */
    @GET("/api/ugc/ugcBanner/selectBannerList")
    fun loadGambitBanner(): Observable<HttpResult<List<UGCBanner>>>

    /**
     * 修改UGC消息为已读
     */
    @POST("/api/ugc/messagePush/updateMessage")
    fun markAsReadForUGCMessage(@Body body: RequestBody): Observable<HttpResult<Any>>


    /**
     * 获取屏蔽列表
     */
    @POST("/api/ugc/ugcShield/list")
    fun getBlacklistData(@Body body: RequestBody): Observable<HttpResult<RecordsPageModel<BlacklistPublisher>>>

    /**
     * 屏蔽/解除屏蔽
     */
    @POST("/api/ugc/ugcShield/add")
    fun shieldPublisher(@Body body: ShieldReq): Observable<HttpResult<Any>>

    /**
     * 发布投稿信息
     */
    @POST("/api/ugc/invitation/appPublicInvitation")
    fun publishPost(@Body body: PublishablePostDetailBean): Observable<HttpResult<Any>>

    /**
     * 家庭成员-获取我的家庭成员
     */
    @GET("/api/consumer/ebick/getAllHomeMember")
    fun getFamilyMemberList(@Query("imei") iotId: String): Observable<HttpResult<List<FamilyMember>>>

    /**
     * 家庭成员-删除成员
     */
    @GET("/api/consumer/ebick/delHomeMember")
    fun deleteMember(@Query("imei") iotId: String, @Query("mobile") mobile: String): Observable<HttpResult<Any>>

    /**
     * 家庭成员-设置家庭成员功能权限
     */
    @POST("/api/consumer/appFunction/saveFunctionsByMobile")
    fun setFamilyMemberConfig(@Body body: FamilyMemberConfigSetterReq): Observable<HttpResult<Any>>

    /**
     * 家庭成员-获取家庭成员功能权限
     */
    @FormUrlEncoded
    @POST("/api/consumer/appFunction/getFunctionList")
    fun getFamilyMemberConfig(@Field("consumerId") consumerId: Long?, @Field("mobile") mobile: String?, @Field("imei") iotId: String):  Observable<HttpResult<List<FamilyMemberFun>?>>

    /**
     * 浏览装备中心
     */
    @GET("/api/mall/categoryFront/findcategoryfrontbylevel")
    fun getShopCategoryParents(): Observable<HttpResult<List<ShopCategoryParent>>>

    /**
     * 根据父类获取子类
     */
    @GET("/api/mall/home/gethome")
    fun getShopCategoryByParent(@Query("id") id: Long): Observable<HttpResult<ShopCategoryDetailResp>>

    /**
     * 查询商品详情
     */
    @GET("/api/mall/productDetail/findProductInfoByProductId")
    fun getCommodityDetail(@Query("productId") productId: Long): Observable<HttpResult<CommodityDetailResp>>

    /**
     * 查询商品规格
     */
    @GET("/api/mall/productDetail/findSpecInfoByProductId")
    fun getCommoditySpecs(@Query("productId") productId: Long): Observable<HttpResult<SkuSpecInfo>>

    /**
     * 按类型获取协议列表
     */
    @GET("/api/mall/agreementConfig/findAgreementByTypes")
    fun getCommonAgreements(@Query("agreementTypes") agreementTypes: String): Observable<HttpResult<List<CommonAgreementItem>>>

    /**
     * 获取满足条件的优惠卷
     */
    @POST("/api/mall/coupon/findConsumerCouponByOrgIdAndSKUId")
    fun getCouponListByStoreAndSku(@Body req: GetAvailableCouponReq): Observable<HttpResult<List<CouponInfo>>>

    /**
     * 获取优惠卷列表
     */
    @POST("/api/mall/coupon/findConsumerCouponByConsumerId")
    fun getCouponList(): Observable<HttpResult<List<CouponInfo>>>

    /**
     * 附近的换电柜：以地图中心查找，距离按用户的位置算
     */
    @GET("/api/battery/cabinet/list")
    fun getBatteryCabinetList(@Query("centerLat") centerLat: Double,
                              @Query("centerLon") centerLon: Double,
                              @Query("lat") lat: Double,
                              @Query("lon") lon: Double,
                              @Query("type") type: String): Observable<HttpResult<List<BatteryCabinetInfo>>>

    /**
     * 扫码开柜门（换电或还电）
     */
    @FormUrlEncoded
    @POST("/api/battery/cabinet/openDoor")
    fun applyOpenCabinetDoor(@Field("cabinetCode") cabinetCode: String, @Field("type") type: Int): Observable<HttpResult<Any>>

    /**
     * 购买换电套餐下单
     */
    @FormUrlEncoded
    @POST("/api/battery/setMealOrder/create")
    fun createBatterySetMealOrder(@Field("setMealId") setMealId: Long): Observable<HttpResult<CreateOrderResult>>

    /**
     * 可购买的换电套餐
     */
    @GET("/api/battery/setMeal/list")
    fun getBatterySetMealListForBuy(): Observable<HttpResult<List<BatterySetMealItem>>>

    /**
     * 我的电池租赁
     */
    @GET("/api/battery/lease/myList")
    fun getMyBatteryLeaseList(@Query("current") page: Int, @Query("size") size: Int): Observable<HttpResult<RecordsPageModel<MyBatteryLeaseItem>>>

    /**
     * 我的换电套餐
     */
    @GET("/api/battery/setMeal/myList")
    fun getMyBatterySetMealList(@Query("current") page: Int, @Query("size") size: Int): Observable<HttpResult<RecordsPageModel<MyBatterySetMealItem>>>

    /**
     * 换电订单
     */
    @GET("/api/battery/replaceOrder/list")
    fun getReplaceBatteryOrderList(@Query("current") page: Int, @Query("size") size: Int): Observable<HttpResult<RecordsPageModel<ReplaceBatteryOrderItem>>>

    /**
     * Fetches one battery-swap order by its id, sent as the query parameter id, and the Long is
     * written as decimal text. It pairs with getReplaceBatteryOrderList above, which pages through
     * these orders by current and size. The detail payload is a separate ReplaceBatteryOrderDetail
     * type rather than the list's ReplaceBatteryOrderItem, so the two models can change
     * independently and each needs its own edits.
     */
    @GET("/api/battery/replaceOrder/detail")
    fun getReplaceBatteryOrderDetail(@Query("id") id: Long): Observable<HttpResult<ReplaceBatteryOrderDetail>>

    /**
     * 租车订单
     */
    @GET("/api/rentcar/order/list")
    fun getLeaseOrderList(@Query("status") status: String,
                          @Query("current") page: Int,
                          @Query("size") size: Int): Observable<HttpResult<RecordsPageModel<LeaseOrderListItem>>>

    /**
     * Loads a single rental order by id and decodes it into LeaseOrderDetail, a type separate from
     * the list rows. The list endpoint above filters by status and pages with current and size.
     * Its status is a non-null String, so the status query parameter is present on every list
     * request. This detail call takes only the id and applies no filter.
     */
    @GET("/api/rentcar/order/detail")
    fun getLeaseOrderDetail(@Query("id") id: Long): Observable<HttpResult<LeaseOrderDetail>>

    /**
     * 自动续费
     */
    @FormUrlEncoded
    @POST("/api/consumer/autoRenew/cancel")
    fun cancelAutoRenew(@Field("id") id: String): Observable<HttpResult<Any>>

    /**
     * Looks up the auto-renew record for one vehicle. The Kotlin parameter is carId, but the wire
     * name is ebickId, the same key the vehicle-scoped SOS, sound and member endpoints below use.
     * The id types in this group differ: this lookup keys by a Long vehicle id, while
     * cancelAutoRenew above expects its id as a String form field. A caller moving from one call
     * to the other must convert explicitly.
     */
    @GET("/api/consumer/autoRenew/detail")
    fun getAutoRenewInfoById(@Query("ebickId") carId: Long): Observable<HttpResult<AutoRenewInfo>>

    /**
     * Sends no filter or paging arguments, so the whole set arrives as one List rather than as a
     * RecordsPageModel page. The battery and rental list endpoints nearby take current and size,
     * but this one has nothing to advance. A caller that needs fresh data simply subscribes again,
     * and an empty list is an ordinary result.
     */
    @GET("/api/consumer/autoRenew/list")
    fun getAutoRenewInfoList(): Observable<HttpResult<List<AutoRenewInfo>>>

    /**
     * 虚拟订单（智能服务、换电套餐）
     */
    @GET("/api/consumer/virtualOrder/list")
    fun getVirtualOrderList(@Query("orderStatus") status: String,
                            @Query("current") page: Int,
                            @Query("size") size: Int): Observable<HttpResult<RecordsPageModel<VirtualOrderItem>>>

    /**
     * Returns one virtual order by id, using the same VirtualOrderItem model as the paged list
     * above. One type therefore describes both list rows and the detail view, and adding or
     * renaming a field in it changes how both responses are decoded. The id is a Long here, as it
     * is in the cancel, delete and refund calls that follow.
     */
    @GET("/api/consumer/virtualOrder/detail")
    fun getVirtualOrderDetail(@Query("id") id: Long): Observable<HttpResult<VirtualOrderItem>>

    @FormUrlEncoded
    @POST("/api/consumer/virtualOrder/cancel")
    fun cancelVirtualOrder(@Field("id") id: Long): Observable<HttpResult<Any>>

    /**
     * Deletes a virtual order by id in the same form-encoded shape as cancel above: one id field
     * and an untyped Any payload. The two endpoints differ only in their path string, so swapping
     * them by mistake still compiles. The path and the method name must be kept in step when
     * either is edited.
     */
    @FormUrlEncoded
    @POST("/api/consumer/virtualOrder/delete")
    fun deleteVirtualOrder(@Field("id") id: Long): Observable<HttpResult<Any>>

    /**
     * Requests a refund for a whole virtual order by its id and sends no reason.
     * applyRefundByOrderId just below differs: it refunds a single mall order detail line and
     * requires a reason string. applyRefund further up differs too: it posts a typed
     * ApplyRefundReq body through the converter.
     */
    @FormUrlEncoded
    @POST("/api/consumer/virtualOrder/refund")
    fun virtualOrderRefund(@Field("id") id: Long): Observable<HttpResult<Any>>

    /**
     * 按订单明细申请退款
     */
    @FormUrlEncoded
    @POST("/api/mall/refundFlow/applyByOrderDetail")
    fun applyRefundByOrderId(@Field("orderDetailId") orderDetailId: Long, @Field("reason") reason: String): Observable<HttpResult<Any>>

    /**
     * 紧急联系人（SOS）
     */
    @GET("/api/consumer/sos/settings")
    fun getSOSSettingsData(@Query("ebickId") carId: Long): Observable<HttpResult<SosSettingsResp>>

    /**
     * Adds an SOS contact from a raw RequestBody, so the caller builds the JSON and its media type
     * by hand. updateSosContact below sends a typed EmergencyContacts object through the converter
     * instead. Because the two calls build their bodies differently, a field renamed in
     * EmergencyContacts does not reach the add request by itself; the model and the hand-built
     * body both need the change.
     */
    @POST("/api/consumer/sos/contact/add")
    fun addSosContact(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * Updates a contact by posting the EmergencyContacts object as the body, and the configured
     * converter derives the JSON field names from the model. No separate id parameter is sent, so
     * the body is the only thing that identifies the contact. The settings are read back through
     * getSOSSettingsData above, which is keyed by the vehicle's ebickId rather than by a contact
     * id.
     */
    @POST("/api/consumer/sos/contact/update")
    fun updateSosContact(@Body contact: EmergencyContacts): Observable<HttpResult<Any>>

    /**
     * Removes one contact by its Long id, sent as a single form field. This contact id is not the
     * vehicle id that getSOSSettingsData and switchSosNotification take. Both are Long, so passing
     * a vehicle id here by mistake still compiles.
     */
    @FormUrlEncoded
    @POST("/api/consumer/sos/contact/delete")
    fun deleteSosContact(@Field("id") id: Long): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("/api/consumer/sos/notification")
    fun switchSosNotification(@Field("ebickId") carId: Long?, @Field("open") open: Boolean): Observable<HttpResult<Any>>

    /**
     * 氛围灯
     */
    @GET("/api/emq/light/config")
    fun getCarLightConfig(): Observable<HttpResult<CarLightConfig>>

    /**
     * Applies ambient light settings from a RequestBody the caller builds. getCarLightConfig above
     * reads the current configuration and takes no vehicle or imei parameter. Because this request
     * is untyped, the JSON shape is set wherever the body is assembled, not by CarLightConfig, and
     * the compiler does not check that the two agree.
     */
    @POST("/api/emq/light/set")
    fun setCarLight(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * 个性音效
     */
    @GET("/api/emq/sound/settings")
    fun getCarSoundSettings(@Query("ebickId") carId: Long): Observable<HttpResult<CharacterSoundSettings>>

    /**
     * Saves the user's sound selections with a typed SaveCarSoundReq body serialized by the
     * converter. The read side, getCarSoundSettings above, is keyed by the vehicle's ebickId. No
     * separate id parameter is sent here, so the vehicle this save targets depends entirely on
     * what SaveCarSoundReq carries.
     */
    @POST("/api/emq/sound/save")
    fun saveMyCarSounds(@Body req: SaveCarSoundReq): Observable<HttpResult<Any>>

    /**
     * Deletes one custom sound by its Long id, sent as a single form field, and returns an untyped
     * Any payload. Saving above posts a JSON body, so the two calls in this group use different
     * encodings: form fields here and JSON there.
     */
    @FormUrlEncoded
    @POST("/api/emq/sound/delete")
    fun deleteMyCharacterSound(@Field("id") id: Long): Observable<HttpResult<Any>>

    /**
     * 首页车辆概况
     */
    @GET("/api/consumer/ebick/controllerSimpleData")
    fun getCarControllerSimpleData(@Query("ebickId") carId: Long): Observable<HttpResult<CarControllerSimpleData>>

    /**
     * 车辆成员
     */
    @GET("/api/consumer/ebick/members")
    fun getCarUsersInfo(@Query("ebickId") carId: Long): Observable<HttpResult<CarMembersInfo>>

    /**
     * Renames the vehicle's owner with two form fields, ebickId and name. Form encoding
     * percent-encodes the name, so spaces and non-ASCII characters arrive intact without the
     * caller escaping them first. getCarUsersInfo above reads members for the same ebickId key.
     */
    @FormUrlEncoded
    @POST("/api/consumer/ebick/ownerName")
    fun modifyCarOwnerName(@Field("ebickId") carId: Long, @Field("name") name: String): Observable<HttpResult<Any>>

    /**
     * Creates a time member from a typed TimeMemberReq body and returns the created CarTimeMember,
     * so the caller receives the new entry in the same response. The owner-name call above is
     * form-encoded, but this one posts JSON through the converter.
     */
    @POST("/api/consumer/ebick/timeMember/add")
    fun addTimeMember(@Body req: TimeMemberReq): Observable<HttpResult<CarTimeMember>>

    /**
     * 清空某类钥匙
     */
    @FormUrlEncoded
    @POST("/api/emq/ble/clearKeys")
    fun clearKeys(@Field("imei") imei: String, @Field("keyType") keyType: Int): Observable<HttpResult<Any>>

    /**
     * 车辆进入蓝牙配对
     */
    @GET("/api/emq/ble/readyPairing")
    fun deviceReadyPairing(@Query("imei") imei: String): Observable<HttpResult<DevicePairingInfo>>

    /**
     * 申请固件升级
     */
    @POST("/api/emq/ota/requestUpgrade")
    fun requestUpgrade(@Body req: UpgradeRequest): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("/api/emq/ota/reportVersion")
    fun reportDeviceVersion(@Field("bleSN") bleSN: String?, @Field("version") version: String): Observable<HttpResult<Any>>

    /**
     * 外接设备
     */
    @FormUrlEncoded
    @POST("/api/emq/externalDevice/bind")
    fun bindExternalDevice(@Field("imei") imei: String): Observable<HttpResult<Any>>

    /**
     * Looks up an external device by the code query parameter and decodes the result into
     * ExternalDeviceInfo. Binding above is a separate form POST keyed by imei, so the lookup and
     * the bind take different identifiers. Retrofit URL-encodes code, so a value that contains
     * characters such as & or = still reaches the server as one parameter.
     */
    @GET("/api/emq/externalDevice/info")
    fun queryExternalDeviceInfo(@Query("code") code: String): Observable<HttpResult<ExternalDeviceInfo>>

    /**
     * 最近一次的车辆自检
     */
    @GET("/api/emq/check/last")
    fun getDefaultSystemCheckData(@Query("imei") imei: String): Observable<HttpResult<CarCheckedDataDto>>

    /**
     * 骑行分享
     */
    @GET("/api/consumer/history/shareInfo")
    fun getTrackShareInfo(@Query("id") id: String): Observable<HttpResult<TrackShareInfo>>

    /** The map kit's track detail reads the same wire names. */
    @GET("/api/consumer/history/driveDetail")
    fun getTrackDetail(@Query("id") id: String): Observable<HttpResult<com.kelin.mapkit.model.TrackDetail>>

    /**
     * Fetches one track's detail from the map service by service id, terminal id and track id.
     * Here trid is a String. stopTrack takes trid as a Long, and startTrack and queryLastTrackId
     * return a Long, so a track id from those calls must go through toString() before this lookup.
     * The response type is written fully qualified because GoTrackDetailBean is not imported.
     */
    @GET("/api/map/track/goDetail")
    fun getGoTrackDetail(
        @Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long,
        @Query("trid") trackId: String
    ): Observable<HttpResult<com.obrinor.eride.data.apidata.GoTrackDetailBean>>

    /**
     * Starts recording a track for a service and terminal pair, both sent as query parameters on a
     * GET. The Long it returns has the same type as the trid that stopTrack takes, so a caller can
     * end the same track later. Each subscription sends a new start request, so resubscribing can
     * begin a second track.
     */
    @GET("/api/map/track/start")
    fun startTrack(@Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long): Observable<HttpResult<Long>>

    /**
     * Stops the track identified by trid for the given service and terminal. All three values are
     * required Longs, so the caller must keep the serviceSid and serviceTid it used at start
     * alongside the returned track id. queryLastTrackId below can look up a track id again for the
     * same pair.
     */
    @GET("/api/map/track/stop")
    fun stopTrack(
        @Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long,
        @Query("trid") trackId: Long
    ): Observable<HttpResult<Any>>

    /**
     * Asks for the latest track id for a service and terminal pair and returns it as a Long, the
     * same form startTrack produces. A caller that no longer holds the id from startTrack can look
     * one up here before calling stopTrack. For getGoTrackDetail it must convert the id to a
     * String first.
     */
    @GET("/api/map/track/last")
    fun queryLastTrackId(@Query("serviceSid") serviceId: Long, @Query("serviceTid") terminalId: Long): Observable<HttpResult<Long>>

    /**
     * 消息
     */
    @GET("/api/emq/devicemessage/groupList")
    fun getCarMessagesList(@Query("page") page: Int, @Query("size") size: Int): Observable<HttpResult<List<DeviceMessageGroup>>>

    /**
     * Pages system messages with a GET using current and size. getSystemMessagesList earlier in
     * this interface reaches a different path with a POST and a caller-built body, yet both decode
     * into RecordsPageModel<SystemMessage>, so a change to that model affects both. The two names
     * differ by a single letter, so check which path a caller uses before editing either.
     */
    @GET("/api/msg/appPush/list")
    fun getSystemMessageList(@Query("current") page: Int, @Query("size") size: Int): Observable<HttpResult<RecordsPageModel<SystemMessage>>>

    /**
     * Pages community messages with current and size on a GET. getUGCMessagesList earlier posts a
     * RequestBody to another path and returns the same RecordsPageModel<UGCMessage>. The two
     * method names differ only in letter case, so code completion can easily pick the wrong one.
     */
    @GET("/api/ugc/message/list")
    fun getUgcMessagesList(@Query("current") page: Int, @Query("size") size: Int): Observable<HttpResult<RecordsPageModel<UGCMessage>>>

    /**
     * Returns message counts as one MessageCount object and takes no parameters.
     * getUnreadMessageCount earlier reads counts from a different path into
     * UnreadMessageCountBean. The two count endpoints are decoded by unrelated types, so each must
     * be updated separately.
     */
    @GET("/api/msg/count")
    fun getMessageCountInfo(): Observable<HttpResult<MessageCount>>

    /**
     * 社区专题与模块
     */
    @GET("/api/ugc/module/detail")
    fun getUgcCategoryDetail(@Query("id") id: String,
                             @Query("current") page: Int,
                             @Query("size") size: Int,
                             @Query("postCategoryId") postCategoryId: String?): Observable<HttpResult<List<UgcModuleDetailConfig>>>

    @GET("/api/ugc/subject/config")
    fun getUgcSubjectConfig(@Query("id") id: Long,
                            @Query("current") page: Int,
                            @Query("size") size: Int,
                            @Query("postCategoryId") postCategoryId: String?): Observable<HttpResult<UgcPageConfig>>

    /**
     * 商品列表
     */
    @GET("/api/mall/product/list")
    fun getCommodityList(@Query("categoryId") categoryId: Long, @Query("pageType") pageType: String): Observable<HttpResult<List<CommodityItem>>>

    /**
     * 可选车型列表
     */
    @GET("/api/mall/productRelated/optionalList")
    fun getCarOptionalListData(): Observable<HttpResult<List<CarOptionalListItem>>>

    /**
     * 客服
     */
    @GET("/api/consumer/customerService")
    fun getCustomerService(): Observable<HttpResult<CustomerService>>

    /**
     * 物流轨迹
     */
    @GET("/api/mall/order/logistics")
    fun getLogisticsInfoByLogisticsNo(@Query("orderId") orderId: Long): Observable<HttpResult<List<LogisticsInfo>>>

    /**
     * 用户手册
     */
    @GET("/api/consumer/manual/list")
    fun getUserManualList(): Observable<HttpResult<List<UserManualGroup>>>

}
