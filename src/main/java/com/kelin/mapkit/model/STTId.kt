/*
 * Adds a trackId to STId, passing the service and terminal ids up unchanged.
 */
package com.kelin.mapkit.model

open class STTId(serviceId: Long, terminalId: Long, val trackId: String) : STId(serviceId, terminalId)
