/*
 * Fires eventHandler repeatedly on a java.util.Timer thread; resume starts a new timer and suspend
 * cancels it and clears the handler, each ignored if already in that state.
 */
package com.zalrivex.ble.packets

import java.util.Timer
import kotlin.concurrent.schedule

internal class RepeatingTimer(val timeInterval: Double) {

    var eventHandler: (() -> Unit)? = null
    var timer: Timer? = null
    var state: State = State.SUSPENDED
        private set

    fun resume() {
        if (state == State.RESUMED) return

        state = State.RESUMED
        timer = createTimer()
    }

    fun suspend() {
        if (state == State.SUSPENDED) return

        state = State.SUSPENDED
        timer?.cancel()
        eventHandler = null
        timer = null
    }

    private fun createTimer(): Timer {
        // Converts seconds to milliseconds, e.g. 0.5 gives 500, used as both the first delay and
        // the period.
        val delay = (timeInterval * 1000).toLong()

        return Timer().also { it.schedule(delay, delay) {
            eventHandler?.invoke()
        } }
    }

    enum class State {
        SUSPENDED, RESUMED
    }
}
