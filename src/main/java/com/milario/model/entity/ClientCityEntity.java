package com.milario.model.entity;

import java.util.List;

public class ClientCityEntity {
    public List<ClientCityData> data;
    /**
     * Entries can repeat, as the sample below shows.
     */
    public List<String> hot;

    /**
     * One letter group: name is the letter, and data holds the city names under it.
     */
    public static class ClientCityData {
        /**
         * name : b
         * data : ["北京","保定","鞍山","安庆","安阳","宝鸡","北海","蚌埠","包头","北屯","巴音郭楞","白沙","白城","白山","白银","滨州","巴彦淖尔","本溪","北安"]
         */

        public String name;
        public List<String> data;
    }
    /**
     *        data:[
     { name: "a", data: ["北京", "上海", "深圳"] },
     { name: "b", data: ["北京", "上海", "深圳"] },
     { name: "c", data: ["北京", "上海", "深圳"] },
     { name: "d", data: ["北京", "上海", "深圳"] },
     { name: "e", data: ["北京", "上海", "深圳"] },
     { name: "f", data: ["北京", "上海", "深圳"] },
     ],
     hot:["北京", "上海", "广州", "深圳", "杭州", "杭州", "杭州"]*/
}
