/*
 * Builds and shows bottom-anchored dialogs for a client booking flow: a single-date calendar
 * picker, a spec picker with optional add-on items and a running total, a two-column grid of
 * service details, a line of adaptive models, and a list of choice rows. Each public show method
 * hands off to a private builder whose name differs only in its capital first letter. That builder
 * inflates a layout, wires its views and click handlers, sizes the window from screen measures,
 * shows the dialog and returns it so the caller can dismiss it later. Chosen values go back
 * through the listener interfaces declared beside the builders, and no static state is kept, so
 * every call creates a fresh dialog.
 */
package com.milario.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.find.client.adapter.ClientMaintainAdapter;
import com.milario.component.ui.find.client.adapter.ClientMaintainDetailAdapter;
import com.milario.component.ui.find.client.adapter.OilFilterAdapter;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.component.widget.calendar.CalendarList;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：公共对话框控针类
 */
public class CommonDialogUtils {

    /**
     * Callback for the calendar dialog; confirm receives the chosen date text and a price, and the
     * calendar dialog in this class always passes an empty string as the price.
     */
    public interface DialogClientCalendarClickListener {
        void confirm(String time, String price);

        void cancel();
    }

    /**
     * 时间选择对话框
     */
    public static Dialog showClientCalendarDialogOne(Context ctx, String hintTime, DialogClientCalendarClickListener listener) {
        // The returned dialog is already showing when this returns.
        return ShowClientCalendarDialogOne(ctx, hintTime, listener);
    }

    private static Dialog ShowClientCalendarDialogOne(final Context ctx, String hintTime, DialogClientCalendarClickListener listener) {
        final Dialog dialog = new Dialog(ctx, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        // This later setCancelable(true) overrides the false set two lines above, so both the back
        // key and a touch outside dismiss the dialog.
        dialog.setCancelable(true);
        // Inflating with a null parent drops the root view's layout params, which is why the
        // window width and height are set explicitly further down.
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_client_calendar_view, null);
        dialog.setContentView(contentView);

        TextView itemStyle = (TextView) contentView.findViewById(R.id.dialog_client_calendar_point);
        TextView itemTime = (TextView) contentView.findViewById(R.id.dialog_client_live_date);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.dialog_client_calendar_btn);

        itemStyle.setText("请选择预约日期");
        itemTime.setText(hintTime);
        // itemTime holds the current selection and starts as hintTime; the button label echoes
        // that date, or shows the select-a-date prompt when hintTime is null or empty.
        if (TextUtils.isEmpty(hintTime)) {
            tvTitle.setText("请选择预约日期");
        } else {
            tvTitle.setText(hintTime + " 确认选择");
        }

        // The calendar is put into one-date mode with prices hidden and hintTime pre-selected, so
        // the price argument of the selection callback carries nothing used here.
        CalendarList list = (CalendarList) contentView.findViewById(R.id.calendarList);
        list.setSelectedOneDate(hintTime);
        list.setChooseOne(true);
        list.setNormalPrice("");
        list.setSpecialPrice(null);
        list.setShowPrice(false);
        // A tap writes the date into itemTime, which is the only place the confirm button reads
        // the result from; the button label is updated to match.
        list.setOnDateSelected((date, price) -> {
            itemTime.setText(date);
            tvTitle.setText(date + " 确认选择");
        });

        // Because the date is read back from itemTime, a pre-filled hintTime counts as a valid
        // choice even if the user never taps the calendar.
        contentView.findViewById(R.id.dialog_client_calendar_btn).setOnClickListener(view -> {
            String showTime = itemTime.getText().toString().trim();
            // An empty or blank date keeps the dialog open and shows a toast; the cast requires
            // ctx to be a BaseActivity, otherwise a ClassCastException is thrown here.
            if (TextUtils.isEmpty(showTime)) {
                ((BaseActivity) ctx).toast("请选择预约日期");
                return;
            }
            if (listener != null) {
                listener.confirm(showTime, "");
            }
            // The listener is notified before dismissal, so it still runs while the dialog is
            // showing.
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Configuration configuration = ctx.getResources().getConfiguration();              //获取设置的配置信息
        int ori = configuration.orientation;              //获取屏幕方向
        // Height is integer-divided before scaling, e.g. 1925 px / 10 = 192, times 8 = 1536, so up
        // to 9 px of remainder is dropped; in landscape the width is taken from the screen height
        // measure and the height from the screen width measure.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            layoutParams.width = ScreenUtil.getScreenHeightPix(ctx);
            layoutParams.height = ScreenUtil.getScreenWidthPix(ctx) / 10 * 8;
        } else {
            //竖屏
            layoutParams.width = ScreenUtil.getScreenWidthPix(ctx);
            layoutParams.height = ScreenUtil.getScreenHeightPix(ctx) / 10 * 8;
        }

        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);

