/*
 * Finds views by the event name their click listener raises, then clicks them or reads them. It
 * also walks the usual screen path, main to actsky to a game, as a user would. Started activities
 * are taken one at a time from Robolectric's queue of started intents, and open builds the
 * expected one from that intent. Game data is read and changed directly in the words.db file in
 * the app's files folder, and each setting is a single file in the same folder. sky, game and
 * watchAd depend on this order: click, run the looper, pause and stop the covered activity, then
 * open the next one.
 */
package com.torsatec.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.admobwrapper.PlaceholderAdActivity;

/** Helpers shared by the tests: find, click and read views; reach actsky and the game; read the game data. */
final class Ui {
    private Ui() {
    }

    /** Every view under v (v included), depth first. */
    static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The event name a view's click raises (its click listener's sub prefix), or "". */
    static String event(View v) {
        // A view with no click listener gives "" rather than throwing.
        Object l = shadowOf(v).getOnClickListener();
        if (l == null) {
            return "";
        }
        try {
            // Reads the listener's captured name variable through its val$name field. A listener
            // without that field gives "".
            Field f = l.getClass().getDeclaredField("val$name");
            f.setAccessible(true);
            return (String) f.get(l);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** The views of the activity whose click raises eventName_click. */
    static List<View> byEvent(Activity a, String eventName) {
        List<View> out = new ArrayList<>();
        for (View v : all(a.getWindow().getDecorView())) {
            // Only eventName is lower-cased, so the names held by listeners must already be
            // lower-case to match.
            if (event(v).equals(eventName.toLowerCase())) {
                out.add(v);
            }
        }
        return out;
    }

    static View one(Activity a, String eventName) {
        // Throws IndexOutOfBoundsException when no view raises the event.
        return byEvent(a, eventName).get(0);
    }

    /** The shown views of the activity whose click raises eventName_click. */
    static List<View> shown(Activity a, String eventName) {
        List<View> out = new ArrayList<>();
        for (View v : byEvent(a, eventName)) {
            if (v.isShown()) {
                out.add(v);
            }
        }
        return out;
    }

    /** Clicks the first shown view raising eventName_click and runs the looper ms milliseconds. */
    static void click(Activity a, String eventName, long ms) {
        // Throws IndexOutOfBoundsException when no such view is shown.
        shown(a, eventName).get(0).performClick();
        AppHost.run(ms);
    }

    /** The texts of the shown TextViews, in screen order. */
    static List<String> texts(Activity a) {
        List<String> t = new ArrayList<>();
        for (View v : all(a.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown()) {
                t.add(text(v));
            }
        }
        return t;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Removes and returns the next activity the app started. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the started activity of the given class, as Android would, and runs ms. */
    static <T extends Activity> ActivityController<T> open(Class<T> cls, long ms) {
        Intent i = started();
        // started() removes the intent from the queue, so each start can be opened only once. A
        // missing start or a start of another class fails the test.
        if (i == null || !i.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + i);
        }
        // setup takes the activity through create, start and resume, with the app's own intent.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        AppHost.run(ms);
        return c;
    }

    /** main → Play → the difficulty row with the tag (0: mode 2, 1: mode 1, 2: mode 3) → actsky. */
    static ActivityController<actsky> sky(ActivityController<main> m, int row) throws Exception {
        one(m.get(), "play").performClick();
        AppHost.run(500);
        // The tag is compared as an Integer, so a null or non-Integer tag never matches. Every row
        // with that tag is clicked.
        for (View v : byEvent(m.get(), "chooseclick")) {
            if (Integer.valueOf(row).equals(v.getTag())) {
                v.performClick();
            }
        }
        AppHost.run(300);
        // main is paused and stopped before actsky opens, as when the new screen covers it.
        m.pause().stop();
        return open(actsky.class, 2000);
    }

    /** main → actsky (mode 3) → the level's box → actgameshow3; the level and the given changes are put in the copied database first. */
    static ActivityController<actgameshow3> game(int level, String... changes) throws Exception {
        ActivityController<main> m = AppHost.launch(main.class, 3000);
        // Marks every level up to this one complete so its box is open; for example, level 3 sets
        // Com = 1 on levels 1 to 3. The caller's changes run afterwards, so they can override
        // this.
        sql("UPDATE TbWordTable SET Com = 1 WHERE Level <= " + level);
        sql(changes);
        ActivityController<actsky> s = sky(m, 2);
        box(s.get(), level).performClick();
        AppHost.run(600);
        s.pause().stop();
        return open(actgameshow3.class, 2000);
    }

    /** Spells each answer of the level on the letter boxes, as a user who knows them would. */
    static void solve(Activity a, int level) throws Exception {
        for (String w : query("SELECT fa FROM TbWordTable WHERE Level = " + level)) {
            word(a, w);
        }
    }

    /** Taps, for each letter of w, a shown and unselected box with that letter. */
    static void word(Activity a, String w) {
        for (char c : w.toCharArray()) {
            for (View v : byEvent(a, "wordboxans")) {
                // Tag 0 marks a box not yet selected. break makes each letter tap a single box. A
                // letter with no matching box is skipped without any failure.
                if (v.isShown() && Integer.valueOf(0).equals(v.getTag()) && text(v).equals("" + c)) {
                    v.performClick();
                    break;
                }
            }
        }
        // The looper runs once, after the whole word has been typed.
        AppHost.run(300);
    }

    static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.run(100);
    }

    /** The ad screen that the app started: the host opens it over covered, the user presses Close, the host brings covered back. */
    static void watchAd(ActivityController<?> covered) {
        ActivityController<PlaceholderAdActivity> ad = AppHost.openAd(covered);
        for (View v : all(ad.get().getWindow().getDecorView())) {
            // Every view whose text is Close gets clicked, not just the first.
            if (v instanceof TextView && text(v).equals("Close")) {
                v.performClick();
            }
        }
        AppHost.closedAd(ad, covered);
    }

    static String coins() throws Exception {
        // Throws IndexOutOfBoundsException when TbDate has no row.
        return query("SELECT Coin FROM TbDate").get(0);
    }

    /** The level box of actsky showing the level's number. */
    static View box(Activity a, int level) throws Exception {
        for (View v : byEvent(a, "lbbox")) {
            // Boxes show the level as text from mycod._getpersiandigit, so the search number goes
            // through the same conversion. For example, 12 is converted before comparing.
            if (text(v).equals(mycod._getpersiandigit(null, "" + level))) {
                return v;
            }
        }
        throw new AssertionError("no box " + level);
    }

    static Bitmap bg(View v) {
        // Throws ClassCastException if the background is not a BitmapDrawable.
        return ((BitmapDrawable) v.getBackground()).getBitmap();
    }

    static Connection db() throws Exception {
        // Loads the SQLite JDBC driver, then opens the words.db copy in the app's files folder.
        Class.forName("org.sqlite.JDBC");
        return DriverManager.getConnection("jdbc:sqlite:" + new File(RuntimeEnvironment.getApplication().getFilesDir(), "words.db"));
    }

    static void sql(String... updates) throws Exception {
        // All updates share one connection and run in order. JDBC auto-commit means each one
        // applies on its own, even if a later one fails.
        try (Connection c = db(); Statement st = c.createStatement()) {
            for (String u : updates) {
                st.executeUpdate(u);
            }
        }
    }

    /** The first column of every row of the query, as text. */
    static List<String> query(String q) throws Exception {
        List<String> out = new ArrayList<>();
        try (Connection c = db(); ResultSet r = c.createStatement().executeQuery(q)) {
            while (r.next()) {
                out.add(r.getString(1));
            }
        }
        return out;
    }

    static String setting(String name) throws Exception {
        // Reads the whole file in the default charset and trims it. A setting that was never
        // written throws NoSuchFileException.
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath())).trim();
    }

    static void setting(String name, String value) throws Exception {
        // The FileWriter replaces any earlier content, so the file holds only value.
        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), name))) {
            w.write(value);
        }
    }
}
