// Stand-in for the Android system's part on Robolectric: the activity manager that launches the
// manifest's launcher activity and whatever the app starts, keeps the back stack, hands results
// back, runs the services the app starts, and turns the main thread's queue.
package standin.host

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningServiceInfo
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer

class AndroidHost(val app: Application = RuntimeEnvironment.getApplication()) {

    private class Entry(val controller: ActivityController<out Activity>, val caller: Activity?, val requestCode: Int) {
        var resumed = true
    }

    private val stack = mutableListOf<Entry>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private val started = mutableSetOf<String>()
    private val bindable = mutableSetOf<String>()
    /** The bindService connections already told apart from starts. */
    private val binds = mutableListOf<ServiceConnection>()

    /** A screen of another app (browser, share chooser, system settings, file picker) the app opened. */
    class Outside(val intent: Intent, val caller: Activity?)

    /** What the app opened in other apps, in order. */
    val outside = mutableListOf<Outside>()

    /** The other app's screen [screen], opened for a result, closes with [resultCode] and [data]. */
    fun answer(screen: Outside, resultCode: Int, data: Intent? = null) {
        shadowOf(screen.caller!!).receiveResult(screen.intent, resultCode, data)
        settle()
    }

    /** The user's answer to the system's permission prompt, asked for each permission an activity requests. */
    var allow: (String) -> Boolean = { true }

    private val answered = mutableSetOf<Any>()

    /** The activity on top, the one the user sees. */
    val activity: Activity get() = stack.last().controller.get()

    /** Taps the launcher icon: starts the manifest's MAIN/LAUNCHER activity in a new task, and returns it. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        // The app's own services (those the system does not guard with a permission) can be bound
        // at any time: one instance each, as Android keeps, ready before the first bind.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
            .filter { it.permission == null }
            .forEach { info ->
                bindable += info.name
                shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, info.name), service(info.name).get().onBind(Intent()))
            }
        // The app runs in the process its manifest names, by default its package (WorkManager checks).
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        // The media framework plays whatever the app gives it as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        start(intent, null, -1)
        val launched = activity
        settle()
        return launched
    }

    /** Runs the main thread and the app's background work until [done], starting and closing screens on the way. */
    fun waitFor(what: String = "the app", timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            settle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; on screen: ${stack.lastOrNull()?.controller?.get()}" }
            // The main thread's clock moves on a little each turn, so delayed work comes due too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Presses back on the screen on top. */
    fun back() {
        activity.onBackPressed()
        settle()
    }

    /** Turns the main thread's queue and follows what it asked of the system, until nothing is left to do. */
    fun settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle()
        } while (step())
    }

    private fun step(): Boolean {
        val shadowApp = shadowOf(app)
        shadowApp.nextStartedService?.let { if (!bound(it)) startService(it); return true }
        shadowApp.nextStartedActivity?.let { intent ->
            val caller = stack.lastOrNull()?.controller?.get()
            val forResult = caller?.let { shadowOf(it).nextStartedActivityForResult }
            start(intent, caller, forResult?.requestCode ?: -1)
            return true
        }
        stack.lastOrNull()?.controller?.get()?.let { top ->
            val request = shadowOf(top).lastRequestedPermission
            if (request != null && answered.add(request)) {
                val (granted, denied) = request.requestedPermissions.partition(allow)
                shadowOf(app).grantPermissions(*granted.toTypedArray())
                shadowOf(app).denyPermissions(*denied.toTypedArray())
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { if (request.requestedPermissions[it] in granted) 0 else -1 })
                return true
            }
        }
        val finished = stack.lastOrNull { it.controller.get().isFinishing } ?: return false
        close(finished)
        return true
    }

    private fun start(intent: Intent, caller: Activity?, requestCode: Int) {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) }
        if (component == null) {
            outside += Outside(intent, caller)
            return
        }
        intent.component = component
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().forEach { it.controller.get().finish() }
        // The one on top pauses before the new one resumes, as Android does, finishing or not.
        stack.lastOrNull()?.takeIf { it.resumed }?.let { it.controller.pause(); it.resumed = false }
        val type = Class.forName(component.className).asSubclass(Activity::class.java)
        stack += Entry(Robolectric.buildActivity(type, intent).setup(), caller, requestCode)
    }

    private fun close(entry: Entry) {
        val wasOnTop = stack.last() === entry
        if (entry.resumed) entry.controller.pause()
        entry.controller.stop().destroy()
        stack.remove(entry)
        val finished = shadowOf(entry.controller.get())
        entry.caller?.takeIf { entry.requestCode >= 0 && !it.isDestroyed }?.let {
            shadowOf(it).receiveResult(entry.controller.intent, finished.resultCode, finished.resultIntent)
        }
        if (wasOnTop) stack.lastOrNull()?.let { it.controller.resume(); it.resumed = true }
    }

    private fun service(name: String) = services.getOrPut(name) {
        Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java)).create()
    }

    /**
     * Robolectric lists each bindService among the started services too; a bind is no start, so
     * each new bound connection of the app's own services takes one of those intents.
     */
    private fun bound(intent: Intent): Boolean {
        if (intent.component?.className !in bindable) return false
        val connections = shadowOf(app).boundServiceConnections
        binds.retainAll { c -> connections.any { it === c } }
        val new = connections.firstOrNull { c -> binds.none { it === c } } ?: return false
        binds += new
        return true
    }

    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: return
        service(name).withIntent(intent).startCommand(0, services.size)
        // Android lists the app's own started services among the running ones.
        if (started.add(name)) shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(started.map { RunningServiceInfo().apply { service = ComponentName(app, it) } })
    }

    /** The service of class [type] the app started, if any. */
    fun <T : Service> service(type: Class<T>): T? = services[type.name]?.get()?.let(type::cast)
}
