package com.obrinor.eride.domain.model

/** The map kit's track ids: service and terminal of a track, and the track within them. */
typealias STId = com.kelin.mapkit.model.STId

typealias STTId = com.kelin.mapkit.model.STTId
