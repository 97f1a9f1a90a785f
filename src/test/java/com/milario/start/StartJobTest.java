/*
 * Walks the app's start screens under Robolectric, with Backend started before each test and no
 * sign-in. The first test confirms the consent dialog on StartPageActivity, builds GuideActivity
 * and then HomeActivity from the intents each screen starts, and checks the goods on home. The
 * second test checks that pausing and resuming, and coming back from the privacy link, leave
 * exactly one consent dialog asking. The third presses back on the start screen and on
 * SplashActivity. It checks that no consent dialog shows after the start screen is gone and that
 * no activity starts after the splash. asking picks out the showing consent dialogs, and aWhile
 * lets real time pass while Backend.waitUntil polls.
 */
package com.milario.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.common.CommonWebBActivity;
import com.milario.component.ui.start.GuideActivity;
import com.milario.component.ui.start.SplashActivity;
import com.milario.component.ui.start.StartPageActivity;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The start job: launcher, privacy consent, guide, then the home tab filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void firstLaunchAsksConsentShowsGuideThenHomeWithGoods() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // The latest dialog is taken only once it holds btn_confirm, so a different dialog shown
        // first is not mistaken for the consent one.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Prints the dialog's texts to the test log; nothing is asserted on them.
        System.out.println("Start screen asks: " + Backend.shownTexts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.btn_confirm).performClick();

        Backend.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent guideIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The guide is built from the intent the start screen sent, with its extras.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        View go = guide.findViewById(R.id.guide_btn);
        Backend.waitUntil(go::isShown); // the pages turn by themselves to the last one, which offers 立即体验
        // idleFor moves the main looper's clock 6 seconds on and runs the delayed posts due in
        // that time; if the pages kept turning, go would be hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(go.isShown()); // the last page is an end: it does not turn back to the first
        Backend.touch(go);

        // Touching go must start HomeActivity.
        Intent homeIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        // The home content comes from Backend's answers, so the test waits for its goods.
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "高山绿茶 250g"));
        System.out.println("Home screen shows: " + Backend.shownTexts(home.getWindow().getDecorView()));
        // By now the start screen has finished itself.
        assertTrue(start.isFinishing());
    }

    /** The consent dialogs that ask now. */
    private static List<Dialog> asking() {
        // Only dialogs that are still showing and hold btn_confirm count, so dismissed consent
        // dialogs drop out.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.btn_confirm) != null).collect(Collectors.toList());
    }

    /** Lets a second of the user's time pass: network answers come in and the app's delays run out. */
    private static void aWhile() {
        // 1500 ms of wall-clock time, polled through Backend.waitUntil rather than slept.
        long end = System.currentTimeMillis() + 1500;
        Backend.waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void comingBackAsksForConsentOnceAndAgainAfterReadingThePrivacyText() {
        ActivityController<StartPageActivity> start = Robolectric.buildActivity(StartPageActivity.class).setup();
        Backend.waitUntil(() -> asking().size() == 1);
        start.pause().resume(); // the user leaves and comes back while it asks
        aWhile();
        // After the pause, the resume and the wait there is still one dialog: resuming does not
        // add another.
        assertEquals(1, asking().size());
        // The link opens the privacy text; back from it, the start screen asks again, once.
        TextView content = asking().get(0).findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(CommonWebBActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
        // Coming back from the privacy page is imitated by pausing and resuming the start screen.
        start.pause().resume();
        Backend.waitUntil(() -> asking().size() == 1);
        aWhile();
        assertEquals(1, asking().size());
    }

    @Test
    public void backOnTheStartOrTheSplashScreenOpensNothingLater() {
        ActivityController<StartPageActivity> start = Robolectric.buildActivity(StartPageActivity.class).setup();
        // Back is pressed only after the "startAdv" preference holds a value, that is, after the
        // start screen has saved it.
        Backend.waitUntil(() -> !SharedPreferencesHelper.getInstance().getString("startAdv", "").isEmpty());
        start.get().onBackPressed(); // within the start image's 2 seconds
        // The controller is then torn down through pause, stop and destroy.
        start.pause().stop().destroy();
        aWhile();
        // No consent dialog shows after the start screen is gone.
        assertEquals(0, asking().size());

        Bundle extras = new Bundle();
        extras.putInt("id", 0);
        // SplashActivity is given an id of 0 in its extras.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(extras)).setup();
        splash.get().onBackPressed(); // during the advert's countdown
        splash.pause().stop().destroy();
        // Six seconds of looper time let any delayed start on the splash come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // No activity has been started anywhere in the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
