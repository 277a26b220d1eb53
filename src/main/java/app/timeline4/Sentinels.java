/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.timeline4;

public final class Sentinels {
}
