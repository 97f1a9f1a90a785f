/*
 * Stacks a shared title bar above a subclass's content, and sets up a presenter built by
 * reflection, an EventBus registration, a disposable bag, a progress dialog and load-state views.
 * onCreate runs a fixed sequence that ends in the subclass's initViews, where the subclass calls
 * setAbContentView. That call inflates the layout into the container and binds the state
 * controller, whose retry taps reach loadBaseData. onDestroy undoes the activity-stack and
 * EventBus registration and clears pending subscriptions. Back presses, the back key and the back
 * image all go through finish, which also dismisses the progress dialog.
 */
package com.milario.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milario.MApplication;
import com.milario.common.R;
import com.milario.common.tools.ACache;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.SingleToast;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.progress.KProgressHUD;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * T is the presenter type, built through a public constructor that takes a K; the activity itself
 * is passed as that argument, so it must be an instance of K.
 */
public abstract class BaseActivity<T extends IBasePresenter, K> extends RxFragmentActivity implements IBaseView {

    protected LayoutInflater mInflater = null;
    protected LinearLayout container = null;
    protected RelativeLayout mTitlebar = null;
    protected LinearLayout.LayoutParams lp = null;
    protected View mContentView = null;
    protected View topline = null;
    protected TextView titleText = null;
    protected TextView titleTextRight = null;
    protected ImageView rightButton = null;
    protected ImageView logoView = null;
    protected LinearLayout rightLayout = null;
    /**
     * Set in initTitleBar to wrap width, fill height, align to the parent's right edge and centre
     * vertically; the right-side add methods pass it for each view they add.
     */
    RelativeLayout.LayoutParams mLayoutParamsRight = null;
    /**
     * Gets this activity in initBase through addActivity and loses it again in onDestroy.
     */
    ActivityTack activityTack = ActivityTack.getInstanse();
    ACache mACache = null;

