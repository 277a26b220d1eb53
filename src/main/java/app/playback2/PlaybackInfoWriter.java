/*
 * Saves one playback position when run. It stamps the entry with the current time, logs it in the
 * same form as PlaybackInfo.toString, and writes a row to the playback_info table with replace.
 * The time stamp is taken at run time rather than at construction, so a delayed run records when
 * the write happened.
 */
package app.playback2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.ho_2;

import app.ui.common.ComposeUtils;

public final class PlaybackInfoWriter implements Runnable {
  public final ho_2 holder;

  public final int contentId;

  public final int mediaId;

  public final long position;

  public PlaybackInfoWriter(ho_2 dao, int contentId, int mediaId, long position) {
    holder = dao;
    this.contentId = contentId;
    this.mediaId = mediaId;
    this.position = position;
  }

  @Override
  public final void run() {
    ho_2 tempHolder = this.holder;
    SQLiteDatabase database = (SQLiteDatabase)tempHolder.e;
    long currentTime = System.currentTimeMillis();
    int contentId = this.contentId;
    int mediaId = this.mediaId;
    long position = this.position;

    StringBuilder sb = new StringBuilder();
    sb.append("PlaybackInfo{cId=");
    sb.append(contentId);
    sb.append(", mId=");
    sb.append(mediaId);
    sb.append(", position=");
    sb.append(position);
    sb.append(", timeStamp=");
    sb.append(currentTime);
    sb.append('}');

    ComposeUtils.logVerbose(new String[]{sb.toString()});

    ContentValues values = new ContentValues();
    values.put("cid", Integer.valueOf(contentId));
    values.put("mid", Integer.valueOf(mediaId));
    values.put("position", Long.valueOf(position));
    values.put("time_stamp", Long.valueOf(currentTime));
    // replace inserts the row, or on a uniqueness conflict deletes the old row and inserts this
    // one, so if the table is unique on cid and mid, a new save overwrites the earlier position. A
    // failed write returns -1 rather than throwing.
    database.replace("playback_info", null, values);
  }
}
