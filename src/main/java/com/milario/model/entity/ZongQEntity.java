/*
 * Serializable model of a reply that groups IdentifyEntity records: one in self, plus lists named
 * approved and auditing. Fields are public and assigned directly, with no checks. Both nested
 * classes implement Serializable too, because Java serialization of items needs every object it
 * reaches to be serializable.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @describe：接口返回数据 结构体
 */

public class ZongQEntity implements Serializable {

    public ZongQ items;
    /**
     * Static nested, so it can be created without a ZongQEntity instance.
     */
    public static class ZongQ implements Serializable {
        public IdentifyEntity self;
        public List<IdentifyEntity> approved;
        public List<IdentifyEntity> auditing;
    }

    /**
     * Every field is a String, including dates, ids and status, so any parsing or comparison is
     * left to callers.
     */
    public static class IdentifyEntity implements Serializable {
        public String applyId;
        public String auditAt;
        public String createAt;
        public String idCard;
        public String idCardImg1;
        public String idCardImg2;
        public String mobile;
        public String name;
        public String opUid;
        public String orgId;
        public String orgName;
        public String reason;
        public String status;
        public String type;
        public String zibei;
        public String uid;
        public String zongqinName;
        public String zongqinMobile;
        public String zongqinStatus;

        @Override
        public String toString() {
            // Builds a one-line summary of the fields that leaves out zongqinName and
            // zongqinMobile.
            return "IdentifyEntity{" +
                    "applyId='" + applyId + '\'' +
                    ", auditAt='" + auditAt + '\'' +
                    ", createAt='" + createAt + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", idCardImg1='" + idCardImg1 + '\'' +
                    ", idCardImg2='" + idCardImg2 + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", name='" + name + '\'' +
                    ", opUid='" + opUid + '\'' +
                    ", orgId='" + orgId + '\'' +
                    ", orgName='" + orgName + '\'' +
                    ", reason='" + reason + '\'' +
                    ", status='" + status + '\'' +
                    ", type='" + type + '\'' +
                    ", zibei='" + zibei + '\'' +
                    ", uid='" + uid + '\'' +
                    ", zongqinStatus='" + zongqinStatus + '\'' +
                    '}';
        }
    }

}
