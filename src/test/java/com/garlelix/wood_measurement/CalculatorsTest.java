/*
 * Robolectric tests that drive the round_wood and saw_wood calculators through their views and
 * options menus, and also check the launcher entries and the about screen. The helpers build a
 * fully set-up activity, write and read TextViews by id, drain the main looper before reading a
 * snackbar, and click a menu item and then take the intent it started. Each test opens fresh
 * activities. The rate test turns on activity resolution only after its first loop, because the
 * web fallback needs startActivity to throw.
 */
package com.garlelix.wood_measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Order matters: clearEmptiesInputsAndResults pairs index 0 with the round_wood field and
     * button ids, and index 1 with saw_wood's.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(round_wood.class, saw_wood.class);

    private static Activity open(Class<? extends Activity> screen) {
        // setup() carries the activity through create, start and resume, so the views and the
        // options menu exist before a test touches them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static String snackbar(Activity a) {
        // The snackbar is shown through a posted message, so pending main-looper tasks must run
        // before its text view can be found; trim drops surrounding spaces.
        shadowOf(Looper.getMainLooper()).idle();
        return text(a, com.google.android.material.R.id.snackbar_text).trim();
    }

    private static Intent choose(Activity a, int itemId) {
        shadowOf(a).clickMenuItem(itemId);
        // Returns and consumes the next intent passed to startActivity, or null when the menu item
        // started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void launcherOpensBothCalculators() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launch, 0)) {
            started.add(info.activityInfo.name);
            Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // Each launcher activity must come up without finishing itself.
            assertFalse(Robolectric.buildActivity(screen, launch).setup().get().isFinishing());
        }
        // Exactly these two launcher entries, in this order, and no others.
        assertEquals(List.of(round_wood.class.getName(), saw_wood.class.getName()), started);
    }

    @Test
    public void roundWoodGivesVolumeAndKeepsItOnBadInput() {
        Activity a = open(round_wood.class);
        type(a, R.id.girthId, "48");
        type(a, R.id.heightId, "10");
        a.findViewById(R.id.calculateId).performClick();
        // Cum is Cft times 0.0283168 in both calculators: 10.0 × 0.0283168 = 0.283168, and the saw
        // test's 1.0 gives 0.0283168.
        assertEquals("= 10.0 Cft", text(a, R.id.result1Id));
        assertEquals("= 0.283168 Cum", text(a, R.id.result2Id));

        // An empty height must raise the snackbar and leave the earlier result on screen rather
        // than clear it.
        type(a, R.id.heightId, "");
        a.findViewById(R.id.calculateId).performClick();
        assertEquals("Please input girth or height properly.", snackbar(a));
        assertEquals("= 10.0 Cft", text(a, R.id.result1Id));
    }

    @Test
    public void sawWoodGivesVolumeAndRejectsBadInput() {
        Activity a = open(saw_wood.class);
        type(a, R.id.height1Id, "12");
        type(a, R.id.wideId, "6");
        type(a, R.id.thicknessId, "2");
        a.findViewById(R.id.calculate1Id).performClick();
        assertEquals("= 1.0 Cft", text(a, R.id.result1Id));
        assertEquals("= 0.0283168 Cum", text(a, R.id.result2Id));

        // A non-numeric width is rejected with this screen's own message.
        type(a, R.id.wideId, "six");
        a.findViewById(R.id.calculate1Id).performClick();
        assertEquals("Please input wide,thickness or height properly.", snackbar(a));
    }

    @Test
    public void clearEmptiesInputsAndResults() {
        // Row s holds the input ids of SCREENS.get(s), and calculate[s] is that screen's button.
        int[][] fields = {{R.id.girthId, R.id.heightId}, {R.id.height1Id, R.id.wideId, R.id.thicknessId}};
        int[] calculate = {R.id.calculateId, R.id.calculate1Id};
        for (int s = 0; s < 2; s++) {
            Activity a = open(SCREENS.get(s));
            // Calculating first fills both results, so the empty checks after clear show that
            // clear empties them.
            for (int id : fields[s]) type(a, id, "3");
            a.findViewById(calculate[s]).performClick();
            a.findViewById(R.id.clearId).performClick();
            for (int id : fields[s]) assertEquals("", text(a, id));
            assertEquals("", text(a, R.id.result1Id));
            assertEquals("", text(a, R.id.result2Id));
        }
    }

    @Test
    public void tapOnScreenHidesKeyboard() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = open(screen);
            InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is opened for the focused field, and then a click on the root view must
            // close it.
            imm.showSoftInput(a.getCurrentFocus(), 0);
            assertTrue(shadowOf(imm).isSoftInputVisible());
            a.findViewById(R.id.rootId).performClick();
            assertFalse(shadowOf(imm).isSoftInputVisible());
        }
    }

    @Test
    public void shareStartsChooserWithStoreLink() {
        for (Class<? extends Activity> screen : SCREENS) {
            Intent chooser = choose(open(screen), R.id.shareId);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The share text carries the https store link, whereas rate and update use market:
            // with an http fallback.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                    .contains("https://play.google.com/store/apps/details?id=com.garlelix.wood_measurement"));
        }
    }

    @Test
    public void rateAndUpdateOpenStoreOrElseWebPage() {
        String web = "http://play.google.com/store/apps/details?id=com.garlelix.wood_measurement";
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> screen : SCREENS) {
            for (int item : new int[] {R.id.rateId, R.id.updateId}) {
                // By default Robolectric records started intents without resolving them, so the
                // market URI is the one recorded.
                assertEquals(Uri.parse("market://details?id=com.garlelix.wood_measurement"), choose(open(screen), item).getData());
            }
        }

        // With no app for market: links, startActivity throws and the web page is opened.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the http page resolves, to this fake browser; the market intent stays unresolved.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checking on, startActivity throws for the unresolved market intent, so the next
        // recorded intent is the web fallback.
        shadowOf(app).checkActivities(true);
        for (Class<? extends Activity> screen : SCREENS) {
            for (int item : new int[] {R.id.rateId, R.id.updateId}) {
                assertEquals(Uri.parse(web), choose(open(screen), item).getData());
            }
        }
    }

    @Test
    public void aboutShowsVersion() {
        for (Class<? extends Activity> screen : SCREENS) {
            Intent intent = choose(open(screen), R.id.aboutId);
            // The menu item must start about by explicit component.
            assertEquals(about.class.getName(), intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(about.class, intent).setup().get();
            // This string is tied to the build's version name and must change when that version
            // changes.
            assertEquals("Version 1.04", text(a, R.id.versionId));
        }
    }
}
