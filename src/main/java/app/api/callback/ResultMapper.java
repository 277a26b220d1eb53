/*
 * A single Function class uses its integer kind to pick one of many small mappings for stream
 * pipelines. These cover formatting stack frames, joining map entries, building response items
 * from JSONObjects, converting between enum types, and making menu or ad-break entries. Branches
 * meant for flatMap return a one-element Stream on success and null to drop the item, which
 * flatMap treats as an empty stream. The remaining branches are plain casts, field reads, or list
 * tests built on ItemPredicate.
 */
package app.api.callback;

import android.text.TextUtils;

import ads.overlay.AdOverlayController;
import ads.player.MediaSourceInfo;
import app.adbreak.AdBreak;
import app.filter.ItemPredicate;
import app.media.MediaEntry;
import app.menu.LabeledUri;
import app.menu.NamedCount;
import app.menu.ResolutionMenuItem;
import app.menu.SpeedMenuItem;
import app.playback.response.Chapter;
import app.playback.response.ExternalLink;
import app.playback.response.InfoLink;
import app.player3.Quality;
import app.player3.ShareTarget;
import app.share.ShareService;
import app.share2.ShareDestination;
import app.vast2.VastData;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultMapper implements Function {

    /**
     * Chooses the branch. Any value above 25 falls to the default branch, which is a cast to
     * Chapter.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                StackTraceElement element = (StackTraceElement) obj;
                // The regex removes everything up to the last dot of the class name. For example,
                // a frame for class a.b.Player and method play becomes Player.play.
                return element.getClassName().replaceAll(".*\\.", "")
                        + "." + element.getMethodName();
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Key and value must both be Strings, and the result has the form key=value.
                return (String) entry.getKey() + "=" + (String) entry.getValue();
            case 2:
                try {
                    // Returning null instead of a Stream lets a flatMap caller skip entries whose
                    // JSON fails to parse. Cases 3 and 6 follow the same pattern.
                    return Stream.of(new Chapter((JSONObject) obj));
                } catch (JSONException ignored) {
                    return null;
                }
            case 3:
                try {
                    return Stream.of(new ExternalLink((JSONObject) obj));
                } catch (JSONException ignored) {
                    return null;
                }
            case 4:
                Quality quality = null;
                try {
                    // Numeric strings are dropped: when parseInt succeeds, quality stays null. For
                    // example, "720" yields null, while a non-numeric name goes through
                    // fromApiName and is also dropped if that returns null.
                    Integer.parseInt(obj.toString());
                } catch (NumberFormatException e) {
                    quality = Quality.fromApiName(obj.toString());
                }
                return (quality != null) ? Stream.of(quality) : null;
            case 5:
                return (JSONObject) obj;
            case 6:
                try {
                    return Stream.of(new InfoLink((JSONObject) obj));
                } catch (JSONException ignored) {
                    return null;
                }
            case 7:
                float v = (Float) obj;
                // Rounds down to one decimal place. For example, 1.27f becomes 12.7, floors to 12,
                // and ends as 1.2f. Negative values move away from zero, so -1.25f becomes -1.3f.
                return ((float) Math.floor(v * 10.0f)) / 10.0f;
            case 8:
                return ((AdOverlayController) obj).schedule;
            case 9:
                List list = (List) obj;
                // True when at least one element matches ItemPredicate kind 3, and false for an
                // empty list.
                return list.stream().anyMatch(new ItemPredicate(3));
            case 10:
                // Matches of ItemPredicate kind 1 are collected into a list, and an Optional of
                // the first is returned. The Optional is empty when nothing matches.
                return ((List) ((List) obj)
                        .stream()
                        .filter(new ItemPredicate(1))
                        .collect(Collectors.toList()))
                        .stream()
                        .findFirst();
            case 11:
                return (MediaSourceInfo) ((Map.Entry) obj).getValue();
            case 12:
                MediaSourceInfo mediaSourceInfo = (MediaSourceInfo) obj;
                // Only uri and timeUs are carried over. The last two MediaEntry arguments are
                // null.
                return new MediaEntry(
                        mediaSourceInfo.uri,
                        mediaSourceInfo.timeUs,
                        null,
                        null);
            case 13:
                return (VastData) obj;
            case 14:
                List list2 = (List) obj;
                // allMatch yields true for an empty list.
                return list2.stream().allMatch(new ItemPredicate(6));
            case 15:
                return new SpeedMenuItem((Float) obj);
            case 16:
                ShareTarget target = (ShareTarget) obj;
                // Only three targets map to a ShareService. Any other constant throws
                // InvalidParameterException.
                switch (target) {
                    case FACEBOOK:
                        return ShareService.FACEBOOK;
                    case TWITTER:
                        return ShareService.TWITTER;
                    case LINE:
                        return ShareService.LINE;
                    default:
                        throw new InvalidParameterException("未対応のSNSが入力された。sns:" + target);
                }
            case 17:
                return new ResolutionMenuItem((Quality) obj);
            case 18:
                ExternalLink externalLink = (ExternalLink) obj;
                String text = externalLink.text;
                // Links whose text is null or empty map to null rather than to a LabeledUri.
                return TextUtils.isEmpty(text) ? null
                        : new LabeledUri(externalLink.url, text);
            case 19:
                Chapter chapter = (Chapter) obj;
                if (TextUtils.isEmpty(chapter.label)) {
                    return null;
                }
                // Chapter time is read as milliseconds and truncated to whole seconds, for example
                // 90500 becomes 90. Chapters without a label yield null.
                return new NamedCount(chapter.label,
                        (int) TimeUnit.MILLISECONDS.toSeconds(chapter.time));
            case 20:
                VastData vastData = (VastData) obj;
                return new AdBreak(vastData.tag.uri, vastData.offset);
            case 21:
                // Same formatting as case 0, reusing that case's local variable.
                element = (StackTraceElement) obj;
                return element.getClassName().replaceAll(".*\\.", "")
                        + "." + element.getMethodName();
            case 22:
                // Relies on both enums sharing constant names. A name missing from the target enum
                // makes valueOf throw IllegalArgumentException.
                return ShareTarget.valueOf(((ShareDestination) obj).name());
            case 23:
                return ShareDestination.valueOf(((ShareTarget) obj).name());
            case 24:
                return (ExternalLink) obj;
            case 25:
                return (InfoLink) obj;
            default:
                return (Chapter) obj;
        }
    }
}
