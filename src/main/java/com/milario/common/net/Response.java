package com.milario.common.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milario.utils.GsonUtils;

/**
 * A shop reply parsed from its JSON text: success follows the envelope's code ("1", as in
 * handleResultErr), and the data part parses into a model.
 */
public class Response {

    public JsonObject json;
    public String code;
    public String msg;
    public boolean success;

    public Response(String text) {
        json = JsonParser.parseString(text).getAsJsonObject();
        code = string("code");
        msg = string("msg");
        success = judgeResponseSuccess();
    }

    public boolean judgeResponseSuccess() {
        return "1".equalsIgnoreCase(code);
    }

    public <T> T modelFromData(Class<T> cls) {
        JsonElement data = json.get("data");
        return data == null || data.isJsonNull() ? null : GsonUtils.getInstance().fromJson(data, cls);
    }

    private String string(String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
