/*
 * Upgrade request for a device IMEI, where a scheduled time of zero means upgrade now.
 */
package com.obrinor.eride.domain.argument

data class UpgradeRequest(val imei:String,val scheduledUpgradeTime:Long=0L){
    val nowUpdate= scheduledUpgradeTime==0L
}
