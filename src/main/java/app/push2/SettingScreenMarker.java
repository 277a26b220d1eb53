/*
 * Empty interface that ActivityInjector casts a SettingPushActivity's generated component to.
 */
package app.push2;

public interface SettingScreenMarker {}
