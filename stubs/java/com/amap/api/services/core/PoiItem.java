// Stand-in for AMap's search SDK (com.amap.api.services): a place found by the POI search (see Places), handed between screens as a Parcelable.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.Photo;

import java.util.ArrayList;
import java.util.List;

public class PoiItem implements Parcelable {
    private final String poiId;
    private final String title;
    private final String snippet;
    private final String tel;
    private final LatLonPoint latLonPoint;
    String provinceName = "";
    String cityName = "";
    String adName = "";
    final List<Photo> photos = new ArrayList<>();
    /** Metres from the centre of the search's bound; 0 for a search with none. */
    private int distance;

    /**
     * Only Places can build an item here, since this constructor is package-private; AMap's own
     * PoiItem has a public constructor taking the id, point, title and snippet.
     */
    PoiItem(String poiId, String title, String snippet, String tel, LatLonPoint latLonPoint) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.tel = tel;
        this.latLonPoint = latLonPoint;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getTel() {
        return tel;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(new String[]{poiId, title, snippet, tel, provinceName, cityName, adName});
        out.writeDouble(latLonPoint.getLatitude());
        out.writeDouble(latLonPoint.getLongitude());
        out.writeInt(distance);
        List<String> urls = new ArrayList<>();
        for (Photo photo : photos) {
            urls.add(photo.getUrl());
        }
        out.writeStringList(urls);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            PoiItem item = new PoiItem(s[0], s[1], s[2], s[3], new LatLonPoint(in.readDouble(), in.readDouble()));
            item.provinceName = s[4];
            item.cityName = s[5];
            item.adName = s[6];
            item.distance = in.readInt();
            for (String url : in.createStringArrayList()) {
                item.photos.add(new Photo(url));
            }
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
