/*
 * Wraps a trending word as a TrendingDisplay. Equality, hash and string form all depend on that
 * word alone, so two instances with the same word are interchangeable as map keys.
 */
package ads.source.types

import app.descriptor.TrendingDisplay

class ReaderCount (
	val trendingWord:String,
)
	:TrendingDisplay()
{
	
	override fun equals(other:Any?):Boolean
	{
		if(this===other) return true
		if(other!is ReaderCount) return false
		if(trendingWord!=other.trendingWord) return false
		
		return true
	}
	
	override fun hashCode():Int { return trendingWord.hashCode() }
	
	override fun toString():String
		{ return "ReaderCount(trendingWord=$trendingWord)" }
}
