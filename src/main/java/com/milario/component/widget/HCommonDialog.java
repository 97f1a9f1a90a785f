/*
 * Builds and shows the app's pop-up dialogs from static factory methods: each one inflates a
 * layout into a Dialog or BottomSheetDialog, wires its buttons to a caller-supplied listener,
 * sizes the window from the screen dimensions and shows it. Several public methods only forward to
 * a private capitalised twin that does the work, and all but the goods picker return the dialog
 * already showing. Results reach the caller through DialogClickListener,
 * OnLicenseDialogClickListener or the CommonDialogs callbacks, and the goods picker and coupon
 * dialogs also write the user's choice back into the objects passed in. The static offset field is
 * the only state kept between calls; only the group-goods bottom sheet uses it, to remember its
 * last slide position.
 */
package com.milario.component.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.CanAddGroupDetailImgAdapter;
import com.milario.component.adapter.DialogCouponsAdapter;
import com.milario.component.adapter.GoodsPickerAdapterNew;
import com.milario.component.ui.mine.fix.factorie.adapter.FacCouponDialogAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stateless apart from the static offset field: every member is static, so callers never create an
 * instance and each call builds a fresh dialog with its own listeners.
 */
public class HCommonDialog {

    /**
     *展示打开组团页面弹窗
     * @param context
     */
    @Deprecated
    public static Dialog showGroupGoodsOptionsBottomSheetOld(Context context, final DialogClickListener listener) {
        // Forwards unchanged, so the caller gets back a bottom sheet that is already showing.
        return ShowGroupGoodsOptionsBottomSheetOld(context, listener);
    }

