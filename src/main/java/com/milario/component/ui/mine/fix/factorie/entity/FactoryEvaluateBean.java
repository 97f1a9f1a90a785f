/*
 * Holds evaluation statistics for a factory, along with one page of individual evaluations nested
 * under data. The summary counts and rates sit on the outer class. The list and its total sit in
 * FactoryEvaluateBeanOne.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactoryEvaluateBean {
   /* "all_comment": 1,
            "favorable_rate": 100,
            "img_comment": 1,
            "new_comment": "12",
            "star_rate": 100,
*/
    public String all_comment;
    /**
     * The sample block shows these counts and rates as numbers, but the fields are Strings. They
     * display as text and must be parsed before comparing or computing.
     */
    public String favorable_rate;
    public String img_comment;
    public String new_comment;
    public String star_rate;
    public FactoryEvaluateBeanOne data;

    /**
     * This is a non-static inner class. Creating one by hand in Java needs an enclosing
     * FactoryEvaluateBean instance.
     */
    public class FactoryEvaluateBeanOne {
        /**
         * total : 1
         * data : [{"id":1,"nickname":"测试四","headimg":"/uploads/users/20190115/1550234056.jpg","order_id":1,"score":5,"content":"修车东西就别的过来捣乱","good_id":8,"reply_content":"哈哈哈","created_at":"2019-01-28 16:29:26","images":["/uploads/evaluate/20190123/1548212348.jpg","/uploads/evaluate/20190123/1548212348.jpg","/uploads/evaluate/20190123/1548212348.jpg"],"attr":["黑色","XL"],"good":{"id":8,"name":"日上电子皮炉","img":[{"img_name":"https://picsum.photos/600/400?image=920","img_id":8},{"img_name":"https://picsum.photos/600/400?image=250","img_id":8},{"img_name":"https://picsum.photos/600/400?image=100","img_id":8},{"img_name":"https://picsum.photos/600/400?image=600","img_id":8},{"img_name":"https://picsum.photos/600/400?image=800","img_id":8}]}}]
         */

        public String total;
        /**
         * The total is kept as a String, separate from data.size(), so it can differ from the
         * number of entries held here.
         */
        public List<FactoryEvaluateEntity> data;
    }
}
