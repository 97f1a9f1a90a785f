/*
 * Holds a list of saved addresses. Each DataBean has a contact name and phone, province, city and
 * county plus a street address, and int type and status codes. Both levels implement Serializable,
 * so the whole list can go through Java serialization only while DataBean keeps that interface.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.io.Serializable;
import java.util.List;

public class FactorieAddressListEntity implements Serializable {
        public List<DataBean> data;

        public static class DataBean implements Serializable{
            /**
             * id : 9
             * user_id : 139
             * type : 1
             * province : 北京市
             * city : 北京市
             * county : 海淀区
             * status : 0
             * created_at : 2019-07-04 18:04:04
             * updated_at : 2019-07-05 16:35:15
             */
            public int id;

            /**
             * user_id is text while id, type and status are ints.
             */
            public String user_id;

            /**
             * type and status are int codes, with 1 and 0 in the sample.
             */
            public int type;

            public String name;

            public String phone;

            public String province;

            public String city;

            public String county;

            public String address;

            public int status;

            public String created_at;

            public String updated_at;

        }
}
