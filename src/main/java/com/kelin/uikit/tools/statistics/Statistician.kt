/*
 * The page framework reports statistics through Statistician (also named StatisticsHelper here),
 * which is the app's StatisticsHelper.
 */
package com.kelin.uikit.tools.statistics

typealias Statistician = com.obrinor.eride.tools.statistics.StatisticsHelper

typealias StatisticsHelper = com.obrinor.eride.tools.statistics.StatisticsHelper
