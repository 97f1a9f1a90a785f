/*
 * Lays status views over a content view: bind() picks a host and the status methods swap what is
 * visible in it. A content view with a parent is wrapped in a new FrameLayout that takes its
 * place. A parentless ViewGroup becomes the host itself, and its own children are hidden instead.
 * Status views are created on first use, kept per status and only toggled afterwards. bind must
 * run before statuses are shown; until then the status is just recorded.
 */
package com.milario.uistatus;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milario.common.net.NetUtils;
import com.milario.uistatus.controller.IUiStatusController;
import com.milario.uistatus.listener.OnCompatRetryListener;
import com.milario.uistatus.listener.OnRetryListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Swaps status views (loading, network error, load error, empty) over a bound content view.
 * bind() puts the content into a frame in its parent's place; a status view is shown in the
 * frame over the hidden content, and status CONTENT shows the content again. A click on a status
 * view's retry view calls the listener set for that status, or else the compat listener.
 */
public class UiStatusController implements IUiStatusController {

    /**
     * Status codes, also used as keys of every SparseArray below; CONTENT has no status view.
     */
    public static final int LOADING = 1;
    public static final int NETWORK_ERROR = 2;
    public static final int LOAD_ERROR = 3;
    public static final int EMPTY_DATA = 4;
    public static final int CONTENT = 6;

    /**
     * Layout, retry view id and listener for one status, used both here and by UiStatusManager.
     */
    static class Config {
        final int layoutId;
        final int retryTriggerViewId;
        final OnRetryListener listener;

        Config(int layoutId, int retryTriggerViewId, OnRetryListener listener) {
            this.layoutId = layoutId;
            this.retryTriggerViewId = retryTriggerViewId;
            this.listener = listener;
        }
    }

    private final SparseArray<Config> configs = new SparseArray<>();
    /**
     * Takes precedence over a config's own listener when a retry view is clicked.
     */
    private final SparseArray<OnRetryListener> listeners = new SparseArray<>();
    /**
     * Every view here has been added to host once and stays there, shown or GONE.
     */
    private final SparseArray<View> statusViews = new SparseArray<>();
    /** Visibility of the host's own children while a status view covers them (no-parent binding). */
    private final Map<View, Integer> hiddenChildren = new HashMap<>();
    private OnCompatRetryListener compatRetryListener;
    private View contentView;
    private ViewGroup host;
    private boolean hostIsContent;
    /**
     * The content's visibility before the first status view covered it; it is restored when
     * returning to CONTENT.
     */
    private int contentVisibility = View.VISIBLE;
    private int currentStatus = CONTENT;

    public static UiStatusController get() {
        return new UiStatusController();
    }

    /**
     * If the content has no parent and is not a ViewGroup, host stays null and later status
     * changes are only recorded.
     */
    public UiStatusController bind(View content) {
        contentView = content;
        ViewGroup parent = content.getParent() instanceof ViewGroup ? (ViewGroup) content.getParent() : null;
        if (parent != null) {
            FrameLayout frame = new FrameLayout(content.getContext());
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            int index = parent.indexOfChild(content);
            parent.removeViewAt(index);
            // A width or height of 0, as in a weighted LinearLayout child, becomes MATCH_PARENT
            // inside the frame. The frame itself takes the original params, so the weight still
            // applies.
            int width = lp == null || lp.width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width;
            int height = lp == null || lp.height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height;
            frame.addView(content, new FrameLayout.LayoutParams(width, height));
            if (lp != null) {
                // Reusing the content's params keeps its margins and weight on the frame at the
                // same index.
                parent.addView(frame, index, lp);
            } else {
                parent.addView(frame, index);
            }
            host = frame;
        } else if (content instanceof ViewGroup) {
            host = (ViewGroup) content;
            hostIsContent = true;
        }
        return this;
    }

    public UiStatusController setListener(int status, OnRetryListener listener) {
        listeners.put(status, listener);
        return this;
    }

    public UiStatusController setOnCompatRetryListener(OnCompatRetryListener listener) {
        compatRetryListener = listener;
        return this;
    }

    /**
     * Uses this layout for the status on this controller only; its view with id retryTriggerViewId
     * calls listener.
     */
    public UiStatusController addUiStatusConfig(int status, int layoutId, int retryTriggerViewId, OnRetryListener listener) {
        // The existing view for this status is removed from host and forgotten, so the next show
        // inflates the new layout.
        configs.put(status, new Config(layoutId, retryTriggerViewId, listener));
        View old = statusViews.get(status);
        if (old != null && host != null) {
            host.removeView(old);
        }
        statusViews.remove(status);
        // A null listener leaves any listener from setListener in place.
        if (listener != null) {
            listeners.put(status, listener);
        }
        return this;
    }

