/*
 * Converts the app's API beans, cache entities and domain models into one another, each as a
 * top-level extension function with no state of its own. Data flows one way from API beans to
 * domain models, and between domain models and the cache entities in both directions.
 * EBikeBeanInfo becomes EBikeCar, EBikeCar becomes EBikeEntity, and the entity becomes EBikeCar
 * again. Along the way the BLE keys leave the entity path and go into the shared
 * EBikeEntity.bleKeys map. Missing values usually get defaults such as 0, false or empty lists. A
 * few mappers instead force non-null with !! and throw on absent fields.
 */
package com.obrinor.eride.domainimpl

import android.content.Context

import com.obrinor.eride.data.apidata.DefReceiverAddressBean
import com.obrinor.eride.data.apidata.DeviceMessageBean
import com.obrinor.eride.data.apidata.EBikeBeanInfo
import com.obrinor.eride.data.apidata.HelperCenterQAListBean
import com.obrinor.eride.data.apidata.NormalPostDetailBean
import com.obrinor.eride.data.apidata.OptionalPreOrderBean
import com.obrinor.eride.data.apidata.OrderDetailBean
import com.obrinor.eride.data.apidata.OrderDetailSkuItemBean
import com.obrinor.eride.data.apidata.OrderListItemBean
import com.obrinor.eride.data.apidata.PicturesCoverBean
import com.obrinor.eride.data.apidata.PostItemBean
import com.obrinor.eride.data.apidata.PublishablePostDetailBean
import com.obrinor.eride.data.apidata.PublisherHomePageBean
import com.obrinor.eride.data.apidata.ReceiverAddressBean
import com.obrinor.eride.data.apidata.StoreListItemBean
import com.obrinor.eride.data.apidata.TypedImageBean
import com.obrinor.eride.data.apidata.UGCLinkBean
import com.obrinor.eride.data.apidata.UnreadMessageCountBean
import com.obrinor.eride.data.cache.dp.EBikeEntity
import com.obrinor.eride.data.cache.dp.UserInfo
import com.obrinor.eride.data.cache.dp.UserInfoEntity
import com.obrinor.eride.domain.SysTimer
import com.obrinor.eride.domain.argument.OrderSkuReq
import com.obrinor.eride.domain.argument.SkuIdPieceModel
import com.obrinor.eride.domain.model.AppLinks
import com.obrinor.eride.domain.model.Area
import com.obrinor.eride.domain.model.AreaImpl
import com.obrinor.eride.domain.model.BatteryPosition
import com.obrinor.eride.domain.model.CanPickSkuInfo
import com.obrinor.eride.domain.model.CarFunctionOption
import com.obrinor.eride.domain.model.CarInfo
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CartSkuBaseInfo
import com.obrinor.eride.domain.model.DefReceiverAddress
import com.obrinor.eride.domain.model.DeviceMessage
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.HelperCenterResp
import com.obrinor.eride.domain.model.MessageGroup
import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.model.OptionalPreOrderInfo
import com.obrinor.eride.domain.model.OrderDetail
import com.obrinor.eride.domain.model.OrderListItem
import com.obrinor.eride.domain.model.OrderSkuItem
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.PicturesCoverResp
import com.obrinor.eride.domain.model.PostItem
import com.obrinor.eride.domain.model.PublishStatus
import com.obrinor.eride.domain.model.PublishablePostDetail
import com.obrinor.eride.domain.model.PublisherHomePageData
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.domain.model.StoreListItem
import com.obrinor.eride.domain.model.StoreLocation
import com.obrinor.eride.domain.model.StringKVPair
import com.obrinor.eride.domain.model.UserDetail
import com.obrinor.eride.domain.model.UserProfile
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.obrinor.eride.domain.typemodel.MessageType
import com.obrinor.eride.domain.typemodel.PostType
import com.kelin.uikit.formatDate
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.formatPriceToReal
import com.obrinor.eride.domain.formatToReal

/**
 * Cars are sorted with default ones first, since true sorts above false. sortedByDescending is
 * stable, so two non-default cars keep their incoming order.
 */
