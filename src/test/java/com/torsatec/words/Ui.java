package com.torsatec.words;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Small helpers shared by the tests of the added modules: find, click and read views; read the game data. */
final class Ui {
    private Ui() {
    }

    /** The shown views under root whose click raises event_click (event in lower case), in screen order. */
    static List<View> views(View root, String event) {
        List<View> found = new ArrayList<>();
        collect(root, event, found);
        return found;
    }

    private static void collect(View v, String event, List<View> found) {
        View.OnClickListener l = shadowOf(v).getOnClickListener();
        if (v.isShown() && l != null && event.equals(eventOf(l))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), event, found);
            }
        }
    }

    /** The event name the stand-in's click listener raises. */
    private static String eventOf(View.OnClickListener l) {
        try {
            Field f = l.getClass().getDeclaredField("val$name");
            f.setAccessible(true);
            return (String) f.get(l);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Clicks the first shown view raising event_click and runs the looper ms milliseconds. */
    static void click(Activity a, String event, long ms) {
        views(a.getWindow().getDecorView(), event).get(0).performClick();
        AppHost.run(ms);
    }

    /** The texts of the shown TextViews, in screen order. */
    static List<String> texts(Activity a) {
        List<String> t = new ArrayList<>();
        texts(a.getWindow().getDecorView(), t);
        return t;
    }

    private static void texts(View v, List<String> t) {
        if (v instanceof TextView && v.isShown()) {
            t.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), t);
            }
        }
    }

    /** Launches the activity the app started last as Android would and runs the looper ms milliseconds. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(Class<T> cls, long ms) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || !cls.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("not started: " + cls.getSimpleName() + ", got " + i);
        }
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        AppHost.run(ms);
        return c;
    }

    /** Writes a setting file as mycod keeps it. */
    static void setting(String name, String value) throws Exception {
        try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), name))) {
            w.write(value);
        }
    }

    /** The first column of the first row of a query on the app's database. */
    static String query(String sql) throws Exception {
        Class.forName("org.sqlite.JDBC");
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "words.db");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); ResultSet r = c.createStatement().executeQuery(sql)) {
            return r.next() ? r.getString(1) : null;
        }
    }
}
