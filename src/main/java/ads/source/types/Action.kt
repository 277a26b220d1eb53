package ads.source.types

/**
 * What tapping a timeline row does: open an article ([View2]), a link ([Link]), the browser
 * ([Browse]), a deep link ([DeepLink]), or nothing ([DefaultAdsType]).
 */
abstract class Action
