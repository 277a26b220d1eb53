/*
 * Describes navigation to the login screen, with the Intent built by AuthActivityIntents.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import app.screen.PushType
import app.login.AuthActivityIntents

data class Login(
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : ActivityDestination() {
    override fun createIntent(context: Context): Intent {
        // The push fields are not handed to the factory, so the intent is the same for every
        // instance.
        return AuthActivityIntents.createIntent(context)
    }
}
