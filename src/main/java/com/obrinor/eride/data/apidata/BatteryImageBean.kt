package com.obrinor.eride.data.apidata

/**
 * Pairs an image type code with its image URL for battery images.
 */
data class BatteryImageBean(val imageType:Int, val imageUrl:String) {
}
