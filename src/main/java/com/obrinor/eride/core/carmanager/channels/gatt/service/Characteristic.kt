/*
 * Names a GATT characteristic by its short UUID string.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.service

data class Characteristic(override val uuidShort: String) : GattUUIDProvider
