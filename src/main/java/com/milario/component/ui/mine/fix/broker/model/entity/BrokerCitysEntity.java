/*
 * A three-level place tree: a name, its list of CityBean, and each city's list of area strings.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerCitysEntity {

    public String name;
    public List<CityBean> city;

    public static class CityBean {
        public String name;
        public List<String> area;
    }
}
