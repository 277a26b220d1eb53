package app.libs

import com.mikepenz.aboutlibraries.Libs

/**
 * Holds the library list that the licence screen reads.
 */
class LibsHolder(
    val libs: Libs
)
