// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify; not served by the registry): no
// carrier is asked; the stand-in SIM number set here signs in with a local stand-in token.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/** One SDK result: 600024 environment ready, 600001 page shown, 600000 token got, 700000 user left the page. */
public class UMTokenRet {
    private final String code;
    private final String msg;
    private final String token;

    public UMTokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static UMTokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new UMTokenRet(object.getString("code"), object.optString("msg"), object.optString("token", null));
    }

    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("msg", msg).putOpt("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
