/*
 * Banner record with a src string, an id, a sort held as a String rather than a number, and a list
 * of Img entries, each carrying a name.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientHomeTopBannerEntity {

    public String src;
    public int id;
    public String name;
    public String type;
    public String sort;
    public String created_at;
    public String updated_at;
    public List<Img> img;

    public static class Img {

        public String name;

    }
}
