/*
 * Pairs an image URL with its aspect ratio as a TimelineImage whose equality and hash depend on
 * both fields.
 */
package ads.source.types

import app.tabs2.PhotoAspectRatio

class MediaAspect (
	val url:String,
	val aspectRatio: PhotoAspectRatio,
)
	:TimelineImage()
{
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is MediaAspect) return false
		if(url!=other.url) return false
		
		return if(aspectRatio!=other.aspectRatio) false else true
	}
	
	/**
	 * Computed as the url hash times 31 plus the ratio's hash.
	 */
	override fun hashCode():Int
		{ return ((url.hashCode()*31)+aspectRatio.hashCode()) }
	
	override fun toString():String
		{ return "Timeline(url=$url, aspectRatio=${aspectRatio})" }
}
