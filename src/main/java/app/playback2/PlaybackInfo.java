/*
 * An immutable record of a saved playback position for one content id and media id pair, together
 * with the time it was stored. equals, hashCode and toString all use the same four fields, so two
 * records are equal only when the position and time stamp match as well.
 */
package app.playback2;

import java.util.Objects;

public final class PlaybackInfo {
  public final int contentId;
  public final int mediaId;
  /**
   * ActionConsumer compares timeStamp with System.currentTimeMillis, so it is in epoch
   * milliseconds.
   */
  public final long position;
  public final long timeStamp;

  public PlaybackInfo(int cId, int mId, long position, long timeStamp) {
    this.contentId = cId;
    this.mediaId = mId;
    this.position = position;
    this.timeStamp = timeStamp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && PlaybackInfo.class == obj.getClass()) {
      PlaybackInfo other = (PlaybackInfo) obj;
      return contentId == other.contentId
          && mediaId == other.mediaId
          && position == other.position
          && timeStamp == other.timeStamp;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(contentId, mediaId, position, timeStamp);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PlaybackInfo{cId=");
    sb.append(contentId);
    sb.append(", mId=");
    sb.append(mediaId);
    sb.append(", position=");
    sb.append(position);
    sb.append(", timeStamp=");
    sb.append(timeStamp);
    sb.append('}');
    return sb.toString();
  }
}
