/*
 * Renders a list of departments, each row showing the department name above a four-column grid of
 * its members. The outer convert builds a fresh GridLayoutManager and a fresh
 * DepartmentGridAdapter on every bind, so a recycled row always shows the people of the department
 * it is now bound to. The inner adapter computes one column width when it is constructed. It uses
 * that width to give each avatar a 3:4 width-to-height box.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.model.entity.OrgMemberEntity;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<OrgMemberEntity.Department, BaseViewHolder> {


    public DepartmentAdapter(Context mContext, int layoutResId, @Nullable List<OrgMemberEntity.Department> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgMemberEntity.Department item) {
        helper.setText(R.id.org_depart_title,item.name);
        RecyclerView recyclerView =  (RecyclerView)helper.getView(R.id.recycler_org_depart);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The nested list reads item.people directly, so a department's members appear in the grid
        // in list order, four per line.
        recyclerView.setAdapter(new DepartmentGridAdapter(mContext,R.layout.item_org_grid,item.people));
    }




    public static  class DepartmentGridAdapter extends BaseQuickAdapter<OrgMemberEntity.PeopleEntity, BaseViewHolder> {

        int itemWidth;

        public DepartmentGridAdapter(Context mContext, int layoutResId, @Nullable List<OrgMemberEntity.PeopleEntity> data) {
            super(layoutResId, data);
            this.mContext = mContext;
            // Width of one grid column is the screen width in pixels minus the value
            // ScreenUtil.dip2px returns for 42, split four ways with integer division; for
            // example, 1080 and 126 give (1080 - 126) / 4 = 238.
            itemWidth = (ScreenUtil.getScreenWidthPix(this.mContext)- ScreenUtil.dip2px(this.mContext,42.0F))/4;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrgMemberEntity.PeopleEntity item) {
            helper.setText(R.id.item_grid_txt,item.nickname);
            ImageView imageView = (ImageView)helper.getView(R.id.item_grid_img);
            // Height is four thirds of the column width, multiplied before dividing so little is
            // lost to integer division: 238 * 4 / 3 = 317, while the width fills the cell.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemWidth*4/3);
            imageView.setLayoutParams(params);
            HImageLoader.loadImage(mContext, item.avatar, imageView);
        }
    }


}
