/*
 * Reads building, room and unit strings from the launching intent's extras and remembers the last
 * non-empty one in lastValue. A missing key becomes an empty string, so recordNonEmpty skips it.
 */
package com.milario.component.ui.mine.tools;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;

@Route(path = "/mine/buildingUnitRoomActivity")
public class BuildingUnitRoomActivity extends BaseActivity{

    @Override
    protected void initPage() {
        setContentLayout(R.layout.activity_building_unit_room);
        ButterKnife.bind(this);
        readIntentExtras();
    }

    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            building = extras.getString("building", "");
            room = extras.getString("room", "");
            unit = extras.getString("unit", "");
            // The arguments are checked in this order, so a later non-empty value overwrites an
            // earlier one. For example, building "5", room "" and unit "2" leave lastValue as "2";
            // with only building set, it stays "5".
            recordNonEmpty(building, room, unit);
            recordNonEmpty(lastValue);
            // The title bar is set up only when the intent carried extras.
            initTitleBar();
        }
    }

    /**
     * Overwrites lastValue with each non-empty argument in turn, so the result is the rightmost
     * non-empty value. If every argument is null or empty, lastValue keeps whatever it held
     * before.
     */
    public void recordNonEmpty(String... regionValues) {
        for (String value : regionValues) {
            if (!TextUtils.isEmpty(value)) {
                lastValue = value;
            }
        }
    }

    String building;
    String room;
    String unit;

    /**
     * 最后一个有效区划信息
     */
    String lastValue;

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getModelClass() {
        return null;
    }
}
