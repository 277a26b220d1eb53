/*
 * Parses the "movie" object of a playback API response into flags, dates, auth settings, links,
 * the required meta_id and duration, per-quality progressive and HLS URLs, subtitles and the
 * chapter URI. String fields go through ResponseBase.readInto with MovieFieldSetter, so a missing
 * key keeps the field's default. The movie node is looked up twice, and each block runs only when
 * the node is present; without it the maps and lists stay empty, deviceProfileId is "0" and
 * sbDefault is 1. A missing meta_id or duration throws ResponseJSONException with
 * PlayerError.P1001.
 */
package app.playback.response;

import android.net.Uri;

import app.player3.PlayerError;
import app.player3.Quality;
import common.JsonValueReader;
import app.ui3.UiHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jp.co.dortavo.eqplayer.core.httpapi.response.ResponseJSONException;

import json.JsonOpt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * movie 要素を表す。
 */
public final class MovieInfo extends ResponseBase
{
    /**
     * tenant comes from the caller, not from the JSON; UrlRewriter substitutes it into its URL
     * template.
     */
    public final String tenant;
    public final int movieId;

    public Uri chapterUri;

    // viewlimit_flg が 1 なら true になる。
    public boolean viewLimited = false;
    public boolean enabled = true;

    // viewlimit_url の値
    public String viewLimitUrl;

    // api_url の値
    public String apiUrl;

    public String title;
    public Uri thumbnailUri;

    // movie_list_pd / movie_list_hls の動画 URL を (quality, URI) の形で保持する。
    public int metaId, duration;

    public final HashMap<Quality, Uri> pdMovies;
    public final HashMap<Quality, Uri> hlsMovies;
    public final ArrayList subtitles;
    public int sbDefault;

    // device_profile_id の値
    public String deviceProfileId;

