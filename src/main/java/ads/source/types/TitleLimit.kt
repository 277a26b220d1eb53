package ads.source.types

/**
 * How a row's title is cut: by length ([LengthValue]), by lines ([LineValue]), or not at all
 * ([NoneSentinel]).
 */
abstract class TitleLimit
