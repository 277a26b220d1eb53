/*
 * Holds a user's login state, display name and error flag.
 */
package app.account

data class AccountStatus(
    val isLoggedIn: Boolean,
    val name: String,
    val hasError: Boolean,
) {
    override fun toString(): String = "DaccountStatus(isLoggedIn=$isLoggedIn, name=$name, hasError=$hasError)"
}
