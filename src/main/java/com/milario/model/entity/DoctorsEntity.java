/*
 * Doctor listing record whose getOnlineTime turns the millisecond onlineTime into short text.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorsEntity implements Serializable {

    public String name;
    public boolean favorite;
    public String headImg;
    public String patientScore;
    public String isMain;
    public String jobTitle;
    public String doctorId;
    public String onlineStatus;
    public String description;
    public String practiceYear;

    public String hospital;
    public String sectionOfficeName;
    public String doctorName;

    public Long onlineTime;

    // onlineTime is in milliseconds; formatted as "XhYmin" or "Ymin"
    public String getOnlineTime() {
        // A null or non-positive onlineTime yields an empty string rather than "0min".
        if (onlineTime == null || onlineTime <= 0) return  "";
        // Example: 5,430,000 ms is 5,430 s, which is 1 hour with 1,830 s left over, or 30 minutes,
        // so the result is "1h30min". Leftover seconds under a minute are dropped.
        int s = (int) (onlineTime / 1000 / 3600);
        int e = (int) ((onlineTime / 1000 % 3600) / 60);
        // Below one hour the hour part is left out. For example, 90,000 ms is 90 s, giving 0 hours
        // and 1 minute, so the result is "1min".
        if (s == 0) {
            return e + "min";
        } else {
            return s + "h" + e  + "min";
        }
    }
}
