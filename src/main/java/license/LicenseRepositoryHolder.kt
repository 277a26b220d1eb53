/*
 * Holds one LibsHolder in a read-only property so it can be passed around.
 */
package license

import app.libs.LibsHolder

class LicenseRepositoryHolder(
    val licenseRepository: LibsHolder,
)