    public T mPresenter;
    /**
     * Created in onCreate, or by addDisposable if still null; clearDisposable only empties it, so
     * it can take new disposables afterwards.
     */
    public CompositeDisposable mCompositeDisposable;
    KProgressHUD progressBar;
    protected UiStatusController mUiStatusController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set first, because initTitleBar looks up the title bar views and
        // the container inside it.
        setContentView(R.layout.base_layout_title_base);
        // Runs before initViews, so subclasses can use mPresenter there; if construction failed it
        // is null.
        initPresenter();
        initBase();
        mCompositeDisposable = new CompositeDisposable();
        initStatusBar();
        // Must come before initViews: setAbContentView adds to container, the title setters write
        // to the views found here, and setAbContentView also needs mInflater from initBase.
        initTitleBar();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityTack.removeActivity(this);
        EventBus.getDefault().unregister(this);
        clearDisposable();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.fontScale > 1) {
            // The return value is ignored; the call applies the font scale pinned in getResources
            // before the superclass handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale above 1 is replaced by 1.2, so 1.1 and 1.5 both become 1.2, while 1.0 or
        // less is left alone; setToDefaults resets every other field of the new configuration
        // before it is applied.
        if (res.getConfiguration().fontScale > 1)// 非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();// 设置默认
            newConfig.fontScale = 1.2f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 数据重载加载，进行复原
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setAbContentView(int layoutResID) {
        // Needs mInflater and container, so it only works from initViews onward; the inflated view
        // fills the container below the title bar.
        mContentView = mInflater.inflate(layoutResID, null);
        lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        mContentView.setLayoutParams(lp);
        container.addView(mContentView);
        // Runs after the content is attached, so the state controller binds to the view now on
        // screen.
        initUiStatus();
    }

    protected void initUiStatus() {
        try {

            // NETWORK_ERROR, LOAD_ERROR, EMPTY_DATA and the compat retry all reload through
            // loadBaseData. If binding throws, mUiStatusController stays null and the bind methods
            // below only print the resulting exception.
            mUiStatusController = UiStatusController.get().bind(mContentView);
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, (content, null1, contentView) -> {
                loadBaseData();
            }).setOnCompatRetryListener((content, null1, null2, contentView) -> {
                loadBaseData();
            }).setListener(UiStatusController.LOAD_ERROR, (content, null1, contentView) -> {
                loadBaseData();
            }).setListener(UiStatusController.EMPTY_DATA, (content, null1, contentView) -> {
                loadBaseData();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindBaseView() {
        try {

            mUiStatusController.changeUiStatusIgnore(UiStatusController.CONTENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as bindUiStatus: both pass the type straight to changeUiStatusIgnore.
     */
    public void bindUiStatusIgnore(int type) {
        try {

            mUiStatusController.changeUiStatusIgnore(type);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindUiStatus(int type) {
        try {

            mUiStatusController.changeUiStatusIgnore(type);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hook that every retry listener set in initUiStatus calls; a subclass overrides it to
     * reload its data.
     */
    public void loadBaseData() {

    }

    @Override
    public void finish() {
        // Dismisses a showing dialog before the window goes, so the dialog does not stay up past
        // the activity.
        hideProgress();
        super.finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press finishes the activity; repeats from a held key
        // (repeat count above 0) go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    protected void initStatusBar() {
        // Colours the status bar white with alpha 0; light mode turns the status bar icons dark so
        // they stay visible on white.
        StatusBarUtil.setColorForSwipeBack(this,getResources().getColor(R.color.common_color_white), 0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    private void initTitleBar() {
        titleText = (TextView) findViewById(R.id.base_title);
        logoView = (ImageView) findViewById(R.id.base_back);
        rightLayout = (LinearLayout) findViewById(R.id.base_right);
        container = (LinearLayout) findViewById(R.id.container);
        mTitlebar = (RelativeLayout) findViewById(R.id.base_title_bar);
        titleTextRight = (TextView) findViewById(R.id.base_right_word);
        rightButton = (ImageView) findViewById(R.id.base_right_button);
        topline = findViewById(R.id.base_line);
        mLayoutParamsRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mLayoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
        rightLayout.setLayoutParams(mLayoutParamsRight);
        logoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initBase() {
        mInflater = LayoutInflater.from(this);
        // EventBus requires a registered object to have at least one @Subscribe method, which
        // onEventMainThread supplies; onDestroy unregisters.
        EventBus.getDefault().register(this);
        activityTack.addActivity(this);
    }

    public ACache initACache() {
        if (mACache == null) {
            mACache = ACache.get(this);
        }
        return mACache;
    }
    public TextView getTitleText() {
        return titleText;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setTitleTextColor(int color) {
        // Takes a colour resource ID and resolves it, not a raw ARGB value.
        titleText.setTextColor(getResources().getColor(color));
    }

    public void setTitleText(int title) {
        titleText.setText(getString(title));
    }

    public void setTitleRightText(String title) {
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setText(title);
    }

    public void setTitleRightText(int title) {
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setText(getString(title));
    }

    public void setRightButton(int res) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(res);
    }

    /** The right button, whose picture is a plain placeholder, with its word beside it; a tap on the word taps the button. */
    public void setRightButton(int res, String word) {
        setRightButton(res);
        setTitleRightText(word);
        // The word passes its tap on with performClick, so whatever listener a caller sets on
        // rightButton runs for both.
        titleTextRight.setOnClickListener(v -> rightButton.performClick());
    }

    public ImageView getLogoView() {
        return logoView;
    }

    public void addRightView(View rightView) {
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.addView(rightView, mLayoutParamsRight);
    }

    /** Adds a control whose picture is a plain placeholder, with its word shown over it and shown and hidden with it. */
    public void addRightView(View picture, CharSequence word) {
        FrameLayout control = new FrameLayout(this);
        // The picture and the text both fill the frame, and the text is added last, so it draws on
        // top of the picture.
        control.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(this);
        text.setText(word);
        text.setPadding(dip2px(8), 0, dip2px(8), 0);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(getResources().getColor(R.color.color_333));
        control.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs on every global layout pass and copies the picture's visibility to the word, so
        // hiding the picture hides the word after the next layout.
        picture.getViewTreeObserver().addOnGlobalLayoutListener(() -> text.setVisibility(picture.getVisibility()));
        addRightView(control);
    }

    public void addRightView(int layout) {
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.addView(mInflater.inflate(layout, null), mLayoutParamsRight);
    }

    public void clearRightView() {
        rightLayout.removeAllViews();
    }

    /**
     * Acts on the back image's parent, so the whole container around the image shows or hides, not
     * just the image.
     */
    public void setLogoViewVisible() {
        ((View) logoView.getParent()).setVisibility(View.VISIBLE);
    }

    public void setLogoViewGone() {
        ((View) logoView.getParent()).setVisibility(View.GONE);
    }

    public void setTopLineGone() {
        topline.setVisibility(View.GONE);
    }

    public RelativeLayout getmTitlebar() {
        return mTitlebar;
    }

    public void setTitleBarVisiable(boolean visiable) {
        if (visiable) {
            mTitlebar.setVisibility(View.VISIBLE);
        } else {
            mTitlebar.setVisibility(View.GONE);
        }
    }

    /**
     * Empty subscriber; subclasses override it to receive posted BaseEvent objects.
     */
    @Subscribe
    public void onEventMainThread(BaseEvent event) {

    }

    protected abstract Class<T> getPresenterClass();

    protected abstract Class<K> getViewClass();

    protected abstract void initViews();


    protected void initPresenter() {
        try {

            // getConstructor only finds a public constructor whose single parameter type is
            // exactly K; any failure leaves mPresenter null and logs only a debug line.
            mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);

        } catch (Exception e) {
            KLog.d("init presenter has exception");
        }
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void toast(final String message) {
        SingleToast.getSingleInstance().showButtomToast(message);
    }

    @Override
    public void toast(int resid) {
        SingleToast.getSingleInstance().showButtomToast(resid);
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    protected int dip2px(float dpValue) {
        return ScreenUtil.dip2px(this, dpValue);
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Moves the task back only when nonRoot is true or this activity is its task's root;
        // otherwise nothing moves and false is returned.
        if (nonRoot || isTaskRoot()) {
            return super.moveTaskToBack(nonRoot);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down, the keyboard is hidden if the focused view is an EditText and the
        // touch lies outside it; the event then takes the normal path.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions skip super, go straight to the window's views, and fall back to
        // onTouchEvent when no view consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // Window coordinates are compared with the event's x and y. Example: an EditText at
            // (100, 200) sized 300 by 80 spans 100–400 across and 200–280 down; a touch at (150,
            // 250) returns false and keeps the keyboard, while one at (50, 250) returns true. The
            // bounds are strict, so a touch exactly on an edge counts as outside.
            v.getLocationInWindow(leftTop);
            int left = 0;
            int top = 0;
            int bottom = 0;
            int right = 0;
            left = leftTop[0];
            top = leftTop[1];
            bottom = top + v.getHeight();
            right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    public void showProgress() {
        try {
            if (progressBar == null) {
                progressBar = KProgressHUD.create(this)
                        .setLabel(getResources().getString(R.string.default_progress_text))
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            // Shows the dialog only if it is not already showing and the activity is not
            // finishing; any exception while creating or showing it is swallowed.
            if (!(progressBar.isShowing() || this.isFinishing())) {
                progressBar.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }

    /**
     * 创建应用、图片和日志文件夹
     */
    protected void initDir() {
        // Builds three paths under the external storage root: a folder named after the package,
        // plus its images and log subfolders.
        final String logDirectory = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + MApplication.getAppContext().getPackageName();
        String imagesDirectory = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + MApplication.getAppContext().getPackageName() + File.separator
                + "images";
        final String logPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + MApplication.getAppContext().getPackageName() + File.separator
                + "log";

        File mLogFile = new File(logDirectory);
        mLogFile = new File(mLogFile.getAbsolutePath());
        File mImageLogFile = new File(imagesDirectory + File.separator);
        mImageLogFile = new File(mImageLogFile.getAbsolutePath());
        File mLogPathFile = new File(logPath + File.separator);
        mLogPathFile = new File(mLogPathFile.getAbsolutePath());

        // Each missing folder is created with mkdirs, which also creates any missing parent
        // folders.
        if (!mLogFile.exists()) {
            mLogFile.mkdirs();
        }
        if (!mImageLogFile.exists()) {
            mImageLogFile.mkdirs();
        }
        if (!mLogPathFile.exists()) {
            mLogPathFile.mkdirs();
        }
    }
}
