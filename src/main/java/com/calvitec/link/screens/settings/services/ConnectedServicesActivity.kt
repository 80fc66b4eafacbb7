/*
 * Lists the user's connected services and offers a button that opens a link. onCreate sets the
 * layout, observes the view model's state, starts the suspend load and attaches the adapter. Each
 * state that arrives is handed to render, which replaces the adapter's data.
 */
package com.calvitec.link.screens.settings.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.R
import com.calvitec.link.main.navigation.NavigatorActivity
import kotlinx.coroutines.launch

class ConnectedServicesActivity : NavigatorActivity() {

    val viewModel: ConnectedServicesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ConnectedServicesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_connected_services)

        // Null states are skipped, so render only sees real values.
        viewModel.viewState.observe(this) { it?.let(::render) }

        // loadConnectedServices suspends, so it runs inside a coroutine rather than blocking
        // onCreate.
        launch {
            viewModel.loadConnectedServices()
        }

        findViewById<RecyclerView>(R.id.list_services).apply {
            adapter = ConnectedServicesAdapter()
        }

        findViewById<Button>(R.id.btn_access_go).setOnClickListener {
            // The URL comes from a string resource and is handed to openLink.
            openLink(getString(R.string.ls_link_go_cloud))
        }
    }

    /**
     * startActivity throws if no installed app can handle ACTION_VIEW for the parsed URI.
     */
    fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    fun render(viewState: ConnectedServicesViewState) {
        // The safe cast means a state arriving while the list has a different adapter is dropped
        // without error.
        Log.d("viewStat", viewState.toString())
        (findViewById<RecyclerView>(R.id.list_services).adapter as? ConnectedServicesAdapter)?.data =
            viewState.connectedServices
    }
}
