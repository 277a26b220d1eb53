/*
 * Parses a VMAP document into a ControllerStateHolder of ad cue points in one constructor pass. A
 * pull-parser loop builds a map of MediaSourceInfo entries keyed "pre", "post" or a running index.
 * Each entry's time comes from the AdBreak timeOffset and its URI from the text after the next
 * AdTagURI tag. The pre-roll then becomes a cue at time 0, the post-roll a cue with index 100 and
 * no time, and the remaining breaks become timed cues. XML errors and a failed base-date parse
 * propagate as the declared exceptions.
 */
package app.vast;

import android.net.Uri;
import ads.player.MediaSourceInfo;
import app.controller.ControllerStateHolder;
import app.cue.AdCuePoint;
import app.util3.AppUtils;
import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class VastParser {
    public final ControllerStateHolder cueGroup;
    public Object result;

    public VastParser(String vastXmlString) throws IOException, ParseException, XmlPullParserException {
        XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
        xmlPullParser.setInput(new StringReader(vastXmlString));
        int eventType = xmlPullParser.getEventType();
        // Midnight is parsed with the same pattern and locale and is subtracted from each offset.
        // Both dates share one time zone, so the difference is just the clock time in
        // milliseconds.
        Date start = new SimpleDateFormat("HH:mm:ss.SSS", Locale.JAPAN).parse("00:00:00.000");
        Map<String, MediaSourceInfo> vastAdBreakMap = new HashMap<>();
        // set after an AdTagURI start tag so the following event's text is taken as the ad URI
        boolean flag = false;
        // The break being filled. An AdTagURI seen before any AdBreak leaves this null, and its
        // URI is dropped.
        MediaSourceInfo vastAdBreak = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (flag) {
                if (vastAdBreak != null) {
                    vastAdBreak.uri = Uri.parse(xmlPullParser.getText());
                }
                flag = false;
            } else if (eventType == XmlPullParser.START_TAG && "vmap:AdBreak".equals(xmlPullParser.getName())) {
                String timeOffsetAttributeValue = xmlPullParser.getAttributeValue(null, "timeOffset");
                vastAdBreak = new MediaSourceInfo();
                String key;
                // A missing timeOffset attribute gives null here, and switching on a null String
                // throws NullPointerException.
                switch (timeOffsetAttributeValue) {
                    case "start":
                        key = "pre";
                        break;
                    case "end":
                        key = "post";
                        break;
                    default:
                        // The key is the map size before insertion, which also counts pre and post
                        // entries; after a pre-roll, the first mid-roll gets key "1".
                        key = String.valueOf(vastAdBreakMap.size());
                        Date t = null;
                        List<String> timeFormatList = new ArrayList<>();
                        timeFormatList.add("HH:mm:ss.SSS");
                        timeFormatList.add("HH:mm:ss");
                        // The patterns are tried in order, and t keeps the result of the first one
                        // that parses.
                        for (String timeFormatString : timeFormatList) {
                            try {
                                t = new SimpleDateFormat(timeFormatString, Locale.JAPAN).parse(timeOffsetAttributeValue);
                                break;
                            } catch (ParseException ignored) {
                            }
                        }
                        // An offset matching neither pattern is logged, and its time falls back to
                        // 0.
                        if (t == null) {
                            AppUtils.logVerbose("想定外の時間表現を検出。text=" + timeOffsetAttributeValue);
                        }
                        // For example, "00:01:30" minus midnight gives 90000 ms, and multiplying by
                        // 1000 gives 90000000 us.
                        vastAdBreak.timeUs = ((t != null && start != null) ? t.getTime() - start.getTime() : 0L) * 1000L;
                        break;
                }
                // A later break with the same key, such as a second "start" offset, replaces the
                // earlier one.
                vastAdBreakMap.put(key, vastAdBreak);
            } else if (eventType == XmlPullParser.START_TAG && "vmap:AdTagURI".equals(xmlPullParser.getName())) {
                flag = true;
            }
            eventType = xmlPullParser.next();
        }
        AdCuePoint preRollInfo = null;
        if (vastAdBreakMap.containsKey("pre")) {
            MediaSourceInfo pre = vastAdBreakMap.get("pre");
            Objects.requireNonNull(pre);
            Uri uri = pre.uri;
            // The pre-roll ignores any parsed time and starts at 0.
            Long timeUs = 0L;
            preRollInfo = new AdCuePoint(uri, timeUs, null, null);
        }
        AdCuePoint postRollInfo = null;
        if (vastAdBreakMap.containsKey("post")) {
            MediaSourceInfo post = vastAdBreakMap.get("post");
            Objects.requireNonNull(post);
            Uri uri = post.uri;
            // The post-roll is placed by the fixed index 100 instead of a time.
            Integer index = 100;
            postRollInfo = new AdCuePoint(uri, null, index, null);
        }
        List<AdCuePoint> adBreakList = null;
        // Mid-roll order follows HashMap iteration, not document order.
        List<MediaSourceInfo> adBreakInfoList = vastAdBreakMap.entrySet()
                .stream()
                .filter(es -> !((String) es.getKey()).equals("pre") && !((String) es.getKey()).equals("post"))
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());
        // With no mid-rolls the list stays null and is turned into an empty list below, so the
        // holder never receives null for it.
        if (!adBreakInfoList.isEmpty()) {
            adBreakList = adBreakInfoList
                    .stream()
                    .map(a -> new AdCuePoint(a.uri, a.timeUs, null, null))
                    .collect(Collectors.toList());
        }
        this.cueGroup = new ControllerStateHolder(
                preRollInfo,
                Optional.ofNullable(adBreakList).orElse(Collections.emptyList()),
                postRollInfo,
                6
        );
    }
}
