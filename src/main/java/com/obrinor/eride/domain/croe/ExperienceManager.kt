/*
 * Supplies a demo bike and canned data so the app can run without a real vehicle. The companion
 * holds one nullable instance whose presence is the experience-mode switch: init() sets it, exit()
 * clears it, and isExperiencing or get() read it. Lazily built fixtures in the companion (car
 * info, status, and a default EBikeCar with its function menu) are created once per process and
 * shared by every instance. Instance methods wrap fixed or generated values in single-item
 * Observables, parse bundled JSON for settings lists, and synthesize random cycling statistics
 * walking back from the current date.
 */
package com.obrinor.eride.domain.croe

import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.argument.CyclingStatisticalReq
import com.obrinor.eride.domain.model.BatteryPosition
import com.obrinor.eride.domain.model.CarCheckedDataDto
import com.obrinor.eride.domain.model.CarControllerSimpleData
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarFunctionOption
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarFunctionsConfig
import com.obrinor.eride.domain.model.CarInfo
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.CarLocation
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.model.CarStatusDto
import com.obrinor.eride.domain.model.CautionSystemDto
import com.obrinor.eride.domain.model.CyclingStatisticalResp
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.EBikeCar
import com.obrinor.eride.domain.model.FunConfig
import com.obrinor.eride.domain.model.MileageData
import com.obrinor.eride.domain.model.RideBaseData
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.model.TrackGroup
import com.obrinor.eride.domain.model.TrackHistoryGroup
import com.obrinor.eride.domain.model.TrackHistoryItem
import com.obrinor.eride.domain.typemodel.CyclingStatisticalType
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

/**
 * 体验模式
 */
class ExperienceManager private constructor() {
    companion object {
        /**
         * The single live instance, non-null exactly while experience mode is on; isExperiencing
         * and get() both read it, and every init() replaces it with a fresh object.
         */
        private var innerInstance: ExperienceManager? = null
        /**
         * Fixed car record shared by getCarInfoById and innerDefaultCar; the default car copies
         * its id, alias, image, identifiers and ownership fields, so a change here alters both
         * outputs.
         */
        private val innerCarInfo by lazy {
            CarInfo(
                0L,
                "https://static-sit.example/0001/product/2024/05/d6ca46b6-12d6-4f1e-be9a-d51625deaca2.png",
                "3100000006",
                "我的小派",
                "派",
                "DM6",
                "PAI3100000008",
                "23400012001",
                "",
                null,
                1,
                false,
                "3100000009",
                "3100000001001",
                0L,
                0L,
            )
        }
        val experienceCarStatus by lazy {
            CarStatusDto(
                datetime = "",
                endurance = 0,
                gpsSignal = 0,
                gsmSignal = 0,
                gsmSignalStrength = 0,
                startUpState = 0,
                power = 92,
                voltage = 0,
                connected = 1
            )
        }
        /**
         * Built once from innerCarInfo plus a few extra literals; because it is a companion lazy,
         * boundTime is computed at first access and keeps that value across exit() and
         * init().
         */
        private val innerDefaultCar: EBike by lazy {
            // Every function option is free and granted; the menus list the pages the demo car offers.
            EBikeCar(
                id = innerCarInfo.id,
                ownerId = 0L,
                alias = innerCarInfo.alias.toNoNull(),
                imageUrl = innerCarInfo.imageUrl.toNoNull(),
                outLineImageUrl = "https://static-dev.example/0001/product/2022/10/ac5b6449-f2c7-4732-9862-8803e2daa6a9.png",
                brand = innerCarInfo.brand,
                version = innerCarInfo.version,
                color = "赛车橙",
                imei = innerCarInfo.imei.toNoNull(),
                vin = innerCarInfo.vin,
                motorCode = innerCarInfo.motorCode,
                controlCode = innerCarInfo.controlCode,
                batteryCode = innerCarInfo.batteryCode,
                isDefault = true,
                boundTime = Calendar.getInstance().apply {
                    // Moves the calendar back bindCarDuration (560) days and formats the result,
                    // so the car appears first used about 560 days before first access.
                    add(
                        Calendar.DAY_OF_YEAR,
                        -bindCarDuration
                    )
                }.let {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        it.time
                    )
                },
                iotId = innerCarInfo.iotId,
                hasRealNamed = innerCarInfo.hasRealNamed,
                ownerType = innerCarInfo.ownerType,
                smartServiceExpirationAt = innerCarInfo.smartServiceExpirationAt,
                smartServiceFinalAt = innerCarInfo.smartServiceFinalAt,
                carFunctionOptions = listOf(
                    // Control
                    CarOperation.LOCK.makeFunctionOption(),
                    CarOperation.UNLOCK.makeFunctionOption(),
                    CarOperation.FIND_CAR.makeFunctionOption(),
                    CarOperation.CUSHION.makeFunctionOption(),
                    CarFunction.FAMILY_ACCOUNT.makeFunctionOption(),
                    CarKeys.BLUETOOTH.makeFunctionOption(),
                    // Riding Record
                    CarFunction.LOCATION.makeFunctionOption(),
                    CarFunction.TRACK_HISTORY.makeFunctionOption(),
                    CarFunction.CYCLING_STATISTICAL.makeFunctionOption(),
                    // Car Health
                    CarFunction.SYSTEM_DETECTION.makeFunctionOption(),
                    CarFunction.CAUTION_SYSTEM.makeFunctionOption(),
                ),
                carMenuList = listOf(
                    CarMenu.LOCATION,
                    CarMenu.TRACK_HISTORY,
                    CarMenu.CYCLING_STATISTICAL,
                    CarMenu.CHECK_SELF,
                    CarMenu.CAR_SETTINGS,
                    CarMenu.ALARM_SETTINGS,
                    CarMenu.BATTERY_INFO,
                    CarMenu.SMART_SERVICE,
                    CarMenu.OTA
                ),
                batteryPosition = BatteryPosition.PORTRAIT,
                chargingImage = "",
            )
        }

