/*
 * Region tree in two levels: a named entry holds cities, and each city holds a list of area name
 * strings.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class CitysEntity {

    public String name;
    public List<CityBean> city;

    public static class CityBean {

        public String name;
        public List<String> area;

    }
}
