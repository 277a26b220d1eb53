/*
 * Wraps a URL as an Action, compared, hashed and printed by that URL only.
 */
package ads.source.types


class Link (
	val url:String,
)
	:Action()
{
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is Link) return false
		if(url!=other.url) return false
		
		return true
	}
	
	override fun hashCode():Int { return url.hashCode() }
	
	override fun toString():String
		{ return "Link(url=$url)" }
}