    /**
     * 展示打开组团页面弹窗
     * @param context
     * @param listener
     * @return
     */
    private static Dialog ShowGroupGoodsOptionsBottomSheetOld(final Context context, final DialogClickListener listener) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the
        // sheet's size comes from the peek height and window attributes set below.
        View view = View.inflate(context, R.layout.dialog_group_goods_option, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.bottom_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // view.getParent() is the bottom-sheet container only after setContentView has run, so
        // this lookup must follow it; BottomSheetBehavior.from needs that container to carry the
        // behaviour.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is two thirds of the screen height reading; for example 1920 / 3.0 * 2 =
        // 1280 px, cast down to an int.
        mDialogBehavior.setPeekHeight((int) (ScreenUtil.getScreenHeightPix(context)/3d*2));//设置弹窗高度
        // Resets the shared static offset so that a slide value left by an earlier sheet cannot
        // dismiss this one on its first settle.
        offset =0;

        //弹窗滑动过程中回调
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            //设置弹窗的状态
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //处于隐藏状态时
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    //恢复为折叠状态
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else if(newState == BottomSheetBehavior.STATE_SETTLING){
                    // Between the collapsed and hidden positions slideOffset runs from 0 down to
                    // -1, so a drag released more than about 28% of the way toward hidden closes
                    // the dialog when the sheet starts settling, instead of letting it spring
                    // back.
                    if(offset<=-0.28){
                        dialog.dismiss();
                    }
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // onStateChanged gets no offset of its own, so the latest value is kept in the
                // static field for the settling check to read.
                offset = slideOffset;
            }
        });
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // In landscape the code puts the height reading into the width and 80% of the width
        // reading into the height; in portrait it is the reverse. With a 1080 x 1920 portrait
        // reading the window is 1080 wide and 1920 / 10 * 8 = 1536 high, and the integer division
        // drops any remainder before the multiply.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = ScreenUtil.getScreenHeightPix(context);
            attributes.height = ScreenUtil.getScreenWidthPix(context) / 10 * 8; }
        else{
            //default竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context);
            attributes.height = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        }
        // Attributes, gravity and animation are applied before show(), so the sheet's first frame
        // already has its final size and bottom anchoring.
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        dialog.show();

        return dialog;
    }


    /**
     * type is passed through unchanged: a value of 1 makes the join button close the dialog, and
     * any other value leaves it open for the caller to close through the returned Dialog.
     */
    public static Dialog showVisitFriendJoinGroup(Context context, GroupPersonEntity entity,
                                                  final int type, final DialogClickListener listener) {
        return ShowVisitFriendJoinGroup(context, entity, type, listener);
    }
    /**
     * 好友邀请加入团购页面
     * @param context
     * @param entity
     * @param listener
     * @return
     */
    private static Dialog ShowVisitFriendJoinGroup(Context context, GroupPersonEntity entity,
                                                   final int type,final DialogClickListener listener) {
        // Back and outside touches are both disabled, so the dialog closes only through the close
        // button, a type-1 join click or a dismiss() by the caller.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_visit_friend_join_group, null);
        dialog.setContentView(view);

        // Two countdown views run side by side: this one shows hours, minutes and seconds, and the
        // next one shows a single sub-second digit on a 500 ms loop.
        final TimerTextView timerTextView = view.findViewById(R.id.dialog_visit_time);//倒计时

        final CountDownTextView mCountDownTextView = view.findViewById(R.id.dialog_visit_mtime);//倒计时毫秒

        // endtime is compared with the current time in seconds, so it is read as Unix seconds. An
        // empty value, or one that fixStr2 turns into "0", shows zeros and starts no timers.
        if (!TextUtils.isEmpty(entity.endtime) &&
                !"0".equalsIgnoreCase(FixValues.fixStr2(entity.endtime))) {
            // BigDecimal accepts a fractional string and longValue() drops the fraction; a string
            // that is not a number throws NumberFormatException out of this method.
            long bt = new BigDecimal(entity.endtime).longValue();
            long nt = System.currentTimeMillis() / 1000;
            // Remaining seconds are split into units. For example, temp = 3725 gives h = 3725 /
            // 3600 = 1, f = (3725 % 3600) / 60 = 2 and s = 3725 % 60 = 5, so the timer shows
            // 1:02:05.
            long temp = bt - nt;
            if (temp > 0) {
                int h = (int) (temp / 3600);
                int f = (int) ((temp % 3600) / 60);
                int s = (int) (temp % 60);
                timerTextView.setTime(h, f, s);

                // Each tick replaces the text with the integer value of formattedTime divided by
                // 100, so 450 shows 4. The finish listener starts another 500 ms countdown, which
                // keeps the digit cycling until recycler() is called.
                mCountDownTextView.setNormalText("")
                        .setBeforeIndex(3 * 4)
                        .setCountDownClickable(false)
                        .setIsShowComplete(false)
                        .setShowFormatTime(false)
                        .setOnCountDownTickListener((millisUntilFinished, formattedTime, tv) -> tv.setText(String.format("%d", Integer.parseInt(formattedTime) / 100)))
                        .setOnCountDownFinishListener(() -> mCountDownTextView.startCountDown(500, TimeUnit.MILLISECONDS));

                // When the main timer reaches zero, both views are set to zero and the sub-second
                // loop is recycled, because otherwise its finish listener would restart it
                // forever.
                timerTextView.setOnTimeOutCallBack(() -> {
                    timerTextView.setTime(0,0,0);
                    mCountDownTextView.setText("0");
                    mCountDownTextView.recycler();
                });
                // Both timers start only on this branch, where temp is positive; an expired time
                // shows zeros instead.
                timerTextView.start();
                mCountDownTextView.startCountDown(500, TimeUnit.MILLISECONDS);
            } else {
                timerTextView.setTime(0, 0, 0);
                mCountDownTextView.setText("0");
            }
        }else {
            timerTextView.setTime(0, 0, 0);
            mCountDownTextView.setText("0");
        }

        TextView visitCount = view.findViewById(R.id.dialog_visit_count);
        // Fills the count of teams into the tips string, which is then parsed as HTML so markup
        // inside the resource is rendered.
        String txt = String.format(context.getResources().getString(R.string.group_order_dialog_tips),
                FixValues.fixStr2(entity.groups_team));

        visitCount.setText(Html.fromHtml(txt));

        RecyclerView groupDetailImg = view.findViewById(R.id.dialog_visit_img);
        // Nested scrolling is turned off so the grid does not take scroll gestures while sitting
        // inside the dialog.
        groupDetailImg.setNestedScrollingEnabled(false);
        //数据不够，补充数据
        if((Integer.parseInt(FixValues.fixStr2(entity.groupnum))-entity.user_list.size())>0){
            int size = entity.user_list.size();
            for(int i=0;i<(Integer.parseInt(FixValues.fixStr2(entity.groupnum))-size);i++){
                GroupPersonEntity.GroupUser u = new GroupPersonEntity.GroupUser();
                u.isInGroup =false;
                entity.user_list.add(u);
            }
        }
        // The span count equals the member count, capped at 4, so 3 avatars fill one row evenly
        // while 6 wrap into rows of 4 and 2.
        if (entity.user_list.size()<=4) {
            groupDetailImg.setLayoutManager(new GridLayoutManager(context, entity.user_list.size()));
        }
        else {
            groupDetailImg.setLayoutManager(new GridLayoutManager(context, 4));
        }
        groupDetailImg.setAdapter(new CanAddGroupDetailImgAdapter(context, entity.user_list));

        // confirm("") is sent on every click, but the dialog closes itself only for type 1; for
        // other types it stays open.
        view.findViewById(R.id.dialog_visit_btn).setOnClickListener((view1) -> {
            if (listener != null) {
                listener.confirm("");
            }
            if(type==1){
                dialog.dismiss();
            }
        });

        // The close button dismisses first and then calls cancel(), so the dismiss listener has
        // already stopped the timers when the callback runs.
        view.findViewById(R.id.dialog_visit_close).setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.cancel();
            }
        });

        //dialog 销毁
        dialog.setOnDismissListener(dialogInterface -> {
            // Stops both countdowns on any dismissal, so their callbacks no longer update views
            // after the dialog has gone.
            timerTextView.stop();
            mCountDownTextView.recycler();
        });

        // Only the width is set, to 80% of the screen width reading (the height reading in
        // landscape); the height stays as the DialogStyle theme and the layout give it.
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8; }
        else{
            //default竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    public static Dialog showCancelJoinGroup(Context context,
                                             final DialogClickListener listener) {
        return ShowCancelJoinGroup(context, listener);
    }
    /**
     * 取消参团页面
     * @param context
     * @param listener
     * @return
     */
    private static Dialog ShowCancelJoinGroup(Context context,
                                             final DialogClickListener listener) {
        // In the framework Dialog, setCanceledOnTouchOutside(true) turns cancelable back on, so
        // Back and outside touches also close this dialog, and neither calls the listener.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_join_group, null);
        dialog.setContentView(view);

        // Quit reports confirm and wait reports cancel. Each callback runs before dismiss(), so
        // the listener sees the dialog still showing.
        view.findViewById(R.id.dialog_quit).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.confirm("");
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.dialog_wait).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.cancel();
            }
            dialog.dismiss();
        });

        // The close icon only dismisses, so the listener hears nothing from this path.
        view.findViewById(R.id.dialog_cancel_close).setOnClickListener(view1 -> dialog.dismiss());

        Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8; }
        else{
            //default竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    public static Dialog showJoinGroupSuccess(Context context,String money,
                                              final int type,final DialogClickListener listener) {
        return ShowJoinGroupSuccess(context, money, type, listener);
    }
    /**
     * 参团成功弹窗
     * @param context
     * @param money
     * @param type  1：参团成功，其他：拼团成功
     * @param listener
     * @return
     */
    private static Dialog ShowJoinGroupSuccess(Context context,String money,
                                              final int type, final DialogClickListener listener) {
        // As with the cancel dialog, the outside-touch setting makes this one cancelable again, so
        // Back closes it without a callback.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_join_group_success, null);
        dialog.setContentView(view);

        //按屏幕宽度换算图片宽度
        int width = ScreenUtil.getScreenWidthPix(context);
        // The image height follows the screen width at a 338.5 : 376.5 ratio; a 1080 px width
        // gives (int)(1080 * 338.5 / 376.5) = 970.
        int height = (int) ((width*338.5)/376.5);

        //设置按钮区
         LinearLayout btnContent = view.findViewById(R.id.btn_parent);
        // Replaces the button row's layout params: full width, 100px-dimen side margins, and a
        // bottom margin scaled from the image height so the row sits at the same relative spot on
        // any screen.
        RelativeLayout.LayoutParams btnContentParams = (RelativeLayout.LayoutParams)
                btnContent.getLayoutParams();
        btnContentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        btnContentParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        btnContentParams.rightMargin = (int)context.getResources()
                .getDimension(R.dimen.mar_pad_len_100px);
        btnContentParams.leftMargin = (int)context.getResources()
                .getDimension(R.dimen.mar_pad_len_100px);
        btnContentParams.topMargin = (int)context.getResources()
                .getDimension(R.dimen.mar_pad_len_32px);
        // For a height of 970: 970 * 62.0 / 338.5 ≈ 177.7, truncated to 177 px above the image's
        // bottom edge (set by the ALIGN_BOTTOM rule below).
        btnContentParams.bottomMargin = (int)((height*62.0)/338.5);
        btnContentParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.dialog_img);
        btnContent.setLayoutParams(btnContentParams);

        //设置文字
        TextView topTips = view.findViewById(R.id.dialog_join_top_tips);
        RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams)
                topTips.getLayoutParams();
        // height * 25 is an int product that is then divided by a double; for 970 this gives 24250
        // / 338.5 ≈ 71.6, so the tips sit 71 px below the image top.
        tipsParams.topMargin = (int)((height*25)/ 338.5);
        tipsParams.addRule(RelativeLayout.ALIGN_TOP, R.id.dialog_img);
        topTips.setLayoutParams(tipsParams);

        // Type 1 shows the short heading at its XML size; any other type shows the longer heading
        // and switches it to the 42px text-size dimen, read in pixels.
        if(type==1){
            topTips.setText("恭喜您获得");
        }else {
            topTips.setText("拼团成功，恭喜您获得");
            topTips.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.text_size_42px));
        }

        RelativeLayout moneyParent = view.findViewById(R.id.dialog_join_money_parent);
        RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams)
                moneyParent.getLayoutParams();
        // The amount block sits further down the same image: 970 * 87 / 338.5 ≈ 249.3, giving 249
        // px from the image top.
        moneyParams.topMargin = (int)((height*87)/338.5);
        moneyParams.addRule(RelativeLayout.ALIGN_TOP, R.id.dialog_img);
        moneyParent.setLayoutParams(moneyParams);

        GradientColorTextViewV gradientColorTextViewV = view.findViewById(R.id.dialog_join_money);
        // money is formatted by formatDouble2 before display in the gradient text view.
        gradientColorTextViewV.setText(FixValues.formatDouble2(money));

        // The two action buttons map to the two listener methods: to_group sends confirm(""),
        // to_red sends cancel(), and both then dismiss.
        view.findViewById(R.id.to_group).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.confirm("");
            }
            dialog.dismiss();
        });

        view.findViewById(R.id.to_red).setOnClickListener(view1 -> {
            if (listener != null) {
                listener.cancel();
            }
            dialog.dismiss();
        });

        // The close icon dismisses without calling the listener.
        view.findViewById(R.id.dialog_join_group_close).setOnClickListener(view1 -> dialog.dismiss());

        Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // This dialog takes the full screen width reading (the height reading in landscape),
        // because its image and margins are scaled from the screen width above.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = ScreenUtil.getScreenHeightPix(context) ; }
        else{
            //default竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context);
        }
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimBounce);
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    /**
     * Written by the group-goods sheet's onSlide and read when the sheet starts settling; it is
     * reset each time such a sheet is built. Because it is static, sheets open at the same time
     * would share one value.
     */
    static float offset;

    /**
     * Callback used by most dialogs here. confirm receives an empty string from button-only
     * dialogs and the trimmed typed text from the reason-input dialog; cancel takes no argument.
     */
    public interface DialogClickListener {
        /**
         * 确定
         *
         * @param reason 回传内容
         */
        void confirm(String reason);

        /**
         * 取消
         */
        void cancel();
    }


    /**
     * 规格选中
     *
     * @param context
     * @param goodsDetail
     * @param bean
     * @param isVip
     * @param dialogChooseSpeString
     */
    public static void showGoodsPickerDialog(final Context context, GoodsDetailEntity goodsDetail, final SelectPickerEntity bean,
                                             boolean isVip, final CommonDialogs.DialogGoodsPicker dialogChooseSpeString) {

        //查看是否是三合一
        final boolean isThreeInOne = bean.isOption();

        // 规格弹窗
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // The bean is both input and output. Quantity, the matched option, prices and the selected
        // spec values are written into it before it is handed to dialogGoodsPicker. When
        // bean.isOption() is true, the spec list is hidden and submit returns the bean straight
        // away.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_picker, null);
        dialog.setContentView(contentView);

        // 关闭
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        // 商品图片
        final ImageView ivGoodImg = contentView.findViewById(R.id.iv_goods_img);
        // The initial thumbnail is loaded only when non-empty, and it is not stored in the view
        // tag, so the first spec tap that has a thumb always reloads the image.
        if (!TextUtils.isEmpty(bean.getThumb())) {
            HImageLoader.loadImage(context, FixValues.fixPath(bean.getThumb()), ivGoodImg, "200");
        }

        // 商品名称
        TextView tvTitle = contentView.findViewById(R.id.tv_good_title);
        // String.valueOf turns a null title into the text "null" rather than throwing.
        tvTitle.setText(String.valueOf(bean.getTitle()));

        TextView price = contentView.findViewById(R.id.tv_good_price);
        // The header starts with the minimum price in the good_price_new format; a full spec match
        // later replaces it with the option's price in the good_price format.
        price.setText(context.getString(R.string.good_price_new, DecimalFormatUtils.formatMoney(bean.getMinprice())));

        // When isShowPrice is false, the price line is removed from layout.
        if(bean!=null&&!bean.isShowPrice){
            price.setVisibility(View.GONE);
        }else {
            price.setVisibility(View.VISIBLE);
        }
        View groupInfo = contentView.findViewById(R.id.goods_detail_group_info);
        TextView groupInfoTips = contentView.findViewById(R.id.goods_detail_member_info_tips);

        // The group-purchase line appears only when tuangou exists and at least one of moremoney
        // or headsmoney, after formatDouble2, differs from "0.00"; both amounts are then filled
        // into the HTML tips string.
        if(goodsDetail!=null&&goodsDetail.tuangou!=null&&
                (!"0.00".equalsIgnoreCase(FixValues.formatDouble2(goodsDetail.tuangou.moremoney))||
                        !"0.00".equalsIgnoreCase(FixValues.formatDouble2(goodsDetail.tuangou.headsmoney))))
        {
            groupInfo.setVisibility(View.VISIBLE);
            String tipsInfo = String.format(context.getResources().getString(R.string.group_back_huobi),
                    FixValues.formatDouble2(goodsDetail.tuangou.moremoney),
                    FixValues.formatDouble2(goodsDetail.tuangou.headsmoney));
            groupInfoTips.setText(Html.fromHtml(tipsInfo));
        }else{
            groupInfo.setVisibility(View.GONE);
        }

        // 已选规格
        final TextView tvGoodPicker = contentView.findViewById(R.id.tv_good_picker);

        // 数量选择器
        final CartCountButtonNew cartCountButton = contentView.findViewById(R.id.cart_count_button);
        LinearLayout llNum = contentView.findViewById(R.id.ll_num);
        // The quantity row is hidden when isShowNum() returns true; when it returns false, a
        // matched option also updates the price and stock limits further down.
        if (bean.isShowNum()) {
            llNum.setVisibility(View.GONE);
        }
        // The counter's callbacks keep the button and the bean in step on every change, and toast
        // the limit at either bound; the cast means context must be a BaseActivity.
        cartCountButton.setOnNumberChangerListener(new CartCountButtonNew.OnNumberChangerListener() {
            @Override
            public void OnNumberChanger(int val) {
                cartCountButton.setValue(val);
                bean.setGoodsNum(val);
            }

            @Override
            public void lessThanMin(int val) {
                ((BaseActivity) context).toast("最少购买" + val + "个");
            }

            @Override
            public void moreThanMax(int val) {
                ((BaseActivity) context).toast("最多购买" + val + "个");
            }
        });
        // If any getter or setter here throws, for example on a bad stored number, the count and
        // both limits fall back to 1.
        try {
            bean.setGoodsNum(bean.getGoodsNum());
            cartCountButton.setValue(bean.getGoodsNum());
            cartCountButton.setMinValue(bean.getMinNum());
            cartCountButton.setMaxValue(bean.getMaxNum());
        } catch (Exception e) {
            bean.setGoodsNum(1);
            cartCountButton.setValue(1);
            cartCountButton.setMinValue(1);
            cartCountButton.setMaxValue(1);
        }

        // 商品规格与规格值
        final RecyclerView rvGoodsPicker = contentView.findViewById(R.id.rv_goods_picker);
        // The submit button's background signals readiness: the red drawable once every spec group
        // has a value, and the other drawable until then.
        final TextView tvSubmit = contentView.findViewById(R.id.tv_submit);


        /**
         * 三合一不显示规格列表
         * 点击提交按钮，直接回调选中结果
         */
        if (isThreeInOne) {
            // Three-in-one products skip spec choice altogether: the picker text and list are
            // hidden and submit is enabled at once.
            tvGoodPicker.setVisibility(View.GONE);
            rvGoodsPicker.setVisibility(View.GONE);

            tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_red_big_corner));

            tvSubmit.setOnClickListener(v -> {
                bean.setSelectPicker(true);
                dialogChooseSpeString.dialogGoodsPicker(bean);

                dialog.dismiss();
            });
        } else {
            tvGoodPicker.setVisibility(View.VISIBLE);
            rvGoodsPicker.setVisibility(View.VISIBLE);

            // The vertical manager auto-measures and nested scrolling is off, so the spec list
            // grows with its content inside the dialog instead of scrolling on its own.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            rvGoodsPicker.setLayoutManager(manager);
            rvGoodsPicker.setHasFixedSize(true);
            rvGoodsPicker.setNestedScrollingEnabled(false);
            final GoodsPickerAdapterNew goodsPickerAdapter = new GoodsPickerAdapterNew(context);

            rvGoodsPicker.setAdapter(goodsPickerAdapter);
            // With a null spec list the adapter keeps no groups, so the size check on submit
            // compares zero with zero and passes without any selection.
            if (bean.getSpecsBeanList() != null) {
                goodsPickerAdapter.setNewData(bean.getSpecsBeanList());
            }
            goodsPickerAdapter.notifyDataSetChanged();
            // 存放选中规格值的集合
            final List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> list = new ArrayList<>();

            // 规格值点选监听
            goodsPickerAdapter.setOnSelectGoodsPicker((position, itemPosition) -> {
                // Each tap rescans every group and collects all selected values in group order,
                // adding each id followed by "_" to the key; ids 12 then 40 give "12_40_".
                list.clear();
                List<GoodsPickerEntity.ListBean.SpecsBean> projectTypeBeanList = goodsPickerAdapter.getData();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < projectTypeBeanList.size(); i++) {
                    for (int j = 0; j < projectTypeBeanList.get(i).item.size(); j++) {
                        if (projectTypeBeanList.get(i).item.get(j).isSelect()) {
                            list.add(projectTypeBeanList.get(i).item.get(j));
                            sb.append(projectTypeBeanList.get(i).item.get(j).getId());
                            sb.append("_");
                        }
                    }
                }

                try {
                    //刷新图片
                    String cImg = (String) ivGoodImg.getTag(R.id.iv_goods_img);
                    String nImg = projectTypeBeanList.get(position)
                            .item.get(itemPosition).getThumb();
                    if (TextUtils.isEmpty(cImg)) {
                        if (!TextUtils.isEmpty(nImg)) {
                            HImageLoader.loadImage(context, nImg, ivGoodImg, "200");
                            ivGoodImg.setTag(R.id.iv_goods_img, nImg);
                        }
                    } else {
                        if (!TextUtils.isEmpty(nImg) && !TextUtils.equals(cImg, nImg)) {
                            HImageLoader.loadImage(context, nImg, ivGoodImg, "200");
                            ivGoodImg.setTag(R.id.iv_goods_img, nImg);
                        }
                    }
                } catch (Exception e) {
                }

                // A full selection means one selected value per group. The trailing "_" is cut
                // off, so "12_40_" becomes "12_40", and that key is compared with each option's
                // specs string.
                if (goodsPickerAdapter.getData().size() == list.size()) {
                    String specs = sb.substring(0, sb.lastIndexOf("_"));
                    // The first option whose specs string matches exactly is applied, and the loop
                    // then stops. If none matches, nothing is written to the bean, yet the submit
                    // button still turns red.
                    List<GoodsPickerEntity.ListBean.OptionsBeanX> OptionsBeanXList = bean.OptionsBeanXList;
                    for (int i = 0; i < OptionsBeanXList.size(); i++) {
                        final GoodsPickerEntity.ListBean.OptionsBeanX optionsBean = OptionsBeanXList.get(i);
                        if (!specs.equals(optionsBean.getSpecs())) {
                            continue;
                        }
                        bean.setOptionsBeanX(optionsBean);
                        tvGoodPicker.setText(optionsBean.getTitle());
                        if (!bean.isShowNum()) {
                            String optionPrice;
                            // Members are charged the option's single_price and others its price;
                            // either value goes through BigDecimalUtils.mul with "1" at scale 2
                            // before being shown and stored.
                            if (isVip){
                                optionPrice = BigDecimalUtils.mul(optionsBean.single_price, "1", 2);
                            }else {
                                optionPrice = BigDecimalUtils.mul(optionsBean.price, "1", 2);
                            }
                            price.setText(context.getString(R.string.good_price, DecimalFormatUtils.formatMoney(optionPrice)));

                            // 最低价格
                            bean.setPrice(optionPrice);
                            bean.setMinprice(optionPrice);

                            //限购数量
                            try {
                                cartCountButton.setMinValue(1);
                                // A stock of 0 sets the cap to 1111. Otherwise the stock is the
                                // cap and a larger current count is clamped with a toast: stock
                                // "3" with a count of 5 sets the value to 3 and shows the 3-item
                                // limit. A stock that is not a number sends control to the catch,
                                // which sets both limits to 1 but leaves the value as it was.
                                if (Integer.valueOf(optionsBean.getStock()) == 0) {
                                    cartCountButton.setMaxValue(1111);
                                } else {
                                    cartCountButton.setMaxValue(Integer.valueOf(optionsBean.getStock()));
                                    if (cartCountButton.getValue() > Integer.valueOf(optionsBean.getStock())) {
                                        cartCountButton.setValue(Integer.valueOf(optionsBean.getStock()));
                                        ((BaseActivity) context).toast("最多购买" + Integer.valueOf(optionsBean.getStock()) + "个");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                cartCountButton.setMinValue(1);
                                cartCountButton.setMaxValue(1);
                            }
                        }
                        break;
                    }
                    tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_red_big_corner));
                } else {
                    tvSubmit.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_with_corner_cdcbce_30));
                }
            });
            // 提交
            tvSubmit.setOnClickListener(v -> {
                // Submit works only once every group has a value; it then marks the bean as
                // picked, stores the selection list in it, returns it and closes. Otherwise it
                // just redraws the list and the dialog stays open.
                if (goodsPickerAdapter.getData().size() == list.size()) {
                    bean.setSelectPicker(true);
                    bean.setItemsBean(list);
                    bean.setSpecsBeanList(bean.getSpecsBeanList());
                    dialogChooseSpeString.dialogGoodsPicker(bean);


                    dialog.dismiss();
                } else {
                    goodsPickerAdapter.notifyDataSetChanged();
                }
            });
        }

        // A bottom sheet-style window 70% of the screen tall; in landscape the two screen readings
        // swap roles, as in the other dialogs.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height高度
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 7; }
        else{
            //default宽度
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);
        // Outside touches close the picker without calling dialogGoodsPicker, so the caller's bean
        // keeps whatever count changes were already written into it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 通用提示弹窗
     */
    public static Dialog ShowHCommonDialog(Context context, String pointTextValue, String content,final DialogClickListener listener) {
        // Outside touch makes this dialog cancelable again, so Back also closes it, without
        // calling cancel().
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_h_common, null);
        dialog.setContentView(view);

        TextView pointText = (TextView) view.findViewById(R.id.point);
        pointText.setText(pointTextValue);

        //是否解析html，否则特殊符号可能展示不对
        TextView textView = (TextView) view.findViewById(R.id.toast);
        // content is parsed as HTML only when it contains "font" or "<p>"; otherwise it is shown
        // as plain text. A null content throws here, because contains() is called on it.
        if(content.contains("font") || content.contains("<p>")) {
            textView.setText(Html.fromHtml(content));//解析html
        }else{
            textView.setText(content);
        }
        // The only button closes the dialog and reports cancel(); this dialog never calls confirm.
        view.findViewById(R.id.dialog_join_group_close).setOnClickListener((view1) -> {
            dialog.dismiss();
            if(listener!=null){
                listener.cancel();
            }
        });


        Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8; }
        else{
            //default竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        // No gravity is set, so the window keeps the position given by the dialog theme.
        window.setWindowAnimations(R.style.dialogAnimBounce);
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    public static Dialog showInputReasonDialog(final Context context, final DialogClickListener listener){
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_refuse_reason, null);
        dialog.setContentView(contentView);
        final EditText editText = contentView.findViewById(R.id.et_dialog_et);

        // Cancel only dismisses; the listener is not told.
        contentView.findViewById(R.id.cancel).setOnClickListener(v->{
            dialog.dismiss();
        });

        // Confirm waits 200 ms on a Handler bound to the calling thread's looper, then checks
        // isShowing() again. A dismissal during the delay, or a second quick tap after the first
        // has closed the dialog, therefore does nothing. An empty trimmed reason shows a toast and
        // keeps the dialog open.
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> new Handler().postDelayed(() -> {
            if(!dialog.isShowing()){
                return;
            }
            String reason = editText.getText().toString().trim();
            if(TextUtils.isEmpty(reason)){
                ((BaseActivity) context).toast("请输入拒绝原因");
                return;
            }
            // Dismisses before calling confirm(reason), so the listener may show another dialog
            // without this one still on screen.
            dialog.dismiss();
            if(listener != null){
                listener.confirm(reason);
            }
        }, 200));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            layoutParams.width = ScreenUtil.getScreenHeightPix(context) / 10 * 8; }
        else{
            //default竖屏
            layoutParams.width = ScreenUtil.getScreenWidthPix(context) / 10 * 8;
        }
        window.setAttributes(layoutParams);
        // Focus and the soft-keyboard request are made once the dialog is shown, because the input
        // method can attach only to a visible, focused field; SHOW_IMPLICIT is a hint that the
        // system may ignore.
        dialog.setOnShowListener(dialogInterface -> {
            //弹窗弹起键盘
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imManager=(InputMethodManager)(context.getSystemService(Context.INPUT_METHOD_SERVICE));
            imManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
        dialog.show();
        return dialog;
    }

    /**
     * 隐私
     * @param context
     * @return
     */
    public static Dialog showPrivate(Context context, String content,final DialogClickListener listener) {
        // Neither Back nor outside touch closes this dialog, so the user must press one of its two
        // buttons. Each button dismisses first and then reports confirm or cancel.
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private, null);
        dialog.setContentView(view);
        ((TextView)(view.findViewById(R.id.tv_title))).setText("示例商城隐私协议");
        TextView textView = (TextView) view.findViewById(R.id.tv_details);
        // content is always parsed as HTML, unlike the general prompt dialog, which checks for
        // tags first.
        textView.setText(Html.fromHtml(content));//解析html
        view.findViewById(R.id.tv_ok).setOnClickListener((view1) -> {
            dialog.dismiss();
            if(listener!=null){
                listener.confirm("");
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener((view1) -> {
            dialog.dismiss();
            if(listener!=null){
                listener.cancel();
            }
        });


        Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 85% of a screen reading and the height keeps a 32 : 50 ratio to it. For a
        // 1080 px portrait width: 1080 / 10.0 * 8.5 = 918 wide and 918 / 32.0 * 50 = 1434.375, so
        // 1434 high.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = (int)(ScreenUtil.getScreenHeightPix(context) / 10.0 * 8.5);
            attributes.height = (int)((ScreenUtil.getScreenHeightPix(context) / 10.0 * 8.5)/32.0*50); }
        else{
            //default竖屏
            attributes.width = (int)(ScreenUtil.getScreenWidthPix(context) / 10.0 * 8.5);
            attributes.height = (int)((ScreenUtil.getScreenWidthPix(context) / 10.0 * 8.5)/32.0*50);
        }
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }


    //优惠券的弹窗
    public static Dialog showCouponsDialog(Context context,
                                           final List<CouponsEntity> list,
                                           final CouponsEntity defaultChoosenEntity,
                                           final CommonDialogs.DialogCouponsListener listener) {
        // The caller's list is modified in place: the selected flags are rewritten here and on
        // every tap.
        return ShowCouponsDialog(context, list, defaultChoosenEntity, listener);
    }
    /**
     * 优惠券弹窗
     * @param context
     * @param listener
     * @return
     */
    private static Dialog ShowCouponsDialog(Context context,
                                 final List<CouponsEntity> list,
                                 final CouponsEntity defaultChoosenEntity,
                                 final CommonDialogs.DialogCouponsListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupons_view, null);
        dialog.setContentView(view);


        RecyclerView dialogPayWay = view.findViewById(R.id.dialog_delivery_recycler_view);
        // The submit button's tag holds the index of the chosen coupon, or -1 when none is chosen;
        // submit reads it back to pick the entry.
        TextView submitTv = view.findViewById(R.id.dialog_coupons_sure);
        //add  tag
        submitTv.setTag(-1);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dialogPayWay.setLayoutManager(manager);
        dialogPayWay.setHasFixedSize(true);

        // Pre-selects every coupon whose id matches the default, ignoring case, and clears all
        // others; if several match, the tag keeps the last one. With no default, the incoming
        // selected flags are kept but the tag stays -1.
        if(defaultChoosenEntity != null){
            for(int i=0;i<list.size();++i){
                final CouponsEntity entity = list.get(i);
                if(defaultChoosenEntity.id.equalsIgnoreCase(entity.id)){
                    entity.selected = true;
                    submitTv.setTag(i);
                    list.set(i, entity);
                }else {
                    entity.selected = false;
                    list.set(i, entity);
                }
            }
        }
        DialogCouponsAdapter couponsAdapter = new DialogCouponsAdapter(context, list);
        dialogPayWay.setAdapter(couponsAdapter);

        // Single-choice toggle. Tapping an unselected coupon selects it, clears every other one
        // and stores its position in the tag. Tapping the selected coupon clears it and resets the
        // tag to -1. For example, with coupon 2 chosen, tapping 0 moves the choice to 0, and
        // tapping 2 again leaves nothing chosen.
        couponsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            CouponsEntity entity = (CouponsEntity) adapter.getData().get(position);
            for(int i=0;i<couponsAdapter.getData().size();++i){
                final CouponsEntity e = couponsAdapter.getData().get(i);
                if(!entity.id.equalsIgnoreCase(e.id)){
                    e.selected = false;
                    couponsAdapter.getData().set(i, e);
                }else{
                    if(e.selected){
                        e.selected = false;
                        submitTv.setTag(-1);
                    }else{
                        e.selected = true;
                        submitTv.setTag(position);
                    }
                    couponsAdapter.getData().set(i, e);
                }
            }
            couponsAdapter.notifyDataSetChanged();
        });

        // The close icon dismisses without calling confirm, so the caller's earlier choice stands;
        // the list flags, however, may already have changed.
        view.findViewById(R.id.dialog_coupons_del).setOnClickListener(view1 -> dialog.dismiss());


        // Reports null when nothing is selected, otherwise list.get at the stored index; with no
        // listener the button only closes the dialog.
        submitTv.setOnClickListener(view1 -> {
            if(listener!=null) {
                final int p = (int) view1.getTag();
                if(p==-1){
                    listener.confirm(null);
                }else {
                    listener.confirm(list.get(p));
                }
            }
            dialog.dismiss();
        });

        // A bottom sheet-style window: full width, 80% of the screen height, sliding in with
        // dialogAnim.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height高度
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 8; }
        else{
            //default宽度
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 8;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }


    /**
     * Neither Back nor outside touch closes this dialog; both of its controls dismiss it and
     * report confirm(""), so the caller cannot tell them apart.
     */
    public static Dialog showFactoryHomeCoupons(Context context, String money, final DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View mYesNoDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_factory_coupons, null);
        dialog.setContentView(mYesNoDialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ImageView iv = mYesNoDialogView.findViewById(R.id.iv_get_show);
        TextView image=mYesNoDialogView.findViewById(R.id.iv_get_now_close);
        LinearLayout money_content=mYesNoDialogView.findViewById(R.id.money_content);
        TextView money_value=mYesNoDialogView.findViewById(R.id.money);
        // A new LayoutParams replaces the XML one, so money_content keeps no layout rules from
        // XML, only full width, wrap-content height and the computed top margin.
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin scales with the screen width less 20 dp; at 1080 px and a density of 3
        // this is (1080 - 60) / 348.5 * 171 ≈ 500.5, giving 500 px.
        int top= (int) ((ScreenUtil.getScreenWidthPix(context)- ScreenUtil.dip2px(context,20))/348.5*171) ;
        params.topMargin=top;
        money_content.setLayoutParams(params);
        // An empty or null money leaves the amount text from the layout in place.
        if (!TextUtils.isEmpty(money)) {
            money_value.setText(money);
        }
        iv.setOnClickListener(view -> {
            dialog.dismiss();
            if(null != listener) {
                listener.confirm("");
            }
        });
        image.setOnClickListener(view -> {
            dialog.dismiss();
            if(null != listener) {
                listener.confirm("");
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity= Gravity.CENTER;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = ScreenUtil.getScreenHeightPix(context) ; }
        else{
            //default竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context) ;
        }
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }


    public static Dialog showFactoryHomeCouponsList(Context context, List<FactorieCouponEntity> list, String amount, final DialogClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        View mYesNoDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_factory_coupons_list, null);
        dialog.setContentView(mYesNoDialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ImageView iv = mYesNoDialogView.findViewById(R.id.iv_get_show);
        TextView image=mYesNoDialogView.findViewById(R.id.iv_get_now_close);
        LinearLayout money_content=mYesNoDialogView.findViewById(R.id.money_content);
        // Both margins and the block's height come from the screen width less two 60px-dimen
        // margins. If each dimen resolves to 60 px on a 1080 px screen, the base is 960: top = 960
        // / 295.5 * 110 ≈ 357, bottom = 960 / 295.5 * 98 ≈ 318, and height = 960 * 481 / 295.5 ≈
        // 1562, minus 357 and 318, giving 887.
        int margen_top=(int) ((ScreenUtil.getScreenWidthPix(context)-context.getResources().getDimension(R.dimen.mar_pad_len_60px)-context.getResources().getDimension(R.dimen.mar_pad_len_60px))/295.5*110);
        int margin_bottom=(int) ((ScreenUtil.getScreenWidthPix(context)-context.getResources().getDimension(R.dimen.mar_pad_len_60px)-context.getResources().getDimension(R.dimen.mar_pad_len_60px))/295.5*98);

        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ((ScreenUtil.getScreenWidthPix(context)-context.getResources().getDimension(R.dimen.mar_pad_len_60px)-context.getResources().getDimension(R.dimen.mar_pad_len_60px))*481F/295.5)-margen_top-margin_bottom);
        params.topMargin=margen_top;
        params.bottomMargin=margin_bottom;
        money_content.setLayoutParams(params);
        TextView coupons= (TextView) mYesNoDialogView.findViewById(R.id.coupons);
        // amount is joined into the message as given, so a null amount shows as the text "null".
        coupons.setText("恭喜您，获得"+amount+"元优惠券");
        RecyclerView recyclerView = mYesNoDialogView.findViewById(R.id.coupon_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        FacCouponDialogAdapter couponsAdapter = new FacCouponDialogAdapter( context, list);
        recyclerView.setAdapter(couponsAdapter);
        // Rows fade in through the adapter's ALPHAIN animation, and isFirstOnly(true) plays it
        // only the first time each row appears, not when rows scroll back into view.
        couponsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        couponsAdapter.isFirstOnly(true);
        // Unlike the single-coupon dialog, the two controls are told apart here: the image sends
        // confirm("") and the close text sends cancel().
        iv.setOnClickListener(view -> {
            dialog.dismiss();
            if(null != listener) {
                listener.confirm("");
            }
        });
        image.setOnClickListener(view -> {
            dialog.dismiss();
            if(null != listener) {
                listener.cancel();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity= Gravity.CENTER;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //height竖屏宽度
            attributes.width = ScreenUtil.getScreenHeightPix(context) ; }
        else{
            //default竖屏
            attributes.width = ScreenUtil.getScreenWidthPix(context) ;
        }
        window.setAttributes(attributes);
        dialog.show();
        return dialog;
    }


    // 车牌号弹框
    public static Dialog showCarLicenseDialog(Context context, String selectStr, final OnLicenseDialogClickListener listener){
        // Back and outside touch close the dialog silently, without calling close().
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_lisence_pre, null);
        dialog.setContentView(contentView);
        LicenseView v = contentView.findViewById(R.id.dialog_license_);
        v.setSelectStr(selectStr);
        // The clicked key is dispatched by its text. The close key calls close() and dismisses.
        // The clear key calls clear() and leaves the keyboard open. Any other key is passed to
        // click(s) and closes the dialog, so the user picks one value per opening. With no
        // listener, the keys still dismiss.
        v.setOnItemClickListener(s -> {
            if ("关闭".equals(s)) {
                if (listener != null) {
                    listener.close();
                }
                dialog.dismiss();
            } else if ("清空".equals(s)) {
                if (listener != null) {
                    listener.clear();
                }
            } else {
                if (listener != null) {
                    listener.click(s);
                }
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Always the full screen width reading, with no landscape swap, anchored at the bottom.
        layoutParams.width = ScreenUtil.getScreenWidthPix(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);
        dialog.show();
        return dialog;
    }

    /**
     * Callbacks for the licence-plate key dialog: click receives the chosen key's text, clear
     * reports the clear key, and close reports the close key.
     */
    public interface OnLicenseDialogClickListener {
 void click(String s);
 void clear();
 void close();
}
}
