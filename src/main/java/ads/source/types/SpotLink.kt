/*
 * Describes a spot link timeline item: a category label with background and text colors, a text,
 * and the Action it triggers. LayoutId and type are fixed getters that always return empty and
 * null, and the TimelineItem getters pass those values on.
 */
package ads.source.types


class SpotLink constructor(
	val categoryText:String,
	val categoryColorBackground:String,
	val categoryColorText:String,
	val text:String,
	val action:Action,
)
	:TimelineItem()
{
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
		if(other!is SpotLink) return false
		// Compares only the five constructor fields, since the fixed layoutId and type cannot
		// differ between instances.
		if(!categoryText.equals(other.categoryText)) return false
		if(categoryColorBackground!=other.categoryColorBackground) return false
		if(categoryColorText!=other.categoryColorText) return false
		if(!text.equals(other.text)) return false
		return if(!action.equals(other.action)) false  else true
	}
	
	override fun hashCode():Int
	{
		// the always-empty and always-null parts add nothing but their multipliers
		return ((((categoryText.hashCode()*31+categoryColorBackground.hashCode())*
				31+categoryColorText.hashCode())
			*31+text.hashCode())*961+action.hashCode())*
			29791
	}
	
	override fun toString():String {
		// Both colors print wrapped as HtmlColor(colorCode=...). LayoutId prints empty, and the
		// tracking fields print as a literal null.
		val categoryColorBackground=
			"HtmlColor(colorCode=${this.categoryColorBackground})"
		val categoryColorText="HtmlColor(colorCode=${this.categoryColorText})"
		return "SpotLink(layoutId=, categoryText=$categoryText, " +
			"categoryColorBackground=$categoryColorBackground, " +
			"categoryColorText=$categoryColorText, text=$text, " +
			"trackParamOrder=null, action=$action, " +
			"inviewParam=null, clickParam=null, type=null)"
	}
	
}
