// The start example: does the host's part to launch the app the way Android does (Robolectric
// starts the manifest's launcher activity, and with it TwoNavApplication, with the web-service and
// SeeMe relay stand-ins running) and writes a PNG of the screen it shows to target/start.png.
package standin

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.host.AndroidHost
import standin.relay.SeeMeRelay
import standin.server.ServiceStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    companion object {
        private lateinit var relay: SeeMeRelay
        private lateinit var server: ServiceStandIn

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            relay = SeeMeRelay(32334)
            server = ServiceStandIn(relay)
            System.setProperty("link.server", server.url.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            server.close()
            relay.close()
        }
    }

    @Test
    fun start() {
        val host = AndroidHost()
        val launcher = host.launch()
        host.waitFor("the first screen after ${launcher.javaClass.simpleName}") { host.activity !== launcher }
        val view = host.activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        File("target/start.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("On screen: ${host.activity.javaClass.name}, drawn to target/start.png")
    }
}
