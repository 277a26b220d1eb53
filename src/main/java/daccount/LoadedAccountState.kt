/*
 * Loaded account state wrapping an AccountStatus, printed as Loaded(...).
 */
package daccount

import app.account.AccountStatus

data class LoadedAccountState(
    val accountStatus: AccountStatus
) : DaccountStatus() {
    override fun toString(): String = "Loaded(accountStatus=$accountStatus)"
}
