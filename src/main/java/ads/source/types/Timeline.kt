/*
 * Holds one page number and its TimelineItems grouped into nested lists, compared by both.
 */
package ads.source.types


class Timeline (
	val items:List<List<TimelineItem>>,
	val page:Int,
)
{
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other !is Timeline) return false
		if(items!=other.items) return false
		
		return if(page!=other.page) false else true
	}
	
	/**
	 * For example, an empty items list (list hash 1) on page 2 gives 1*31+2 = 33.
	 */
	override fun hashCode():Int
		{ return ((items.hashCode()*31)+page) }
	
	override fun toString():String
		{ return "Timeline(items=$items, page=$page)" }
}
