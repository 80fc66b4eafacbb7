/*
 * Declares an empty internal class with no members or behavior.
 */
package com.calvitec.link.main.features.dashboard.entity

internal class DashboardStatisticsEntityExternalSyntheticBackport0