    @Override
    public void changeUiStatus(int status) {
        // Only statuses other than CONTENT and LOADING are redirected. For example, EMPTY_DATA
        // while offline shows NETWORK_ERROR. Before bind, contentView is null and no check is
        // made.
        if (status != CONTENT && status != LOADING && contentView != null
                && !NetUtils.isNetworkReachable(contentView.getContext())) {
            status = NETWORK_ERROR;
        }
        changeUiStatusIgnore(status);
    }

    @Override
    public void changeUiStatusIgnore(int status) {
        if (host == null) {
            currentStatus = status;
            return;
        }
        // A status with neither a config nor a default view also yields null, so the content is
        // shown and currentStatus becomes CONTENT.
        View target = status == CONTENT ? null : statusView(status);
        // Hides every other status view already created, so at most one is visible.
        for (int i = 0; i < statusViews.size(); i++) {
            View v = statusViews.valueAt(i);
            v.setVisibility(v == target ? View.VISIBLE : View.GONE);
        }
        if (target == null) {
            showContent();
        } else {
            hideContent(target);
        }
        currentStatus = target == null ? CONTENT : status;
    }

    @Override
    public int getCurrentUiStatus() {
        return currentStatus;
    }

    private void showContent() {
        if (hostIsContent) {
            for (Map.Entry<View, Integer> entry : hiddenChildren.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            hiddenChildren.clear();
        } else if (currentStatus != CONTENT) {
            contentView.setVisibility(contentVisibility);
        }
    }

    private void hideContent(View shown) {
        if (hostIsContent) {
            for (int i = 0; i < host.getChildCount(); i++) {
                View child = host.getChildAt(i);
                // Each child's visibility is saved only the first time. Switching from LOADING to
                // LOAD_ERROR therefore keeps the original value rather than GONE.
                if (statusViews.indexOfValue(child) < 0 && !hiddenChildren.containsKey(child)) {
                    hiddenChildren.put(child, child.getVisibility());
                    child.setVisibility(View.GONE);
                }
            }
        } else {
            // Only recorded when coming from CONTENT; otherwise it would capture INVISIBLE from an
            // earlier status view.
            if (currentStatus == CONTENT) {
                contentVisibility = contentView.getVisibility();
            }
            // INVISIBLE keeps the content laid out, so a wrap-sized frame keeps its size under the
            // status view.
            contentView.setVisibility(View.INVISIBLE);
        }
        // Puts the status view at the top of the host's drawing order, whatever order the children
        // were added in.
        shown.bringToFront();
    }

    /**
     * The status view, created on first use from this controller's config, else the app-wide one,
     * else a plain default. Null for a status that has none (the content is shown then).
     */
    private View statusView(final int status) {
        View view = statusViews.get(status);
        if (view != null) {
            return view;
        }
        Config config = configs.get(status);
        // Falls back to the app-wide config when this controller has none for the status.
        if (config == null) {
            config = UiStatusManager.getInstance().getConfig(status);
        }
        Context context = host.getContext();
        View trigger;
        if (config != null) {
            view = LayoutInflater.from(context).inflate(config.layoutId, host, false);
            trigger = view.findViewById(config.retryTriggerViewId);
            // Without a view of that id, the whole status view triggers retry.
            if (trigger == null) {
                trigger = view;
            }
        } else {
            view = defaultView(context, status);
            if (view == null) {
                return null;
            }
            // The default loading view has no retry trigger; the default text views retry on any
            // click.
            trigger = status == LOADING ? null : view;
        }
        if (!view.isClickable()) {
            // Keeps touches from reaching the hidden content below.
            view.setClickable(true);
        }
        if (trigger != null) {
            // Captures the config actually used, possibly the manager's, so its listener can serve
            // as a fallback in retry.
            final Config used = config;
            trigger.setOnClickListener(v -> retry(status, used, v));
        }
        host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        statusViews.put(status, view);
        return view;
    }

    /**
     * Retry picks the first listener it finds: one from setListener or addUiStatusConfig, then the
     * config's own listener, then the compat listener. Without any of them the click does nothing.
     * retryData is always null.
     */
    private void retry(int status, Config config, View clicked) {
        OnRetryListener listener = listeners.get(status);
        if (listener == null && config != null) {
            listener = config.listener;
        }
        if (listener != null) {
            listener.onUiStatusRetry(null, this, clicked);
        } else if (compatRetryListener != null) {
            compatRetryListener.onUiStatusRetry(status, null, this, clicked);
        }
    }

    /**
     * Loading gives a white frame with a centred spinner; network error, load error and empty give
     * white centred text. Any other status returns null, which makes the caller show the content.
     */
    private static View defaultView(Context context, int status) {
        if (status == LOADING) {
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.WHITE);
            frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return frame;
        }
        String text;
        switch (status) {
            case NETWORK_ERROR:
                text = "网络连接失败，点击重试";
                break;
            case LOAD_ERROR:
                text = "加载失败，点击重试";
                break;
            case EMPTY_DATA:
                text = "暂无数据";
                break;
            default:
                return null;
        }
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }
}
