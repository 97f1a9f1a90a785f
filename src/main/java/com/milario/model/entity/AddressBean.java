/*
 * Parcelable address record with id, pid, names and a longitude/latitude pair, so it can be put
 * into Android Intents and Bundles. writeToParcel and the Parcel constructor move the seven fields
 * in one fixed order, and CREATOR is the hook the platform uses to rebuild instances.
 */
package com.milario.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {
    public String id;
    public String pid;
    public String name;
    public String fullname;
    public String first;
    public double lng;
    public double lat;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reading constructor exactly: five strings, then lng, then lat.
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.fullname);
        dest.writeString(this.first);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
    }

    public AddressBean() {
    }

    /**
     * Reads fields back in the same order they were written; any reordering silently mixes values
     * between fields.
     */
    protected AddressBean(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.fullname = in.readString();
        this.first = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
    }

    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };


}
