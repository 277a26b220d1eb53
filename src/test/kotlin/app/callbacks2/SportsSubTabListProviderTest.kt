/*
 * Seeds the FirebaseRemoteConfig defaults with a given JSON string under "sports_subtab_list",
 * then wraps them in RemoteConfigRepository and the provider under test. One test checks the ids
 * produced from a valid list; the other expects null for a missing key, a disabled flag and an
 * item with a blank name.
 */
package app.callbacks2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The sports sub tabs come from remote config "sports_subtab_list" through rr.RemoteConfigRepository. */
class SportsSubTabListProviderTest {

    private fun provider(config: String?): Callback {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A null config leaves the defaults empty, so the key is absent, not an empty string.
        remoteConfig.setDefaultsAsync(if (config == null) emptyMap() else mapOf("sports_subtab_list" to config))
        return SportsSubTabListProvider(rr.RemoteConfigRepository(remoteConfig, Json { ignoreUnknownKeys = true }))
    }

    /**
     * One sub tab entry; the name defaults to "n" plus the id, e.g. item("soccer") gives name
     * "nsoccer".
     */
    private fun item(id: String, name: String = "n$id") =
        """{"id":"$id","name":"$name","param":"p","img_light":"l","img_dark":"d"}"""

    @Test
    fun validListGetsTheGenreTabFirst() {
        val list = provider("""{"subtab":true,"abtest":"a","list":[${item("baseball")},${item("soccer")}]}""")
            .getSportsSubTabList()!!.list
        // genre_sports comes first, ahead of the configured entries, which keep their order.
        assertEquals(listOf("genre_sports", "baseball", "soccer"), list.map { it.id })
    }

    @Test
    fun missingDisabledOrIncompleteConfigGivesNoList() {
        assertNull(provider(null).getSportsSubTabList())
        assertNull(provider("""{"subtab":false,"abtest":"a","list":[${item("baseball")}]}""").getSportsSubTabList())
        // A single item with a blank name makes the whole result null, not just that item dropped.
        assertNull(provider("""{"subtab":true,"abtest":"a","list":[${item("baseball", " ")}]}""").getSportsSubTabList())
    }
}
