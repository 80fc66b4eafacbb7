/*
 * An immutable snapshot of everything the track-details screen renders. It holds the route points,
 * statistics, optional charts and category, the title, a data string, and the loading and
 * downloaded flags. Changing the state means creating a new copy.
 */
package com.calvitec.link.screens.trackdetails

import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.features.track.model.Charts
import com.calvitec.link.main.features.track.model.PublicStatistic
import com.calvitec.link.main.helpers.structure.GPSCoordinate
import com.calvitec.link.screens.ViewState

data class TrackDetailsViewState(val points: List<GPSCoordinate>,
                                 val statistics: List<PublicStatistic>,
                                 val charts: Charts?,
                                 val loading: Boolean,
                                 val title: String,
                                 val data: String,
                                 val category: Category?,
                                 val downloaded: Boolean) : ViewState
