/*
 * Any type implementing this must expose both a string id and a string name.
 */
package app.adconfig

interface IdNamePair {
    val id: String

    val name: String
}
