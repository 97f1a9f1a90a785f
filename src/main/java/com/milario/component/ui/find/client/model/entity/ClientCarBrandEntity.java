package com.milario.component.ui.find.client.model.entity;

import java.util.List;

/**
 * Brand index grouped by letter: key names the group, and list holds ListBean entries whose type
 * is a letter and whose data holds the brands in that group.
 */
public class ClientCarBrandEntity {
    /**
     * key : A
     * list : [{"type":"A","data":[{"cm_brand":"阿尔法罗密欧","cm_brand_letter":"A","cm_brand_image_url":"FqkocBZrAmLtsVbPQrhKMixDd6S4"},{"cm_brand":"AC Schnitzer","cm_brand_letter":"A","cm_brand_image_url":"FnHvYdiCPgJ_GWCd-uZNKOXa1qUr"}]}]
     */

    public String key;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * type : A
         * data : [{"cm_brand":"阿尔法罗密欧","cm_brand_letter":"A","cm_brand_image_url":"FqkocBZrAmLtsVbPQrhKMixDd6S4"},{"cm_brand":"AC Schnitzer","cm_brand_letter":"A","cm_brand_image_url":"FnHvYdiCPgJ_GWCd-uZNKOXa1qUr"}]
         */

        public String type;
        public List<DataBean> data;

        /**
         * Each DataBean is one brand inside a letter group, holding the brand name, its letter and
         * an image reference string.
         */
        public static class DataBean {
            /**
             * cm_brand : 阿尔法罗密欧
             * cm_brand_letter : A
             * cm_brand_image_url : FqkocBZrAmLtsVbPQrhKMixDd6S4
             */

            public String cm_brand;
            /**
             * In the sample above, this letter repeats the parent ListBean type, so both carry the
             * grouping.
             */
            public String cm_brand_letter;
            public String cm_brand_image_url;
        }
    }
}
