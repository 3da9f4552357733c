/*
 * Holds two fixed JSON arrays of vehicle settings entries as Kotlin raw strings inside an object,
 * and each array is built lazily on first read and then reused. Both arrays share one entry shape:
 * an id, a numeric-string controlType with a matching integer code, and a functionType of
 * switcher, selector, soundSelector or button. Each entry also has a current value and a values
 * list of options carrying isSelected, request, param and describe, plus member, instruction, sort
 * and functionConfigDetails. Nothing here parses or validates the text, so a reader must
 * deserialize it into a model whose field names and types match this shape.
 */
package com.obrinor.eride.domain.croe

/**
 * Because the object is private and top-level, it is visible only inside this file. As a Kotlin
 * object it is a single instance created on first access, and its two properties are independent,
 * so reading one does not build the other. Both values are triple-quoted raw strings, so
 * backslashes stay literal and no trimIndent is applied. The spaces before each opening bracket
 * and the tab indentation are therefore part of the value, which JSON accepts as whitespace. A
 * dollar sign added to either text would still start a Kotlin string template.
 */
internal object JsonBody {
    /**
     * Four alarm entries, sorted 101, 102, 201 and 202. Each switcher (48, 49, 50) has two
     * options, one described "true" and one described "false", and each option has its own request
     * code and a null param. In all three, current "1" goes with the "true" option being the
     * selected one. Selector 51 sorts right after switcher 48 and offers three options that share
     * request "48" and differ only in param "1" to "3". Its current "1" equals the param of its
     * selected option. With no mode argument, lazy uses synchronized initialization, so the string
     * is built once even when several threads read it first at the same time.
     */
    val carAlarmSettingsJson: String by lazy {
        """           [{
	"id": "48",
	"controlType": "48",
	"functionType": "switcher",
	"functionName": "震动报警",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "26",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "27",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "开启时，车辆关机触碰车辆会触发报警",
	"sort": 101,
	"code": 48,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "51",
	"controlType": "51",
	"functionType": "selector",
	"functionName": "震动报警器灵敏度",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "48",
		"param": "1",
		"describe": "低灵敏度"
	}, {
		"isSelected": false,
		"request": "48",
		"param": "2",
		"describe": "中灵敏度"
	}, {
		"isSelected": false,
		"request": "48",
		"param": "3",
		"describe": "高灵敏度"
	}],
	"member": 1,
	"instruction": null,
	"sort": 102,
	"code": 51,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "49",
	"controlType": "49",
	"functionType": "switcher",
	"functionName": "倾倒报警",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "28",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "29",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "开启时，车辆倒地会触发报警",
	"sort": 201,
	"code": 49,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "50",
	"controlType": "50",
	"functionType": "switcher",
	"functionName": "移动报警",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "34",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "35",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "开启时，车辆关机移动100米左右会触发报警",
	"sort": 202,
	"code": 50,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}]"""
    }

