/*
 * Renders a donation ranking list. Each row gets a rank number and a rank color from its adapter
 * position, the amount in yuan, a Picasso-loaded avatar, the donor name, and a branch line that
 * shows only when a branch name exists. The rank is just the list position, so it reflects
 * whatever order the data list already has.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.DonationEntity;
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DonationMoneyAdapter extends BaseQuickAdapter<DonationEntity.DonationBean, BaseViewHolder> {

    public DonationMoneyAdapter(Context mContext, int resId, List<DonationEntity.DonationBean> data) {
        super(resId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DonationEntity.DonationBean item) {
        int position = helper.getAdapterPosition();
        TextView donationRank=helper.getView(R.id.item_donation_rank);
        // Positions 0, 1 and 2 use common_color_deep_red, common_color_light_red and
        // common_color_org; all later ranks use common_color_black. Every branch sets a color
        // because rows are recycled.
        if(position==0){
            donationRank.setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));
        }else if(position==1){
            donationRank.setTextColor(mContext.getResources().getColor(R.color.common_color_light_red));
        }else if(position==2){
            donationRank.setTextColor(mContext.getResources().getColor(R.color.common_color_org));
        }else {
            donationRank.setTextColor(mContext.getResources().getColor(R.color.common_color_black));
        }
        // The rank is one-based, so position 0 displays 1.
        donationRank.setText((position+1)+"");
        helper.setText(R.id.item_donation_money_score_, FixValues.fixStr(item.money)+"元");

        // An empty avatar loads the default head resource directly. Otherwise the URL is loaded
        // with the same resource as its error fallback.
        if (TextUtils.isEmpty(item.avatar)) {
            Picasso.with(mContext).load(R.mipmap.default_head).error(R.mipmap.default_head).into((CircleImageView) helper.getView(R.id.item_donation_money_head_));
        } else {
            Picasso.with(mContext).load(item.avatar).error(R.mipmap.default_head).into((CircleImageView) helper.getView(R.id.item_donation_money_head_));
        }
        TextView donationOrg=helper.getView(R.id.item_donation_money_org_);
        // The name is set in both branches, and visibility is set in both, so a recycled row never
        // keeps a stale branch line.
        if(TextUtils.isEmpty(item.branchName)){
            helper.setText(R.id.item_donation_money_name_,item.name);
            donationOrg.setVisibility(View.GONE);
        }else{
            helper.setText(R.id.item_donation_money_name_,item.name);
            helper.setText(R.id.item_donation_money_org_,item.branchName);
            donationOrg.setVisibility(View.VISIBLE);
        }
    }
}
