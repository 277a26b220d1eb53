/*
 * Routes an incoming intent without showing any UI. A URI whose host is "callback" goes to
 * RedirectActivity with the same data and extras. Anything else, including a null URI, goes to
 * MainActivity. This activity finishes itself in both cases.
 */
package com.ixvano.android.dmenunews.ui.feature.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.ixvano.android.openidconnectsdk.auth.RedirectActivity
import logging.LogHolder

class TransparentActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data: Uri? = intent.data
        LogHolder.logger.debug("TransparentActivity onCreate:${intent.action},${data}")

        if (data != null && data.host == "callback") {
            // 認証後の遷移
            val newIntent = Intent(this, RedirectActivity::class.java).apply {
                this@TransparentActivity.intent.extras?.let {
                    putExtras(it)
                }
                setData(getIntent().getData())
            }
            startActivity(newIntent)
        } else {
            val mainActivityIntent = Intent(this, MainActivity::class.java).apply {
                // These flags clear the activities above an existing MainActivity and deliver the
                // intent to it through onNewIntent, instead of creating another instance.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                setData(getIntent().getData())
                putExtras(getIntent())
            }
            startActivity(mainActivityIntent)
        }
        finish()
    }
}
