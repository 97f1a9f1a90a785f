/*
 * Displays a sectioned city list of title rows and city-name rows and filters it by text. The
 * first setFilterText call copies the current rows into list, and every later filter works from
 * that copy, so the result can widen again as the text gets shorter. getSrcollPosition finds the
 * row index of a given title.
 */
package com.milario.component.ui.find.client.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.ui.find.client.model.entity.ClientCityNameEntity;

import java.util.ArrayList;
import java.util.List;

public class ClientCityNameAdapter extends BaseMultiItemQuickAdapter<ClientCityNameEntity, BaseViewHolder> {


    /**
     * Full unfiltered rows, filled by the first setFilterText call and empty until then.
     */
    private List<ClientCityNameEntity> list = new ArrayList<>();
    public ClientCityNameAdapter(List<ClientCityNameEntity> data) {
        super(data);
        // 1: title, 2: city name
        addItemType(1, R.layout.item_client_city_title);
        addItemType(2, R.layout.item_client_city_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientCityNameEntity item) {
        if (item.itemType == 1) {
            helper.setText(R.id.tv_title, item.title);
        } else {
            helper.setText(R.id.tv_title, item.title);
        }
    }

    public int getSrcollPosition(String name){
        int position = -1;
        for (int i =0; i<mData.size(); i++){
            if (TextUtils.equals(name, mData.get(i).title)){
                position = i;
                break;
            }
        }

        return position;
    }

    public void setFilterText(String text) {
        List<ClientCityNameEntity> filterList = new ArrayList<>();
        if(list.size()==0){

            for (int i = 0; i <  mData.size(); i++) {
                list.add(mData.get(i));
            }
        }
        // Section titles are always kept, so headers remain even when no city under them matches;
        // an empty text keeps every row, since every string contains it.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).itemType == 1) {
                filterList.add( list.get(i));
            } else {
                if (list.get(i).title.contains(text)) {
                    filterList.add(list.get(i));
                }
            }

        }
        mData = filterList;
        notifyDataSetChanged();

    }

}
