// Stand-in for the Obsalio push SDK's push: read from the JSON under the "_nm" data key, e.g.
// {"pushId":"p1","sendDate":1700000000000,"style":{"contentTitle":"..","contentText":".."},"customJson":{..}};
// the inbox keeps its status.
package com.obsalio;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public final class ObsalioPushObject {
    private String pushId;
    Long sendDate;
    private ObsalioPushStyle style;
    private JsonObject customJson;
    transient int status;

    /** Null when the bundle holds no push or the push is not valid JSON. */
    static ObsalioPushObject parse(Bundle data) {
        String json = data == null ? null : data.getString(Obsalio.KEY_PUSH_DATA);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ObsalioPushObject.class);
        } catch (JsonParseException e) {
            NMSDKModule.getLogger().e("Push could not be read: " + e.getMessage());
            return null;
        }
    }

    public String getPushId() {
        return pushId;
    }

    public Long getSendDate() {
        return sendDate;
    }

    public ObsalioPushStyle getPushStyle() {
        return style == null ? new ObsalioPushStyle() : style;
    }

    public JsonObject getCustomJson() {
        return customJson;
    }
}
