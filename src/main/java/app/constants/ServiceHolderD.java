/*
 * Holds one CacheRegistry, created when this class is first initialized, e.g. through
 * ConstantCallable kind 2.
 */
package app.constants;

import app.registry.CacheRegistry;

public abstract class ServiceHolderD {
    public static final CacheRegistry registry = new CacheRegistry();
}