fun UserInfo.mapToUserProfile() = user.run {
    UserProfile(
        uid = uid,
        realName = realName,
        nickName = nickName,
        wxNickName = wxNickName,
        avatar = avatar,
        phoneNumber = phoneNumber,
        desc = desc,
        paiPower = paiPower,
        serviceId = serviceId,
        terminalId = terminalId,
        status = status,
        labels = labels,
        cars = cars.map { it.mapToEBikeCar() }.sortedByDescending { it.isDefault }
    )
}

/**
 * The entity's phoneNumber comes from account. A null paiPower becomes 0 and a null myLabels
 * becomes an empty list, so the entity never carries null for those two fields.
 */
fun UserDetail.mapToUserEntity() = UserInfoEntity(
    uid = id,
    realName = realName.toNoNull(),
    nickName = nickName.toNoNull(),
    wxNickName = wxNickName.toNoNull(),
    desc = desc.toNoNull(),
    avatar = avatar.toNoNull(),
    phoneNumber = account,
    paiPower = paiPower ?: 0,
    serviceId = serviceId.toNoNull(),
    terminalId = terminalId.toNoNull(),
    status = status,
    labels = myLabels.orEmpty()
)

/**
 * Arguments are positional and must follow EBikeEntity's constructor order. The BLE keys are not
 * stored in the entity. As a side effect, the pair (bleSN, bleCK) is put into the shared
 * EBikeEntity.bleKeys map under the car id, so mapping the same id again overwrites the earlier
 * pair. The battery position is stored by its type value.
 */
fun EBikeCar.mapToEBikeEntity() = EBikeEntity(
    id,
    imageUrl,
    outLineImageUrl,
    ownerId,
    alias,
    brand,
    version,
    color,
    imei.toNoNull(),
    vin,
    motorCode,
    controlCode,
    batteryCode.toNoNull(),
    isDefault,
    boundTime,
    iotId,
    hasRealNamed,
    ownerType,
    smartServiceExpirationAt,
    smartServiceFinalAt,
    carFunctionOptions,
    carMenuList,
    batteryPosition.type,
    chargingImage
).also { EBikeEntity.bleKeys[id] = bleSN to bleCK }

/**
 * Arguments are positional, so their order must match CarInfo's constructor. The fourteenth
 * argument is always an empty string.
 */
fun EBike.mapToCarInfo() = CarInfo(
    id,
    imageUrl,
    imei,
    alias,
    brand,
    version,
    vin,
    motorCode,
    controlCode,
    batteryCode,
    ownerType,
    hasRealNamed,
    iotId,
    "",
    smartServiceExpirationAt,
    smartServiceFinalAt
)

/**
 * Leading arguments are positional in EBikeCar's order, and the last four are named. bleSN, bleCK
 * and hasAutoRenew are not passed here. The BLE keys for an entity-sourced car sit in
 * EBikeEntity.bleKeys instead.
 */
fun EBikeEntity.mapToEBikeCar() = EBikeCar(id,
    ownerId,
    alias,
    imageUrl,
    outLineImageUrl,
    brand,
    version,
    color,
    imei,
    vin,
    motorCode,
    controlCode,
    batteryCode,
    isDefault,
    boundTime,
    iotId,
    hasRealNamed,
    ownerType,
    smartServiceExpirationAt,
    smartServiceFinalAt,
    carFunctionOptions = carFunctionOptions,
    carMenuList = carMenuList,
    batteryPosition = batteryPosition,
    chargingImage = chargingImage
)

/**
 * A null consumerId becomes owner 0. isDefault is true only when defaultStatus is exactly 1, and
 * hasAutoRenew only when autoRenew is true, so null counts as false. Menu codes that
 * CarMenu.codeOfOrNull cannot match are dropped by mapNotNull. The battery position falls back to
 * PORTRAIT when there is no battery image or image type.
 */
