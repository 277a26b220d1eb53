/*
 * Keeps a ContextHolder in a private property and exposes no members.
 */
package app.settings2

import app.context.ContextHolder

class AdIdHolder(
 private val adIdRepository: ContextHolder
)
