/*
 * Serializable goods row with string fields matching the sample JSON, plus two fields absent from
 * that sample: selectPickerEntity and isSelectPicker, which start as null and false until set.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class BigGoods implements Serializable {
    /*"id": "45",
        "merchid": "0",
        "title": "北京大水道啊",
        "thumb": "/attachment/images/3/2018/06/cgygkhckvv41m54lxc11J14Z4LknLh.png",
        "marketprice": "200.00",
        "salesreal": "500",
        "manufacturer": "nfasdf",
        "biaoqian": "sdfsdfasdfa"*/
    public String id;
    public String title;
    public String thumb;

    public String manufacturer;

    public String marketprice;
    public String salesreal;
    public String biaoqian;
    public String hasoption;//1多个最小价格，0为单规
    public String merchid;
    public SelectPickerEntity selectPickerEntity;
    public boolean isSelectPicker;
}
