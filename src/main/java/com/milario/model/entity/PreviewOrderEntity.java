/*
 * Order preview before checkout: delivery address, CartGoodsBean goods, price and deduction
 * amounts, coupon, card, seckill, invoice, store and carrier flags, and merchant options. Amounts
 * are strings. enoughdeduct, gift, fullbackgoods and enoughmoney are typed Object, so their shape
 * is not fixed here, and readers must check the runtime type before casting.
 */
package com.milario.model.entity;

import com.milario.model.bean.CartGoodsBean;

import java.io.Serializable;
import java.util.List;

public class PreviewOrderEntity implements Serializable {

    /**
     * Primitive booleans such as fields and f_data read false when never set.
     */
    public boolean fields;
    public String id;
    public String gifttitle;
    public AddressEntity address;
    public String giftid;
    public String discountprice;
    public String chiefmoney;
    public String name;
    public String isdiscountprice;
    public boolean isforceverifystore;
    public String currency;
    public String groupids;
    public String headsmoney;
    public String coupon_deductprice;
    public String deductprice;
    public String deductcredit;
    public String totalprice;
    public Object enoughdeduct;
    public boolean card_free_dispatch;
    public boolean f_data;
    public String dispatch_price;
    public String packageid;
    public String fromquick;
    public String buyagain;
    public Object gift;
    public String price;
    public String total;

    public String couponprices;
    public String is_currency;
    public String m2c_open;
    public Object fullbackgoods;
    public boolean isonlyverifygoods;
    public String goodsprice;
    public String seckill_payprice;
    public String c2m_open;
    public String seckill_price;
    public boolean isverify;
    public boolean changenum;
    public String couponcount;
    public String carddiscountprice;
    public String taskdiscountprice;
    public String deductcredit2;
    public Object enoughmoney;
    public String dkcurrency;
    public boolean carrierInfo;
    public String invoicename;
    public boolean storeInfo;
    public boolean hasinvoice;
    public String seckill_dispatchprice;
    public boolean showenough;
    public String later_currency;

    public boolean isvirtual;

    /**
     * Goods use CartGoodsBean from the bean package, not GoodsEntity as the order classes do.
     */
    public List<CartGoodsBean> goods;

    public String merchid;


    public String realprice;

    public String endprice;

    public String huobi;

    public String deductmoney;

    public String coupongoodprice;

    public String coupondeduct_text;

    public boolean canusecard;




    public boolean showAddress;

    public String currencymoney;

    public String integral;

    public boolean showTab;

    public String rehuobi;

    public boolean merch_showenough;

    /**
     * A string, while enoughdeduct is an Object; they are separate fields with no link between
     * them here.
     */
    public String merch_enoughdeduct;

    public String storeids;

    public String auth_discount;

    public String pickuptext;
    public String order_type;
    public String merch_enoughmoney;

    public String deductmoneynum;

    public String city_express_state;
    public String set_mobile;
    public String set_realname;

    public String fromcart;
    public String idcard;


}
