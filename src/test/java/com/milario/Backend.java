package com.milario;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milario.stubserver.BackendStub;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Points the app at the backend stand-in (one per test JVM: static initialisers keep the address)
 * and waits for the answers of its background calls on the main looper.
 */
public final class Backend {
    static {
        if (System.getProperty("milario.backend") == null) {
            System.setProperty("milario.backend", BackendStub.start(0).baseUrl());
        }
    }

    private Backend() {
    }

    /** Makes sure the stand-in runs; call before the app's first network use. */
    public static void start() {
    }

    /**
     * Runs the main looper, 100 ms of app time a step, until the condition holds, letting network
     * threads answer meanwhile.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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
}
