/*
 * Shows ClientCityNameEntity rows as letter headers (type 1) or bank rows (type 2), with an
 * optional bank image. getSrcollPosition finds a row's index by exact title. setFilterText narrows
 * the shown rows by substring and keeps every header.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCityNameEntity;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

public class FactorieBankAdapter extends BaseMultiItemQuickAdapter<ClientCityNameEntity, BaseViewHolder> {
    /**
     * Holds a copy of the full row list, filled by setFilterText while it is empty. Later filters
     * read this copy, not the already filtered mData.
     */
    private List<ClientCityNameEntity> list = new ArrayList<>();
    public FactorieBankAdapter(List<ClientCityNameEntity> data) {
        super(data);
        addItemType(1, R.layout.item_client_city_title);
        addItemType(2, R.layout.item_factorie_bank_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCityNameEntity item) {
        if (item.itemType == 1) {
            //头部字母
            helper.setText(R.id.tv_title,item.title);
        } else {
            //常规
            helper.setText(R.id.tv_title, item.title);
            // A bank without an image path hides the icon. Otherwise the path goes through
            // FixValues.fixBrokerPath before loading.
            if (TextUtils.isEmpty(item.image)) {
                helper.setGone(R.id.iv_title, false);
            } else {
                helper.setGone(R.id.iv_title, true);
                HImageLoader.loadHeadImage(mContext, FixValues.fixBrokerPath(item.image), (ImageView) helper.getView(R.id.iv_title));
            }
        }
    }
    /**
     * 获取指定位置
     */
    public int getSrcollPosition(String city) {
        int position = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(city,getData().get(i).title)) {
                position = i;
                return position;
            }
        }
        return position;
    }

    /**
     * 过滤搜索
     */
    public void setFilterText(String str) {
        if (list.size()==0) {
            for (int i = 0; i < getData().size(); i++) {
                list.add(getData().get(i));
            }
        }
        List<ClientCityNameEntity> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).itemType == 1) {
                mList.add(list.get(i));
            } else {
                if (list.get(i).title.contains(str)) {
                    mList.add(list.get(i));
                }
            }
        }
        mData = mList;
        notifyDataSetChanged();
    }
}
