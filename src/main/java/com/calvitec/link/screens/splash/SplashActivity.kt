package com.calvitec.link.screens.splash

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.main.navigation.NavigatorActivity
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import kotlinx.coroutines.launch

/**
 * The launcher. Also opens the .gpx and .trk files handed to the app, passing their path on.
 */
class SplashActivity : NavigatorActivity() {

    private val viewModel: SplashViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SplashViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri == null) start(null) else getFilePath(uri) { start(it) }
    }

    private fun start(pathIntent: String?) {
        launch { viewModel.start(pathIntent) }
    }

    /** Hands [block] a readable path of the file [uri] names, or null when there is none. */
    private fun getFilePath(uri: Uri, block: (String?) -> Unit) {
        PickiT(applicationContext, object : PickiTCallbacks {
            override fun PickiTonUriReturned() {}

            override fun PickiTonStartListener() {}

            override fun PickiTonProgressUpdate(progress: Int) {}

            override fun PickiTonCompleteListener(
                path: String?,
                wasDriveFile: Boolean,
                wasUnknownProvider: Boolean,
                wasSuccessful: Boolean,
                Reason: String
            ) = block(path)
        }, this).getPath(uri, Build.VERSION.SDK_INT)
    }
}
