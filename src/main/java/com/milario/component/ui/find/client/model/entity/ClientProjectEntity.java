/*
 * Service project with id, name, price and yprice strings, and a list of image entries that carry
 * only a name.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientProjectEntity {

    public int id;
    public String name;
    public String price;
    public String yprice;
    public List<ImgBean> img;

    public static class ImgBean {

        public String name;
    }
}
