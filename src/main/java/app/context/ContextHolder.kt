/*
 * Wraps an Android Context in a single-property holder that callers can pass around.
 */
package app.context

import android.content.Context

class ContextHolder(val context: Context)
