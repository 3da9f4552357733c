/*
 * Names a GATT descriptor by its short UUID string.
 */
package com.obrinor.eride.core.carmanager.channels.gatt.service

data class Descriptor(override val uuidShort: String) : GattUUIDProvider
