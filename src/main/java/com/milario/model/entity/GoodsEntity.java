/*
 * Carries one goods item's fields, nearly all as Strings even where the values are numeric, and
 * lets Android pass it between components as a Parcelable. The Parcel constructor reads values
 * back in exactly the order writeToParcel writes them, and CREATOR is the entry point the platform
 * calls to rebuild instances. Boolean flags travel as one byte each. A few fields are never
 * written to the Parcel, so a rebuilt copy holds them at their defaults.
 */
package com.milario.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Numeric-looking fields such as price, stock and groupnum are Strings, so callers must parse them
 * and handle null or empty text before doing arithmetic.
 */
public class GoodsEntity implements Parcelable {

    public String id;
    public String thumb;
    public String sales;
    public String salesreal;
    public String issendfree;
    public String title;
    public String productprice;
    public String marketprice;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list stays null
     * after a Parcel round trip.
     */
    public List<String> lablename;
    /**
     * Parceled as a typed list through CouponsEntity.CREATOR, so CouponsEntity must itself be
     * Parcelable for reading and writing to work.
     */
    public List<CouponsEntity> coupons;
    public String total;
    public String status;
    public String goodsid;
    public String stock;
    public String discounts;
    public String isdiscount_discounts;
    public String deleted;
    public String optionstock;
    public String optiontitle;
    public String optionid;
    public String specs;
    public String minbuy;
    public String unit;
    public String merchid;
    public String merchsale;
    public String selected;
    public String cart_number;
    public String cantbuy;
    public String oldprice;
    public String totalmaxbuy;
    /**
     * authprice, currency_type, good_status, keywords and member_auth are not written to the
     * Parcel, so a copy rebuilt from one holds null in each.
     */
    public String authprice;
    public String currency_type;
    public String good_status;
    public String keywords;
    public String member_auth;
    public String gid;//竞价商品id
    public String money;//竞价成本金额

    //拼团部分
    public GroupItemEntity group_list;
    /**
     * unit_price and groupstype, like group_list just above, are skipped by writeToParcel and come
     * back null after parcelling, while groupsprice, groupnum and headsmoney are kept.
     */
    public String unit_price;//	单买原价	number
    public String groupsprice;//	拼团价	number
    public String groupstype;//	商品拼团类型 1(开团者购买) 2(任何人购买)	number
    public String groupnum;//	拼团人数	number
    public String headsmoney;//	开团佣金	number

    //满减满额部分
    public String minprice;//	满减条件
    public String deductenough;//优惠信息

    //商品是否选中
    public boolean checked;
    public String name;

    /**
     * Returns the same checked flag that is parceled as a single byte, so the selection survives a
     * Parcel round trip.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Only assigns the flag; nothing else is notified, so a view showing the selection must be
     * refreshed by its caller.
     */
    public void setChecked(boolean checked) {

        this.checked = checked;
    }

    public static class ThumbBean implements Serializable {

        @SerializedName("1")
        public String keyOneValue;

    }

    public String xlimg;//	商品规格图片地址	string
    public String price;//	商品价格	number
    public String subtitle;//	商品卖点	string
    /**
     * labelname, unlike lablename above, is not parceled, so it is null in a copy rebuilt from a
     * Parcel.
     */
    public String labelname;//	角标文字
    public String isdiscount;//	是否促销	number
    public String isdiscount_time;//	限时购结束时间	number
    public String bargain;//	可砍价标识	number
    public String type;//	商品类型 1普通商品，2虚拟商品	number
    public String ispresell;//	商品是否为预售商品	number
    public String virtual;//	虚拟商品模板	number
    public String hasoption;//	是否有规格	number
    public String video;//	视频地址	string
    public String hascommission;//	商品佣金比例类型 0无规格单独比例，1有规格单独比例	number
    public String nocommission;//	是否参与分销佣金 0参与，1不参与	number
    public String commission;//	无规格佣金比例	number
    public String commission1_rate;//	无规格佣金比例	number
    public String commission1_pay;//	无规格佣金指导价	number
    public String presellprice;//预售价格	预售金额	number
    public String buylevels;//	可购买会员等级	array
    public String buygroups;//	可购买会员组	array
    public String levelbuy;//	购买内容	string
    public String groupbuy;//	购买内容	string
    public String seecommission;//佣金显示

    public String cansee;//	是否可见	number
    public String seetitle;//不可见提示文字	string
    public String percent;//	最大抵扣积分百分比	number
    public String isxlbuy;//	是否支持虚拟币抵扣	number
    public String maxbuy;//	限购件数 0不限购	number

