/*
 * Event value holding the clicked button's event name, possibly null.
 */
package app.analytics4

data class StartSdkAuth(
    val buttonId: String?
)
