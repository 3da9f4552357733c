package com.obrinor.eride.data.cache.dp

/** The stored state of a ride in progress; one table with the map kit's, which keeps it. */
typealias CyclingEntity = com.kelin.mapkit.cache.db.CyclingEntity
