/*
 * Subclasses JCommonService unchanged, to declare a service for the JPush SDK.
 */
package com.obrinor.eride.core.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {
}
