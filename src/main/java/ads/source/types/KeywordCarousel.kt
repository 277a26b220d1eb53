/*
 * Describes a timeline item that shows a titled carousel of pickup keywords in two lists, along
 * with tracking parameters and the Action it triggers. The TimelineItem getters return the action,
 * layoutId and the type string. Equals, hashCode and toString all cover the same ten constructor
 * fields, so equal items also hash alike.
 */
package ads.source.types

import app.timelinemodel.KeywordCarouselType
import content.model.PickupKeyword


class KeywordCarousel (
	val layoutId:String,
	val keywordCarouselType:KeywordCarouselType,
	val title:String,
	val keywords1:List<PickupKeyword>,
	val keywords2:List<PickupKeyword>,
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
	 * The subtitle is the nullable type field, so callers must handle null.
	 */
	override fun getSubtitle(): String? = type
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is KeywordCarousel) return false
		if(layoutId!=other.layoutId) return false
		if(keywordCarouselType!=other.keywordCarouselType) return false
		if(title!=other.title) return false
		// List equality is element by element and depends on order, so the same keywords in a
		// different order do not match.
		if(keywords1!=other.keywords1) return false
		if(keywords2!=other.keywords2) return false
		if(trackParamOrder!=other.trackParamOrder) return false
		if(action!=other.action) return false
		if(inviewParam!=other.inviewParam) return false
		if(clickParam!=other.clickParam) return false
		
		return if(type!=other.type) false else true
	}
	
	override fun hashCode():Int
	{
		var result = layoutId.hashCode()
		result = result*31+keywordCarouselType.hashCode()
		result = result*31+title.hashCode()
		result = result*31+keywords1.hashCode()
		result = result*31+keywords2.hashCode()
		// A nullable field adds 0 when null, through Kotlin's nullable hashCode. Each step
		// multiplies the running result by 31 and adds the next field's hash, and Int overflow
		// wraps around.
		result = result*31+trackParamOrder.hashCode()
		result = result*31+action.hashCode()
		result = result*31+inviewParam.hashCode()
		result = result*31+clickParam.hashCode()
		result = result*31+type.hashCode()
		return result
	}
	
	override fun toString():String
	{
		return "KeywordCarousel(layoutId=$layoutId, " +
			"keywordCarouselType=$keywordCarouselType, title=$title, " +
			"keywords1=$keywords1, keywords2=$keywords2, " +
			"trackParamOrder=$trackParamOrder, " +
			"action=$action, inviewParam=$inviewParam, " +
			"clickParam=$clickParam, type=$type)"
	}
}