fun EBikeBeanInfo.mapToEBikeCar() = EBikeCar(id,
    consumerId ?: 0L,
    alias = anotherName.toNoNull(),
    imageUrl = imageUrl.toNoNull(),
    outLineImageUrl = outlineImage.toNoNull(),
    brand = brand.toNoNull(),
    version = vehicleModel.toNoNull(),
    color = colorDesc.toNoNull(),
    imei = imei.toNoNull(),
    vin = vin.toNoNull(),
    motorCode = motorCode.toNoNull(),
    controlCode = controlCode.toNoNull(),
    batteryCode = batteryCode.toNoNull(),
    isDefault = defaultStatus == 1,
    boundTime = createTime.toNoNull(),
    iotId = iccid,
    hasRealNamed = realNameStatus ?: false,
    ownerType = type.toNoNull(),
    smartServiceExpirationAt = expiretimestramp.toNoNull(),
    smartServiceFinalAt = losttimestramp.toNoNull(),
    carFunctionOptions = this.appFunctionsAndMenus?.appFunctionDtoList?.map {
        // granted is true when functionSetType is 0. It is also true for type 1 while SysTimer's
        // current time is before expiretimestramp, and for type 2 when isBought is set. Anything
        // else is false. Example: type 1 with expiry in the future gives true, type 2 with
        // isBought false gives false, and type 5 always gives false. The expiry is read from the
        // outer bean, not from the function item.
        CarFunctionOption(
            code = it.permissionType,
            name = it.permissionName,
            category = FunctionCategory.codeOf(it.functionSetType),
            // Enabled when free, within the smart-service period, or bought
            granted = it.functionSetType.let { category ->
                !(category != 0 &&
                        (category == 1 && with(SysTimer) { currentTimeMillis() < expiretimestramp.toNoNull() } ||
                                category == 2 && it.isBought).not())
            }
        )
    } ?: emptyList(),
    carMenuList = this.appFunctionsAndMenus?.menuList?.mapNotNull { CarMenu.codeOfOrNull(it) }
        ?: emptyList(),
    batteryPosition = batteryImage?.imageType?.let { BatteryPosition.typeOf(it) }
        ?: BatteryPosition.PORTRAIT,
    chargingImage = batteryImage?.imageUrl.orEmpty(),
    hasAutoRenew = autoRenew == true,
    bleSN = bleSN,
    bleCK = bleCK

)

/**
 * Missing coordinates and distance become 0.0, so a store without a position gets the location
 * 0.0, 0.0 rather than null.
 */
fun StoreListItemBean.mapToStoreListItem() =
    StoreListItem(id = id,
        storeName = orgName,
        storeFullName = orgLabel,
        businessHours = business,
        location = StoreLocation(
            address = orgAddr,
            latitude = lat ?: 0.0,
            longitude = lon ?: 0.0
        ),
        distance = distance ?: 0.0,
        distanceUnit = unit.toNoNull(),
        contactName = contactName,
        contactPhone = contactPhone,
        storePicture = url.toNoNull()
    )

/**
 * The bean's names list becomes the quick-question list, and manualContents becomes the Q&A list.
 */
fun HelperCenterQAListBean.mapToHelperCenterResp() =
    HelperCenterResp(
        fastAskList = names,
        qaList = manualContents
    )

/**
 * id!! throws when the bean has no id, so only saved addresses can go through here. Province, city
 * and county become Area.empty when either the code or the name is null. The street is stricter:
 * it becomes null, not empty, when either value is null or an empty string.
 */
fun ReceiverAddressBean.mapToReceiverAddress() =
    ReceiverAddress(
        id = id!!,
        receiverName = receiveName.toNoNull(),
        mobile = receivePhone.toNoNull(),
        address = address.toNoNull(),
        provinces = if (provincesCode == null || provincesName == null)
            Area.empty else AreaImpl(provincesCode!!, provincesName!!),
        city = if (cityCode == null || cityName == null) Area.empty
        else AreaImpl(cityCode!!, cityName!!),
        county = if (countyCode == null || countyName == null)
            Area.empty else AreaImpl(countyCode!!, countyName!!),
        street = if (townCode.isNullOrEmpty() || townName.isNullOrEmpty()) null else AreaImpl(
            townCode!!,
            townName!!
        ),
        isDefault = isDefault ?: false
    )

/**
 * An id of 0 or less is sent as null, so a locally built address goes out without an id. City,
 * county and street are read with safe calls, so a null area sends null code and name.
 */
fun ReceiverAddress.mapToReceiverAddressBean() =
    ReceiverAddressBean(
        id = if (id <= 0L) null else id,
        receiveName = receiverName,
        receivePhone = mobile,
        address = address,
        provincesCode = provinces.code,
        provincesName = provinces.name,
        cityCode = city?.code,
        cityName = city?.name,
        countyCode = county?.code,
        countyName = county?.name,
        townCode = street?.code,
        townName = street?.name,
        isDefault = isDefault
    )

