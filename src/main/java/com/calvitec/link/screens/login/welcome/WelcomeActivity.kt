/*
 * Plays a bundled video on a loop behind two buttons that open login and signup. One MediaPlayer
 * is set up and started on every resume, then stopped and reset on every pause, and is released
 * only in onDestroy. The surface callback is added on resume and removed on pause, so the display
 * is attached only while the screen is visible.
 */
package com.calvitec.link.screens.login.welcome

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import com.calvitec.link.R
import com.calvitec.link.main.navigation.NavigatorActivity
import com.zalrivex.harmony.kotlin.android.ext.onClick
import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomeActivity : NavigatorActivity(), SurfaceHolder.Callback {


    // One instance is reused across resumes: reset in clearMediaPlayer returns it to idle, so
    // setDataSource can be called again.
    private val mp by lazy { MediaPlayer() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        btn_login.onClick {
            navigation.goToLogin(this@WelcomeActivity)
        }
        btn_signup.onClick {
             navigation.goToSignup(this@WelcomeActivity)
        }

    }

    override fun onResume() {
        super.onResume()
        prepareMediaPlayer()
        // The display is attached in surfaceCreated, or here when the surface already exists, so
        // playback may start before it has a surface.
        surface.holder.addCallback(this)
        if (surface.holder.surface?.isValid == true) {
            mp.setDisplay(surface.holder)
        }
    }

    override fun onPause() {
        super.onPause()
        clearMediaPlayer()
        surface.holder.removeCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mp.release()
    }

    private fun clearMediaPlayer() {
        // The display is detached before stopping, so the player no longer holds the surface after
        // pause.
        mp.setDisplay(null)
        mp.stop()
        mp.reset()
    }

    private fun prepareMediaPlayer() {
        val url = Uri.parse("android.resource://" + packageName + "/" + R.raw.splash_video)
        mp.setDataSource(this, url)
        // prepare blocks until the video is ready, and the video size read below is only known
        // after it.
        mp.prepare()

        // change size of the surface the exact video size
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        val displayWidth = windowManager.defaultDisplay.width
        val lp = surface.layoutParams
        lp.width = displayWidth
        // The height is scaled to keep the video's aspect ratio, e.g. a 1920x1080 video on a
        // 1080-pixel-wide display gives 1080/1920*1080 = 607.
        lp.height = (videoHeight/videoWidth.toFloat()*displayWidth).toInt()
        surface.layoutParams = lp

        mp.isLooping = true
        mp.start()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mp.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
