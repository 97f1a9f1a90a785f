package com.milario.component.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.milario.R;

/** The video screen's overlay: title bar, author, like/comment/share counts and the goods card. */
public class GoodsControlPanel extends FrameLayout {

    public GoodsControlPanel(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_goods_control_panel, this, true);
    }
}
