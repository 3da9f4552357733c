/*
 * Declares, as a Repo subtype, one contract for the car, key, community, shop, order, battery
 * lease, renewal, SOS, track and message calls. Every method returns an io.reactivex Observable,
 * so a result reaches the subscriber through onNext and a failure through onError, not through the
 * return value. Several methods share request or result types, which links the calls: a value
 * fetched by one can be edited and passed to a save or check call, and an id emitted by one is the
 * key of another. Beyond those shared types, the contract declares no shared state and no required
 * call order.
 */
package com.obrinor.eride.domain.croe.repo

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
import com.obrinor.eride.domain.model.PaymentArgs
import com.obrinor.eride.domain.model.PersonalLabels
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
import com.obrinor.eride.domain.model.UGCCategory
import com.obrinor.eride.domain.model.UGCSearchResult
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.domain.typemodel.CarOperationAction
import com.obrinor.eride.domain.typemodel.FansTogetherType
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.domain.typemodel.PostType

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
import com.obrinor.eride.domain.model.CarOptionalListItem
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.argument.MapBatteryDataReq
import com.obrinor.eride.domain.argument.LeaseOrderType
import com.obrinor.eride.domain.argument.TimeMemberReq
import com.obrinor.eride.domain.argument.UpgradeRequest

/**
 * Extends Repo, whose only member is the nested Type enum, so every operation a caller can use is
 * declared here.
 */
interface LogicRepo : Repo {

    fun getAdvertising(): Observable<AdvertisingData>

    /**
     * 获取车列表
     */
    fun loadMyCars(): Observable<List<EBikeCar>>

    /**
     * Takes one car id and emits a single CarInfo, while loadMyCars takes nothing and emits the
     * whole EBikeCar list.
     */
    fun getDefCarInfo(id:Long): Observable<CarInfo>

    /**
     * 尝试切换默认车
     * @return 所有车的Model
     */
    fun switchDefaultCar(carId: Long): Observable<List<EBikeCar>>

    /**
     * Keyed by an imei String, like most device calls below; the next method takes the same key,
     * so both can be loaded for one device.
     */
    fun getSmartServiceInfo(imei: String): Observable<SmartServiceInfo>

    fun getSmartServiceBoughtRecords(imei: String): Observable<List<SmartServiceBoughtRecordsItem>>

    fun getUGCHotWords(): Observable<List<String>>

    fun searchPost(keywords: String): Observable<UGCSearchResult>

    /**
     * Emits List<Any>, so the element type is not fixed by this contract and callers must check
     * each item's type before using it. The parameter named id is a whole
     * UGCSearchResultByGroupReq, not a bare id.
     */
    fun getUGCSearchResultByGroup(id: UGCSearchResultByGroupReq, page: Int, size: Int): Observable<List<Any>>

    fun searchGambitByPostType(postType: PostType): Observable<List<PostAttachable>>

    /**
     * The String id is read together with the isByGambit and haveBanner flags, and all of these
     * plus page and size shape the one NormalGambitListResp emitted.
     */
    fun getPostList(isByGambit: Boolean, haveBanner: Boolean, id: String, page: Int, size: Int): Observable<NormalGambitListResp>

    /**
     * lastCommentId is a nullable Long, so passing null is allowed; page and size are always
     * required.
     */
    fun getPostDetailAndComments(postId: Long, lastCommentId: Long?, page: Int, size: Int): Observable<NormalPostDetailResp>

    /**
     * Emits the created CommentItem rather than a flag, so the caller receives the new comment as
     * an object.
     */
    fun commentPost(req: CommentReq): Observable<CommentItem>

    /**
     *  获取所有回复
     */
    fun getAllReplies(commentId: Long): Observable<List<ReplyItem>>

    /**
     * Emits the new ReplyItem, the same element type that getAllReplies lists for a comment.
     */
    fun replyComment(req: ReplyReq): Observable<ReplyItem>

