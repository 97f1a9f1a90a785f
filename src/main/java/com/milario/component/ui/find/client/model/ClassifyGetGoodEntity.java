package com.milario.component.ui.find.client.model;

import java.util.List;

/**
 * One goods item parsed from the response. The field names must match the JSON keys in the sample
 * above. Prices are kept as strings. classifyId does not appear in the sample.
 */
public class ClassifyGetGoodEntity {

    /**
     * id : 1
     * brand : 奥赛隆
     * yprice : 999
     * name : 商品名字
     * img : ["1212.img"]
     * status : 1
     * specification : 规格
     * recom_reason : 推荐理由
     * price : 899
     * capacity : 容量1
     * compound : 复配
     * specification_id : 型号
     * total : 1
     */

    public String id;
    public String brand;
    public String classifyId;
    public String yprice;
    public String name;
    public String status;
    public String specification;
    public String recom_reason;
    public String price;
    public String capacity;
    public String compound;
    public String specification_id;
    public int total;
    /**
     * Each image is an object with a name, e.g. [{"name":"1212.img"}].
     */
    public List<ImgBean> img;

    public static class ImgBean {
        /**
         * name : 1212.img
         */

        public String name;
    }
}
