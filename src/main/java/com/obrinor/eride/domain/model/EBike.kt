package com.obrinor.eride.domain.model

/**
 * 电动车
 */
interface EBike : FunctionalCar {
    /**
     * Of the properties declared here, only color may be null.
     */
    val id: Long
    val batteryCode: String?//主电池编号
    val batteryPosition: BatteryPosition
    val boundTime: String
    val brand: String
    val chargingImage: String
    val color: String?
    val controlCode: String
    val hasRealNamed: Boolean
    val iotId: String?
    val outLineImageUrl: String
    val ownerId: Long
    val vin: String
    val motorCode: String
    val isDefault: Boolean
    /** BLE serial number, and the Caesar-encrypted AES key of the bike's GATT link. */
    val bleSN: String?
    val bleCK: String?
    val bleSNOrEmpty: String get() = bleSN.orEmpty()
    val availableSN: String get() = bleSN ?: imeiOrEmpty
    /** Power and freeze state, as the latest status message gives them. */
    var isPowerOn: Boolean
    var isFreezed: Boolean
    /** Whether the smart service renews itself. */
    val hasAutoRenew: Boolean

    override val isSupportBLEControl: Boolean get() = !bleSN.isNullOrBlank()

    /**
     * The channels a function may use: each channel the car supports, under the option's category
     * and grant. Null when the car lacks the function.
     */
    fun getFunctionConfig(code: Int): FunctionConfig? = carFunctionOptions.find { it.code == code }?.let { option ->
        CarFunctionsConfig(0, code, option.name, null, listOfNotNull(
            FunConfig(ChannelType.Net, option.category, option.granted).takeIf { isSupportNetControl },
            FunConfig(ChannelType.Ble, option.category, option.granted).takeIf { isSupportBLEControl }))
    }

    fun getFunctionConfig(function: CarFunctions): FunctionConfig? = getFunctionConfig(function.code)

    /** Whether the car has the function, menu, key or operation among its options. */
    fun hasFunction(function: CarFunctions): Boolean = carFunctionOptions.any { it.code == function.code }

    /**
     * The entries of the more-functions page, among those the car has.
     */
    val menusMore: List<CarFunctions>
        get() = listOf(CarMenu.BATTERY_INFO, CarMenu.OTA, CarMenu.SOS, CarMenu.SoundSettings, CarMenu.LightSettings,
            CarOperation.FREEZE, CarMenu.ALARM_SETTINGS, CarMenu.SMART_SERVICE).filter { hasFunction(it) }
    val haveMoreMenus: Boolean get() = menusMore.isNotEmpty()

    /** The child menus a menu page lists; only the car-settings menu has children. */
    fun getChildrenFunctions(menu: CarMenu): List<CarFunctions> = if (menu == CarMenu.CAR_SETTINGS) menusMore else emptyList()

    /** The operations of the big buttons (lock, find car, open cushion), in their sort order. */
    val car1stOperations: List<CarOperation>
        get() = operationList.filter { it == CarOperation.LOCK || it == CarOperation.FIND_CAR || it == CarOperation.CUSHION }.sortedBy { it.sort }
}
