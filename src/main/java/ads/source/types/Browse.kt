/*
 * Wraps a URL as an Action whose equality, hash and string form depend on the URL alone.
 */
package ads.source.types


class Browse (
	val url:String,
)
	:Action()
{
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is Browse) return false
		if(url!=other.url) return false
		
		return true
	}
	
	override fun hashCode():Int { return url.hashCode() }
	
	override fun toString():String
		{ return "Browse(url=$url)" }
}
