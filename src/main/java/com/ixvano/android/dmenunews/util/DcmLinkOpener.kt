package com.ixvano.android.dmenunews.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ixvano.android.dmenunews.R

/**
 * Opens the d-account pages in the browser: My docomo for a signed-in user, the registration page otherwise.
 */
object DcmLinkOpener {

    fun openMyDocomo(activity: Activity) = open(activity, activity.getString(R.string.url_my_docomo))

    fun openRegister(activity: Activity) = open(activity, activity.getString(R.string.url_daccount_register))

    private fun open(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
