/*
 * A display id with a fixed id, equal by class alone, with a constant hashCode so that equal
 * instances always hash alike.
 */
package display.keys

import display.AdDisplayId

class EditionsDisplayId : AdDisplayId() {
    override val id: String = "timeline"

    override fun equals(other: Any?): Boolean = this === other || other is EditionsDisplayId

    override fun hashCode(): Int = -2076650431

    override fun toString(): String = "EditionsDisplayId(id=timeline)"
}
