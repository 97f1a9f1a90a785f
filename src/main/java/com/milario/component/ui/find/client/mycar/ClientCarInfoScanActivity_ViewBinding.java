/*
 * Connects the views of a car-info scan screen to fields on its activity and sends taps on three
 * clickable views to the activity's onClick, then undoes that wiring on unbind. The constructor
 * looks up each view by id under a source view, casts it to the field's type and stores it on the
 * target. For the clickable views it also keeps the view itself, so unbind can detach the
 * listener. Every lookup is required, so binding must happen after the layout is in place, and
 * unbind may run only once.
 */
package com.milario.component.ui.find.client.mycar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.MoneyEditText;

public class ClientCarInfoScanActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private ClientCarInfoScanActivity target;

    /**
     * The three views given click listeners, kept only so unbind can remove those listeners again.
     */
    private View view7f09090c;
    private View view7f090893;
    private View view7f09014f;

    public ClientCarInfoScanActivity_ViewBinding(ClientCarInfoScanActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window content, and the content view should already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ClientCarInfoScanActivity_ViewBinding(final ClientCarInfoScanActivity target, View source) {
        this.target = target;

        View view;
        target.logo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'logo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvName'", TextView.class);
        target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_info_list, "field 'mRecyclerView'", RecyclerView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.car_info_more_img, "field 'arrow'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.car_info_more_txt, "field 'textView'", TextView.class);
        target.mRecyclerViewOri = Utils.findRequiredViewAsType(source, R.id.car_info_ori_list, "field 'mRecyclerViewOri'", RecyclerView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.car_info_price, "field 'etPrice'", MoneyEditText.class);
        target.etYear = Utils.findRequiredViewAsType(source, R.id.car_info_year, "field 'etYear'", EditText.class);
        target.tvReScan = Utils.findRequiredViewAsType(source, R.id.car_scan_re, "field 'tvReScan'", TextView.class);
        // This row is both a field and a click target, so it is found untyped, then cast for the
        // field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_car_drive_photo, "field 'llScan' and method 'onClick'");
        target.llScan = Utils.castView(view, R.id.ll_car_drive_photo, "field 'llScan'", LinearLayout.class);
        view7f09090c = view;
        // The debouncing listener lets only the first of several rapid taps reach onClick, so one
        // quick double tap cannot fire the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCarDrive = Utils.findRequiredViewAsType(source, R.id.ll_car_drive_list, "field 'llCarDrive'", LinearLayout.class);
        target.mRecyclerViewDrive = Utils.findRequiredViewAsType(source, R.id.car_drive_list, "field 'mRecyclerViewDrive'", RecyclerView.class);
        // The submit view is wired to onClick but not stored on the target.
        view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onClick'");
        view7f090893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_info_more, "method 'onClick'");
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClientCarInfoScanActivity target = this.target;
        // Setting target to null right after this check is what makes a repeated unbind throw
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.tvName = null;
        target.tvCarInfo = null;
        target.mRecyclerView = null;
        target.arrow = null;
        target.textView = null;
        target.mRecyclerViewOri = null;
        target.etPrice = null;
        target.etYear = null;
        target.tvReScan = null;
        target.llScan = null;
        target.llCarDrive = null;
        target.mRecyclerViewDrive = null;

        // Detaching removes the anonymous listeners that hold the activity, so these views no
        // longer reference it after unbind.
        view7f09090c.setOnClickListener(null);
        view7f09090c = null;
        view7f090893.setOnClickListener(null);
        view7f090893 = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
    }
}
