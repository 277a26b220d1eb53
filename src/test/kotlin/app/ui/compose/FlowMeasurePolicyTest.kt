/*
 * Lays out five fixed-size children with FlowMeasurePolicy inside a box 100dp wide and records
 * where each one is placed. The children are told apart by layoutId: item_0 to item_2 for the
 * items, plus "triangle" and "recommend" for the block placed beneath a row. Once the main looper
 * has run, the expected offsets are compared in pixels after converting from dp with the display
 * density.
 */
package app.ui.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs under Robolectric so a real ComponentActivity can host the Compose layout.
 */
@RunWith(RobolectricTestRunner::class)
class FlowMeasurePolicyTest {

    @Test
    fun triangleAndRecommendArePlacedBelowTheExpandedItemsRow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val placed = mutableMapOf<String, Offset>()
        // Each child records its position relative to the Layout under its id, as soon as it is
        // placed.
        fun Modifier.child(id: String) = layoutId(id).onPlaced { placed[id] = it.positionInParent() }
        // The three keys match the item_N children; the other arguments are given fixed values.
        val policy = FlowMeasurePolicy(persistentListOf("a", "b", "c"), Animatable(1f), mutableStateOf(0), mutableStateOf(0))
        activity.setContent {
            Box(Modifier.width(100.dp)) {
                Layout(content = {
                    Box(Modifier.child("item_0").size(40.dp, 20.dp))
                    Box(Modifier.child("item_1").size(40.dp, 20.dp))
                    Box(Modifier.child("item_2").size(30.dp, 20.dp))
                    Box(Modifier.child("triangle").size(10.dp, 10.dp))
                    Box(Modifier.child("recommend").size(100.dp, 30.dp))
                }, measurePolicy = policy)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // density converts the dp sizes used above into pixels for the comparison.
        val px = activity.resources.displayMetrics.density
        // Rows: items 0 and 1, then item 2. The block sits under item 0's row; item 2 moves down by
        // it plus one extra row spacing, as item 0 is not in the last row.
        assertEquals(Offset(15 * px, 20 * px), placed["triangle"])
        // recommend starts at the left edge, under the 20dp row and the 10dp triangle: 20 + 10 =
        // 30dp.
        assertEquals(Offset(0f, 30 * px), placed["recommend"])
        // Item 2 lands at 20 + 10 + 30 + 8 + 8 = 76dp: the first row, the triangle, recommend and
        // two row spacings.
        assertEquals(Offset(0f, (20 + 10 + 30 + 8 + 8) * px), placed["item_2"])
    }
}
