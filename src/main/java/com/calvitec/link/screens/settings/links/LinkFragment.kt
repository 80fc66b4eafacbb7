/*
 * Shows a single link inside a WebView on a settings screen. newInstance stores the link in the
 * fragment arguments, onViewCreated reads it back and passes it to LinkViewModel, and render loads
 * whatever link the resulting LinkViewState carries. The fragment keeps no state of its own beyond
 * the argument.
 */
package com.calvitec.link.screens.settings.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProviders
import com.calvitec.link.R
import com.calvitec.link.main.navigation.NavigatorFragment
import com.calvitec.link.screens.ScreenGroup
import com.calvitec.link.screens.Settings
import com.zalrivex.harmony.kotlin.android.ext.Argument

class LinkFragment : NavigatorFragment<LinkViewState>() {

    companion object {
        const val LINK: String = "LINK"

        /**
         * Callers should build the fragment through this method so the LINK argument is present
         * when the view is created.
         */
        fun newInstance(link: String): LinkFragment =
            LinkFragment().apply {
                arguments = Bundle().apply {
                    putString(LINK, link)
                }
            }
    }

    /**
     * Resolved from the arguments bundle under LINK, using the given default when nothing was
     * stored.
     */
    private val link by Argument<String>(key = LINK, default = "")

    override val screenGroup: ScreenGroup = Settings

    override val viewModel: LinkViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LinkViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_link, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so the view state is refreshed from the argument again after
        // the view is recreated.
        viewModel.loadLinklink(link)
    }

    override fun render(viewState: LinkViewState) {
        // Needs the view to exist; this only loads the state's link into the layout's WebView.
        view!!.findViewById<WebView>(R.id.web_view).loadUrl(viewState.link)
    }

    /**
     * Connection status changes do not affect this screen.
     */
    override fun onNotifyConnectionStatus(status: Int) {
        // do nothing
    }

}
