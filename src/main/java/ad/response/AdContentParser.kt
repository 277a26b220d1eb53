/*
 * Holds values set on the parser from outside and turns them into one native asset when toAd runs.
 * Width and height are both required. The first non-null block, checked in a fixed order, picks
 * the asset type and is the only block used. toAd only reads the fields, so they must be set
 * before it is called. A missing width, a missing height, or the absence of all five blocks is
 * logged with the same message and raised as an ALXException wrapping FailToParse.
 */
package ad.response

import ads.timing.AdParser
import allox.AlloxHelper
import app.nativead.DataAsset
import app.nativead.DataField
import app.nativead.ImageAsset
import app.nativead.ImageData
import app.nativead.Link
import app.nativead.LinkAsset
import app.nativead.Title
import app.nativead.TitleAsset
import app.nativead.VideoAsset
import app.nativead.VideoMarkup
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.FailToParse
import org.json.JSONObject

internal class AdContentParser(override val json: JSONObject): AdParser {
    var width: Int? = null
    var height: Int? = null
    var contentBlock: Link? = null
    var tagBlock: Title? = null
    var mediaBlock: DataField? = null
    var frameBlock: ImageData? = null
    var bannerBlock: VideoMarkup? = null

    /**
     * Each property is copied into a local so the null checks smart-cast. The blocks are then
     * tested in the order contentBlock, tagBlock, mediaBlock (held as f1), frameBlock and
     * bannerBlock. Example: with width 300, height 250, and both tagBlock and frameBlock set, the
     * result is TitleAsset(300, 250, tagBlock) and frameBlock is ignored.
     */
    override fun toAd(): Any {
        val width = width
        if (width != null) {
            val height = height
            if (height != null) {
                val contentBlock = contentBlock
                val tagBlock = tagBlock
                val f1 = mediaBlock
                val frameBlock = frameBlock
                val bannerBlock = bannerBlock
                if (contentBlock != null) {
                    return LinkAsset(width, height, contentBlock)
                }
                else {
                    if (tagBlock != null) {
                        return TitleAsset(width, height, tagBlock)
                    }
                    else {
                        if (f1 != null) {
                            return DataAsset(width, height, f1)
                        }
                        else {
                            if (frameBlock != null) {
                                return ImageAsset(width, height, frameBlock)
                            }
                            else {
                                if (bannerBlock != null) {
                                    return VideoAsset(width, height, bannerBlock)
                                }
                                else {
                                    // Reached only when width and height are present but all five
                                    // blocks are null.
                                    AlloxHelper.logError("Fail to parse at response.", null)
                                    throw ALXException(FailToParse.INSTANCE)
                                }
                            }
                        }
                    }
                }
            }
            else {
                AlloxHelper.logError("Fail to parse at response.", null)
                throw ALXException(FailToParse.INSTANCE)
            }
        }
        else {
            AlloxHelper.logError("Fail to parse at response.", null)
            throw ALXException(FailToParse.INSTANCE)
        }
    }
}
