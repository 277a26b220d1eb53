/*
 * A display id whose equality depends only on its class: any two instances are equal and share the
 * constant hashCode.
 */
package display.keys

import display.AdDisplayId

class CampaignDisplayId : AdDisplayId() {
    override val id: String = ""

    override fun equals(other: Any?): Boolean = this === other || other is CampaignDisplayId

    override fun hashCode(): Int = 0

    override fun toString(): String = "CampaignDisplayId(id=)"
}
