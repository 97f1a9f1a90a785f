/*
 * Carries one invoice record and implements Android's Parcelable, so it can be passed between
 * components through a Parcel. A Parcel stores values by position with no field names. The Parcel
 * constructor therefore reads fields in exactly the order writeToParcel writes them, and the two
 * must be changed together.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FactorieInvoiceAllEntity implements Parcelable {

    public int id;
    public String orderNum;
    public long time;
    public String user_id;
    public String num;
    public String created_at;
    public String updated_at;
    public String people;
    public String mobile;
    public int type;
    public String status;
    public boolean isSelect;
    public int rise;
    public String risename;
    public String address;
    public String province;
    public String city;
    public String area;
    public int capacitor;
    public String bank;
    public String duty;
    public String card;
    public String officephone;
    public String officeaddress;

    /**
     * The only declared constructor. It reads id, type, user_id, status, orderNum, time and the
     * rest in the same order writeToParcel writes them. If a field is added at a different
     * position in one of the two methods, every later field reads the wrong value.
     */
    protected FactorieInvoiceAllEntity(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        user_id = in.readString();
        status = in.readString();
        orderNum = in.readString();
        time = in.readLong();
        num = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        rise = in.readInt();
        risename = in.readString();
        people = in.readString();
        mobile = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        capacitor = in.readInt();
        duty = in.readString();
        officeaddress = in.readString();
        bank = in.readString();
        card = in.readString();
        officephone = in.readString();
        // Read as one byte, where any nonzero value means true, matching the 1 or 0 written for
        // isSelect.
        isSelect = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static CREATOR. Android uses it to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    public static final Creator<FactorieInvoiceAllEntity> CREATOR = new Creator<FactorieInvoiceAllEntity>() {
        @Override
        public FactorieInvoiceAllEntity createFromParcel(Parcel in) {
            return new FactorieInvoiceAllEntity(in);
        }

        @Override
        public FactorieInvoiceAllEntity[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; the caller fills them.
            return new FactorieInvoiceAllEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel contains no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(user_id);
        dest.writeString(status);
        dest.writeString(orderNum);
        dest.writeLong(time);
        dest.writeString(num);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeInt(rise);
        dest.writeString(risename);
        dest.writeString(people);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeInt(capacitor);
        dest.writeString(duty);
        dest.writeString(officeaddress);
        dest.writeString(bank);
        dest.writeString(card);
        dest.writeString(officephone);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

}
