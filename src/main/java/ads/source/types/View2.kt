/*
 * An Action naming an article by id with an optional URL. Equality needs both fields to match, and
 * a null URL adds 0 to the hash.
 */
package ads.source.types


class View2 (
	val articleId:String,
	val articleUrl:String?,
)
	:Action()
{
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is View2) return false
		if(articleId!=other.articleId) return false
		if(articleUrl!=other.articleUrl) return false
		
		return true
	}
	
	override fun hashCode():Int {
		return ((articleId.hashCode()*31)+articleUrl.hashCode())
	}
	
	override fun toString():String {
		return "View(articleId=$articleId, articleUrl=${articleUrl})"
	}
	
}
