package text

import app.text.TextResource
import java.io.Serializable

/**
 * A string resource id; equality and toString come from the id, so "IdTextResource(id=...)" keys match.
 */
data class IdTextResource(val id: Int) : TextResource, Serializable
