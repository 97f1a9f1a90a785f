// Stand-in for AMap's search SDK (com.amap.api.services): the POI search, answered from the places kept with the backend stand-in (Places) instead of AMap's server.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    /** Null searches without a centre. */
    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread with the page asked for of the places that match the query (see
     * Places.matches) and, with a bound, lie within its radius, nearest first, each with its
     * distance from the centre; code 1000, or Places.FAILED with no result when the places can't
     * be read.
     */
    public void searchPOIAsyn() {
        Query asked = query;
        SearchBound around = bound;
        OnPoiSearchListener to = listener;
        new Thread(() -> {
            PoiResult result = null;
            try {
                JSONObject all = Places.read();
                ArrayList<PoiItem> found = new ArrayList<>();
                for (int i = 0; i < all.getJSONArray("places").length(); i++) {
                    if (!Places.matches(all, i, asked.keyword, asked.city)) {
                        continue;
                    }
                    PoiItem item = Places.item(all, i);
                    if (around != null) {
                        LatLonPoint at = item.getLatLonPoint();
                        item.setDistance((int) Math.round(Places.metres(around.centre.getLatitude(), around.centre.getLongitude(), at.getLatitude(), at.getLongitude())));
                        if (item.getDistance() > around.radius) {
                            continue;
                        }
                    }
                    found.add(item);
                }
                found.sort(Comparator.comparingInt(PoiItem::getDistance));
                int from = Math.min(found.size(), (asked.pageNum - 1) * asked.pageSize);
                result = new PoiResult(asked, new ArrayList<>(found.subList(from, Math.min(found.size(), from + asked.pageSize))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            PoiResult answer = result;
            Places.answer(() -> {
                if (to != null) {
                    to.onPoiSearched(answer, answer == null ? Places.FAILED : 1000);
                }
            });
        }).start();
    }

    /** What is searched: keywords (see Places.matches), a type the callers leave empty, a city (empty: any). */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a centre, its radius in metres. */
    public static class SearchBound {
        private final LatLonPoint centre;
        private final int radius;

        public SearchBound(LatLonPoint centre, int radius) {
            this.centre = centre;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
