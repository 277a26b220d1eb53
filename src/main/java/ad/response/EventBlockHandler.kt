/*
 * Runs per-type parsing steps on a parser object, chosen by index. Indices 2 to 5 fill fields of
 * GAMAdParser, PagedListParser, ResponseWithListParser and ListResponseParser from named JSON
 * keys. Every other index casts its argument to KeyDimensionsParser and hands it to eventBlock.
 * Nested handlers are created with the same eventBlock and a new index, so event entries found at
 * any depth reach that one block.
 */
package ad.response

import common.DefaultBlock

// Parsing blocks that forward event entries to the given event block; index selects the block.
internal class EventBlockHandler(val eventBlock: DefaultBlock, val index: Int): Function1<Any, Unit> {
    /**
     * Every branch casts _t first, so passing an object that does not match the index throws a
     * ClassCastException.
     */
    override fun invoke(_t: Any) {
        // Indices 0, 1 and any index above 5 behave identically: each forwards the parser to
        // eventBlock.
        when (index) {
            0 -> {
                _t as KeyDimensionsParser
                eventBlock.invoke(_t)
            }
            1 -> {
                _t as KeyDimensionsParser
                eventBlock.invoke(_t)
            }
            2 -> {
                _t as GAMAdParser
                // display, video and sdk descend through this handler with indices 3, 4 and 5.
                // pre_bids and ext are handled by ParseBlock instead, so eventBlock is not passed
                // to them.
                _t.display = _t.parseObject("display", DisplayFactory.PARSER, EventBlockHandler(eventBlock, 3))
                _t.video = _t.parseObject("video", TextCtorRef.PARSER, EventBlockHandler(eventBlock, 4))
                _t.preBids = _t.parseList("pre_bids", PlacementParserFunction.PARSER, ParseBlock(4))
                _t.sdk = _t.parseObject("sdk", ListParserFunction.PARSER, EventBlockHandler(eventBlock, 5))
                _t.ext = _t.parseObject("ext", ExtFactory.PARSER, ParseBlock(5))
            }
            3 -> {
                _t as PagedListParser
                _t.name = _t.parseText("adm")
                _t.pageIndex = _t.parseValue("w")
                _t.pageSize = _t.parseValue("h")
                _t.entries = _t.parseList("event", EventFactory.PARSER, EventBlockHandler(eventBlock, 6))
                _t.cursor = _t.parseObject("native", NativeFactory.PARSER, DefaultBlock(17))
            }
            4 -> {
                _t as ResponseWithListParser
                _t.content = _t.parseText("adm")
                _t.items = _t.parseList("event", CountCtorRef2, EventBlockHandler(eventBlock, 1))
                _t.placement = _t.parseObject("ext", ListCtorRef.PARSER, DefaultBlock(19))
            }
            5 -> {
                _t as ListResponseParser
                _t.pfId = _t.parseValue("pf_id")
                _t.params = _t.parseJsonObject("params")
                _t.event = _t.parseList("event", SdkEventFactory.PARSER, EventBlockHandler(eventBlock, 0))
                _t.floorPrices = _t.parseJsonObject("floor_prices")
                _t.timeout = _t.parseValue("timeout")
            }
            else -> {
                _t as KeyDimensionsParser
                eventBlock.invoke(_t)
            }
        }
    }
}
