package textfield

/**
 * The time shown on a timeline row: a publication time ([ads.source.types.TimeStamp]), or none
 * ([ads.source.types.NoneStatus]).
 */
abstract class TimeStampDisplay
