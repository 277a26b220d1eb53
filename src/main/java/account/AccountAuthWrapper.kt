/*
 * Keeps the given d-account auth repository as a public property.
 */
package account

import ss.DAccountAuthRepository

class AccountAuthWrapper(val dAccountAuthRepository: DAccountAuthRepository)
