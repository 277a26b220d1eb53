/*
 * Holds one ConfigRegistry, created when this class is first initialized, e.g. through
 * ConstantCallable kind 0.
 */
package app.constants;

import app.registry.ConfigRegistry;

public abstract class ServiceHolderA {
    public static final ConfigRegistry registry = new ConfigRegistry();
}
