/*
 * Shows the start-page advert cached under "startAdv" along with a skip button that counts down
 * once per second, then opens HomeActivity with this activity's extras. A parsable entry supplies
 * the image URL ("thumb") and the countdown length ("time"); otherwise a bundled image and 5
 * seconds are used. The handler callback, getCount and onClick share count and message 0: each
 * tick decrements the count and relabels the button, and the tick that reaches zero navigates. The
 * skip button and onDestroy remove any pending tick.
 */
package com.milario.component.ui.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.HomeActivity;
import com.milario.model.helper.WeakHandler;
import com.milario.utils.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.btn_splash)
    Button btnSplash;

    /**
     * Number of one-second ticks left; it starts at 5 unless "time" from the cached advert
     * replaces it.
     */
    private int count = 5;

    WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                int current = getCount();
                btnSplash.setText(String.format("跳过 (%d)", current));
                // 倒计时结束后已跳转，不再继续计时
                if (current > 0) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            return false;
        }
    });


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        String imgData = SharedPreferencesHelper.getInstance().getString("startAdv", "");
        try {
            // Stored data that is not a JSON object throws JSONException here, which sends
            // execution to the catch branch.
            JSONObject obj = new JSONObject(imgData);
            if (!TextUtils.isEmpty(imgData)) {
                Glide.with(this).load(obj.getString("thumb"))
                        .apply(new RequestOptions().error(R.mipmap.icon_err_whole_img))
                        .into(imageView);
                // A missing "time" key throws after the advert load has already been requested;
                // the catch then resets count to 5 and loads the bundled start_page image into the
                // same view.
                count = obj.getInt("time");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            count = 5;
            Glide.with(this).load(R.mipmap.start_page)
                    .apply(new RequestOptions().error(R.mipmap.icon_err_whole_img))
                    .into(imageView);
        }
        // Schedules the first tick one second out; the button label is not set by this class until
        // that tick.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void initUiStatus() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }


    @OnClick(R.id.btn_splash)
    public void onClick() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        // Dropping the pending tick stops the countdown from opening HomeActivity a second time
        // after a skip.
        handler.removeMessages(0);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the callback does not run against a destroyed activity.
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Decrements count, clamps it at 0, and starts HomeActivity and finishes when it reaches 0.
     * Example: with time 3, the ticks at 1 s and 2 s show 2 and 1, and the 3 s tick reaches 0 and
     * navigates. With a time of 0 or less, the count clamps to 0 on the first tick, so navigation
     * happens after 1 s.
     */
    public int getCount() {
        count--;
        if (count < 0) {
            count = 0;
        }
        if (count == 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
        }

        return count;
    }
}
