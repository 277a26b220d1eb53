/*
 * Empty final class with no members; instances compare by identity only.
 */
package app.sync2;

public final class SyncSentinel {}
