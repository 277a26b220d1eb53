/*
 * Groups a list of SpotLink items into one timeline item. Its action, layoutId and type are fixed
 * getters, so only the list varies between instances.
 */
package ads.source.types


class SpotLinks (
	val list:List<SpotLink>,
)
	:TimelineItem()
{
	val action : Action
		get() = DefaultAdsType.INSTANCE
	
	val layoutId : String
		get() = ""
	
	val type : String?
		get() = null
	
	override fun getFormat(): Action = action
	
	override fun getName(): String = layoutId
	
	override fun getSubtitle(): String? = type
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is SpotLinks) return false
		if(list!=other.list) return false
		return if(!action.equals(other.action)) false  else true
	}
	
	override fun hashCode():Int
		{ return (((list.hashCode()*961)+1833687492)*29791) }
	
	override fun toString():String {
		return "SpotLinks(layoutId=, list=$list, trackParamOrder=null, " +
			"action=${DefaultAdsType.INSTANCE}, inviewParam=null, clickParam=null, type=null)"
	}
	
}
