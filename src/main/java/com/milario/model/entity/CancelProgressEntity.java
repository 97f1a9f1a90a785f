/*
 * Serializable cancellation progress record whose fields are all strings, with times held as
 * numeric text per the sample. OrderProgress is a display step with a title, a time, an int
 * status, a back flag and a description.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class CancelProgressEntity implements Serializable {
    /**
     * id : 98668
     * restatus : 0
     * createtime : 1540091588
     * reply :
     * status : 1
     * refundtime : 0
     * endtime : 0
     * refundstate : 0
     */

    public String id;
    public String restatus;
    public String createtime;
    public String reply;
    public String status;
    public String refundtime;
    public String endtime;
    public String refundstate;

    public static class OrderProgress implements Serializable {
        public String title;
        public String time;
        public boolean canBack;
        public int status;
        public String desc;
    }
}
