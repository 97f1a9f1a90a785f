/*
 * Region records for a cascading picker: a province that carries its cities, plus city and
 * district types with the same id, pid, name and coordinate fields. Each type implements
 * IPickerViewData by returning its name as the picker label, and Parcelable so it can be passed
 * between components. A province parcels its own fields and then its city list, and each city is
 * rebuilt through AddressCity.CREATOR, so both types must keep their field order. Districts are
 * not parcelled inside provinces or cities and travel on their own.
 */
package com.milario.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milario.component.widget.pickview.model.IPickerViewData;

import java.util.List;

public class AddressProvince implements IPickerViewData, Parcelable {

    public String id;
    public String pid;
    public String name;
    public String fullname;
    public String first;
    public double lng;
    public double lat;
    public List<AddressCity> cities;

    /**
     * Picker label is the short name, not fullname.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is a contract with the Parcel constructor below: five strings, two doubles,
        // then the typed city list.
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.fullname);
        dest.writeString(this.first);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
        // A null list is written as a marker and read back as null; each city writes itself
        // through its own writeToParcel.
        dest.writeTypedList(this.cities);
    }

    public AddressProvince() {
    }

    /**
     * Must read in exactly the write order: strings, lng before lat, then the city list.
     */
    protected AddressProvince(Parcel in) {
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.fullname = in.readString();
        this.first = in.readString();
        this.lng = in.readDouble();
        this.lat = in.readDouble();
        // Rebuilds each city with AddressCity.CREATOR, so AddressCity's write and read order must
        // also agree.
        this.cities = in.createTypedArrayList(AddressCity.CREATOR);
    }

    /**
     * Platform entry point for unparcelling; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<AddressProvince> CREATOR = new Parcelable.Creator<AddressProvince>() {
        @Override
        public AddressProvince createFromParcel(Parcel source) {
            return new AddressProvince(source);
        }

        @Override
        public AddressProvince[] newArray(int size) {
            return new AddressProvince[size];
        }
    };


    /**
     * City level of the picker; same fields as a province but no child list, so districts are not
     * carried inside it.
     */
    public static class AddressCity implements IPickerViewData, Parcelable {
        public String id;
        public String pid;
        public String name;
        public String fullname;
        public String first;
        public double lng;
        public double lat;

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Debug text listing every field; lng and lat print unquoted as numbers.
         */
        @Override
        public String toString() {
            return "AddressCity{" +
                    "id='" + id + '\'' +
                    ", pid='" + pid + '\'' +
                    ", name='" + name + '\'' +
                    ", fullname='" + fullname + '\'' +
                    ", first='" + first + '\'' +
                    ", lng=" + lng +
                    ", lat=" + lat +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order matches the protected constructor: strings first, then lng and lat.
            dest.writeString(this.id);
            dest.writeString(this.pid);
            dest.writeString(this.name);
            dest.writeString(this.fullname);
            dest.writeString(this.first);
            dest.writeDouble(this.lng);
            dest.writeDouble(this.lat);
        }

        public AddressCity() {
        }

        protected AddressCity(Parcel in) {
            this.id = in.readString();
            this.pid = in.readString();
            this.name = in.readString();
            this.fullname = in.readString();
            this.first = in.readString();
            this.lng = in.readDouble();
            this.lat = in.readDouble();
        }

        public static final Parcelable.Creator<AddressCity> CREATOR = new Parcelable.Creator<AddressCity>() {
            @Override
            public AddressCity createFromParcel(Parcel source) {
                return new AddressCity(source);
            }

            @Override
            public AddressCity[] newArray(int size) {
                return new AddressCity[size];
            }
        };
    }

    /**
     * District level of the picker; a leaf type with no children, parcelled on its own.
     */
    public static class AddressDis implements IPickerViewData, Parcelable {
        public String id;
        public String pid;
        public String name;
        public String fullname;
        public String first;
        public double lng;
        public double lat;

        @Override
        public String getPickerViewText() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same seven-field layout as AddressCity; keep the write and read order in step.
            dest.writeString(this.id);
            dest.writeString(this.pid);
            dest.writeString(this.name);
            dest.writeString(this.fullname);
            dest.writeString(this.first);
            dest.writeDouble(this.lng);
            dest.writeDouble(this.lat);
        }

        public AddressDis() {
        }

        protected AddressDis(Parcel in) {
            this.id = in.readString();
            this.pid = in.readString();
            this.name = in.readString();
            this.fullname = in.readString();
            this.first = in.readString();
            this.lng = in.readDouble();
            this.lat = in.readDouble();
        }

        public static final Parcelable.Creator<AddressDis> CREATOR = new Parcelable.Creator<AddressDis>() {
            @Override
            public AddressDis createFromParcel(Parcel source) {
                return new AddressDis(source);
            }

            @Override
            public AddressDis[] newArray(int size) {
                return new AddressDis[size];
            }
        };
    }
}
