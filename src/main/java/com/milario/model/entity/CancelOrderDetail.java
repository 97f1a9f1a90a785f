/*
 * Cancellation details for an order: amounts, a delivery address, the goods involved and
 * selectable cancel reasons. It is Parcelable, but writeToParcel and the Parcel constructor carry
 * only id, buobimoney, price and goods, in that order, so address and reson are null after
 * unparcelling. OrderCancelReason parcels its own four strings and can be sent separately.
 */
package com.milario.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CancelOrderDetail implements Parcelable {

    /**
     * id : 1,
     * price : 100.00,
     * buobimoney : 100,
     * goods : [
     * {
     * "id": "63",
     * "goodsid": "63",
     * "img": "/attachment/images/3/2018/05/be8c25f0ef43992938a324525c028239.jpg",
     * "price": 3900,
     * "buobi": 3000,
     * "precount": "1",
     * "name": "北京大水道啊1",
     * "optionname": "",
     * "cancelstate": "0"
     * }
     * ]
     * reason : [
     * {
     * "id": "1",
     * "title": "我不想要了",
     * "code": "Refund-0",
     * "status": "1"
     * },
     * {
     * "id": "2",
     * "title": "少了一个商品",
     * "code": "Refund-1",
     * "status": "1"
     * }
     * ]
     */

    public String id;
    public String price;
    public String buobimoney;
    public AddressEntity address;
    public List<GoodsEntity> goods;
    public List<OrderCancelReason> reson;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // buobimoney is written before price, the reverse of declaration order; the constructor
        // reads in this same order.
        dest.writeString(this.id);
        dest.writeString(this.buobimoney);
        dest.writeString(this.price);
        // Each GoodsEntity writes itself and is rebuilt through GoodsEntity.CREATOR on read.
        dest.writeTypedList(this.goods);
    }

    /**
     * The only declared constructor, so Java supplies no no-argument one for this class.
     */
    protected CancelOrderDetail(Parcel in) {
        this.id = in.readString();
        this.buobimoney = in.readString();
        this.price = in.readString();
        this.goods = in.createTypedArrayList(GoodsEntity.CREATOR);
    }

    public static final Creator<CancelOrderDetail> CREATOR = new Creator<CancelOrderDetail>() {
        @Override
        public CancelOrderDetail createFromParcel(Parcel source) {
            return new CancelOrderDetail(source);
        }

        @Override
        public CancelOrderDetail[] newArray(int size) {
            return new CancelOrderDetail[size];
        }
    };

    /**
     * One cancel reason; the sample shows code values such as Refund-0 with status 1.
     */
    public static class OrderCancelReason implements Parcelable {
        public String id;
        public String title;
        public String code;
        public String status;


        /**
         * Four strings in declaration order; the protected constructor must read them identically.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.code);
            dest.writeString(this.status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Again the only constructor, so this class has no no-argument form either.
         */
        protected OrderCancelReason(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.code = in.readString();
            this.status = in.readString();
        }

        public static final Creator<OrderCancelReason> CREATOR = new Creator<OrderCancelReason>() {
            @Override
            public OrderCancelReason createFromParcel(Parcel source) {
                return new OrderCancelReason(source);
            }

            @Override
            public OrderCancelReason[] newArray(int size) {
                return new OrderCancelReason[size];
            }
        };
    }
}
