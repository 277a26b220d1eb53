package textinfo

/** No transfer information (none set up or none fetched yet). */
object TransferResultNone : CachedTransferResult()
