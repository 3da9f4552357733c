/*
 * Event carrying whether a default-car change should be reported to the server.
 */
package com.obrinor.eride.event

data class OnDefCarChangedEvent constructor(
    val notifyServer: Boolean,
)
