/*
 * Open holder of a service id and a terminal id, extended by STTId.
 */
package com.kelin.mapkit.model

open class STId(val serviceId: Long, val terminalId: Long)
