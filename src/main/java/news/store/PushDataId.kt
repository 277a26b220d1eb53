/*
 * Immutable pair of a service id and a data id, compared by value.
 */
package news.store

data class PushDataId(
    val serviceId: String,
    val dataId: String,
)
