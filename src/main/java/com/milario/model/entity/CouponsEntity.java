/*
 * Holds one coupon record in public fields, most of them Strings, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields into a Parcel in one fixed order.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Booleans travel as single bytes. backtype, desc and selected are not in that sequence, so a copy
 * rebuilt from a Parcel has them null or false. isExpand can also be reached through isExpand()
 * and setExpand().
 */
package com.milario.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponsEntity implements Parcelable {
    public String backtype;
    public String desc;
    public boolean selected;

    public String id;

    public String timelimit;

    public String coupontype;

    public String timedays;

    public String timestart;

    public String timeend;
    public String thumb;

    public String couponname;

    public String enough;

    public String deduct;
    public String discount;
    public String backmoney;

    public String backcredit;
    public String backredpack;
    public String bgcolor;

    public String credit;
    public String money;

    public String getmax;

    public String merchid;

    public String t;

    public String islimitlevel;

    public String limitmemberlevels;
    public String limitagentlevels;
    public String limitpartnerlevels;

    public String limitaagentlevels;
    public String limitgoodcatetype;
    public String limitgoodcateids;

    public String limitgoodtype;
    public String limitgoodids;
    public String tagtitle;

    public String settitlecolor;
    public String titlecolor;

    /**
     * Five booleans go into the Parcel as one byte each, each at its own fixed position: free,
     * past, backpre, canget and isExpand.
     */
    public boolean free;
    public boolean past;
    public String merchname;

    public String total;

    public String getstatus;

    public String gettypestr;
    public String timestr;
    public String css;
    public String backstr;

    public boolean backpre;

    public String _backmoney;

    public String cangetmax;

    public boolean canget;

    public String color;

    public String couponid;

    public String gettime;

    public String imgname;

    public String check;

    public String title2;

    public String iconurl;

    /**
     * This is the last value written to and read from the Parcel. A new field can go anywhere, as
     * long as writeToParcel and the Parcel constructor both put it at the same position.
     */
    public boolean isExpand;

    /**
     * Accessor pair over the public isExpand field; setting it through either route changes the
     * value that is parceled.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Leaves every String null and every boolean false, so callers set the public fields directly
     * afterwards.
     */
    public CouponsEntity() {
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that the flag would
     * need to mark.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in one fixed sequence. The Parcel carries no field names, so the reader
     * identifies values only by their position. Inserting, removing or reordering a line here
     * without the same change in the Parcel constructor shifts every later value into the wrong
     * field. For example, dropping the timelimit write would make the reader put the coupontype
     * value into timelimit.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.timelimit);
        dest.writeString(this.coupontype);
        dest.writeString(this.timedays);
        dest.writeString(this.timestart);
        dest.writeString(this.timeend);
        dest.writeString(this.thumb);
        dest.writeString(this.couponname);
        dest.writeString(this.enough);
        dest.writeString(this.deduct);
        dest.writeString(this.discount);
        dest.writeString(this.backmoney);
        dest.writeString(this.backcredit);
        dest.writeString(this.backredpack);
        dest.writeString(this.bgcolor);
        dest.writeString(this.credit);
        dest.writeString(this.money);
        dest.writeString(this.getmax);
        dest.writeString(this.merchid);
        dest.writeString(this.t);
        dest.writeString(this.islimitlevel);
        dest.writeString(this.limitmemberlevels);
        dest.writeString(this.limitagentlevels);
        dest.writeString(this.limitpartnerlevels);
        dest.writeString(this.limitaagentlevels);
        dest.writeString(this.limitgoodcatetype);
        dest.writeString(this.limitgoodcateids);
        dest.writeString(this.limitgoodtype);
        dest.writeString(this.limitgoodids);
        dest.writeString(this.tagtitle);
        dest.writeString(this.settitlecolor);
        dest.writeString(this.titlecolor);
        dest.writeByte(this.free ? (byte) 1 : (byte) 0);
        dest.writeByte(this.past ? (byte) 1 : (byte) 0);
        dest.writeString(this.merchname);
        dest.writeString(this.total);
        dest.writeString(this.getstatus);
        dest.writeString(this.gettypestr);
        dest.writeString(this.timestr);
        dest.writeString(this.css);
        dest.writeString(this.backstr);
        dest.writeByte(this.backpre ? (byte) 1 : (byte) 0);
        dest.writeString(this._backmoney);
        dest.writeString(this.cangetmax);
        dest.writeByte(this.canget ? (byte) 1 : (byte) 0);
        dest.writeString(this.color);
        dest.writeString(this.couponid);
        dest.writeString(this.gettime);
        dest.writeString(this.imgname);
        dest.writeString(this.check);
        dest.writeString(this.title2);
        dest.writeString(this.iconurl);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * readString gives back null wherever a null String was written, so fields that were unset
     * stay unset.
     */
    protected CouponsEntity(Parcel in) {
        this.id = in.readString();
        this.timelimit = in.readString();
        this.coupontype = in.readString();
        this.timedays = in.readString();
        this.timestart = in.readString();
        this.timeend = in.readString();
        this.thumb = in.readString();
        this.couponname = in.readString();
        this.enough = in.readString();
        this.deduct = in.readString();
        this.discount = in.readString();
        this.backmoney = in.readString();
        this.backcredit = in.readString();
        this.backredpack = in.readString();
        this.bgcolor = in.readString();
        this.credit = in.readString();
        this.money = in.readString();
        this.getmax = in.readString();
        this.merchid = in.readString();
        this.t = in.readString();
        this.islimitlevel = in.readString();
        this.limitmemberlevels = in.readString();
        this.limitagentlevels = in.readString();
        this.limitpartnerlevels = in.readString();
        this.limitaagentlevels = in.readString();
        this.limitgoodcatetype = in.readString();
        this.limitgoodcateids = in.readString();
        this.limitgoodtype = in.readString();
        this.limitgoodids = in.readString();
        this.tagtitle = in.readString();
        this.settitlecolor = in.readString();
        this.titlecolor = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each boolean.
        this.free = in.readByte() != 0;
        this.past = in.readByte() != 0;
        this.merchname = in.readString();
        this.total = in.readString();
        this.getstatus = in.readString();
        this.gettypestr = in.readString();
        this.timestr = in.readString();
        this.css = in.readString();
        this.backstr = in.readString();
        this.backpre = in.readByte() != 0;
        this._backmoney = in.readString();
        this.cangetmax = in.readString();
        this.canget = in.readByte() != 0;
        this.color = in.readString();
        this.couponid = in.readString();
        this.gettime = in.readString();
        this.imgname = in.readString();
        this.check = in.readString();
        this.title2 = in.readString();
        this.iconurl = in.readString();
        this.isExpand = in.readByte() != 0;
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild CouponsEntity
     * objects and arrays of them from a Parcel.
     */
    public static final Creator<CouponsEntity> CREATOR = new Creator<CouponsEntity>() {
        @Override
        public CouponsEntity createFromParcel(Parcel source) {
            return new CouponsEntity(source);
        }

        @Override
        public CouponsEntity[] newArray(int size) {
            return new CouponsEntity[size];
        }
    };
}
