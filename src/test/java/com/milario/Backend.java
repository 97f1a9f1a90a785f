package com.milario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.component.ui.mine.order.RefundActivity;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;
import com.milario.stubserver.BackendStub;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Points the app at the backend stand-in (one per test JVM: static initialisers keep the address)
 * and waits for the answers of its background calls on the main looper.
 */
public final class Backend {
    private static BackendStub stub;

    static {
        if (System.getProperty("milario.backend") == null) {
            stub = BackendStub.start(0);
            System.setProperty("milario.backend", stub.baseUrl());
        }
        System.setProperty("milario.esign", System.getProperty("milario.backend") + "broker/esign");
        System.setProperty("milario.wechat", System.getProperty("milario.backend") + "wechat");
        System.setProperty("milario.qiniu", System.getProperty("milario.backend").replaceFirst("^http://", "") + "qiniu");
        System.setProperty("milario.qiniu.cdn", System.getProperty("milario.backend") + "img/");
    }

    private Backend() {
    }

    /**
     * Makes sure the stand-in runs and resets the static state that outlives a test: ARouter keeps
     * the context of its first init for the whole JVM, and ButterKnife's click debouncing stays off
     * when the previous test ended before its re-enabling post ran; the stand-in forgets what the
     * previous test saved. Call in each test's set-up.
     */
    public static void start() {
        if (stub != null) {
            stub.forget();
        } else { // a sandbox of another graphics mode, whose copy of this class didn't start the stand-in
            try {
                HttpURLConnection forget = (HttpURLConnection) new URL(System.getProperty("milario.backend") + "forget").openConnection();
                forget.getResponseCode();
                forget.disconnect();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            // SharedPreferencesHelper would keep the settings of the first test's application.
            Field settings = Class.forName("com.milario.utils.SharedPreferencesHelper").getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
            // EventBus would keep the subscribers of the previous test's screens, which never close.
            Field bus = Class.forName("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // FileProvider would keep the folders of the first test's application that asked it.
            Field paths = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
            // The app's CrashReporter ends the process on an uncaught exception, which would end the
            // test run: a test reports the failure itself instead.
            Thread.setDefaultUncaughtExceptionHandler(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, 100 ms of app time a step, until the condition holds, letting network
     * threads answer meanwhile.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The row at position of a list, once its adapter holds data for it: a list adapter's empty
     * view is a child too, but no row.
     */
    public static View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && dataCount(list.getAdapter()) > position
                && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static int dataCount(RecyclerView.Adapter<?> adapter) {
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** Whether a shown TextView under root reads text. */
    public static boolean shows(View root, String text) {
        return shownTexts(root).contains(text);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && ((TextView) root).length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Navigates the route and opens the screen it starts. */
    public static Activity go(Postcard route) {
        route.navigation();
        return open(nextIntent());
    }

    /** Waits until the activity shows the text. */
    public static void waitShows(Activity activity, String text) {
        waitUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /** The next activity the app starts, once it starts one. */
    public static Intent nextIntent() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From a 请先设置支付密码 dialog, 去设置 and the new payment password screens, as the user sets
     * digits as the password; returns once it is set.
     */
    public static void setPayPassword(String digits) {
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        Activity verify = open(nextIntent());
        ((TextView) verify.findViewById(R.id.et_verify_phone)).setText("13800000000");
        ((TextView) verify.findViewById(R.id.et_verify_sms)).setText("123456");
        verify.findViewById(R.id.verify_next).performClick();
        Activity first = open(nextIntent());
        ((TextView) first.findViewById(R.id.set_password)).setText(digits);
        first.findViewById(R.id.set_pw_next).performClick();
        Activity confirm = open(nextIntent());
        ((TextView) confirm.findViewById(R.id.confirm_password)).setText(digits);
        confirm.findViewById(R.id.confirm_pw_next).performClick();
        waitUntil(() -> ShadowToast.showedToast("设置支付密码成功"));
    }

    /** Taps the digits on the payment password pad that shows, then its confirm button. */
    public static void payWith(String digits) {
        Dialog pad = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
        for (char digit : digits.toCharArray()) {
            pad.findViewById(keys[digit - '0']).performClick();
        }
        pad.findViewById(R.id.dialog_life_confirm).performClick();
    }

    /** The next screen started, past the system's permission prompts. */
    public static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) { next[0] = i; return true; }
            }
            return false;
        });
        return next[0];
    }

    /**
     * Chooses the region in the shown address picker, once it lists it, and waits for the next
     * level's list when there is one.
     */
    public static void pick(String region, boolean nextLevel) {
        ListView list = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        waitUntil(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (region.equals(list.getItemAtPosition(i))) {
                    boolean[] loaded = new boolean[1];
                    list.getAdapter().registerDataSetObserver(new DataSetObserver() {
                        @Override
                        public void onChanged() {
                            loaded[0] = true;
                        }
                    });
                    list.performItemClick(null, i, i);
                    if (nextLevel) {
                        waitUntil(() -> loaded[0]);
                    }
                    return true;
                }
            }
            return false;
        });
    }

    /** The first view of the given type under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks, for each text view under root showing exactly this text, the nearest view (itself or a parent) that listens for clicks. */
    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The view's place in its window: {x, y}. */
    public static int[] at(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    /** Whether left stands wholly left of right, on the same row (the two overlap in height). */
    public static boolean beside(View left, View right) {
        int[] l = at(left), r = at(right);
        return l[0] + left.getWidth() <= r[0] && l[1] < r[1] + right.getHeight() && r[1] < l[1] + left.getHeight();
    }

    /**
     * Does the steps while the network is down (every request the app makes meanwhile is refused),
     * then waits, a user's pause of 2.5 s, for the app to answer the failures.
     */
    public static void offline(Runnable steps) {
        String backend = System.getProperty("milario.backend");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("milario.backend", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try {
            steps.run();
            long back = System.currentTimeMillis() + 2500;
            waitUntil(() -> System.currentTimeMillis() > back);
        } finally {
            System.setProperty("milario.backend", backend);
        }
    }

    /** Signs a user in as the app keeps one: the stored user with this openid and mobile (may be null). */
    public static void signIn(String openId, String mobile) {
        User user = new User();
        user.openId = openId;
        user.mobile = mobile;
        UserInfoManager.updateUser(user);
    }

    /** Signs the signed-in user in for the points on as many days in a row, through the app's own model. */
    public static void signDays(int days) {
        for (int day = 0; day < days; day++) {
            java.util.concurrent.atomic.AtomicBoolean signed = new java.util.concurrent.atomic.AtomicBoolean();
            new com.milario.model.MineModel().sign(UserInfoManager.getUser().openId).subscribe(answer -> signed.set(true));
            waitUntil(signed::get);
        }
    }

    /** Whether a user sees the view: shown, of some size and inside the window. */
    public static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /** Taps the control as a user can: enabled and on screen. */
    public static void tap(View v) {
        org.junit.Assert.assertTrue(v.isEnabled() && onScreen(v));
        v.performClick();
    }

    /** Touches the view as a finger can: shown, enabled and of some size, after a finger's pause (ButterKnife takes one click a frame). */
    public static void touch(View view) {
        org.junit.Assert.assertTrue(view.isShown() + " " + view.isEnabled() + " " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * A finger's tap on the middle of the view, handed to its window as a touch: what lies there and
     * takes touches (the view or a parent) gets it, not necessarily the view.
     */
    public static void fingerTap(View view) {
        fingerTap(view, 0.5f);
    }

    /** As fingerTap, at that share of the view's width from its left edge. */
    public static void fingerTap(View view, float across) {
        int[] at = at(view);
        float x = at[0] + view.getWidth() * across, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour drawn at the middle of the view (a test with native graphics draws real pixels). */
    public static int colourAt(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The colour of the middle of the picture that the stand-in serves at the address. */
    public static int served(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        }
    }

    /**
     * Saves a video of ours in the device's media store, as the user's gallery holds it, then in the
     * gallery that the form started (pick) ticks it, presses 确定 and hands the form the result.
     */
    public static void pickSavedVideo(Activity form, Intent pick) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "unboxing.mp4");
        ContentResolver media = form.getContentResolver();
        try (Cursor saved = media.query(media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video),
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            saved.moveToFirst();
            File file = new File(saved.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Activity picker = open(pick);
        GridView grid = first(picker.getWindow().getDecorView(), GridView.class);
        waitUntil(() -> grid.getChildCount() == 1);
        fingerTap(grid.getChildAt(0));
        waitUntil(() -> ((ColorDrawable) grid.getChildAt(0).getBackground()).getColor() == Color.RED);
        clickText(picker.getWindow().getDecorView(), "确定");
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Whether a reader tells the two colours apart: their brightness differs by a quarter of the scale. */
    public static boolean toldApart(int one, int other) {
        return Math.abs(brightness(one) - brightness(other)) >= 64;
    }

    private static int brightness(int colour) {
        return (299 * Color.red(colour) + 587 * Color.green(colour) + 114 * Color.blue(colour)) / 1000;
    }

    /**
     * Chooses the first reason of the refund screen's reason dialog, once the reasons have loaded
     * (the dialog lists the reasons loaded by then, as a user's pace would wait for them).
     */
    public static void chooseFirstRefundReason(RefundActivity refund) {
        waitUntil(() -> refund.mPresenter.getTypeList() != null && !refund.mPresenter.getTypeList().isEmpty());
        refund.findViewById(R.id.refund_choose_reason).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView reasonList = reasons.findViewById(R.id.dialog_reason_list);
        waitUntil(() -> reasonList.getAdapter() != null && reasonList.getAdapter().getItemCount() > 0);
        // A dialog's list is laid out on its window's next frame; lay it out now if that is late.
        reasonList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasonList.layout(0, 0, 1080, reasonList.getMeasuredHeight());
        row(reasonList, 0).performClick();
        reasons.findViewById(R.id.dialog_reason_submit).performClick();
    }

    /** What the WeChat app does once the user allows the sign-in: it hands WXEntryActivity the code. */
    public static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
    }
}