        /**
         * Shared message text for actions blocked while experience mode is on; being const, other
         * classes can reference it directly.
         */
        const val operationTip = "当前为体验模式，无法操作~"

        /**
         * 总里程
         */
        private const val totalMileage = 52812000

        /**
         * 骑行天数
         */
        private const val bindCarDuration = 560

        /**
         * Turns any CarFunctions entry into a free, granted function option with its code and an
         * empty name.
         */
        private fun CarFunctions.makeFunctionOption(): CarFunctionOption {
            return CarFunctionOption(
                code = this.code,
                name = "",
                category = FunctionCategory.FREE,
                granted = true
            )
        }

        /**
         * True between init() and exit(); it reads the shared holder, so every caller sees the
         * same state.
         */
        val isExperiencing: Boolean
            get() = innerInstance != null

        /** [isExperiencing] in the call form that some callers use. */
        @JvmName("checkExperiencing")
        fun isExperiencing(): Boolean = isExperiencing

        @JvmName("requireExperienceCarStatus")
        fun getExperienceCarStatus(): CarStatusDto = experienceCarStatus

        /**
         * Returns null when experience mode is off, so callers must null-check before using the
         * demo data.
         */
        fun get(): ExperienceManager? {
            return innerInstance
        }

        /**
         * Drops only the instance; the companion fixtures stay built, so a later init() reuses the
         * same default car and car info.
         */
        fun exit() {
            innerInstance = null
        }