/**
 * The bean's carName becomes the message subtitle; the other fields copy across by name.
 */
fun DeviceMessageBean.mapToDeviceMessage() =
    DeviceMessage(
        router = router,
        title = title,
        content = content,
        subTitle = carName.toNoNull(),
        imei = imei,
        time = time
    )

/**
 * Only CartSkuBaseInfo carries a cart id. Any other CanPickSkuInfo is sent with cartId 0.
 */
fun CanPickSkuInfo.mapToOrderSkuReq() = OrderSkuReq(
    cartId = (this as? CartSkuBaseInfo)?.cartId ?: 0L,
    piece = piece,
    skuId = skuId,
    skuPropertyNames = specName
)

/**
 * latestDeliveryTime is filled only for pre-sale orders (activeType 1) that have latestShipLong,
 * formatted as yyyy-MM-dd. Otherwise it is an empty string. Each SKU item receives the order-level
 * pickWay. overDuration is payOverTime times 1000, so 900 becomes 900000. Null refund, deposit,
 * deposit-deduction and point values become 0.
 */
fun OrderDetailBean.mapToOrderDetail() =
    OrderDetail(
        id = id,
        mainId = orderMainId,
        mainAmount = orderMainAmount,
        orderNo = orderNo,
        orderTime = recordTime,
        payTime = payTime,
        finalPaymentTime = tailTime,
        deliveryTime = deliveryTime,
        latestDeliveryTime = if (activeType == 1 && latestShipLong != null) latestShipLong.formatDate("yyyy-MM-dd")
            .toNoNull() else "",
        finishTime = compTime,
        pickupTime = pickupTime,
        orderAmount = orderAmount,
        disAmount = disAmount,
        refundAmount = refundAmount ?: 0,
        payAmount = payAmount,
        expressFee = freightAmount,
        refundableExpressFee = refundableFreightAmount,
        pickupStore = orgItem?.mapToStoreListItem(),
        pickWay = pickWay,
        logisticsNo = logisticsNo,
        logisticsStatus = logisticsStatus,
        logisticsTime = logisticsTime,
        logisticsStatusContent = logisticsStatusContent,
        recName = recName,
        recPhone = recPhone,
        recAddress = recAddress,
        skuList = orderDetailItem.map { it.mapToOrderSkuItem(pickWay) },
        orderStatus = OrderStatus.statusOf(orderStatus.code),
        orderStatusName = orderStatus.desc,
        isPreSell = activeType == 1,
        isOptional = orderType == 2,
        depositAmount = deposit ?: 0,
        depositDeduction = swellDeposit ?: 0,
        canPayBalance = paySwellable,
        orderTimeAt = recordTimeLong,
        overDuration = payOverTime * 1000,
    usePointsCount = payIntegral ?: 0)

/**
 * pickWay is not read from the item bean. The caller passes the parent order's value, so all items
 * of one order share it.
 */
fun OrderDetailSkuItemBean.mapToOrderSkuItem(pickWay: PickWay) =
    OrderSkuItem(
        id = id,
        isCar = isEbick,
        skuId = skuId,
        pickWay = pickWay,
        specName = skuPropertyNames,
        piece = piece,
        price = amount,
        name = productName,
        isOptional = option,
        orderId = orderId,
        imageUrl = skuImgUrl,
        productImage = productImage,
        commodityId = productId,
        maxAmount = maxAmount,
        refundStatus = refundStatus,
        refundedPiece = refundPiece,
        skuDataList = skuDatas,
        supportPointsRatio = integralTransRatio
    )

/**
 * Status, pre-sale, optional, deposit and overDuration are derived exactly as in mapToOrderDetail.
 * Both mappers should be changed together to stay consistent.
 */
fun OrderListItemBean.mapToOrderListItem() =
    OrderListItem(
        id = id,
        mainId = orderMainId,
        mainAmount = orderMainAmount,
        skuList = orderDetailItem.map { it.mapToOrderSkuItem(pickWay) },
        orderNo = orderNo,
        orderStatus = OrderStatus.statusOf(orderStatus.code),
        orderStatusName = orderStatus.desc,
        isPreSell = activeType == 1,
        isOptional = orderType == 2,
        depositAmount = deposit ?: 0,
        depositDeduction = swellDeposit ?: 0,
        canPayBalance = paySwellable,
        pickWay = pickWay,
        orderTime = recordTime,
        orderTimeAt = recordTimeLong,
        overDuration = payOverTime * 1000
    )

