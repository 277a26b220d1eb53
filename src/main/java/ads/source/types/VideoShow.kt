/*
 * Holds a video's id, duration text and Photo, with equality and hash over all three fields.
 */
package ads.source.types

import app.core2.BaseDecoder
import app.tabs2.Photo

class VideoShow (
	val id:String,
	val duration:String,
	val photo: Photo,
)
	:BaseDecoder()
{
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other !is VideoShow) return false
		if(id!=other.id) return false
		if(duration!=other.duration) return false
		
		return if(photo!=other.photo) false else true
	}
	
	override fun hashCode():Int
	{
		var result = id.hashCode()
		result = result*31+duration.hashCode()
		return result*31+photo.hashCode()
	}
	
	override fun toString():String
	{
		// This local shadows the duration property and wraps its value as
		// VideoDuration(duration=...) for the printed form.
		val duration="VideoDuration(duration=$duration)"
		return "Show(id=$id, duration=$duration, photo=$photo)"
	}
	
}
