/*
 * Parses the "service" object: the pd_enable and disable flags through ServiceFieldSetter, the
 * integers cid and connection_limit, and checkconnection_url. The flags default to false, and the
 * other fields stay null when their keys or the whole object are absent. A cid or connection_limit
 * that is present but not an integer throws ResponseJSONException with PlayerError.P2001, with the
 * parse error as its cause. serviceType comes from the constructor argument, not from the JSON.
 */
package app.playback.response;

import jp.co.dortavo.eqplayer.core.httpapi.response.ResponseJSONException;

import common.JsonValueReader;
import app.player3.PlayerError;

import json.JsonOpt;

import org.json.JSONObject;

/**
 * service 要素の情報を表す。
 */
public final class ServiceInfo2 extends ResponseBase
{
    public final int serviceType;
    public boolean pdEnable;
    public boolean disable;
    public Integer cid;
    public String checkConnectionUrl;
    public Integer connectionLimit;

    public ServiceInfo2(JSONObject o, int i) throws ResponseJSONException
    {
        super(o);

        pdEnable = false;
        disable = false;
        serviceType = i;
        JSONObject svcObj = (JSONObject) JsonOpt.optValue(
                o, "service",
                new JsonValueReader(1, "service", o));
        if (svcObj != null)
        {
            readInto(svcObj, "pd_enable", new ServiceFieldSetter(this, 0));
            String s = JsonOpt.optString("cid", svcObj);
            final PlayerError err = PlayerError.P2001;
            if (s != null)
            {
                try
                {
                    // Integer.parseInt does not trim: "42" gives 42, but " 42" or "4.2" throws and
                    // becomes P2001.
                    cid = Integer.parseInt(s);
                }
                catch (NumberFormatException e)
                {
                    throw new ResponseJSONException(err, e);
                }
            }

            checkConnectionUrl = JsonOpt.optString("checkconnection_url", svcObj);
            s = JsonOpt.optString("connection_limit", svcObj);
            if (s != null)
            {
                try
                {
                    connectionLimit = Integer.parseInt(s);
                }
                catch (NumberFormatException e)
                {
                    throw new ResponseJSONException(err, e);
                }
            }

            readInto(svcObj, "disable", new ServiceFieldSetter(this, 1));
            readInto(svcObj, "wlives", new ServiceFieldSetter(this, 2));
        }
    }
}
