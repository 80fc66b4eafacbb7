/*
 * Shows the about screen. onCreate inflates the layout, wires the tv_twonav_link row to a fixed
 * string resource, then observes the view model and passes each non-null state to render. render
 * binds the other link rows and the version text. Every link opens through openLink.
 */
package com.calvitec.link.screens.settings.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.R
import com.calvitec.link.main.navigation.NavigatorActivity

class AboutActivity : NavigatorActivity() {

    /**
     * Lazy, so the view model is first built in onCreate after super.onCreate, using the inherited
     * viewModelFactory.
     */
    val viewModel: AboutViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AboutViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_about)

        findViewById<TextView>(R.id.tv_twonav_link).setOnClickListener {
            val link = getString(R.string.ls_link_twonav_web)
            openLink(link)
        }

        // The observer is tied to this activity's lifecycle, and null states are skipped.
        viewModel.viewState.observe(this) { viewState ->
            viewState?.also { render(it) }
        }
    }

    /**
     * Each call replaces the click listeners, so the links from the latest state are the ones that
     * open.
     */
    fun render(viewState: AboutViewState) {
        findViewById<TextView>(R.id.tv_instagram).setOnClickListener {
            openLink(viewState.instagramLink)
        }

        findViewById<TextView>(R.id.tv_facebook).setOnClickListener {
            openLink(viewState.facebookLink)
        }

        findViewById<TextView>(R.id.tv_twitter).setOnClickListener {
            openLink(viewState.twitterLink)
        }

        findViewById<TextView>(R.id.tv_youtube).setOnClickListener {
            openLink(viewState.youtubeLink)
        }

        findViewById<TextView>(R.id.tv_linkedin).setOnClickListener {
            openLink(viewState.linkedinLink)
        }

        findViewById<TextView>(R.id.tv_legal_notice).setOnClickListener {
            openLink(viewState.legalNocite)
        }

        findViewById<TextView>(R.id.tv_version).text = viewState.appVersion
    }

    /**
     * The system chooses the app that handles ACTION_VIEW for the parsed URI.
     */
    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(intent)
    }
}