    /**
     * This method and changeCollectPostState take the same CollectStarReq, so one request object
     * can drive either toggle; each emits only a Boolean.
     */
    fun changePostStarState(req: CollectStarReq): Observable<Boolean>

    fun changeCollectPostState(req: CollectStarReq): Observable<Boolean>

    fun changeCommentStarState(req: CommentStarReq): Observable<Boolean>

    fun getPointsCenterData(delay: Boolean): Observable<PointsCenterResp>

    fun reportPost(postId: Long): Observable<String>

    fun getUGCCategoryList(): Observable<List<UGCCategory>>

    /**
     * publisherId is nullable, so the list can be requested without naming a publisher; type
     * chooses among the FansTogetherType values.
     */
    fun getFansTogetherListData(type: FansTogetherType, publisherId: Long?, page: Int, size: Int): Observable<List<IPostPublisher>>

    fun changeFollowPublisherState(req: FollowReq): Observable<Boolean>

    /**
     * Unlike the two list calls that follow, this one emits a single wrapper for the given
     * publisher id, paged by page and size.
     */
    fun getPublisherHomePageData(id:Long, page: Int, size:Int): Observable<PublisherHomePageDataWrapper>

    fun getPublishedPostList(page: Int, size:Int): Observable<List<PostItem>>

    fun getCollectedPostList(page: Int, size:Int): Observable<List<PostItem>>

    fun getMessageGroups(): Observable<List<MessageGroup>>

    fun getMessagesList(type: MessageType, page: Int, size:Int): Observable<List<MessageNotification>>

    /**
     * getMyKeys, addBluetoothKey and queryAddKeySuccessful all emit MyKeysData, so whichever
     * completes last can replace the key data a caller holds.
     */
    fun getMyKeys(imei: String): Observable<MyKeysData>

    fun addBluetoothKey(req: AddBLEKeysReq): Observable<MyKeysData>

    /**
     * Emits a MyKeyItem, whereas deleteCarUnlockPsw further down takes only the imei and emits a
     * Boolean.
     */
    fun setCarUnlockPsw(imei: String, psw: String): Observable<MyKeyItem>

    /**
     * Takes a Long timestamp together with the imei and emits the same MyKeysData shape as
     * getMyKeys.
     */
    fun queryAddKeySuccessful(imei: String, timestamp: Long): Observable<MyKeysData>

    fun reportPushMessageOpened(msgId: String): Observable<Boolean>

    /**
     * Marks only what the MarkAsReadReq names; remarkAllMessageToRead takes no argument.
     */
    fun markAsRead(req: MarkAsReadReq): Observable<Boolean>

    fun remarkAllMessageToRead(): Observable<Boolean>

    fun getPicturesCover(modelId: Long): Observable<PicturesCoverResp>

    /**
     * forVideo chooses between the two media kinds in one call. Either way the result is a list of
     * Strings for the same modelId that getPicturesCover takes.
     */
    fun getAllPicturesOrVideos(modelId: Long, forVideo: Boolean): Observable<List<String>>

    fun getPointsInfo(): Observable<PointsInfo>

    /**
     * id is a nullable Int, so the flow list can be requested with no id; page and size still
     * apply.
     */
    fun getPointsFlowList(id: Int?, page: Int, size: Int): Observable<List<PointsFlowItem>>

    fun getPersonalLabels(): Observable<PersonalLabels>

    fun skipLabelSetting(): Observable<Boolean>

    /**
     * Takes the same PersonalLabels type that getPersonalLabels emits, so a fetched value can be
     * edited and sent back; skipLabelSetting is the call that takes no argument.
     */
    fun savePersonalLabels(req: PersonalLabels): Observable<Boolean>

    fun configCharge(req: ChargeConfig): Observable<Boolean>

    fun getShoppingCartData(): Observable<List<ShoppingCartItem>>

    /**
     * Emits a bare Int. addCommodityToCart also emits an Int, so either result can update the same
     * count a caller keeps.
     */
    fun getShoppingCartNum(): Observable<Int>

