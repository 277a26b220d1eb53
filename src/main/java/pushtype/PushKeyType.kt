package pushtype

/** The push key registration type under the name the settings screens import. */
typealias PushKeyType = news.genre.PushCategory
