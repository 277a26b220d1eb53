/*
 * Wraps a URL as an Action; two instances are equal exactly when their URL strings are equal.
 */
package ads.source.types


class DeepLink (
	val url:String,
)
	:Action()
{
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is DeepLink) return false
		if(url!=other.url) return false
		
		return true
	}
	
	override fun hashCode():Int { return url.hashCode() }
	
	override fun toString():String
		{ return "DeepLink(url=$url)" }
}
