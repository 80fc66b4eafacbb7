/*
 * Shows the card for an active SeeMe session. The constructor inflates the card layout into this
 * LinearLayout, and initialize then fills it from a SeeMeStatus. Until initialize runs, the views
 * stay empty and the share button has no action. Dates are formatted with the device's system
 * locale, read through the private locale getter, not the app context's configuration.
 */
package com.calvitec.link.screens.dashboard.views

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calvitec.link.R
import com.calvitec.link.main.features.seeme.model.SeeMeStatus
import com.calvitec.link.main.helpers.milisecondsToRoundMinutes
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SeemeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) : LinearLayout(context, attrs, defStyleAttr){

    /**
     * Context kept from construction; initialize reads every string resource through it.
     */
    var actualContext: Context

    init {
        View.inflate(context, R.layout.card_seeme_view, this)
        actualContext = context
    }

    fun initialize(seeMeStatus: SeeMeStatus,
                   shareButtonAction : () -> Unit) {
        findViewById<Button>(R.id.btn_seeme_share).setOnClickListener{
            shareButtonAction()
        }
        // Timestamps are in seconds
        val converter: Date = Date(seeMeStatus.startDate * 1000)
        // The symbols come from the system locale, and only the AM/PM markers are replaced, so the
        // marker is always lowercase "am" or "pm". Date takes milliseconds, so a startDate of
        // 1,700 seconds becomes 1,700,000 ms.
        val symbols = DateFormatSymbols(locale)
        symbols.amPmStrings = arrayOf("am", "pm")
        // hh is the 12-hour clock, so the trailing marker is the only thing that separates morning
        // from afternoon times.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a", symbols)
        val text = String.format(actualContext.getString(R.string.ls_dashboard_see_me_started), dateFormat.format(converter))
        findViewById<TextView>(R.id.tv_started_date).text = text

        // lastUpdate is scaled to milliseconds before it is subtracted from the current clock. A
        // result below 1 shows the fixed "updated less" text; any other value is placed into the
        // minutes string.
        val updatedTime = (System.currentTimeMillis() - (seeMeStatus.lastUpdate * 1000)).toDouble().milisecondsToRoundMinutes()

        if (updatedTime < 1){
            val textUpdated = actualContext.getString(R.string.ls_dashboard_see_me_updated_less)
            findViewById<TextView>(R.id.tv_updated).text = textUpdated
        } else {
            val textUpdated = String.format(actualContext.getString(R.string.ls_dashboard_see_me_updated_minutes), updatedTime)
            findViewById<TextView>(R.id.tv_updated).text = textUpdated
        }

         findViewById<TextView>(R.id.tv_broadcasted_with).text = String.format(actualContext.getString(R.string.ls_dashboard_see_me_broadcast_recorded), seeMeStatus.device)
        findViewById<ImageView>(R.id.iv_device).setImageResource(seeMeStatus.iconImage())
    }

    /**
     * Uses the first entry of the system locale list on API 24 and later, where that list exists,
     * and the single locale field on older versions.
     */
    private val locale: Locale
        private get() {
            val locale: Locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = Resources.getSystem().configuration.locales[0]
            } else {
                locale = Resources.getSystem().configuration.locale
            }
            return locale
        }
}
