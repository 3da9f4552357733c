package com.kelin.uikit.tools.statistics

/** The framework's name for the app's statistics object. */
typealias Statistician = com.obrinor.eride.tools.statistics.StatisticsHelper