    /**
     * param defaults to null in the interface. Kotlin applies that default to calls made through
     * LogicRepo, and an implementing class may not declare a default of its own for it.
     */
    fun sendMessageToCar(imei: String, messageType: CarOperationAction, param: String? = null): Observable<String>

    fun getCarSimpleData(imei: String): Observable<CarSimpleData>

    fun getBatteryInfo(imei: String): Observable<BatteryInfo>

    fun getConnectToBluetoothTarget(imei: String): Observable<ConnectToBluetoothTarget>

    /**
     * Keyed by a Long keyId rather than an imei; modifyBluetoothKeyName on the next line uses the
     * same key and also emits a String.
     */
    fun deleteKey(keyId: Long): Observable<String>

    fun modifyBluetoothKeyName(keyId: Long, keyName: String): Observable<String>

    fun getMeStatisticsData(hasUser: Boolean): Observable<MeStatisticsData>

    /**
     * Search form: a search key plus page and size emit a flat list. getHelperCenterQAList takes
     * no argument and emits a single HelperCenterResp.
     */
    fun loadHelperCenterQAList(searchKey: String, page: Int, size: Int): Observable<List<HelperCenterQAItem>>

    fun getHelperCenterQAList(): Observable<HelperCenterResp>

    fun findCarByVin(vin: String): Observable<BaseEBikeCarInfo>

    fun getNotificationStatus(): Observable<Boolean>

    /**
     * Takes the wanted state as open and emits a Boolean; getNotificationStatus takes no argument.
     */
    fun switchNotificationStatus(open: Boolean): Observable<Boolean>

    fun isCanBuy(): Observable<GetInsuranceResp>

    fun getMyInsuranceData(): Observable<MyInsuranceResp>

    fun getDefaultReceiverAddresses(): Observable<DefReceiverAddress>

    fun getDefaultCautionSystemData(imei: String): Observable<CautionSystemDto>

    fun getDefaultInsuranceCarInfo(): Observable<GetInsuranceStep2Resp>

    fun checkRealNamed(iotId: String): Observable<Boolean>

    /**
     * getDefaultApplicantInfo, checkApplicant and getInsurance all use ApplicantInfo, so one
     * fetched value can be checked and then submitted. The check and the submit each emit only a
     * Boolean.
     */
    fun getDefaultApplicantInfo(): Observable<ApplicantInfo>

    fun checkApplicant(req: ApplicantInfo): Observable<Boolean>

    fun getInsurance(applicant: ApplicantInfo): Observable<Boolean>

    fun addCommodityToCart(req: AddCartReq): Observable<Int>

    fun getCommodityDetail(id: Long): Observable<CommodityDetailResp>

    fun getCommoditySpecs(id: Long): Observable<SkuSpecInfo>

    fun getCarSmartVersionInfo(imei: String): Observable<SmartVersionInfo>

    /**
     * getCarSmartVersionInfo, checkUpgradeResult and querySmartVersion all emit SmartVersionInfo
     * for an imei, so their results can be compared directly. smartUpgrade and smartUpgradeCancel
     * emit only a Boolean.
     */
    fun smartUpgrade(req: UpgradeReq): Observable<Boolean>

    fun checkUpgradeResult(imei: String): Observable<SmartVersionInfo>

    fun smartUpgradeCancel(imei: String): Observable<Boolean>

    fun querySmartVersion(imei: String): Observable<SmartVersionInfo>

    fun switchAutoUpgradeStatus(req: ControllerUpgradeStatusReq): Observable<Boolean>

    fun getCarOptionalDetailImages(productId: Long): Observable<CarDetailImages>

    fun getCarOptionalData(productId: Long): Observable<CarOptionalData>

    fun getCarOptionalShopCars(): Observable<OptionalCarShopResp>

    fun loadCreateOptionalOrderInitData(isPreSell: Boolean): Observable<CreateOptionalOrderInitData>

    /**
     * Takes the same StoreListReq as queryStoreList but emits one StoreListItem instead of a list.
     */
    fun getClosestStore(req: StoreListReq):Observable<StoreListItem>

