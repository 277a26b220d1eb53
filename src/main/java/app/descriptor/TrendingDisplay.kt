package app.descriptor

/**
 * The trending label of a timeline row: a trending word ([ads.source.types.Trending]), a reader
 * count ([ads.source.types.ReaderCount]), or none ([ads.source.types.NoneTrending]).
 */
abstract class TrendingDisplay
