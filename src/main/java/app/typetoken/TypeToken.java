/*
 * Builds a hashable key for a reflective Type: the constructor canonicalizes the type, derives its
 * raw class and caches the hash, and equals, hashCode and toString all work from that canonical
 * form.
 */
package app.typetoken;

import java.lang.reflect.Type;
import java.util.Objects;

import typeutil.TypeUtils;

/**
 * Wraps a canonicalized {@link Type} together with its raw class and a
 * precomputed hash code.
 */
public final class TypeToken {


  public final Type type;

  public final Class rawType;

  public final int hash;

  public TypeToken(final Type type) {
    // A null type fails here with NullPointerException, before any canonicalizing.
    Objects.requireNonNull(type);
    this.type = TypeUtils.canonicalize(type);
    this.rawType = TypeUtils.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj instanceof TypeToken) {
      final TypeToken that = (TypeToken) obj;
      return TypeUtils.equal(this.type, that.type);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Returns the hash cached at construction, so the type's hash is not recomputed.
    return this.hash;
  }

  @Override
  public final String toString() {
    return TypeUtils.typeToString(this.type);
  }
}
