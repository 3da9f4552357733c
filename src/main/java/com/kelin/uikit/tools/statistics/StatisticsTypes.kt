/*
 * The sign-in kinds and the events that statistics report are the app's own types: one type
 * serves both names.
 */
package com.kelin.uikit.tools.statistics

typealias SignInType = com.obrinor.eride.tools.statistics.SignInType

typealias StatisticsEvents = com.obrinor.eride.tools.statistics.StatisticsEvents
