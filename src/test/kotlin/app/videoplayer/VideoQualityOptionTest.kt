/*
 * Checks that VideoQualityOption holds only tracks of one frame size from a TrackGroup, and what
 * TrackSelectionState records when built from such an option and a Player. The player is a Java
 * dynamic proxy, so no real playback takes place.
 */
package app.videoplayer

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoQualityOptionTest {

    /**
     * The formats differ only by id and frame size, which is all these tests vary.
     */
    private fun format(id: String, w: Int, h: Int) =
        Format.Builder().setId(id).setWidth(w).setHeight(h).build()

    @Test(expected = IllegalArgumentException::class)
    fun optionRejectsTracksOfDifferentSizes() {
        val group = TrackGroup(format("a", 640, 360), format("b", 1280, 720))
        // Mixing 640x360 and 1280x720 in one option must throw IllegalArgumentException.
        VideoQualityOption.create(group, listOf(format("a", 640, 360), format("b", 1280, 720)))
    }

    @Test
    fun selectionStateRecordsIndicesOfChosenTracksAndPlayingState() {
        val group = TrackGroup(format("a", 640, 360), format("b", 1280, 720), format("c", 1280, 720))
        val hd = VideoQualityOption.create(group, listOf(format("c", 1280, 720), format("b", 1280, 720)))
        // Equality does not depend on which tracks of the size were chosen or how many: {c, b}
        // equals {b} because both are 1280x720.
        assertTrue(hd == VideoQualityOption.create(group, listOf(format("b", 1280, 720))))
        assertFalse(hd == VideoQualityOption.create(group, listOf(format("a", 640, 360))))

        // Every Boolean-returning Player method answers false and every other method answers null.
        val paused = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as Player
        val state = TrackSelectionState(hd, paused)
        // The indices follow the order the tracks were given: c is at index 2 in the group and b
        // at index 1.
        assertEquals(listOf(2, 1), state.selectedIndices)
        assertFalse(state.resumeAfter)
    }
}
