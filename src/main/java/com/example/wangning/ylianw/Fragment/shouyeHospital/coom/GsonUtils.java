package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GsonUtils {

    /**
     * Parses the "result" array of a response (the key SimpleCallback treats as a success) into
     * beans of the given class; an answer without that array gives an empty list.
     */
    public static <T> List<T> getBeanList(JSONObject json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("result");
        if (array == null) {
            return list;
        }
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            list.add(gson.fromJson(array.optString(i), clazz));
        }
        return list;
    }
}
