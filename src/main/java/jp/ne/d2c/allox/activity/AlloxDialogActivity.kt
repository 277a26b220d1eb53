/*
 * Hosts a dialog fragment: on first creation it passes the intent's "message" extra to a new
 * AlloxDialogFragment and adds it without a container or tag.
 */
package jp.ne.d2c.allox.activity

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.ixvano.android.dmenunews.R

import alloxdialog.AlloxDialogFragment

class AlloxDialogActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allox_dialog)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one would show two dialogs.
        if (savedInstanceState != null) return

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()
        val fragment = AlloxDialogFragment()

        bundle.putString("message", intent.getStringExtra("message"))
        fragment.arguments = bundle
        fragmentTransaction.add(fragment, null)
        fragmentTransaction.commit()
    }

}
