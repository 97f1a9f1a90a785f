/*
 * Binds each cart group, a merchant header with its goods, as a row holding a nested vertical list
 * of CartItemAdapter children. Group checkbox taps go to CheckInterface with the requested state,
 * while child events go to the CheckChildInterface handed to each child adapter with the group
 * position; the checkbox only mirrors item.ischeckall.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.bean.CartGoodsBean;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {

    CheckInterface checkInterface;
    CartItemAdapter.CheckChildInterface checkChildInterface;
    /**
     * Overwritten on every bind, so it refers to the child adapter of the row bound most recently.
     */
    CartItemAdapter mRightAdapter;

    public CartAdapter(Context mContext, List data, CheckInterface checkInterface, CartItemAdapter.CheckChildInterface checkChildInterface) {
        super(R.layout.item_home_cart, data);
        this.mContext = mContext;
        this.checkChildInterface = checkChildInterface;
        this.checkInterface = checkInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        RecyclerView mRecycler = helper.getView(R.id.cart_right_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //将LinearList设置为垂直
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        int groupPosition = helper.getAdapterPosition();
        // A group with no goods or a null first entry gets a child adapter with placeholder ids
        // "-1" and zero totals, and its list is hidden.
        if (item.list == null || item.list.size() == 0 || item.list.get(0) == null) {
            mRightAdapter = new CartItemAdapter(mContext, null, checkChildInterface, groupPosition, false, "-1", "-1", "0", "0", 0);
            mRecycler.setAdapter(mRightAdapter);
            mRecycler.setVisibility(View.GONE);
        } else {
            // A group value other than 0 is passed as true, and the id, merchid, total,
            // marketprice and list size go to the child along with the captured position.
            mRightAdapter = new CartItemAdapter(mContext, item.list, checkChildInterface, groupPosition, item.group == 0 ? false : true, item.id, item.merchid, item.total, item.marketprice, item.list.size());
            mRecycler.setAdapter(mRightAdapter);
            mRecycler.setVisibility(View.VISIBLE);
        }
        // With group set, both logo and group marker are hidden; otherwise only the logo shows.
        if (item.group != 0) {
            helper.setGone(R.id.item_home_cart_logo, false);
            helper.setGone(R.id.item_home_cart_group, false);
        } else {
            helper.setGone(R.id.item_home_cart_logo, true);
            helper.setGone(R.id.item_home_cart_group, false);
        }
        helper.setText(R.id.item_expand_title, TextUtils.isEmpty(item.merchname) ? "霍氏优选" : item.merchname);
        CircleImageView logo = helper.getView(R.id.item_home_cart_logo);
        HImageLoader.loadHeadImage(mContext, item.logo, logo);
        CheckBox merchantCheckBox = helper.getView(R.id.item_home_merchant);
        // Posting to the child list applies the checked state after the current binding pass.
        mRecycler.post(() -> merchantCheckBox.setChecked(item.ischeckall));
        // Returning true consumes every touch, so the box never toggles itself; on release it asks
        // for the opposite of its shown state (an unchecked box calls checkGroup(position, true)),
        // and the host must update ischeckall and rebind.
        merchantCheckBox.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (checkInterface != null)
                    checkInterface.checkGroup(groupPosition, !(((CheckBox) v).isChecked()));
            }
            return true;
        });
    }

    /**
     * Receives the requested state, not the current one, with the position captured when the row
     * was bound.
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素的位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);
    }
}
