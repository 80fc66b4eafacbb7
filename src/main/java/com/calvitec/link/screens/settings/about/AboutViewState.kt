/*
 * Immutable state for the about screen. render uses each link as a click target and shows
 * appVersion as text.
 */
package com.calvitec.link.screens.settings.about

import com.calvitec.link.screens.ViewState

data class AboutViewState(
    val instagramLink: String,
    val facebookLink: String,
    val twitterLink: String,
    val youtubeLink: String,
    val linkedinLink: String,
    val legalNocite: String,
    val buildVersion: String,
    val appVersion: String
) : ViewState
