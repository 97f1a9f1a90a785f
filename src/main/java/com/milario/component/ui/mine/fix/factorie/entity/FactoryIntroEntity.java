/*
 * Holds a shop description text and a list of description images, each wrapped in ImageBean with a
 * single path.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactoryIntroEntity {


    /**
     * shop_description : 123
     * shop_description_img : [{"imgPath":"/uploads/users/20190115/1547540843.png"}]
     */

    public String shop_description;
    /**
     * In the sample each image path is server-relative and starts with /uploads.
     */
    public List<ImageBean> shop_description_img;

    public static class ImageBean {
        /**
         * imgPath : /uploads/users/20190115/1547540843.png
         */

        public String imgPath;
    }
}
