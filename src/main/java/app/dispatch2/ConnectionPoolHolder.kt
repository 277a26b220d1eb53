package app.dispatch2

import okhttp3.ConnectionPool

/**
 * The API client's connection pool. [clear] drops its idle connections after a call fails (NetworkInterceptor), so
 * the next call opens a fresh connection instead of reusing one to a host that stopped answering.
 */
object ConnectionPoolHolder {

    val connectionPool = ConnectionPool()

    fun clear() = connectionPool.evictAll()
}
