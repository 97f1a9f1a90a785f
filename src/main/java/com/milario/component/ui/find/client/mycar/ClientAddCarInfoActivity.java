package com.milario.component.ui.find.client.mycar;

import com.alibaba.android.arouter.facade.annotation.Autowired;

/**
 * The car-info step of adding a car under its older route: the same form as
 * ClientCarInfoScanActivity; id is the car being completed.
 */
public class ClientAddCarInfoActivity extends ClientCarInfoScanActivity {
    @Autowired
    int id;
}
