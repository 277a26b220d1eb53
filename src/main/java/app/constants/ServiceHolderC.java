/*
 * Holds one SessionRegistry, created when this class is first initialized, e.g. through
 * ConstantCallable kind 1.
 */
package app.constants;

import app.registry.SessionRegistry;

public abstract class ServiceHolderC {
    public static final SessionRegistry registry = new SessionRegistry();
}
