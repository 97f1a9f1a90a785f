/*
 * Describes one listed service project tied to a factory_id, with a type code, a price string and
 * a list of image names.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieBusinessProjectListEntity {


        /**
         * factory_id : 1
         * id : 1
         * name : 普通话
         * price : 3.1
         * img : [{"name":""}]
         * type : 1
         */

        public int factory_id;
        public int id;
        public String name;
        /**
         * price is a string such as 3.1, so the decimal is kept exactly as sent.
         */
        public String price;
        public int type;
        public List<ImgBean> img;

        /**
         * ImgBean holds only a name, and the sample shows that name empty.
         */
        public static class ImgBean {
            /**
             * name :
             */

            public String name;

        }
}
