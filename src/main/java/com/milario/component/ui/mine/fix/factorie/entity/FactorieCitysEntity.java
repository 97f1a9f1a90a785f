/*
 * Models a three-level place tree. Each entity names a top-level region, its city list holds
 * CityBean entries, and each CityBean lists its areas as plain strings.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieCitysEntity {


    /**
     * name : 北京
     * city : [{"name":"北京市","area":["石景山区","顺义区","大兴区","通州区","延庆区","丰台区","西城区","东城区","平谷区","怀柔区","房山区","密云区","门头沟区","昌平区","朝阳区","海淀区"]}]
     */

    public String name;
    public List<CityBean> city;

    public static class CityBean {
        /**
         * name : 北京市
         * area : ["石景山区","顺义区","大兴区","通州区","延庆区","丰台区","西城区","东城区","平谷区","怀柔区","房山区","密云区","门头沟区","昌平区","朝阳区","海淀区"]
         */

        public String name;
        /**
         * area holds names only, with no ids, so any lookup has to match on the text.
         */
        public List<String> area;
    }
}
