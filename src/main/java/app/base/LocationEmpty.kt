/*
 * One shared DataSource instance, so every reference to it is identical.
 */
package app.base

/**
 * 位置情報に該当する地域がない
 */
object LocationEmpty : DataSource() {
    override fun toString(): String = "Empty"
}