/**
 * The default address is optional, and a missing one maps to null. When present, it goes through
 * mapToReceiverAddress, which throws if it has no id.
 */
fun DefReceiverAddressBean.mapToDefReceiverAddress() =
    DefReceiverAddress(availableAddressSize = consumerAddrSize,
        address = consumerAddr?.mapToReceiverAddress())

/**
 * A null image or video URL list becomes an empty list.
 */
fun PicturesCoverBean.mapToPicturesCoverResp() =
    PicturesCoverResp(images = ugcImages.imageUrl ?: emptyList(),
        videos = ugcVideos.imageUrl ?: emptyList())

/**
 * A null deposit or deposit deduction becomes 0. latestDeliveryTime is formatted only when
 * latestTime exists; otherwise toNoNull is given a null. selectedParts builds one label per chosen
 * part, and skuList holds the main SKU plus the type 3 parts.
 */
fun OptionalPreOrderBean.mapToOptionalPreOrderResp(): OptionalPreOrderInfo =
    OptionalPreOrderInfo(isPreSell = haveDJin,
        depositAmount = deposit ?: 0,
        depositDeduction = swellDeposit ?: 0,
        totalAmount = choosedItem.totlePrice,
        latestDeliveryTime = latestTime?.formatDate().toNoNull(),
        productName = choosedItem.productName,
        selectedParts = choosedItem.chooseDetailList.map {
            // All three branches use the same leading glyph before the formatted price and differ
            // only in the "+" prefix and in the zero case.
            when (it.type) {
                // Type 1 shows the price without a "+" sign.
                1 -> StringKVPair(it.showName,
                    "\uE603" + it.price.formatPriceToReal())
                // Type 2 shows "+" and the price, but shows an empty string when the price is 0.
                // Every other type always shows "+" and the price, even at 0.
                2 -> StringKVPair(it.showName,
                    if (it.price != 0L) "+" + "\uE603" + it.price.formatPriceToReal() else "")
                else -> StringKVPair(it.showName,
                    "+" + "\uE603" + it.price.formatPriceToReal())
            }
        },
        imageUrl = choosedItem.productImage,
        skuImage = choosedItem.imgUrl,
        skuList = listOf(SkuIdPieceModel(choosedItem.skuId,
            1)) + choosedItem.chooseDetailList.mapNotNull {
            // Only type 3 parts become extra SKUs, each with piece 1, and skuId!! throws if such a
            // part has no skuId. Example: main SKU 10 with parts of types 1, 3 (skuId 22) and 2
            // gives [10x1, 22x1].
            if (it.type == 3) SkuIdPieceModel(it.skuId!!,
                1) else null
        },
        supportPointsRatio = choosedItem.integralTransRatio)

/**
 * A null imageList stays null instead of becoming an empty list. Each image is copied into a
 * TypedImageBean with its URL and type.
 */
fun PublishablePostDetail.mapToPublishablePostDetailBean() =
    PublishablePostDetailBean(postDetail = postDetail,
        imageList = imageList?.map {
            TypedImageBean(imageUrl = it.imageUrl,
                imageType = it.imageType)
        },
        labelNameList = labelNameList,
        topicList = topicList,
        postType = postType)

/**
 * Every field marked !! throws NullPointerException when absent, so a single incomplete post fails
 * the whole mapping. Only title, labels and publishLocation may be null.
 */
fun PostItemBean.mapToPostItem() =
    PostItem(id = id!!,
        type = PostType.codeOf(type!!),
        publisher = publisher!!,
        title = title,
        content = content!!,
        labels = labels,
        images = images!!,
        publishDate = publishDate!!,
        publishLocation = publishLocation,
        comment = comment!!,
        star = star!!,
        hasStar = hasStar!!,
        publishStatus = PublishStatus.codeOf(publishStatus!!.code))

/**
 * Type and publish status go through their codeOf lookups, and the other fields copy across by
 * name.
 */
fun NormalPostDetailBean.mapToPostDetail() =
    NormalPostDetailData(id = id,
        type = PostType.codeOf(type),
        images = images,
        content = content,
        labels = labels,
        publishLocation = publishLocation,
        publishDate = publishDate,
        publisher = publisher,
        comment = comment,
        hasStar = hasStar,
        star = star,
        isCollected = isCollected,
        collected = collected,
        publishStatus = PublishStatus.codeOf(publishStatus.code))