    /**
     * @param tenant         顧客名。URL の組み立てに使う
     * @param jsonCoservice  API レスポンスの JSON データ
     */
    public MovieInfo(int movieId, String tenant, JSONObject jsonCoservice) throws ResponseJSONException
    {
        // The whole response is kept as source, not only the movie node.
        super(jsonCoservice);

        JSONObject o = (JSONObject) JsonOpt.optValue(
                jsonCoservice, "movie",
                new JsonValueReader (1, "movie", jsonCoservice));
        if (o != null)
        {
            // Both results are cast to Date, and either date stays null when its key is absent.
            startDate = (Date) JsonOpt.optValue(
                    o, "start_date",
                    new JsonValueReader (4, "start_date", o)
            );
            endDate = (Date) JsonOpt.optValue(
                    o, "end_date",
                    new JsonValueReader(4, "end_date", o)
            );
            readInto(o, "enable", new MovieFieldSetter(this, 0));
            readInto(o, "viewlimit_flg", new MovieFieldSetter(this, 1));
            viewLimitUrl = JsonOpt.optString("viewlimit_url", o);

            readInto(o, "auth", new MovieFieldSetter(this, 2));
            String m = JsonOpt.optString("auth_mode", o);
            // auth_mode must equal a constant's value exactly: "or" gives OR, while "OR", unknown
            // text or a missing key finds no match, and authMode keeps AND.
            AuthMode am = Arrays.stream(AuthMode.values())
                    .filter(mode -> mode.value.equals(m))
                    .findFirst()
                    .orElse(null);

            if (am != null)
                authMode = am;

            readInto(o, "api_url", new MovieFieldSetter(this, 3));
            // ItemCollector type 1 appends the links that parsed to exlinks, keeping array order.
            UiHelpers.toList(JsonOpt.optArray("exlink", o))
                    .stream().flatMap(item -> {
                        // A malformed link gives null, which flatMap reads as an empty stream.
                        try {
                            return Stream.of(new ExternalLink((JSONObject) item));
                        } catch (JSONException ignored) {
                            return null;
                        }
                    })
                    .forEach(new ItemCollector(1, exlinks));
        }

        // Assigned after the first block but before device_profile_id is read in the second, so a
        // value that is present replaces "0"; reading that key any earlier would let this line
        // overwrite it.
        deviceProfileId = "0";

        pdMovies = new HashMap<>();
        hlsMovies = new HashMap<>();

        sbDefault = 1;
        subtitles = new ArrayList<>();

        this.movieId = movieId;
        this.tenant = tenant;

        JSONObject obj = (JSONObject) JsonOpt.optValue(jsonCoservice, "movie",
                new JsonValueReader (1, "movie", jsonCoservice));
        if (obj != null)
        {
            title = JsonOpt.optString("title", obj);

            // meta_id and duration are both required integers; when either lookup yields null the
            // constructor throws P1001 and no object is returned.
            Integer id = (Integer) JsonOpt.optValue(obj, "meta_id",
                    new JsonValueReader(3, "meta_id",
                            obj));
            if (id == null)
                throw new ResponseJSONException(PlayerError.P1001);
            metaId = id;

            Integer length = (Integer) JsonOpt.optValue(obj, "duration",
                    new JsonValueReader(3, "duration", obj));
            if (length == null)
                throw new ResponseJSONException(PlayerError.P1001);
            duration = length;

            readInto(obj, "thumbnail_url",
                    new MovieFieldSetter(this, 4));
            readInto(obj, "device_profile_id",
                    new MovieFieldSetter(this, 6));

            //
            // 動画URLを各マップに収納
            HashMap<String, HashMap<Quality, Uri>> uriMaps = new HashMap<>();
            // Pairing each array name with its target map lets one loop fill both maps; HashMap
            // order is unspecified, which does not matter because each pass writes only its own
            // map.
            uriMaps.put("movie_list_pd", pdMovies);
            uriMaps.put("movie_list_hls", hlsMovies);

            for (Map.Entry<String, HashMap<Quality, Uri>> e : uriMaps.entrySet())
            {
                List<JSONObject> t = UiHelpers.toList(JsonOpt.optArray(e.getKey(), obj))
                        .stream().map(item -> (JSONObject) item)
                        .collect(Collectors.toList());

                // Pass order per list: named qualities first, keeping the first entry per quality,
                // then AUTO under its API names, then AUTO under its label only if it is still
                // absent. Two entries whose text resolves to the same quality keep the first URL.
                t.forEach(new SourceFieldSetter(e, 0));       // normal quality key
                t.forEach(new SourceFieldSetter(e, 1));     // AUTO native

                HashMap<Quality, Uri> target = e.getValue();
                if (!target.containsKey(Quality.AUTO))
                {
                    // AUTO が無ければ別の表記で探す
                    t.forEach(new SourceFieldSetter(e, 2));
                }
            }

            // sbDefault keeps 1 unless sb_default yields an integer.
            final Integer i = (Integer)
                    JsonOpt.optValue(obj, "sb_default", new JsonValueReader(3, "sb_default", obj));
            if (i != null)
                sbDefault = i;

            UiHelpers.toList(JsonOpt.optArray("subtitles", obj))
                    .stream().flatMap(item -> {
                        try {
                            // A subtitle without a url throws JSONException inside InfoLink and is
                            // skipped; the rest are added in array order.
                            return Stream.of(new InfoLink((JSONObject) item));
                        } catch (JSONException ignored) {
                            return null;
                        }
                    })
                    .forEach(this.subtitles::add);

            // chapterUri stays null when the chapter key is absent.
            readInto(obj, "chapter", new MovieFieldSetter(this, 5));

            JSONObject o1 = (JSONObject) JsonOpt.optValue(
                    obj,
                    "inbound_link",
                    new JsonValueReader(1, "inbound_link", obj));
            if (o1 != null)
            {
                // 値は読むだけで保持しない
                try
                {
                    Uri.parse(o1.getString("url"));
                    JsonOpt.optString("link", o1);
                }
                catch (JSONException e)
                {
                }
            }
        }
    }

    /**
     * Field initializers run before the constructor body wherever they are declared, so exlinks
     * already exists when the exlink step appends to it; the same holds for authMode and
     * authEnabled.
     */
    public final ArrayList<ExternalLink> exlinks = new ArrayList<>();

    public AuthMode authMode = AuthMode.AND;
    public boolean authEnabled = false;

    public Date startDate, endDate;
}
