/*
 * Describes a ranking bar timeline item: main text, optional subtext, a list of option day
 * strings, tracking parameters and the Action to run. Its TimelineItem getters return action,
 * layoutId and type. Equals, hashCode and toString cover the same nine fields.
 */
package ads.source.types


class RankingBar (
	val layoutId:String,
	val text:String,
	val subText:String?,
	val optionDays:List<String>,
	val trackParamOrder:String?,
	val action:Action,
	val inviewParam:String?,
	val clickParam:String?,
	val type:String?,
)
	:TimelineItem()
{
	override fun getFormat(): Action = action
	
	override fun getName(): String = layoutId
	
	/**
	 * Type may be null, so callers of getSubtitle must handle a null result.
	 */
	override fun getSubtitle(): String? = type
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is RankingBar) return false
		if(layoutId!=other.layoutId) return false
		if(text!=other.text) return false
		if(subText!=other.subText) return false
		// OptionDays must match in both content and order for two bars to be equal.
		if(optionDays!=other.optionDays) return false
		if(trackParamOrder!=other.trackParamOrder) return false
		if(action!=other.action) return false
		if(inviewParam!=other.inviewParam) return false
		if(clickParam!=other.clickParam) return false
		
		return if(type!=other.type) false else true
	}
	
	override fun hashCode():Int
	{
		var result = layoutId.hashCode()
		result = result*31+text.hashCode()
		// SubText and the other nullable fields add 0 to the hash when null.
		result = result*31+subText.hashCode()
		result = result*31+optionDays.hashCode()
		result = result*31+trackParamOrder.hashCode()
		result = result*31+action.hashCode()
		result = result*31+inviewParam.hashCode()
		result = result*31+clickParam.hashCode()
		result = result*31+type.hashCode()
		return result
	}
	
	override fun toString():String
	{
		return "RankingBar(layoutId=$layoutId, " +
			"text=$text, subText=$subText, " +
			"optionDays=$optionDays, " +
			"trackParamOrder=$trackParamOrder, " +
			"action=$action, inviewParam=$inviewParam, " +
			"clickParam=$clickParam, type=$type)"
	}
}