/**
 * Profile fields come from the bean's consumer. isMe is true only when the caller passes a
 * non-null meId equal to that consumer's id. publishedCount comes from the caller, not the bean.
 */
fun PublisherHomePageBean.mapToPublisherHomePageData(
    meId: Long?,
    publishedCount: Int
) =
    consumer.run {
        PublisherHomePageData(
            id = id,
            nickName = nickName,
            avatar = avatar,
            title = des.toNoNull(),
            label = forumLabel,
            isPositive = isFollowed,
            isMe = meId != null && id == meId,
            followedCount = focusCount,
            fansCount = fansCount,
            gotStarCount = supportCount,
            publishedCount = publishedCount
        )
    }

/**
 * Always returns three groups in the order UGC, SYSTEM, CAR. The CAR group's count is fixed at 0,
 * and only its last message description comes from the bean.
 */
fun UnreadMessageCountBean.mapToMessageCount(): List<MessageGroup> =
    listOf(
        MessageGroup(
            MessageType.UGC,
            supportCount.toNoNull(),
            lastSupportMsgDesc
        ),
        MessageGroup(
            MessageType.SYSTEM,
            appPushCount.toNoNull(),
            lastAppPushMsgDes
        ),
        MessageGroup(
            MessageType.CAR,
            0,
            lastDeviceMsgDesc
        ),
    )

/**
 * The target page is the app's package name plus a fixed suffix chosen by skipType 1, 2 or 3. Any
 * other skipType gives an empty page. A url extra is added only for skipType 1, and every other
 * type gets no extras.
 */
fun UGCLinkBean.mapToAppLinks(context: Context) =
    AppLinks(
        imageUrl = imgUrl,
        title = subTitle.toNoNull(),
        page = when (skipType) {
            1 -> context.packageName + ".WebPage"
            2 -> context.packageName + ".BindCar"
            3 -> context.packageName + ".TestDrive"
            else -> ""
        },
        extras = if (skipType == 1) mapOf("url" to linkUrl.toNoNull()) else emptyMap()
    )

/**
 * Points arrive as "longitude,latitude" strings; the max speed is the highest point speed, a
 * missing speed counting as 0.
 */
fun com.obrinor.eride.data.apidata.GoTrackDetailBean.mapToGoTrackDetailResp(): com.obrinor.eride.domain.model.GoTrackDetailResp {
    // Splits the location on a comma and passes element 1 before element 0. For "120.1,30.2" that
    // gives 30.2 then 120.1. Fewer than two parts throws IndexOutOfBoundsException, and a
    // non-numeric part throws NumberFormatException.
    fun com.obrinor.eride.data.apidata.MapPointBean.toLocation() = location.split(",").let {
        com.obrinor.eride.domain.model.GPSLocationImpl(locatetime, it[1].toDouble(), it[0].toDouble())
    }
    // Each point uses the same split order as toLocation. A null speed becomes 0f, and the third
    // argument is always 0.
    val locations = points.map {
        val position = it.location.split(",")
        com.obrinor.eride.domain.model.GPSLocationInfoImpl(it.locatetime, it.speed ?: 0f, 0, position[1].toDouble(), position[0].toDouble())
    }
    // timeRange joins the start as yyyy.MM.dd HH:mm and the end as HH:mm only. distance is divided
    // by 1000.0 before formatting, so 12345 becomes 12.345. maxSpeed is 0f when there are no
    // points.
    return com.obrinor.eride.domain.model.GoTrackDetailResp(
        trackId = trid,
        timeRange = "${startPoint.locatetime.formatDate("yyyy.MM.dd HH:mm")}-${endPoint.locatetime.formatDate("HH:mm")}",
        distance = (distance / 1000.0).formatToReal(false, 1),
        duration = com.obrinor.eride.domain.formatToTime(time),
        averageSpeed = avgSpeed.formatToReal(false, 1),
        maxSpeed = locations.maxOfOrNull { it.speed } ?: 0f,
        startLocation = startPoint.toLocation(),
        endLocation = endPoint.toLocation(),
        trackLine = locations
    )
}
