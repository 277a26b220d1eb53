package ad.render

/**
 * Handed to VastXmlParser.parseVast with each parse.
 */
class VastListener
