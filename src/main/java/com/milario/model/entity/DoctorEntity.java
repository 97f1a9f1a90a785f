/*
 * Row record that implements MultiItemEntity. A multi-type list adapter calls its getItemType to
 * choose which row layout to use. Every data field is a String, and only view and type affect the
 * layout choice.
 */
package com.milario.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.utils.FixValues;

import java.io.Serializable;

public class DoctorEntity implements Serializable, MultiItemEntity {

    public String type;
    public String buy_time;
    public String lave_nums;
    public String name;
    public String exp_time;
    public String thumb;
    public String times;
    public String view;
    public String price;
    public String nickname;
    public String avatar;
    public String id;
    public String use_count;
    
    public String content;
    public String give_avatar;
    public String give_nickname;
    public String receive_time;
    public String send_time;
    public String status;
    public String can_set;
    public String title;

    // 0 and 1 when view is "1" (depending on type), otherwise 2
    @Override
    public int getItemType() {
        // view is passed through FixValues.fixStr2 before the case-insensitive compare. Calling
        // equalsIgnoreCase on the literal returns false rather than throwing if str is null.
        String str = FixValues.fixStr2(view);
        if ("1".equalsIgnoreCase(str)) {
            str = FixValues.fixStr2(type);
            // Example: view "1" with type "1" gives 0, and view "1" with type "2" gives 1. A view
            // of "0" gives 2 whatever type holds.
            if ("1".equalsIgnoreCase(str)) {
                return 0;
            }else {
                return 1;
            }
        }
        return 2;
    }
}
