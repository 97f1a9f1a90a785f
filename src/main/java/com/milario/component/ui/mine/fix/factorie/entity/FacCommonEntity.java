/*
 * Pairs a FacAgent location record with a superior int and an agent_type string.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FacCommonEntity {
    public FacAgent agent;
    public int superior;
    public String agent_type;
    /**
     * FacAgent keeps all its fields, id included, as strings, and the sample shows nickname can be
     * empty.
     */
    public static class FacAgent {

        /**
         * id : 1
         * city : 平顶山市
         * province : 河南省
         * nickname :
         * county : 新华区
         */

        public String id;
        public String city;
        public String province;
        public String nickname;
        public String county;
    }
}