    fun queryStoreList(req: StoreListReq): Observable<List<StoreListItem>>

    fun createOptionalOrder(req: CreateOptionalOrderReq): Observable<CreateOrderResult>

    /**
     * Takes the same CreateOptionalOrderReq as createOptionalOrder, so one request object serves
     * both calls; the points figure arrives as a Long.
     */
    fun getOptionalSupportPoints(req: CreateOptionalOrderReq): Observable<Long>

    fun deleteCarUnlockPsw(imei: String): Observable<Boolean>

    fun getCouponList(): Observable<List<CouponInfo>>

    fun getElectricQuantityHistory(req: ElectricQuantityHistoryReq): Observable<List<DayElectricQuantity>>

    fun getEnergyCenterData(): Observable<EnergyCenterData>

    /**
     * The read takes a FamilyMemberConfigReq and emits a list, while setFamilyMemberConfig takes
     * its own FamilyMemberConfigSetterReq and emits a Boolean.
     */
    fun getFamilyMemberConfig(req: FamilyMemberConfigReq): Observable<List<FamilyMemberFun>>

    fun getFamilyMemberList(imei: String): Observable<List<FamilyMember>>

    /**
     * The member is named by a mobile String within the imei's device, not by an id.
     */
    fun deleteMember(imei: String, memberMobile: String): Observable<Boolean>

    fun getMyActivitiesList(): Observable<List<ActivitiesListItem>>

    fun getMyAvailablePoints(): Observable<Long>

    fun getPaymentArgs(req: PaymentArgsReq): Observable<PaymentArgs>

    fun getPickupCode(orderId: Long): Observable<PickupCode>

    fun setFamilyMemberConfig(req: FamilyMemberConfigSetterReq): Observable<Boolean>

    /**
     * Emits only a Long, unlike createOrder and createBatterySetMealOrder, which emit a
     * CreateOrderResult.
     */
    fun createSmartServiceOrder(req: CreateSmartServiceOrderReq): Observable<Long>

    fun getCouponListByStoreAndSku(req: GetAvailableCouponReq): Observable<List<CouponInfo>>

    /**
     * createOrder, getSupportPoints and queryExpressFee all take CreateOrderReq, so one request
     * object can feed all three; the two queries emit plain Long values.
     */
    fun getSupportPoints(req: CreateOrderReq): Observable<Long>

    fun optionalPreOrder(): Observable<OptionalPreOrderInfo>

    fun saveOptional(req: OptionalSaveReq): Observable<Boolean>
    /**
     * Emits OptionalCarShopResp, the same type as getCarOptionalShopCars, while saveOptional above
     * emits only a Boolean.
     */
    fun deleteOptional(): Observable<OptionalCarShopResp>

    fun createOrder(req: CreateOrderReq): Observable<CreateOrderResult>

    /**
     * OrderType is shared with getVirtualOrderList, so the same values choose both order lists.
     */
    fun getOrderList(type: OrderType, page: Int, size: Int): Observable<List<OrderListItem>>

    fun deleteOrder(orderId: Long): Observable<Boolean>

    fun getOrderDetail(req: OrderDetailReq): Observable<OrderDetail>

    /**
     * Keyed by orderSkuId, not by an order id; applyRefund on the next line emits a String rather
     * than a Boolean.
     */
    fun getRefundDetail(orderSkuId: Long): Observable<RefundDetailInfo>

    fun applyRefund(req: ApplyRefundReq): Observable<String>

    /**
     * Emits a ReceiverAddress rather than a flag, and getReceiverAddresses lists the same type.
     */
    fun saveReceiverAddress(address: ReceiverAddress): Observable<ReceiverAddress>

    fun getReceiverAddresses(): Observable<List<ReceiverAddress>>

    fun getCarSettingsItemList(type: FunGroupType): Observable<List<SettingsItem>>

    /**
     * Takes the same FunGroupType argument and emits the same List<SettingsItem> type as
     * getCarSettingsItemList.
     */
    fun openAllCarSettings(type: FunGroupType): Observable<List<SettingsItem>>