        dialog.show();
        return dialog;
    }

    /**
     * confirm gets the product id as text, the checked add-on ids joined by commas (empty when
     * none are checked), and the checked add-on objects themselves.
     */
    public interface DialogClientMaintainItemClickListener {
        void confirm(String shopId, String itemStr, List<ClientGoodDetailsEntity.OilFilter> filterList);
    }

    public static Dialog showClientSpecDialog(final Context context, final ClientGoodDetailsEntity entity, final DialogClientMaintainItemClickListener listener) {
        return ShowClientSpecDialog(context, entity, listener);
    }

    private static Dialog ShowClientSpecDialog(final Context context, final ClientGoodDetailsEntity entity, final DialogClientMaintainItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_client_maintain_picker, null);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        RecyclerView rv_goods_picker_list = (RecyclerView) view.findViewById(R.id.rv_goods_picker_list);
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(context);
        goodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsLayoutManager.setSmoothScrollbarEnabled(true);
        goodsLayoutManager.setAutoMeasureEnabled(true);
        rv_goods_picker_list.setLayoutManager(goodsLayoutManager);
        rv_goods_picker_list.setHasFixedSize(true);
        rv_goods_picker_list.setNestedScrollingEnabled(false);

        // entity.data must be non-null and its img list must hold at least one element, otherwise
        // get(0) throws IndexOutOfBoundsException.
        ClientMaintainAdapter clientMaintainAdapter = new ClientMaintainAdapter(context, entity.data.img.get(0).name, entity.data.name, entity.data.need_repertory);
        rv_goods_picker_list.setAdapter(clientMaintainAdapter);

        TextView submitText = view.findViewById(R.id.tv_submit);

        RecyclerView rv_specifications = view.findViewById(R.id.rv_specifications);

        // The adapter is created even when there are no filters so the submit handler can always
        // read getData() from the same object; it is only attached and shown when filters has
        // entries.
        OilFilterAdapter oilFilterAdapter = new OilFilterAdapter(entity.filters);

        if (entity.filters == null || entity.filters.size() == 0) {
            rv_specifications.setVisibility(View.GONE);
        } else {
            rv_specifications.setVisibility(View.VISIBLE);

            LinearLayoutManager specLayoutManager = new LinearLayoutManager(context);
            specLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            specLayoutManager.setSmoothScrollbarEnabled(true);
            specLayoutManager.setAutoMeasureEnabled(true);
            rv_specifications.setLayoutManager(specLayoutManager);
            rv_specifications.setHasFixedSize(true);
            rv_specifications.setNestedScrollingEnabled(false);
            rv_specifications.setAdapter(oilFilterAdapter);

            oilFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClientGoodDetailsEntity.OilFilter oilFilter = oilFilterAdapter.getData().get(position);
                    // The checked flag is flipped on the adapter's own item, so the submit handler
                    // later sees the same state, and setData redraws that row.
                    oilFilter.isChecked = !oilFilter.isChecked;

                    oilFilterAdapter.setData(position, oilFilter);

                    // The total is rebuilt from scratch on every tap as the base total_price plus
                    // the price of every checked filter, e.g. 100.00 with checked 25.5 and 10
                    // gives 135.5, which FixValues.formatDouble2 then formats for the label.
                    Double allPrice = 0.0;
                    try {
                        allPrice += Double.parseDouble(entity.data.total_price);
                        for (ClientGoodDetailsEntity.OilFilter oilFilter1 : oilFilterAdapter.getData()) {
                            if (oilFilter1.isChecked) {
                                allPrice += Double.parseDouble(oilFilter1.price);
                            }
                        }
                        submitText.setText("确认支付(¥" + FixValues.formatDouble2(allPrice) + ")");
                    } catch (Exception e) {
                        submitText.setText("确认");
                    }
                }
            });
        }

        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener may safely open
            // another dialog.
            dialog.dismiss();

            List<ClientGoodDetailsEntity.OilFilter> filters = new ArrayList<>();
            // With no filters the listener always receives an empty id string and an empty list.
            if (entity.filters == null || entity.filters.size() == 0) {
                //没有可选配件
                if (listener != null) {
                    listener.confirm(String.valueOf(entity.data.id), "", filters);
                }
            } else {
                //有可选配件
                StringBuffer stringBuffer = null;
                // Checked ids are joined in adapter order, each passed through FixValues.fixStr,
                // with a comma only before the second and later ids, e.g. checked ids 3 and 7 give
                // "3,7".
                for (ClientGoodDetailsEntity.OilFilter oilFilter : oilFilterAdapter.getData()) {
                    if (oilFilter.isChecked) {
                        filters.add(oilFilter);

                        if (stringBuffer == null) {
                            stringBuffer = new StringBuffer();
                            stringBuffer.append(FixValues.fixStr(oilFilter.id));
                        } else {
                            stringBuffer.append(",");
                            stringBuffer.append(FixValues.fixStr(oilFilter.id));
                        }
                    }
                }

                if (listener != null) {
                    // A null buffer means nothing was checked, so an empty string and the empty
                    // list are passed instead.
                    if (stringBuffer == null) {
                        listener.confirm(String.valueOf(entity.data.id), "", filters);
                    } else {
                        listener.confirm(String.valueOf(entity.data.id), stringBuffer.toString(), filters);
                    }
                }
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Configuration configuration = context.getResources().getConfiguration();              //获取设置的配置信息
        int ori = configuration.orientation;              //获取屏幕方向
        // Same sizing rule as the calendar dialog but with 7/10 of the screen measure, e.g. 1925 /
        // 10 * 7 = 1344 px.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 7;
        } else {
            //竖屏
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 7;
        }
        // Gravity is set through the layout params here rather than window.setGravity; both end up
        // in the same window attributes.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogAnim);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public interface DialogClientItemClickListener {
        void confirm(String id);
    }

    /**
     * Shows the service details read-only; the listener parameter is passed through but the
     * builder never calls it.
     */
    public static Dialog showClientMaintainDetailDialog(final Context context, final ClientGoodDetailsEntity entity, final DialogClientItemClickListener listener) {
        return ShowClientMaintainDetailDialog(context, entity, listener);
    }

    private static Dialog ShowClientMaintainDetailDialog(final Context context, final ClientGoodDetailsEntity entity, final DialogClientItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_client_maintain_detail, null);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        RecyclerView rv_goods_picker_list = (RecyclerView) view.findViewById(R.id.rv_goods_picker_list);
        // Two columns, so items fill left then right on each row.
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(context, 2);
        goodsLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        goodsLayoutManager.setSmoothScrollbarEnabled(true);
        goodsLayoutManager.setAutoMeasureEnabled(true);
        rv_goods_picker_list.setLayoutManager(goodsLayoutManager);
        rv_goods_picker_list.setHasFixedSize(true);
        rv_goods_picker_list.setNestedScrollingEnabled(false);

        // entity.data.service_details is handed to the adapter as is; entity.data must be
        // non-null.
        ClientMaintainDetailAdapter clientMaintainDetailAdapter = new ClientMaintainDetailAdapter(context, entity.data.service_details);
        rv_goods_picker_list.setAdapter(clientMaintainDetailAdapter);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Configuration configuration = context.getResources().getConfiguration();              //获取设置的配置信息
        int ori = configuration.orientation;              //获取屏幕方向
        // Half of the screen measure is used here, e.g. 1925 / 10 * 5 = 960 px.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 5;
        } else {
            //竖屏
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 5;
        }
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogAnim);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public static Dialog showClientBrandDialog(final Context context, final ClientGoodDetailsEntity entity, final DialogClientItemClickListener listener) {
        return ShowClientBrandDialog(context, entity, listener);
    }

    private static Dialog ShowClientBrandDialog(final Context context, final ClientGoodDetailsEntity entity, final DialogClientItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_client_maintain_brand, null);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());

        TextView dialog_client_maintain_txt = (TextView) view.findViewById(R.id.dialog_client_maintain_txt);
        StringBuffer adaptiveModelBuffer = null;
        // Models are joined with single spaces, e.g. ["A1", "B2"] gives "A1 B2"; a null
        // adaptive_model list throws NullPointerException in this loop.
        for (String model : entity.data.adaptive_model) {
            if (adaptiveModelBuffer == null) {
                adaptiveModelBuffer = new StringBuffer();
                adaptiveModelBuffer.append(model);
            } else {
                adaptiveModelBuffer.append(" ");
                adaptiveModelBuffer.append(model);
            }
        }
        // An empty model list leaves the buffer null, so the text view shows an empty string.
        dialog_client_maintain_txt.setText(adaptiveModelBuffer == null ? "" : adaptiveModelBuffer.toString());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Configuration configuration = context.getResources().getConfiguration();              //获取设置的配置信息
        int ori = configuration.orientation;              //获取屏幕方向
        // Sized like the detail dialog, at half of the matching screen measure.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            layoutParams.width = ScreenUtil.getScreenHeightPix(context);
            layoutParams.height = ScreenUtil.getScreenWidthPix(context) / 10 * 5;
        } else {
            //竖屏
            layoutParams.width = ScreenUtil.getScreenWidthPix(context);
            layoutParams.height = ScreenUtil.getScreenHeightPix(context) / 10 * 5;
        }
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialogAnim);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * appeal对话框
     */
    public static Dialog showClientAppealDialog(Context context, String title, String[] items, final DialogClientItemClickListener listener) {
        return ShowClientAppealDialog(context, title, items, listener);
    }

    /**
     * Each row shows one string from items, and a tap reports that row's text, not its index; a
     * null items array throws NullPointerException at items.length.
     */
    private static Dialog ShowClientAppealDialog(final Context context, String title, String[] items, final DialogClientItemClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
        dialog.setContentView(view);

        TextView divider = (TextView) view.findViewById(R.id.divider);
        // title
        if (TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.title)).setText(title);
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        LinearLayout dialog_layout = (LinearLayout) view.findViewById(R.id.dialogLayout);
        // Any placeholder children from the layout are removed before the rows are added.
        dialog_layout.removeAllViews();

        int len = items.length;
        // items
        if (len == 1 && TextUtils.isEmpty(title)) {
            final int cp = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44));
            lp.rightMargin = 1;
            final TextView item = new TextView(context);
            item.setLayoutParams(lp);
            item.setTextSize(16);
            item.setText(items[0]);
            item.setTextColor(context.getResources().getColor(R.color.common_color_black));
            item.setPadding(cp, cp, cp, cp);
            item.setSingleLine(true);
            item.setGravity(Gravity.CENTER);
            // The dialog is dismissed before the listener runs, matching the other row handler.
            item.setOnClickListener(view1 -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm(item.getText().toString());
                }
            });
            item.setBackgroundResource(R.drawable.dialog_item_background);
            dialog_layout.addView(item);

        } else {
            // Every row is 44 dp tall; an empty items array adds no rows and leaves only the ok
            // button.
            for (int i = 0; i < items.length; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44));
                lp.rightMargin = 1;
                final TextView item = new TextView(context);
                item.setLayoutParams(lp);
                item.setTextSize(16);
                item.setText(items[i]);
                item.setTextColor(context.getResources().getColor(R.color.common_color_black));
                final int cp = context.getResources().getDimensionPixelSize(R.dimen.mar_pad_len_12px);
                item.setPadding(cp, cp, cp, cp);
                item.setSingleLine(true);
                item.setGravity(Gravity.CENTER);
                item.setOnClickListener(view12 -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.confirm(item.getText().toString());
                    }
                });
                dialog_layout.addView(item);

                // A 1 px separator follows every row except the last; for example, three items
                // without a title get top, middle and bottom backgrounds, while with a title they
                // get middle, middle and bottom.
                if (i != len - 1) {
                    if (TextUtils.isEmpty(title) && i == 0) {
                        item.setBackgroundResource(R.drawable.dialog_item_top_background);
                    } else {
                        item.setBackgroundResource(R.drawable.dialog_item_middle_background);
                    }

                    TextView centerLine = new TextView(context);
                    centerLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    centerLine.setBackgroundResource(R.color.bg_color);
                    dialog_layout.addView(centerLine);

                } else {
                    item.setBackgroundResource(R.drawable.dialog_item_bottom_background);
                }
            }
        }

        // The ok button only dismisses and never calls the listener.
        view.findViewById(R.id.ok).setOnClickListener(view13 -> dialog.dismiss());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Only the width is forced to the full screen width; the height is left to the layout and
        // theme.
        wl.width = ScreenUtil.getScreenWidthPix(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(wl);
        dialog.show();
        return dialog;
    }
}
