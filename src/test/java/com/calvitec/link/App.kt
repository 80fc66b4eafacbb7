package com.calvitec.link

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
        relay = SeeMeRelay(32334)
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