    fun getCyclingStatisticalData(req: CyclingStatisticalReq): Observable<CyclingStatisticalResp>

    fun getDailySignData(): Observable<DailySignResp>

    fun payFinalPaymentWithFree(mainOrderId: Long): Observable<Boolean>

    fun bindCar(req: BindCarReq): Observable<BindCarResult>

    fun buyAgain(req: BuyAgainReq): Observable<BuyAgainResp>

    fun changeSKU(req: ChangeSkuReq): Observable<Boolean>

    fun modifyCarAlias(carId: Long, alias: String): Observable<Boolean>

    /**
     * Takes a request object and emits a CarSettingsModifyResult, while modifyCarAlias above takes
     * a carId and a String and emits a Boolean.
     */
    fun modifyCarSettings(req: ModifyCarSettingsReq): Observable<CarSettingsModifyResult>

    fun confirmReceive(orderId: Long): Observable<Boolean>

    fun deleteSkuFromCart(ids: List<Long>): Observable<Boolean>

    fun saveExpressBill(req: SaveExpressBillReq): Observable<String>

    fun cancelOrder(req: IdAndRemark): Observable<Boolean>

    fun saveTestDriveInfo(req: SaveTestDriveReq): Observable<Boolean>

    fun getTestDriveApplyInfo(): Observable<List<TestDriveProductsInfo>>

    /**
     * Like switchDefaultCar, emits the full EBikeCar list rather than a flag.
     */
    fun unbindCar(req: UnbindCarReq): Observable<List<EBikeCar>>

    fun getPostDraft(): Observable<PublishablePostDetail>

    /**
     * Takes a PublishablePostDetailWrapper while getPostDraft emits a bare PublishablePostDetail,
     * so saving needs the wrapper type.
     */
    fun savePublishPostToDraft(post: PublishablePostDetailWrapper): Observable<Boolean>

    fun shieldPublisher(req: ShieldReq): Observable<Boolean>

    /**
     * keywords is nullable, so the company list can be requested without a search term.
     */
    fun getExpressCompanyList(keywords: String?): Observable<List<ExpressCompanyInfo>>

    fun queryExpressFee(req: CreateOrderReq): Observable<Long>

    fun searchLabelsForPublishPost(keywords: String, page: Int, size: Int): Observable<List<PostAttachable>>

    /**
     * id is nullable, so the call can be made without a parent id.
     */
    fun getAreaByParentId(id: String?): Observable<List<IdArea>>

    fun getQAGroupList(code: Long): Observable<List<QAGroup>>

    fun getCarFeedbackDetail(id: Long): Observable<CarFeedbackDetail>

    /**
     * Emits a CarFeedbackDetail, the same type as getCarFeedbackDetail and as the elements of the
     * history list.
     */
    fun commitCarFeedback(req: FeedBackReq): Observable<CarFeedbackDetail>

    fun getCarFeedbackHistory(page:Int, size:Int): Observable<List<CarFeedbackDetail>>

    fun getCarFeedbackTypes(): Observable<List<FeedBackType>>

    fun getShopCategoryParents(): Observable<ShopCategoryWrapperResp>

    /**
     * Takes a Long id and emits a ShopCategoryDetailResp, a different type from the wrapper that
     * getShopCategoryParents emits.
     */
    fun getShopCategoryByParent(id: Long): Observable<ShopCategoryDetailResp>

    /**
     * carId, version and color all go into one call, and the manual comes back as a single String.
     */
    fun getProductManual(carId: Long, version: String, color: String): Observable<String>

    /**
     * 获取通用协议
     * @param type 协议类型
     */
    fun getCommonAgreement(type: AgreementType): Observable<CommonAgreementItem>
    /**
     * String overload of getCommonAgreement. Kotlin chooses between the two by argument type, and
     * both emit a CommonAgreementItem.
     */
    fun getCommonAgreement(type: String): Observable<CommonAgreementItem>

