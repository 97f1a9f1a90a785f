package com.milario.component.widget;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.DialogCouponsAdapter;
import com.milario.component.adapter.LogisticsAdapter;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.DeliveryEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.SpecItemEntity;
import com.milario.model.entity.SpecsEntity;
import com.milario.model.entity.SpecsList;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static builders for bottom sheets and centered pop-ups. Each one inflates its layout into a
 * DialogStyle dialog, shows it, and returns it so the caller can dismiss it later.
 */
public class CommonDialogs {

    /**
     * confirm receives null when the user confirms without a coupon selected.
     */
    public interface DialogCouponsListener {
        void confirm(CouponsEntity couponsEntity);

        void cancel();
    }

    public interface DialogKeyBoardClickListener {
        void input(String code);

        void del();
    }



    public interface DialogItemClickListener {
        void confirm(String text);
    }

    private static Dialog ShowPayTypeDialog(Context context, final CommonDialogs.DialogShareClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type_view, null);
        dialog.setContentView(view);
        CheckBox withdraw_alipay_cb = view.findViewById(R.id.withdraw_alipay_cb);
        CheckBox withdraw_wx_cb = view.findViewById(R.id.withdraw_wx_cb);
        CheckBox withdraw_bank_cb = view.findViewById(R.id.withdraw_bank_cb);
        // Each row checks its own box and clears the other two, so the three boxes act as a single
        // choice.
        view.findViewById(R.id.pay_type_alipay).setOnClickListener(v -> {
            withdraw_alipay_cb.setChecked(true);
            withdraw_wx_cb.setChecked(false);
            withdraw_bank_cb.setChecked(false);
        });
        view.findViewById(R.id.pay_type_wx).setOnClickListener(v -> {
            withdraw_alipay_cb.setChecked(false);
            withdraw_wx_cb.setChecked(true);
            withdraw_bank_cb.setChecked(false);
        });
        view.findViewById(R.id.pay_type_bank).setOnClickListener(v -> {
            withdraw_bank_cb.setChecked(true);
            withdraw_wx_cb.setChecked(false);
            withdraw_alipay_cb.setChecked(false);
        });
        view.findViewById(R.id.dialog_pay_type_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.pay_type_sure).setOnClickListener(v -> {
            // clickListener is not null-checked here, unlike in the other dialogs.
            dialog.dismiss();
            if (withdraw_alipay_cb.isChecked()) {
                clickListener.share(1);
            } else if (withdraw_wx_cb.isChecked()) {
                clickListener.share(2);
            } else {
                clickListener.share(3);
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The bottom sheet spans the full screen width whatever the orientation.
        lp.width = ScreenUtil.getScreenWidthPix(context);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    /**
     * SHARE_* values are the type codes passed to share(int).
     */
    public interface DialogShareClickListener {

        int SHARE_WX = 1;
        int SHARE_CIRCLE = 2;
        int SHARE_DY = 3;
        int SHARE_QQ = 4;

        void share(int type);

        void cancel();
    }

    public static Dialog showShareWXDialog(Context context, final DialogShareWXClickListener clickListener) {
        return ShowShareWXDialog(context, clickListener);
    }

    private static Dialog ShowShareWXDialog(Context context, final DialogShareWXClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable again. The back key and
        // outside taps therefore close it even after setCancelable(false).
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_wx, null);
        dialog.setContentView(view);

        view.findViewById(R.id.share_wx).setOnClickListener(v -> {
            dialog.dismiss();
            if(clickListener!=null)clickListener.share(DialogShareWXClickListener.SHARE_WX);
        });
        // Dismissing by cancel does not call clickListener.cancel().
        view.findViewById(R.id.dialog_share_cancel).setOnClickListener(v -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the height figure is used as the width, so the sheet spans the same
            // figure in both orientations.
            lp.width = ScreenUtil.getScreenHeightPix(context);
        } else {
            lp.width = ScreenUtil.getScreenWidthPix(context);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    public interface DialogShareWXClickListener {
        void share(int type);

        void cancel();

        /**
         * This SHARE_WX is 4, not the 1 in DialogShareClickListener. Callers comparing the
         * reported type must use this interface's constant.
         */
        int SHARE_WX = 4;

    }

    public static Dialog showVerifyDialog(Context context, final DialogIdentifyItemClickListener clickListener) {
        return ShowVerifyDialog(context, clickListener);
    }

    private static Dialog ShowVerifyDialog(Context context, final DialogIdentifyItemClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zongq_identify_view, null);
        dialog.setContentView(view);
        LinearLayout dialog_zq = view.findViewById(R.id.dialog_zq);
        LinearLayout dialog_po = view.findViewById(R.id.dialog_po);
        LinearLayout dialog_member = view.findViewById(R.id.dialog_member);
        LinearLayout dialog_cancel = view.findViewById(R.id.dialog_cancel);
        CompositeDisposable listenerDisposable = new CompositeDisposable();

        // throttleFirst drops further taps within 2 seconds of the first one, so a double tap
        // confirms and dismisses only once.
        listenerDisposable.add(RxView.clicks(dialog_member)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    // Each option reports a fixed role: member 3, employee 2, clan 1. The tag is
                    // the Chinese label shown for that option.
                    if(clickListener!=null)clickListener.confirm("会员认证",3);
                }));
        listenerDisposable.add(RxView.clicks(dialog_po)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    if(clickListener!=null)clickListener.confirm("员工认证",2);
                }));
        listenerDisposable.add(RxView.clicks(dialog_zq)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    dialog.dismiss();
                    if(clickListener!=null)clickListener.confirm("宗亲认证",1);
                }));
        // Cancel only dismisses; neither confirm nor cancel on the listener is called.
        listenerDisposable.add(RxView.clicks(dialog_cancel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> dialog.dismiss()));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        // Integer division runs before the multiply, so the width is 80% of the screen figure,
        // rounded down to a tenth first. For example, 1085 px gives 1085 / 10 = 108, then 108 * 8
        // = 864, not 868. In landscape the height figure is used for the width.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (int) (ScreenUtil.getScreenHeightPix(context) / 10 * 8);
        } else {
            lp.width = (int) (ScreenUtil.getScreenWidthPix(context) / 10 * 8);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnimBounce);
        dialogWindow.setAttributes(lp);
        dialog.show();

        return dialog;
    }

    public static Dialog showDeliveryDialog(Context context,String counpsId, DeliveryEntity entity, final DialogItemClickListener clickListener) {
        return  ShowDeliveryDialog(context,counpsId, entity, clickListener);
    }

    /**
     * role is 1, 2 or 3 as sent by the verify dialog; tag is the matching label.
     */
    public interface DialogIdentifyItemClickListener {
        void confirm(String tag,int role);
        void cancel();
    }

    private static Dialog ShowDeliveryDialog(Context context,String counpsId, DeliveryEntity entity, final DialogItemClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delivery_view, null);
        dialog.setContentView(view);
        View dialog_delivery_parent = view.findViewById(R.id.dialog_delivery_parent);
        RecyclerView dialog_delivery_recycler_view = view.findViewById(R.id.dialog_delivery_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_delivery_recycler_view.setLayoutManager(linearLayoutManager);
        dialog_delivery_recycler_view.setHasFixedSize(true);
        dialog_delivery_recycler_view.setNestedScrollingEnabled(false);
        // entity must be non-null. Its expresslist feeds the list, and thumb and com fill the
        // header.
        LogisticsAdapter adapter = new LogisticsAdapter(context, entity.expresslist);
        dialog_delivery_recycler_view.setAdapter(adapter);
        ImageView dialog_delivery_logo = view.findViewById(R.id.dialog_delivery_logo);
        TextView dialog_delivery_name = view.findViewById(R.id.dialog_delivery_name);
        HImageLoader.loadImage(context, entity.thumb, dialog_delivery_logo, "200");
        dialog_delivery_name.setText(entity.com);
        view.findViewById(R.id.dialog_delivery_detail).setOnClickListener(v -> {
            // Unlike the other dialogs, the listener is called before dismiss. The value passed is
            // counpsId, not anything from entity.
            if(clickListener!=null)
                clickListener.confirm(counpsId);
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_delivery_del).setOnClickListener(v -> dialog.dismiss());

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // As in the other dialogs, landscape swaps the screen figures: width is 90% of the
            // height figure and height is 80% of the width figure, each truncated to tenths first.
            lp.width = (int) (ScreenUtil.getScreenHeightPix(context) / 10 * 9);
            lp.height = (int) (ScreenUtil.getScreenWidthPix(context) / 10 * 8);
        } else {
            lp.width = (int) (ScreenUtil.getScreenWidthPix(context) / 10 * 9);
            lp.height = (int) (ScreenUtil.getScreenHeightPix(context) / 10 * 8);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnimBounce);
        dialogWindow.setAttributes(lp);
        // With 4 or more express entries, the parent takes weight 1 and MATCH_PARENT (-1) width,
        // so it fills the fixed-height window. The cast requires the parent to be a LinearLayout.
        // A null list keeps the layout's own size.
        if (entity.expresslist != null && entity.expresslist.size() >= 4) {
            LinearLayout.LayoutParams  params = (LinearLayout.LayoutParams ) dialog_delivery_parent.getLayoutParams();
            params.weight = 1;
            params.width = -1;
            dialog_delivery_parent.setLayoutParams(params);
        }
        dialog.show();

        return dialog;
    }

    /**
     * 显示数据
     *
     * @param context Context
     */
    public static Dialog showDetailDialog(final Context context, String title, String details) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // This is the only dialog here made cancelable directly, so the back key closes it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_details, null);
        dialog.setContentView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_details = (TextView) view.findViewById(R.id.tv_details);
        // details is rendered as HTML markup, not plain text.
        tv_details.setText(Html.fromHtml(details));
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.dismiss());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Full screen width, with 70% of the height, truncated to tenths first.
            lp.width = (int) ScreenUtil.getScreenHeightPix(context);
            lp.height = (int) (ScreenUtil.getScreenWidthPix(context) / 10 * 7);
        } else {
            lp.width = (int) ScreenUtil.getScreenWidthPix(context);
            lp.height = (int) (ScreenUtil.getScreenHeightPix(context) / 10 * 7);
        }
        // Gravity goes straight into the params before they are applied, instead of through
        // setGravity.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialog.show();
        return dialog;
    }

    public static Dialog showKeyBoard(Context context, final DialogKeyBoardClickListener clickListener) {
        return ShowKeyBoard(context, clickListener);
    }
    private static Dialog ShowKeyBoard(Context context, final DialogKeyBoardClickListener clickListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_keyboard, null);
        dialog.setContentView(view);
        TextView key1= (TextView) view.findViewById(R.id.key1);
        TextView key2= (TextView) view.findViewById(R.id.key2);
        TextView key3= (TextView) view.findViewById(R.id.key3);
        TextView key4= (TextView) view.findViewById(R.id.key4);
        TextView key5= (TextView) view.findViewById(R.id.key5);
        TextView key6= (TextView) view.findViewById(R.id.key6);
        TextView key7= (TextView) view.findViewById(R.id.key7);
        TextView key8= (TextView) view.findViewById(R.id.key8);
        TextView key9= (TextView) view.findViewById(R.id.key9);
        TextView key0= (TextView) view.findViewById(R.id.key0);
        ImageView key_del= (ImageView) view.findViewById(R.id.key_del);
        // Each key sends exactly one digit as a string. Building the code is left to the listener.
        key1.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("1");
        });
        key2.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("2");
        });
        key3.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("3");
        });
        key4.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("4");
        });
        key5.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("5");
        });
        key6.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("6");
        });
        key7.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("7");
        });
        key8.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("8");
        });
        key9.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("9");
        });
        key0.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.input("0");
        });
        key_del.setOnClickListener(v -> {
            if(clickListener!=null) clickListener.del();
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (int) ScreenUtil.getScreenHeightPix(context);
        } else {
            lp.width = (int) ScreenUtil.getScreenWidthPix(context);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
       // Removing the dim and blur leaves the screen behind the keypad fully visible while digits
       // are entered.
       dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND| WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.show();
        return dialog;
    }

    public  static Dialog  showCouponsDialog(Context context,List<CouponsEntity> couponsEntityList,CouponsEntity couponsEntity,
                                             final DialogCouponsListener dialogCouponsListener){
        return ShowCouponsDialog(context,couponsEntityList,couponsEntity,dialogCouponsListener);
    }
    private static Dialog ShowCouponsDialog(Context context, List<CouponsEntity> couponsEntityList, CouponsEntity selectedCouponsEntity, final DialogCouponsListener dialogCouponsListener) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupons_view, null);
        dialog.setContentView(view);
        RecyclerView dialog_delivery_recycler_view = view.findViewById(R.id.dialog_delivery_recycler_view);
        TextView dialog_coupons_sure = view.findViewById(R.id.dialog_coupons_sure);
        // The tag holds the index of the chosen coupon, or -1 for none. It starts at -1 even when
        // a coupon is preselected below, so pressing confirm without tapping reports null.
        dialog_coupons_sure.setTag(-1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_delivery_recycler_view.setLayoutManager(linearLayoutManager);
        dialog_delivery_recycler_view.setHasFixedSize(true);
        // This marks the caller's own entries in place: only the entry whose id matches, ignoring
        // case, gets selected = true. selectedCouponsEntity.id must be non-null, and
        // couponsEntityList must be non-null whenever a selection is passed.
        if(selectedCouponsEntity!=null) {
            for (int i = 0; i < couponsEntityList.size(); i++) {
                CouponsEntity couponsEntity = couponsEntityList.get(i);
                if (selectedCouponsEntity.id.equalsIgnoreCase(couponsEntity.id)) {
                    couponsEntity.selected = true;
                    couponsEntityList.set(i, couponsEntity);
                } else {
                    couponsEntity.selected = false;
                    couponsEntityList.set(i, couponsEntity);
                }
            }
        }
        DialogCouponsAdapter adapter = new DialogCouponsAdapter(context, couponsEntityList);
        dialog_delivery_recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view1, position) -> {
            CouponsEntity couponsEntity= (CouponsEntity) adapter.getData().get(position);
            for (int i = 0; i < adapter.getData().size(); i++) {

                CouponsEntity couponsEntity1 = (CouponsEntity) adapter.getData().get(i);
                if(!couponsEntity.id.equalsIgnoreCase(couponsEntity1.id)){
                    couponsEntity1.selected = false;
                    adapter.getData().set(i, couponsEntity1);
                }else{
                    // Tapping the coupon that is already selected deselects it and resets the tag
                    // to -1. Every other row is always cleared, so at most one coupon stays
                    // selected.
                    if (couponsEntity1.selected) {
                        couponsEntity1.selected = false;
                        dialog_coupons_sure.setTag(-1);
                    } else {
                        couponsEntity1.selected = true;
                        dialog_coupons_sure.setTag(position);
                    }
                    adapter.getData().set(i, couponsEntity1);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Closing here reports nothing; confirm is only sent from the sure button.
        view.findViewById(R.id.dialog_coupons_del).setOnClickListener(v -> dialog.dismiss());
        dialog_coupons_sure.setOnClickListener(v -> {
            // With no listener the dialog still dismisses and nothing is reported.
            if(dialogCouponsListener!=null) {
                // The index comes from the adapter's position but is read from couponsEntityList,
                // so both must hold the same order.
                int id= (int) v.getTag();
                if(id==-1){
                    dialogCouponsListener.confirm(null);
                }else {
                    CouponsEntity couponsEntity=couponsEntityList.get(id);
                    dialogCouponsListener.confirm(couponsEntity);
                }
            }
            dialog.dismiss();
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Full-width bottom sheet, 80% tall. For example, a 2340 px height gives 234 * 8 =
            // 1872 px.
            lp.width = (int) ScreenUtil.getScreenHeightPix(context);
            lp.height = (int) (ScreenUtil.getScreenWidthPix(context) / 10 * 8);
        } else {
            lp.width = (int) ScreenUtil.getScreenWidthPix(context);
            lp.height = (int) (ScreenUtil.getScreenHeightPix(context) / 10 * 8);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialog.show();

        return dialog;
    }
    public static Dialog showSpecDialog(Context context, GoodsEntity goodsEntity,
                                        List<SpecsEntity> specsList, List<SpecsList.OptionItem> options,int saleNum,String path,
                                        final DialogSpecListener dialogListener) {
        return ShowSpecDialog(context,goodsEntity,specsList, options,saleNum,path,dialogListener);
    }
    public interface DialogSpecListener {
        void confirm(SpecItemEntity[] specItemEntities, int qty, SpecsList.OptionItem optionItem,int type);
        void cancel();
    }

}
