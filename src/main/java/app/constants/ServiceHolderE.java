/*
 * Holds one PlaybackRegistry, created when this class is first initialized, e.g. through
 * ConstantCallable kind 3.
 */
package app.constants;

import app.registry.PlaybackRegistry;

public abstract class ServiceHolderE {
    public static final PlaybackRegistry registry = new PlaybackRegistry();
}