    // 换电柜与电池租赁
    fun getBatteryCabinetList(req: MapBatteryDataReq, location: MapPoint): Observable<List<BatteryCabinetMarked>>

    /**
     * cabinetCode is a String, unlike the Long ids used elsewhere, and the call emits only a
     * Boolean.
     */
    fun applyOpenCabinetDoor(cabinetCode: String, intent: CabinetIntent): Observable<Boolean>

    /**
     * Needs only a Long set-meal id and emits a CreateOrderResult, the same type as createOrder.
     */
    fun createBatterySetMealOrder(setMealId: Long): Observable<CreateOrderResult>

    fun getBatterySetMealListForBuy(): Observable<List<BatterySetMealItem>>

    fun getMyBatteryLeaseList(page: Int, size: Int): Observable<List<MyBatteryLeaseItem>>

    fun getMyBatterySetMealList(page: Int, size: Int): Observable<List<MyBatterySetMealItem>>

    fun getReplaceBatteryOrderList(page: Int, size: Int): Observable<List<ReplaceBatteryOrderItem>>

    fun getReplaceBatteryOrderDetail(orderId: Long): Observable<ReplaceBatteryOrderDetail>

    /**
     * Lease orders are chosen by LeaseOrderType, not by OrderType.
     */
    fun getLeaseOrderList(type: LeaseOrderType, page: Int, size: Int): Observable<List<LeaseOrderListItem>>

    fun getLeaseOrderDetail(orderId: Long): Observable<LeaseOrderDetail>

    // 自动续费
    fun cancelAutoRenew(id: String): Observable<Boolean>

    /**
     * Keyed by a Long carId, while cancelAutoRenew above takes a String id.
     */
    fun getAutoRenewInfoById(carId: Long): Observable<AutoRenewInfo>

    fun getAutoRenewInfoList(): Observable<List<AutoRenewInfo>>

    // 虚拟订单（智能服务、换电套餐）
    fun getVirtualOrderList(type: OrderType, page: Int, size: Int): Observable<List<VirtualOrderItem>>

    /**
     * Emits VirtualOrderItem, the same type as each element of getVirtualOrderList, so list rows
     * and the detail share one model.
     */
    fun getVirtualOrderDetail(orderId: Long): Observable<VirtualOrderItem>

    fun cancelVirtualOrder(orderId: Long): Observable<Boolean>

    fun deleteVirtualOrder(orderId: Long): Observable<Boolean>

    fun virtualOrderRefund(orderId: Long): Observable<String>

    /**
     * Takes an orderDetailId plus a reason and emits a Boolean, while virtualOrderRefund takes
     * only an orderId and emits a String.
     */
    fun applyRefundByOrderId(orderDetailId: Long, reason: String): Observable<Boolean>

    // 紧急联系人（SOS）
    fun getSOSSettingsData(carId: Long): Observable<SosSettingsResp?>

    fun addSosContact(carId: Long, name: String, mobile: String): Observable<Boolean>

    /**
     * An update takes the whole EmergencyContacts value; deleteSosContact below needs only its
     * contactId.
     */
    fun updateSosContact(contact: EmergencyContacts): Observable<Boolean>

    fun deleteSosContact(contactId: Long): Observable<Boolean>

    /**
     * carId is nullable, so the switch can be sent without a car id.
     */
    fun switchSosNotification(carId: Long?, open: Boolean): Observable<Boolean>

    // 车辆：灯光、音效、成员、钥匙、外设、自检
    fun getCarLightConfig(): Observable<CarLightConfig>

    /**
     * Needs a carId, while getCarLightConfig takes none; the CarLightConfig type returned by the
     * read is the type passed in here.
     */
    fun setCarLight(carId: Long, config: CarLightConfig): Observable<String>

    fun getCarSoundSettings(carId: Long): Observable<CharacterSoundSettings>

    fun saveMyCarSounds(req: SaveCarSoundReq): Observable<Boolean>

