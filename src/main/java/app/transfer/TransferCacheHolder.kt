package app.transfer

import app.config2.SessionCache

/**
 * Holds the transfer cache data source.
 */
class TransferCacheHolder constructor(val transferCacheDataSource: SessionCache)
