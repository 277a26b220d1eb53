package app.libs

import fn.d_2

/**
 * Only keeps the given d_2 privately and exposes no members.
 */
class LibsHolder(
    private val libs: d_2
)
