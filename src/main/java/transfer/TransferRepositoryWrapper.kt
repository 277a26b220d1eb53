/*
 * Holds one TransferRepository reference as a public property; nothing else.
 */
package transfer

import app.repository.TransferRepository

class TransferRepositoryWrapper(
    val repository: TransferRepository
)
