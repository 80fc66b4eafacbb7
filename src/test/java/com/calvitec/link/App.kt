package com.calvitec.link

import java.net.BindException
import org.junit.rules.ExternalResource
import standin.host.AndroidHost
import standin.relay.SeeMeRelay
import standin.server.ServiceStandIn

/**
 * The app on its host for one test, with the web service and the SeeMe relay stand-ins running
 * on this machine and the app's one setting pointing at them.
 */
class App : ExternalResource() {
    lateinit var relay: SeeMeRelay
    lateinit var server: ServiceStandIn
    lateinit var host: AndroidHost

    override fun before() {
        // The relay's port is the code's own; test runs in other checkouts on this machine may
        // hold it for a while, so wait for it (up to two minutes).
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                relay = SeeMeRelay(32334)
                break
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(100)
            }
        }
        server = ServiceStandIn(relay)
        System.setProperty("link.server", server.url.toString())
        host = AndroidHost()
    }

    override fun after() {
        System.clearProperty("link.server")
        server.close()
        relay.close()
    }
}