    /**
     * Same entry shape as the alarm list, with entries in rising sort order grouped by hundreds
     * and the single button entry, id 409, last at 1001. Selectors must be matched by param, not
     * by position: entry 47 lists params 3, 2, 1, so its current "3" selects its first option,
     * while entry 46, also with current "3", selects its third. Entries 53 to 55 have ids that
     * differ from their controlType and code (53 against 57), whereas code equals controlType in
     * every entry, so id and code are not interchangeable keys. Entry 409's current is the string
     * "null", not JSON null.
     */
    val carSettingsJson: String by lazy {
         """           [{
	"id": "31",
	"controlType": "31",
	"functionType": "switcher",
	"functionName": "自动上锁",
	"current": "0",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "30",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": true,
		"request": "31",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "边撑放下，坐垫无人后自动上锁",
	"sort": 101,
	"code": 31,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "45",
	"controlType": "45",
	"functionType": "selector",
	"functionName": "修改自动上锁时长",
	"current": "2",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "60",
		"param": "1",
		"describe": "3秒"
	}, {
		"isSelected": true,
		"request": "60",
		"param": "2",
		"describe": "6秒"
	}, {
		"isSelected": false,
		"request": "60",
		"param": "3",
		"describe": "9秒"
	}],
	"member": 1,
	"instruction": null,
	"sort": 102,
	"code": 45,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "32",
	"controlType": "32",
	"functionType": "switcher",
	"functionName": "超时上锁",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "32",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "33",
		"param": null,
		"describe": "false"
	}],
	"member": 0,
	"instruction": "无速度后到时间车辆上锁",
	"sort": 201,
	"code": 32,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "46",
	"controlType": "46",
	"functionType": "selector",
	"functionName": "修改超时上锁时长",
	"current": "3",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "61",
		"param": "1",
		"describe": "3分钟"
	}, {
		"isSelected": false,
		"request": "61",
		"param": "2",
		"describe": "6分钟"
	}, {
		"isSelected": true,
		"request": "61",
		"param": "3",
		"describe": "9分钟"
	}],
	"member": 1,
	"instruction": null,
	"sort": 202,
	"code": 46,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "33",
	"controlType": "33",
	"functionType": "switcher",
	"functionName": "自动P档",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "36",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "37",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "车辆无操作后一分钟自动进入P挡",
	"sort": 301,
	"code": 33,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "34",
	"controlType": "34",
	"functionType": "switcher",
	"functionName": "边撑感应",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "38",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "39",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "开启后，车辆可感应检测边撑是否收起。关闭后仍可正常骑行",
	"sort": 302,
	"code": 34,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "35",
	"controlType": "35",
	"functionType": "switcher",
	"functionName": "坐垫感应",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "40",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "41",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "开启后，车辆可感应检测是否有人乘坐。感应失灵时，关闭后仍可正常骑行",
	"sort": 303,
	"code": 35,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "36",
	"controlType": "36",
	"functionType": "switcher",
	"functionName": "延时大灯",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "42",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "43",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "车辆关机后大灯仍会亮10秒",
	"sort": 304,
	"code": 36,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "37",
	"controlType": "37",
	"functionType": "switcher",
	"functionName": "感应大灯",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "44",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "45",
		"param": null,
		"describe": "false"
	}],
	"member": 0,
	"instruction": "车辆光感检测到暗环境时，大灯自动开启",
	"sort": 305,
	"code": 37,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "38",
	"controlType": "38",
	"functionType": "switcher",
	"functionName": "NFC开关",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "46",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "47",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "开关NFC功能使NFC卡刷机有效",
	"sort": 306,
	"code": 38,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "52",
	"controlType": "52",
	"functionType": "switcher",
	"functionName": "节日音效",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "82",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "83",
		"param": null,
		"describe": "false"
	}],
	"member": 0,
	"instruction": "特定节日音效",
	"sort": 401,
	"code": 52,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "39",
	"controlType": "39",
	"functionType": "soundSelector",
	"functionName": "音效设置",
	"current": "2",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "49",
		"param": "1",
		"describe": "音效1"
	}, {
		"isSelected": true,
		"request": "49",
		"param": "2",
		"describe": "音效2"
	}, {
		"isSelected": false,
		"request": "49",
		"param": "3",
		"describe": "音效3"
	}],
	"member": 1,
	"instruction": "三套默认音效切换",
	"sort": 402,
	"code": 39,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "47",
	"controlType": "47",
	"functionType": "selector",
	"functionName": "音量设置",
	"current": "3",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "71",
		"param": "3",
		"describe": "较低"
	}, {
		"isSelected": false,
		"request": "71",
		"param": "2",
		"describe": "标准"
	}, {
		"isSelected": false,
		"request": "71",
		"param": "1",
		"describe": "较高"
	}],
	"member": 1,
	"instruction": null,
	"sort": 403,
	"code": 47,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "41",
	"controlType": "41",
	"functionType": "switcher",
	"functionName": "定速巡航",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "62",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "63",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "骑行时按下定速巡航键车辆可以不拧转把骑行",
	"sort": 501,
	"code": 41,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "42",
	"controlType": "42",
	"functionType": "switcher",
	"functionName": "助力推行",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "64",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "65",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "坐垫感应开启时，坐垫无人，进入T挡，拧转把可推行",
	"sort": 502,
	"code": 42,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "43",
	"controlType": "43",
	"functionType": "switcher",
	"functionName": "辅助倒车",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "66",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "67",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "长按定速巡航按钮，进入倒车R挡",
	"sort": 503,
	"code": 43,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "44",
	"controlType": "44",
	"functionType": "switcher",
	"functionName": "无感解锁",
	"current": "1",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "68",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": false,
		"request": "69",
		"param": null,
		"describe": "false"
	}],
	"member": 1,
	"instruction": "开启时，蓝牙配对后靠近车辆按多功能键解锁",
	"sort": 601,
	"code": 44,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "40",
	"controlType": "40",
	"functionType": "selector",
	"functionName": "无感解锁距离",
	"current": "2",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "50",
		"param": "1",
		"describe": "近距离"
	}, {
		"isSelected": true,
		"request": "50",
		"param": "2",
		"describe": "中距离"
	}, {
		"isSelected": false,
		"request": "50",
		"param": "3",
		"describe": "远距离"
	}],
	"member": 1,
	"instruction": null,
	"sort": 602,
	"code": 40,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "53",
	"controlType": "57",
	"functionType": "switcher",
	"functionName": "牵引力控制系统",
	"current": "0",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "89",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": true,
		"request": "90",
		"param": null,
		"describe": "false"
	}],
	"member": 0,
	"instruction": "开启时，TCS湿滑路面防滑",
	"sort": 701,
	"code": 57,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "54",
	"controlType": "58",
	"functionType": "switcher",
	"functionName": "防抱死制动系统",
	"current": "0",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "91",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": true,
		"request": "92",
		"param": null,
		"describe": "false"
	}],
	"member": 0,
	"instruction": "开启时，ABS防止刹车时轮胎锁死",
	"sort": 801,
	"code": 58,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "55",
	"controlType": "59",
	"functionType": "switcher",
	"functionName": "自动驻车",
	"current": "0",
	"imei": "662123101100058",
	"values": [{
		"isSelected": false,
		"request": "93",
		"param": null,
		"describe": "true"
	}, {
		"isSelected": true,
		"request": "94",
		"param": null,
		"describe": "false"
	}],
	"member": 0,
	"instruction": "开启时，停车后捏住刹车3秒即可自动驻车",
	"sort": 901,
	"code": 59,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}, {
	"id": "409",
	"controlType": "56",
	"functionType": "button",
	"functionName": "恢复出厂设置",
	"current": "null",
	"imei": "662123101100058",
	"values": [{
		"isSelected": true,
		"request": "7",
		"param": null,
		"describe": "确定执行该操作吗?"
	}],
	"member": 0,
	"instruction": null,
	"sort": 1001,
	"code": 56,
	"functionConfigDetails": [{
		"channel": 1,
		"category": 1,
		"granted": true
	}]
}]"""
    }

}
