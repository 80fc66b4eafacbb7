package com.calvitec.link.screens.settings.tutorial

import android.os.Bundle
import android.widget.Button
import com.calvitec.link.R
import com.calvitec.link.main.navigation.NavigatorActivity

/**
 * The tutorial, shown after login or signup and from settings. Its callers start it for a result
 * they do not read; done closes it with RESULT_OK, back with RESULT_CANCELED.
 */
class TutorialActivity : NavigatorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        findViewById<Button>(R.id.btn_done).setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
