// Part of the stand-in for AMap's search and location services (no AMap class): the districts and places they answer from, kept with the backend stand-in (stubs/server/data/amap/places.env.json) and read over HTTP.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.poisearch.Photo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Places {
    /** The code an answer carries when the places can't be read; the callers take only 1000 as found. */
    public static final int FAILED = 1900;
    /** A point farther than this from every district's centre lies in none of them. */
    private static final double DISTRICT_REACH = 50_000;

    private Places() {
    }

    /**
     * The districts (adcode, province, city, citycode, district, centre latitude and longitude) and
     * the places (id, name, type, tel, address, adcode, latitude, longitude, photos), from the
     * places service: the system property milario.amap, else the amap/ path of milario.backend.
     */
    public static JSONObject read() throws IOException, JSONException {
        String backend = System.getProperty("milario.backend", "http://127.0.0.1:8080/");
        String service = System.getProperty("milario.amap", backend.replaceFirst("/?$", "/") + "amap/");
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(service + "places").build()).execute()) {
            return new JSONObject(answer.body().string());
        }
    }

    /** Hands an answer to the main thread, where the services' callers take it. */
    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The district whose centre is nearest the point, or null when none lies within reach. */
    public static JSONObject districtOf(JSONObject all, double latitude, double longitude) throws JSONException {
        JSONArray districts = all.getJSONArray("districts");
        JSONObject nearest = null;
        double least = DISTRICT_REACH;
        for (int i = 0; i < districts.length(); i++) {
            JSONObject d = districts.getJSONObject(i);
            double metres = metres(latitude, longitude, d.getDouble("latitude"), d.getDouble("longitude"));
            if (metres <= least) {
                least = metres;
                nearest = d;
            }
        }
        return nearest;
    }

    /** Metres between two points on the earth's surface (haversine, mean radius). */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** The place at index i, with its district's names. */
    public static PoiItem item(JSONObject all, int i) throws JSONException {
        JSONObject place = all.getJSONArray("places").getJSONObject(i);
        JSONObject district = district(all, place.getString("adcode"));
        PoiItem item = new PoiItem(place.getString("id"), place.getString("name"), place.getString("address"), place.getString("tel"),
                new LatLonPoint(place.getDouble("latitude"), place.getDouble("longitude")));
        item.provinceName = district.getString("province");
        item.cityName = district.getString("city");
        item.adName = district.getString("district");
        JSONArray photos = place.optJSONArray("photos");
        for (int p = 0; photos != null && p < photos.length(); p++) {
            item.photos.add(new Photo(photos.getString(p)));
        }
        return item;
    }

    /**
     * Whether the place at index i lies in the city (a name of its region, 杭州 or 杭州市; empty:
     * any) and holds every word of the keywords (split at 、, | and spaces) in its name, type,
     * address or region's names. A word may begin with one of its region's names (杭州轮胎).
     */
    public static boolean matches(JSONObject all, int i, String keywords, String city) throws JSONException {
        JSONObject place = all.getJSONArray("places").getJSONObject(i);
        List<String> regions = regions(district(all, place.getString("adcode")));
        if (city != null && !city.isEmpty() && !regions.contains(city)) {
            return false;
        }
        String text = place.getString("name") + " " + place.getString("type") + " " + place.getString("address") + " " + String.join(" ", regions);
        for (String word : (keywords == null ? "" : keywords).split("[、|\\s]+")) {
            boolean found = text.contains(word);
            for (String region : regions) {
                found |= word.startsWith(region) && text.contains(word.substring(region.length()));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The province, city and district names, each also without its last character (杭州市, 杭州). */
    private static List<String> regions(JSONObject district) throws JSONException {
        List<String> names = new ArrayList<>();
        for (String field : new String[]{"province", "city", "district"}) {
            String name = district.getString(field);
            names.add(name);
            names.add(name.substring(0, name.length() - 1));
        }
        return names;
    }

    private static JSONObject district(JSONObject all, String adcode) throws JSONException {
        JSONArray districts = all.getJSONArray("districts");
        for (int i = 0; i < districts.length(); i++) {
            if (districts.getJSONObject(i).getString("adcode").equals(adcode)) {
                return districts.getJSONObject(i);
            }
        }
        throw new JSONException("no district " + adcode);
    }
}
