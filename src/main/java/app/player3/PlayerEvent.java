/*
 * Names the player events, such as play, pause, progress, fullscreen and error, with no data.
 */
package app.player3;

public enum PlayerEvent {
   LANDING,
   CHANGE_STATE,
   BEFORE_PLAY,
   PLAYING,
   PAUSED,
   PROGRESS,
   SEEK_START,
   COMPLETE,
   QUALITY_CHANGE,
   BEFORE_PLAYLISTITEM,
   PLAYLISTITEM,
   SNS_CLICKED,
   FULLSCREEN,
   EXIT_FULLSCREEN,
   ERROR;
}
