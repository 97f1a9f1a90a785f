package com.milario.component.adapter;

import android.content.Context;

import com.milario.model.entity.VideoEntity;

import java.util.List;

/** Video list rows (cover, author, views, first goods), the same rows as the video centre's. */
public class IntroduceAdapter extends VideoCenterAdapter {

    public IntroduceAdapter(Context mContext, List<VideoEntity> data) {
        super(mContext, data);
    }
}
