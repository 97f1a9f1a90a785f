/*
 * Pairs a title string with a list of content strings, as in the sample of item names above.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientCitys {

    /**
     * title : market_buy
     * content : ["自定义购买","机油","机滤","空滤","汽滤","硅油","雪种","机修","方向机","转向泵","增压器","钣金","机台","沉迷","火花塞"]
     */

    public String title;
    public List<String> content;

}
