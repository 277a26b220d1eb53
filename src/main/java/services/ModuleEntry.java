package services;

/**
 * Injector type of the service component: SingletonModule implements it; no members.
 */
public interface ModuleEntry {
}