    //新导购商品详情
    public boolean hasdiscount;
    public String cates;
    public String promotionprice;
    public String taskdiscountprice;

    public String discountprice;
    public String discounttype;
    public String isdiscountunitprice;
    public String discountunitprice;
    public String price0;
    public String price1;
    public String price2;
    public String specs_name;

    //订单商品详情部分
    public String gprice;//	订单商品表适用属性	number
    public String optionname;//	订单商品表适用属性	string

    public String ordergoodsid;//	订单商品表商品id

    //退换货信息
    public boolean refund;//退款
    public boolean returngoods;//退货退款
    public boolean exchange;//换货
    //退款信息
    public String single_refundstate;
    //任务中心
    public boolean isFirst;
    public boolean showLine;

    //拼团
    public String groupPrice;//拼团接口的groupsprice
    public String groupName;//拼团里面的type字段

    public boolean isGroup;

    public String corner_img;//商品角标

    public String haiwai;//是否是海淘 0普通 1海外直邮 2保不同国内
    public String shorttitle;//商品短标题

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * declared explicitly; it leaves every reference field null and every boolean false.
     */
    public GoodsEntity() {
    }

    /**
     * Parcel values carry no names, so each read must match the write at the same position;
     * inserting one read without its write shifts every later value, e.g. an extra read after name
     * would consume xlimg's text and put subtitle's text into xlimg.
     */
    protected GoodsEntity(Parcel in) {
        id = in.readString();
        thumb = in.readString();
        sales = in.readString();
        salesreal = in.readString();
        issendfree = in.readString();
        title = in.readString();
        productprice = in.readString();
        marketprice = in.readString();
        lablename = in.createStringArrayList();
        coupons = in.createTypedArrayList(CouponsEntity.CREATOR);
        total = in.readString();
        status = in.readString();
        goodsid = in.readString();
        stock = in.readString();
        discounts = in.readString();
        isdiscount_discounts = in.readString();
        deleted = in.readString();
        optionstock = in.readString();
        optiontitle = in.readString();
        optionid = in.readString();
        specs = in.readString();
        minbuy = in.readString();
        unit = in.readString();
        merchid = in.readString();
        merchsale = in.readString();
        selected = in.readString();
        cart_number = in.readString();
        cantbuy = in.readString();
        oldprice = in.readString();
        totalmaxbuy = in.readString();
        // A boolean comes back true for any non-zero byte; writeToParcel writes 1 for true and 0
        // for false.
        checked = in.readByte() != 0;
        name = in.readString();
        xlimg = in.readString();
        subtitle = in.readString();
        minprice = in.readString();
        isdiscount = in.readString();
        isdiscount_time = in.readString();
        bargain = in.readString();
        type = in.readString();
        ispresell = in.readString();
        virtual = in.readString();
        hasoption = in.readString();
        video = in.readString();
        hascommission = in.readString();
        nocommission = in.readString();
        commission = in.readString();
        commission1_rate = in.readString();
        commission1_pay = in.readString();
        presellprice = in.readString();
        buylevels = in.readString();
        buygroups = in.readString();
        levelbuy = in.readString();
        groupbuy = in.readString();
        seecommission = in.readString();
        cansee = in.readString();
        seetitle = in.readString();
        percent = in.readString();
        isxlbuy = in.readString();
        maxbuy = in.readString();
        hasdiscount = in.readByte() != 0;
        cates = in.readString();
        promotionprice = in.readString();
        taskdiscountprice = in.readString();
        discountprice = in.readString();
        discounttype = in.readString();
        isdiscountunitprice = in.readString();
        discountunitprice = in.readString();
        price0 = in.readString();
        price1 = in.readString();
        price2 = in.readString();
        // price is read here, after price2, to match its position in writeToParcel rather than its
        // earlier declaration.
        price = in.readString();
        specs_name = in.readString();
        gprice = in.readString();
        optionname = in.readString();
        deductenough = in.readString();
        ordergoodsid = in.readString();
        refund = in.readByte() != 0;
        returngoods = in.readByte() != 0;
        exchange = in.readByte() != 0;
        single_refundstate = in.readString();
        isFirst = in.readByte() != 0;
        showLine = in.readByte() != 0;
        groupPrice = in.readString();
        groupName = in.readString();
        isGroup = in.readByte() != 0;
        // money, groupid and manufacturer follow isGroup here even though they are declared
        // elsewhere in the class; only the write order decides where each is read.
        money = in.readString();
        groupid = in.readString();
        manufacturer = in.readString();
        corner_img = in.readString();
        haiwai = in.readString();
        shorttitle = in.readString();
        // groupnum, groupsprice, headsmoney and gid close the sequence, mirroring the last four
        // writes.
        groupnum = in.readString();
        groupsprice = in.readString();
        headsmoney = in.readString();
        gid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unmarshal the type; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel in) {
            return new GoodsEntity(in);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; each field is written in a fixed order that the Parcel constructor
     * mirrors, with booleans as bytes and the two lists through writeStringList and
     * writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(thumb);
        dest.writeString(sales);
        dest.writeString(salesreal);
        dest.writeString(issendfree);
        dest.writeString(title);
        dest.writeString(productprice);
        dest.writeString(marketprice);
        // A null list writes a -1 length marker, which the reading side turns back into null.
        dest.writeStringList(lablename);
        dest.writeTypedList(coupons);
        dest.writeString(total);
        dest.writeString(status);
        dest.writeString(goodsid);
        dest.writeString(stock);
        dest.writeString(discounts);
        dest.writeString(isdiscount_discounts);
        dest.writeString(deleted);
        dest.writeString(optionstock);
        dest.writeString(optiontitle);
        dest.writeString(optionid);
        dest.writeString(specs);
        dest.writeString(minbuy);
        dest.writeString(unit);
        dest.writeString(merchid);
        dest.writeString(merchsale);
        dest.writeString(selected);
        dest.writeString(cart_number);
        dest.writeString(cantbuy);
        dest.writeString(oldprice);
        dest.writeString(totalmaxbuy);
        // true becomes byte 1 and false byte 0; e.g. checked=true writes 1, and the constructor
        // reads 1 != 0 as true.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(name);
        dest.writeString(xlimg);
        dest.writeString(subtitle);
        dest.writeString(minprice);
        dest.writeString(isdiscount);
        dest.writeString(isdiscount_time);
        dest.writeString(bargain);
        dest.writeString(type);
        dest.writeString(ispresell);
        dest.writeString(virtual);
        dest.writeString(hasoption);
        dest.writeString(video);
        dest.writeString(hascommission);
        dest.writeString(nocommission);
        dest.writeString(commission);
        dest.writeString(commission1_rate);
        dest.writeString(commission1_pay);
        dest.writeString(presellprice);
        dest.writeString(buylevels);
        dest.writeString(buygroups);
        dest.writeString(levelbuy);
        dest.writeString(groupbuy);
        dest.writeString(seecommission);
        dest.writeString(cansee);
        dest.writeString(seetitle);
        dest.writeString(percent);
        dest.writeString(isxlbuy);
        dest.writeString(maxbuy);
        dest.writeByte((byte) (hasdiscount ? 1 : 0));
        dest.writeString(cates);
        dest.writeString(promotionprice);
        dest.writeString(taskdiscountprice);
        dest.writeString(discountprice);
        dest.writeString(discounttype);
        dest.writeString(isdiscountunitprice);
        dest.writeString(discountunitprice);
        dest.writeString(price0);
        dest.writeString(price1);
        dest.writeString(price2);
        // price is written after price2, not in declaration order, and the constructor reads it at
        // the same point.
        dest.writeString(price);
        dest.writeString(specs_name);
        dest.writeString(gprice);
        dest.writeString(optionname);
        dest.writeString(deductenough);
        dest.writeString(ordergoodsid);
        dest.writeByte((byte) (refund ? 1 : 0));
        dest.writeByte((byte) (returngoods ? 1 : 0));
        dest.writeByte((byte) (exchange ? 1 : 0));
        dest.writeString(single_refundstate);
        dest.writeByte((byte) (isFirst ? 1 : 0));
        dest.writeByte((byte) (showLine ? 1 : 0));
        dest.writeString(groupPrice);
        dest.writeString(groupName);
        dest.writeByte((byte) (isGroup ? 1 : 0));
        dest.writeString(money);
        // groupid and manufacturer are declared at the end of the class but written here, between
        // money and corner_img.
        dest.writeString(groupid);
        dest.writeString(manufacturer);
        dest.writeString(corner_img);
        dest.writeString(haiwai);
        dest.writeString(shorttitle);
        dest.writeString(groupnum);
        dest.writeString(groupsprice);
        dest.writeString(headsmoney);
        dest.writeString(gid);
    }


    /**
     * Declared after the methods yet parceled between groupid and corner_img; where a field is
     * declared has no effect on Parcel order.
     */
    public String manufacturer;//生产商

    public String groupid;
}
