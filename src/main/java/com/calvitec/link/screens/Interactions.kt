package com.calvitec.link.screens

/**
 * What a screen's user can ask of its view model.
 */
interface Interactions
