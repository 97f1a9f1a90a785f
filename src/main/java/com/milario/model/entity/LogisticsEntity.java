/*
 * Shipment tracking data. The top-level record nests one LogisticsResult, which carries carrier
 * and courier details and a list of LogisticsItem entries. Each entry is a status text with its
 * time.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class LogisticsEntity implements Serializable {

    public String isO2O;
    public LogisticsResult result;
    public String addressInfo;


    public static class LogisticsResult implements Serializable {
        public String type;
        public String logo;
        public String expName;
        public String expSite;
        public String number;
        public String courier;
        public String courierPhone;
        public String issign;
        public String expPhone;


        /**
         * Tracking events in list order; each holds only status text and time, both as strings.
         */
        public List<LogisticsItem> list;

        public String deliverystatus;
    }

    public static class LogisticsItem implements Serializable {
        public String status;
        public String time;

    }
}
