package app.repository

/**
 * The transfer repository the transfer use cases hold; TransferRepositoryImpl is the one
 * implementation.
 */
interface TransferRepository
