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
        // Other test runs on this machine may hold the relay's fixed port: wait for it to be free.
        val end = System.currentTimeMillis() + 600_000
        while (!this::relay.isInitialized) {
            try {
                relay = SeeMeRelay(32334)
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