        /**
         * Always creates a new instance, replacing any current one; its lazy defaultCar and moshi
         * start unbuilt, but defaultCar still resolves to the shared companion car.
         */
        fun init() {
            innerInstance = ExperienceManager()
        }
    }

    val defaultCar: EBike by lazy {
        innerDefaultCar
    }

    /**
     * Both health lookups emit a single default value immediately and complete, with no delay or
     * error path.
     */
    fun getDefaultCautionSystemData(): Observable<CautionSystemDto> {
        return Observable.just(CautionSystemDto())
    }

    fun getDefaultSystemCheckData(): Observable<CarCheckedDataDto> {
        return Observable.just(CarCheckedDataDto.emptyInstance)
    }

    /**
     * Any type other than CAR_SETTINGS falls through to the alarm-settings JSON, so a new
     * FunGroupType needs its own branch here.
     */
    fun getCarSettings(type: FunGroupType): Observable<List<SettingsItem>> {
        val jsonStr = if (type == FunGroupType.CAR_SETTINGS) {
            JsonBody.carSettingsJson
        } else {
            JsonBody.carAlarmSettingsJson
        }
        // Parsing runs synchronously when this method is called, before anyone subscribes, and a
        // List<SettingsItem> adapter is looked up on each call.
        return Observable.just(
            moshi.adapter<List<SettingsItem>>(
                Types.newParameterizedType(List::class.java, SettingsItem::class.java)
            ).fromJson(jsonStr)
        )
    }

    /**
     * Built on the first settings request; the custom enum adapter is registered first and
     * KotlinJsonAdapterFactory via addLast, so the enum adapter is consulted before the reflective
     * Kotlin adapter.
     */
    private val moshi by lazy {
        Moshi.Builder()
            .add(MoshiEnumAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }


    fun getTrackHistoryList(
        page: Int,
        size: Int
    ): Observable<List<TrackGroup>> {
        // Sample history is built inside map, so the date strings are computed when the stream
        // emits rather than when this method is called.
        return Observable.just(ArrayList<TrackHistoryGroup>()).map {
            it.apply {
                // The first group is tagged with today's "MM-dd" date and holds two trips whose
                // start and end strings are today's "MM.dd" plus a fixed clock time.
                var sdf = SimpleDateFormat("MM-dd", Locale.getDefault()).format(System.currentTimeMillis())
                // Trips are listed latest first within each group, and groups run from the newest
                // day to the oldest.
                add(
                    TrackHistoryGroup(
                        date = sdf,
                        mileage = 26500f,
                        trackList = arrayOf(
                            TrackHistoryItem(
                                id = "1",
                                mapUrl = "https://static-sit.example/0001/historydata/2024/05/27324f89-d1c3-4cd5-9ef7-d31989b03751.jpg",
                                uMileage = 13458,
                                timeStart = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(System.currentTimeMillis()) + " 05:04",
                                timeEnd = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(
                                    System.currentTimeMillis()
                                ) + " 05:41",
                                duration = "36'34''",
                                speed = "22",
                                powerConsumption = "16",
                            ),
                            TrackHistoryItem(
                                id = "0",
                                mapUrl = "https://static-sit.example/0001/historydata/2024/05/f70b1d7a-8e4f-4467-bb2b-857a9ef75903.jpg",
                                uMileage = 13151,
                                timeStart = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(System.currentTimeMillis()) + " 02:53",
                                timeEnd = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(
                                    System.currentTimeMillis()
                                ) + " 03:41",
                                duration = "48'19''",
                                speed = "16",
                                powerConsumption = "15",
                            )
                        ).asList()
                    )
                )

                // The second group is dated two days back; its 22834 mileage equals the sum of its
                // three trips, 13288 + 4613 + 4933.
                val calendar = Calendar.getInstance().apply {
                    add(
                        Calendar.DAY_OF_YEAR, -2
                    )
                }.timeInMillis
                sdf = SimpleDateFormat("MM-dd", Locale.getDefault()).format(calendar)
                add(
                    TrackHistoryGroup(
                        date = sdf,
                        mileage = 22834f,
                        trackList = arrayOf(
                            TrackHistoryItem(
                                id = "2",
                                mapUrl = "https://static-sit.example/0001/historydata/2024/05/114f8d23-d3ec-490a-9c87-0c537dbc01ea.jpg",
                                uMileage = 13288,
                                timeStart = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(calendar) + " 18:56",
                                timeEnd = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(calendar) + " 19:40",
                                duration = "43'25''",
                                speed = "18",
                                powerConsumption = "15",
                            ),
                            TrackHistoryItem(
                                id = "3",
                                mapUrl = "https://static-sit.example/0001/historydata/2024/05/bff9498a-d421-438e-be54-092fe7df12c3.jpg",
                                uMileage = 4613,
                                timeStart = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(calendar) + " 10:46",
                                timeEnd = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(calendar) + " 11:27",
                                duration = "40'15''",
                                speed = "6",
                                powerConsumption = "3",
                            ),

                            TrackHistoryItem(
                                id = "4",
                                mapUrl = "https://static-sit.example/0001/historydata/2024/05/540d50a1-1588-4955-96e2-3cb3a3326827.jpg",
                                uMileage = 4933,
                                timeStart = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(calendar) + " 10:31",
                                timeEnd = SimpleDateFormat(
                                    "MM.dd",
                                    Locale.getDefault()
                                ).format(calendar) + " 10:44",
                                duration = "13'34''",
                                speed = "21",
                                powerConsumption = "7",
                            )
                        ).asList(),
                    )
                )
            }
        }
    }

    /**
     * Fixed location and ride summary, with uploadTime set to the current time; totalMileage
     * repeats the companion constant's value as a literal, so the two must be changed together.
     */
    fun getCarControllerSimpleData(): Observable<CarControllerSimpleData> {
        return Observable.just(
            CarControllerSimpleData(
                carLocation = CarLocation(
                    time = System.currentTimeMillis(),
                    latitude = 31.218896,
                    longitude = 121.211847
                ),
                rideData = RideBaseData(
                    todayMileage = 26500,
                    totalMileage = 52812000,
                    todayRecordNum = 2,
                )
            )
        )
    }

    /**
     * Emits the shared innerCarInfo object itself, the same one the default car was built from.
     */
    fun getCarInfoById(): Observable<CarInfo> {
        return Observable.just(innerCarInfo)
    }

    /**
     * Generates random demo statistics for the requested period, newest period first; seeding with
     * the current time makes each call differ. In every record startTime is 18 to 22, endTime adds
     * 3 to 7 to it, and mileage is duration / 60 * startTime * 1000; for example, duration 30 and
     * startTime 20 give 10000.
     */
    fun getCyclingStatisticalData(req: CyclingStatisticalReq): Observable<CyclingStatisticalResp> {
        val random = Random(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        val records = mutableListOf<MileageData>()
        when (req.type) {
            CyclingStatisticalType.DAY -> {
                // Walks back day by day from today into the previous month
                val startDay = calendar.get(Calendar.DAY_OF_MONTH)
                // Month numbers are made 1-based because Calendar.MONTH is 0-based, so January's
                // previous month becomes 12. After the next statement the calendar points one
                // month back, so maxDay is that previous month's length.
                var startMon = calendar.get(Calendar.MONTH) + 1
                var endMon = calendar.apply {
                    add(Calendar.MONTH, -1)
                }.get(Calendar.MONTH) + 1

                val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // endDay is the day after today in the previous month, giving roughly one month of
                // days. If that day does not exist there (for example, today is March 31 and
                // February has 28 days), endMon is reset to the current month and endDay to 1, so
                // only days 31 down to 1 of this month are produced.
                val endDay = if ((startDay + 1) > maxDay) {
                    endMon = startMon
                    1
                } else {
                    startDay + 1
                }

                var tmpDay = startDay

                // Example for March 15 with a 28-day February: days 15 down to 1 are tagged 03-xx,
                // then tmpDay wraps to 28 and the month switches. Days 28 down to 16 are tagged
                // 02-xx, and when tmpDay reaches 15 the loop stops, giving 28 records in all.
                do {
                    val startTime = random.nextInt(18, 23)
                    val duration = random.nextInt(20, 45)

                    records.add(
                        MileageData(
                            avSpeed = "$startTime",
                            maxSpeed = "${startTime + random.nextInt(3, 8)}",
                            duration = "$duration",
                            mileage = (duration / 60f * startTime *1000).toInt(),
                            date = "${
                                startMon.toString().padStart(2, '0')
                            }-${tmpDay.toString().padStart(2, '0')}",
                            xAxis = tmpDay.toString().padStart(2, '0')
                        )
                    )

                    // Wraps only once: after startMon is set to endMon this branch can no longer
                    // fire, and the loop ends when tmpDay drops below endDay.
                    if (startMon != endMon && tmpDay - 1 == 0) {
                        tmpDay = maxDay
                        startMon = endMon
                    } else {
                        tmpDay -= 1
                    }
                } while (startMon != endMon || tmpDay >= endDay)
            }

            CyclingStatisticalType.WEEK -> {
                // Move to the last day (Sunday) of the current week
                var tmpDay = calendar.get(Calendar.DAY_OF_WEEK)
                // Converts Calendar's Sunday=1..Saturday=7 numbering to Monday=1..Sunday=7, then
                // moves forward to this week's Sunday; for example, Wednesday (4) becomes 3 and
                // the calendar advances 4 days.
                if (tmpDay == Calendar.SUNDAY) {
                    tmpDay = 7
                } else {
                    tmpDay -= 1
                }
                calendar.add(Calendar.DAY_OF_WEEK, 7 - tmpDay)

                // Each of the 52 passes covers one Monday-to-Sunday week going backwards: it reads
                // Sunday, steps back 6 days to Monday, then one more day to the previous Sunday
                // for the next pass.
                for (i in 1..52) {
                    val startTime = random.nextInt(18, 23)
                    // Weekly duration is a daily 20 to 44 value times 7, so mileage scales with
                    // it; for example, 210 with startTime 20 gives 70000.
                    val duration = random.nextInt(20, 45)*7

                    val startDate = "${
                        (calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
                    }.${calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')}"

                    calendar.add(Calendar.DAY_OF_YEAR, -6)
                    val endDate = "${
                        (calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
                    }.${calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')}"

                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    // startDate holds the Sunday, the later date, so the tag reads Monday-Sunday
                    // as "MM.dd-MM.dd" and duplicate keeps only the two day parts, for example
                    // "03.10-03.16" and "10-16".
                    records.add(
                        MileageData(
                            avSpeed = "$startTime",
                            maxSpeed = "${startTime + random.nextInt(3, 8)}",
                            duration = "$duration",
                            mileage = (duration / 60f * startTime*1000).toInt(),
                            date = "$endDate-$startDate",
                            xAxis = "${endDate.split(".")[1]}-${startDate.split(".")[1]}"
                        )
                    )
                }
            }

            CyclingStatisticalType.MONTH -> {
                // Produces twelve records from the current month backwards; each duration is 20 to
                // 44 times that month's day count, the tag is the month number followed by 月, and
                // duplicate is the two-digit month.
                for (i in 1..12) {
                    val startTime = random.nextInt(18, 23)
                    val duration = random.nextInt(20, 45) * calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    val mon = calendar.get(Calendar.MONTH) + 1

                    records.add(
                        MileageData(
                            avSpeed = "$startTime",
                            maxSpeed = "${startTime + random.nextInt(3, 8)}",
                            duration = "$duration",
                            mileage = (duration / 60f * startTime*1000).toInt(),
                            date = "${mon}月",
                            xAxis = mon.toString().padStart(2, '0')
                        )
                    )

                    // Stepping back by MONTH clamps the day, so March 31 becomes the last day of
                    // February; this does not change the next month number read.
                    calendar.add(Calendar.MONTH, -1)
                }
            }
        }

        // duration is the 560-day bindCarDuration as a string and totalMileage the fixed constant;
        // only records vary with the request.
        return Observable.just(
            CyclingStatisticalResp(
                activateDays = "$bindCarDuration",
                mileage = totalMileage,
                mileageHistory = records
            )
        )
    }


}