    fun deleteMyCharacterSound(soundId: Long): Observable<Boolean>

    /**
     * The refreshCars flag is passed with the carId; the contract fixes no further meaning for it.
     */
    fun getCarControllerSimpleData(carId: Long, refreshCars: Boolean): Observable<CarControllerSimpleData>

    fun getCarUsersInfo(carId: Long): Observable<CarMembersInfo>

    fun modifyCarOwnerName(carId: Long, name: String): Observable<Boolean>

    fun addTimeMember(req: TimeMemberReq): Observable<CarTimeMember>

    /**
     * Takes the imei plus a CarKeys value and emits a String.
     */
    fun clearKeys(imei: String, type: CarKeys): Observable<String>

    fun deviceReadyPairing(imei: String): Observable<DevicePairingInfo>

    fun requestUpgrade(req: UpgradeRequest): Observable<Boolean>

    /**
     * bleSN is nullable, so a version can be reported without it.
     */
    fun reportDeviceVersion(bleSN: String?, version: String): Observable<Boolean>

    fun bindExternalDevice(imei: String): Observable<String>

    fun queryExternalDeviceInfo(code: String): Observable<ExternalDeviceInfo>

    /**
     * This method and getSOSSettingsData are the only calls here whose emitted type is declared
     * nullable.
     */
    fun getDefaultSystemCheckData(imei: String): Observable<CarCheckedDataDto?>

    /**
     * Track ids are Strings here and in getTrackDetail, but startTrack emits a Long, and stopTrack
     * takes that Long back together with the same STId. queryLastTrackId emits a Long too, so
     * check it for -1 before passing it to stopTrack.
     */
    fun getTrackShareInfo(trackId: String): Observable<TrackShareInfo>

    /** 行程轨迹详情 **/
    fun getTrackDetail(id: String): Observable<com.obrinor.eride.domain.model.TrackDetail>

    /** 电动go行迹详情 **/
    fun getGoTrackDetail(id: com.obrinor.eride.domain.model.STTId): Observable<com.obrinor.eride.domain.model.GoTrackDetailResp>

    /** 开始骑行轨迹，返回轨迹id **/
    fun startTrack(id: com.obrinor.eride.domain.model.STId): Observable<Long>

    /** 结束骑行轨迹 **/
    fun stopTrack(id: com.obrinor.eride.domain.model.STId, trackId: Long): Observable<Boolean>

    /** 查询未结束的轨迹id，没有时为-1 **/
    fun queryLastTrackId(id: com.obrinor.eride.domain.model.STId): Observable<Long>

    // 消息
    fun getCarMessagesList(page: Int, size: Int): Observable<List<DeviceMessageGroup>>

    fun getSystemMessageList(page: Int, size: Int): Observable<List<SystemMessage>>

    fun getUgcMessagesList(page: Int, size: Int): Observable<List<UGCMessage>>

    /**
     * Takes no argument and emits one MessageCount, separate from the three paged message lists.
     */
    fun getMessageCountInfo(): Observable<MessageCount>

    // 社区专题
    fun getUgcCategoryDetail(id: String, page: Int, size: Int, postCategoryId: String? = null): Observable<List<UgcModuleDetailConfig>>

    /**
     * postCategoryId defaults to null, as in getUgcCategoryDetail. Here the id is a Long, while
     * getUgcCategoryDetail takes a String.
     */
    fun getUgcSubjectConfig(id: Long, page: Int, size: Int, postCategoryId: String? = null): Observable<UgcPageConfig>

    // 其它
    fun getCommodityList(categoryId: Long, pageType: String): Observable<List<CommodityItem>>

    fun getCarOptionalListData(): Observable<List<CarOptionalListItem>>

    fun getCustomerService(): Observable<CustomerService>

    /**
     * Takes a Long orderId and emits a list of LogisticsInfo.
     */
    fun getLogisticsInfoByLogisticsNo(orderId: Long): Observable<List<LogisticsInfo>>

    fun getUserManualList(): Observable<List<UserManualGroup>>

}
