/*
 * Shows a single message dialog. On a fresh start it builds a DebugMessageDialog whose arguments
 * carry the launching intent's "message" extra, then adds it with no container or tag.
 */
package com.ixvano.android.allox.sdk.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.debug.DebugMessageDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixvano.android.dmenunews.R

class AlloxDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allox_dialog)
        // After recreation the fragment manager restores the dialog itself, so adding it again
        // would show a duplicate.
        if (savedInstanceState != null) return

        val transaction = supportFragmentManager.beginTransaction()

        val fragment = getDialogFragment(intent)
        transaction.add(fragment, null)
        transaction.commit()
    }

    private fun getDialogFragment(intent: Intent): Fragment {
        val fragment = DebugMessageDialog()
        val args = Bundle()
        val message = intent.getStringExtra("message")
        args.putString("message", message)
        fragment.arguments = args
        return fragment
    }
}
