package com.calvitec.link.screens

/**
 * Everything a screen shows at one moment, rendered whole by the screen.
 */
interface ViewState
