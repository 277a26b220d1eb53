/*
 * Pairs a dependency key with an enabled flag for use as a hash key; two instances are equal only
 * when both the keys and the flags match.
 */
package app.dispatch2;

public final class CacheKey {
    public final DependencyKey key;
    public final boolean enabled;

    public CacheKey(DependencyKey key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) obj;
            if (cacheKey.key.equals(this.key) && cacheKey.enabled == this.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the key's hash with 1000003 by XOR and multiply, then XORs the flag's Boolean
        // hash; a null key fails here and in equals.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ ((Boolean.valueOf(this.enabled)).hashCode());
    }
}
