/*
 * A display id with a fixed id; equality is by class alone, and hashCode is constant to match.
 */
package display.keys

import display.AdDisplayId

class FollowDisplayId : AdDisplayId() {
    override val id: String = "follow"

    override fun equals(other: Any?): Boolean = this === other || other is FollowDisplayId

    override fun hashCode(): Int = -1268958287

    override fun toString(): String = "FollowDisplayId(id=follow)"
}
