/*
 * Bundles a profile with counters and lists. It holds five int counters, a ServiceOrder of four
 * status strings, the profile record res with its shop, location, finance and audit fields, and
 * lists of car brand and project entries. All the classes are plain public-field holders, so
 * counters read 0 and references read null until assigned.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieMeUserInfoEntity {

    public int fa;
    public int qu;
    public int wei;
    public int wan;
    public int shou;
    public ServiceOrder service;
    public ResBean res;
    public List<CarBean> car;
    public List<ProjectBean> project;

    public static class ServiceOrder {

        /**
         * All four statuses are strings, unlike the int counters in the outer class.
         */
        public String status1;
        public String status2;
        public String status3;
        public String status4;
    }

    public static class ResBean {

        public int id;
        public int weifu;
        public String phone;
        public String password;
        public int pid;
        public String name;
        public String bossname;
        public String img;
        public String projects;
        public String introduce;
        public String start;
        public String end;
        public int business;
        public String address;
        /**
         * latitude and longitude are strings and must be parsed before any numeric use.
         */
        public String latitude;
        public String longitude;
        public String shopmobile;
        public String total_order;
        public String spending;
        public String total;
        public String staySettlement;
        public String withdrawal;
        public String shopname;
        public String type;
        public int score;
        public String province;
        public String city;
        public String county;
        public String area;
        public int status;
        public int contract;
        public int invoice;
        public String Year;
        public String Month;
        public String Day;
        public String agent_id;
        public String IDnum;
        public String audit_time;
        public String audit_msg;
        public String business_time;
        public String canCarry;
        public String created_at;
        public String updated_at;
        public String shopcardphoto;
        /**
         * Each entry holds only an image path.
         */
        public List<ShopheardphotoBean> shopheardphoto;

        public static class ShopheardphotoBean {

            public String imgPath;
        }
    }

    /**
     * Has the same fields as FactorieVehicleMaintenanceListEntity except data_type, but it is a
     * separate type, so values must be copied field by field.
     */
    public static class CarBean {

        public int id;
        public int value;
        public int status;
        public int brand_id;
        public int type;
        public String brand_name;
        public int factory_id;
        public String brand_img;
    }

    /**
     * A project entry with an id, a type, the owning factory_id and a name.
     */
    public static class ProjectBean {

        public int id;
        public int type;
        public int factory_id;
        public String name;
    }
}
