/*
 * Drives the real activities under Robolectric as a user would. Each test starts at the launcher
 * or at a step screen, taps views and follows the activity each tap starts. The helpers at the end
 * hold the shared mechanics: tap clicks, then next runs a second of frames so click animations
 * finish before the started intent is read, and open builds that intent's activity through its
 * full start.
 */
package com.nornetia.ako.apk.gems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornetia.ako.apk.gems.activities.MainActivity;
import com.nornetia.ako.apk.gems.activities.MainActivityOpen;
import com.nornetia.ako.apk.gems.adapters.AdapterMenu;
import com.nornetia.ako.apk.gems.models.ModelMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The app's jobs as a user runs them, from the launcher on, on a screen tall enough for every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppTest {

    @Before
    public void setUp() {
        // The menu's vectors spin for ever: frames wait for the clock instead of running at once.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Static fields survive from test to test in one process. Clearing them stops a flag
        // switched to "false" in one test from steering screens in a test that never runs the
        // launcher.
        MainActivityOpen.activate_steps = null;
        MainActivityOpen.activate_step_email = null;
        MainActivity.chapter = null;
    }

    @Test
    public void startReadsTheFlagsAndOpensTheMainMenu() throws Exception {
        // setup runs create, start and resume, so onCreate's startActivity and finish have already
        // happened.
        Activity open = Robolectric.buildActivity(MainActivityOpen.class).setup().get();
        assertEquals("true", MainActivityOpen.activate_steps);
        assertEquals("true", MainActivityOpen.activate_step_email);
        assertTrue(open.isFinishing());
        assertEquals("MainActivity", screen(next(open)));
    }

    @Test
    public void mainMenuShowsTheHeaderThenIconRows() throws Exception {
        Activity menu = menu();
        View header = row(menu, 0), tips = row(menu, 1);
        assertEquals("Gems Guide", text(header.findViewById(R.id.name)));
        assertEquals(View.VISIBLE, header.findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.ico).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.ico).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.name).getVisibility());
        // A positive rotation shows that the spin advanced, which needs the frames run while the
        // menu was opened.
        assertTrue(tips.findViewById(R.id.vector).getRotation() > 0);
        // The row's bg view must carry the colour parsed from that row's "#RRGGBB" string in the
        // data.
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) tips.findViewById(R.id.bg).getBackground()).getColor());
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        Activity menu = menu();
        String[] screens = {"MainActivityGamePuzzle", "MainActivityGamesWheel", "MainActivityGameScratch",
                "MainActivityQuizQuestions", "MainActivityQuizImages", "MainActivityWallpaperList",
                "MainActivityRate", "MainActivityTerms"};
        row(menu, 1).performClick();
        // The click only starts the zoom; no activity is recorded until frames run the animation
        // to its end.
        assertNull("opened before the zoom ended", shadowOf(menu).getNextStartedActivity());
        // With activate_steps still "true" from the data, the tips row leads to the first step,
        // not the guide.
        assertEquals("MainActivityStepTwo", screen(next(menu)));
        for (int i = 0; i < screens.length; i++) {
            // Row i + 2 maps to screens[i], because position 0 is the header and 1 is the tips
            // row.
            assertEquals(screens[i], screen(tap(menu, row(menu, i + 2))));
        }
        // The flag is changed after launch and still takes effect, so the row reads it at click
        // time.
        MainActivityOpen.activate_steps = "false";
        assertEquals("MainActivityMenu", screen(tap(menu, row(menu, 1))));

        // A row with no route opens nothing, even after another row opened its screen.
        ((RecyclerView) menu.findViewById(R.id.recycler)).setAdapter(new AdapterMenu(Arrays.asList(
                new ModelMenu("Menu", "", "#000000"), new ModelMenu("puzzle", "", "#000000")), menu, menu));
        // Lets the recycler lay out the new adapter's rows. Before that,
        // findViewHolderForAdapterPosition has no holder for them.
        frames();
        assertEquals("MainActivityGamePuzzle", screen(tap(menu, row(menu, 1))));
        // The header row has no route, so tap gives null.
        assertNull(tap(menu, row(menu, 0)));
    }

    @Test
    public void stepsLeadToTheGuide() throws Exception {
        Activity menu = menu();
        Activity two = tap(menu, row(menu, 1));
        // Each step is reached by tapping the previous step's next view.
        Activity tree = tap(two, two.findViewById(R.id.next));
        assertEquals("MainActivityStepTree", screen(tree));
        Activity fore = tap(tree, tree.findViewById(R.id.next));
        assertEquals("MainActivityStepFore", screen(fore));
        ((EditText) fore.findViewById(R.id.name)).setText("Ann");
        // The name is filled first because StepFore refuses an empty field, as
        // emptyFieldsAreRefused shows.
        Activity five = tap(fore, fore.findViewById(R.id.next));
        assertEquals("MainActivityStepFive", screen(five));
        // The ad stub runs native callbacks at once, so content must already be visible on every
        // step.
        for (Activity step : new Activity[]{two, tree, fore, five}) {
            assertEquals(View.VISIBLE, step.findViewById(R.id.content).getVisibility());
        }
        ((EditText) five.findViewById(R.id.email)).setText("ann@example.com");
        assertEquals("MainActivityMenu", screen(tap(five, five.findViewById(R.id.next))));

        MainActivityOpen.activate_step_email = "false";
        // With the email flag off, StepFore's next goes straight to the guide and skips StepFive.
        assertEquals("MainActivityMenu", screen(tap(fore, fore.findViewById(R.id.next))));
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        for (String step : new String[]{"MainActivityStepFore", "MainActivityStepFive"}) {
            // Resetting before each step keeps the second check from reading the first step's
            // toast.
            ShadowToast.reset();
            // Opened directly by class name, with no launcher run before it.
            Activity activity = open(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                    "com.nornetia.ako.apk.gems.steps." + step));
            // Null means no activity was started.
            assertNull(tap(activity, activity.findViewById(R.id.next)));
            assertEquals("Empty field not allowed!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void guideListsTipsThenHtmlEntries() throws Exception {
        Activity guide = guide();
        // A ConcatAdapter's count is the sum of both adapters' counts.
        assertEquals(6, ((RecyclerView) guide.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("Collect gems every day", text(row(guide, 0).findViewById(R.id.name)));
        assertEquals("Spend gems wisely", text(row(guide, 4).findViewById(R.id.name)));
        // A tip row and an html row show the same chapter label.
        assertEquals("Gems Chapter 1", text(row(guide, 0).findViewById(R.id.chapter)));
        assertEquals("Gems Chapter 1", text(row(guide, 5).findViewById(R.id.chapter)));
        // Only the first row shows its native ad frame.
        assertEquals(View.VISIBLE, row(guide, 0).findViewById(R.id.frame_native).getVisibility());
        assertEquals(View.GONE, row(guide, 1).findViewById(R.id.frame_native).getVisibility());
    }

    @Test
    public void guideRowsOpenTheirDetails() throws Exception {
        Activity guide = guide();
        Activity tip = tap(guide, row(guide, 0));
        Intent sent = tip.getIntent();
        // The tip's intent carries the image addresses as they appear in the data.
        assertEquals("file:///android_asset/tip_red.png", sent.getStringExtra("img1"));
        assertEquals("file:///android_asset/tip_orange.png", sent.getStringExtra("img2"));
        assertEquals("Collect gems every day", text(tip.findViewById(R.id.name)));
        assertEquals("Open the app once a day to collect your daily gems.", text(tip.findViewById(R.id.part1)));
        assertEquals("Daily gems add up faster than you think.", text(tip.findViewById(R.id.part2)));

        Activity html = tap(guide, row(guide, 4));
        assertEquals("MainActivityDetails", screen(html));
        // The html entry sends img, the key the details screen reads in html mode.
        assertEquals("file:///android_asset/html_yellow.png", html.getIntent().getStringExtra("img"));
        assertEquals("Spend gems wisely", text(html.findViewById(R.id.name)));
        // contains is used because part1 holds the whole rendered markup.
        assertTrue(text(html.findViewById(R.id.part1)).contains("Buy upgrades before skins."));
        assertEquals(View.GONE, html.findViewById(R.id.img2).getVisibility());
    }

    /** The main menu, reached from the launcher. */
    static Activity menu() throws Exception {
        return next(Robolectric.buildActivity(MainActivityOpen.class).setup().get());
    }

    /** The guide list, reached from the main menu's tips row with the steps switched off. */
    static Activity guide() throws Exception {
        Activity menu = menu();
        // Set after menu(), because launching rereads the flag from the data.
        MainActivityOpen.activate_steps = "false";
        return tap(menu, row(menu, 1));
    }

    /** Clicks the view, runs its animation to the end and opens what it started, or gives null. */
    static Activity tap(Activity from, View view) throws Exception {
        // The click only queues animations; next runs them.
        view.performClick();
        return next(from);
    }

    static Activity next(Activity from) throws Exception {
        frames();
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    static Activity open(Intent intent) throws Exception {
        // The intent must name its target class explicitly, since that name is read from its
        // component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The same intent is passed so the new activity reads the extras it was sent.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        frames();
        return activity;
    }

    /** Runs a second of frames, one each 20 ms. */
    static void frames() {
        for (int i = 0; i < 50; i++) {
            // Each call moves the paused clock 20 ms: 50 calls come to 1000 ms.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    static String screen(Activity activity) {
        // The simple name is used, so assertions compare against bare class names.
        return activity.getClass().getSimpleName();
    }

    static View row(Activity list, int position) {
        // The position must already be laid out; otherwise the holder is null and reading itemView
        // throws.
        return ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) view).getText().toString();
    }
}
