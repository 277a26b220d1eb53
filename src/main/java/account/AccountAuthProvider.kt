package account

import ss.DAccountAuthRepository

/**
 * Exposes the given repository as a property and defines no behavior.
 */
class AccountAuthProvider(val dAccountAuthRepository: DAccountAuthRepository)
