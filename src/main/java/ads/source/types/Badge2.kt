/*
 * Holds a badge's type, optional color and text as an immutable value, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package ads.source.types

class Badge2 (
	val type: BadgeType,
	val color:String?,
	val text:String,
) {
	
	companion object {
		@JvmStatic
		fun withTextType(inputType: Badge2): Badge2 {
			// Copies color and text from the input but forces type TEXT, leaving the input itself
			// untouched.
			val type=BadgeType.TEXT
			val color=inputType.color
			val text=inputType.text
			return Badge2(type,color,text)
		}
	}
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other !is Badge2) return false
		var colorEquality=false
		
		if(type!=other.type) return false
		
		val otherColor=other.color
		val color=this.color
		// Two null colors match; a null and a non-null color never do.
		colorEquality=if(color==null) (otherColor==null)
		else if(otherColor!=null) (color==otherColor)
		else false
		if(!colorEquality) return false
		
		if(text!=other.text) return false
		
		return true
	}
	
	override fun hashCode():Int
		{ return ((type.hashCode()*31)+color.hashCode())*31+text.hashCode() }
	
	override fun toString():String {
		var color=this.color
		color=color?.let { "HtmlColor(colorCode=$it)" }
		return "Badge(type=$type, color=$color, text=$text)"
	}
	
}
