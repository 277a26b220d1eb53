/*
 * A Compose draw node that draws the item's own content first and then makes d_2 drawing calls on
 * top of it. It passes its size, lineColor and stroke widths to those calls. Which calls it makes
 * depends on hasConnector and on whether itemIndex is the last of itemCount.
 */
package app.dashboard

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2

/**
 * タイムラインアイテムのコンテンツを描画した後、接続状態と位置に応じた線を重ねて描画するDrawModifierNode
 */
internal class TimelineLineDrawer : Modifier.Node(), DrawModifierNode {
    var lineColor: Color = Color.Transparent
    var itemIndex: Int = 0
    var itemCount: Int = 0
    var hasConnector: Boolean = false

    override fun ContentDrawScope.draw() {
        val strokeWidth = 2.dp.toPx()
        val halfStroke = strokeWidth / 2

        val connectorGap = 4.dp.toPx()

        // 先頭アイテム以外は上側の余白を狭くする
        val previousConnectorPeek = 1.dp.toPx().takeIf { itemIndex != 0 } ?: connectorGap
        val connectorStrokeWidth = 1.dp.toPx()

        drawContent()
        // 接続線があり、最後のアイテムでない場合
        if (hasConnector && itemIndex != itemCount - 1) {
            d_2.t(this, size, lineColor, halfStroke, connectorGap, strokeWidth)
            d_2.s(this, size, lineColor, previousConnectorPeek, connectorStrokeWidth, strokeWidth)
        } else {
            d_2.r(this, size, lineColor, halfStroke, strokeWidth)
            d_2.s(this, size, lineColor, previousConnectorPeek, connectorStrokeWidth, strokeWidth)
        }
    }
}
