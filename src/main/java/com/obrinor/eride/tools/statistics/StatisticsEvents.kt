/*
 * Lets AppStatisticsHelper accept any event type that exposes an id and a name.
 */
package com.obrinor.eride.tools.statistics

interface StatisticsEvents {

    val eventId: String
    val eventName: String
}
