package app.storage

object KeyValueStore {

    val values: HashMap<String, Any> = hashMapOf()

    /**
     * Returns null when the key is absent; a present value of a different class throws instead of
     * returning null, so callers see the type mismatch.
     */
    @Synchronized
    operator fun <T : Any> get(type: Class<T>, key: String): T? {
        return values[key]?.also { item ->
            // A primitive type token accepts its boxed value; any other type must match the stored class exactly
            if (!(item is Long && Long::class.javaPrimitiveType == type) &&
                !(item is Float && Float::class.javaPrimitiveType == type) &&
                !(item is Boolean && Boolean::class.javaPrimitiveType == type) &&
                !(item is Int && Int::class.javaPrimitiveType == type) &&
                !(item is String && String::class.java == type) &&
                item.javaClass != type
            ) {
                throw IllegalArgumentException("Default and storage type are not same")
            }
        } as? T?
    }
}
