/*
 * Exercises the main menu of a Robolectric-hosted app the way a user reaches it, by clicks,
 * touches and back presses. Results are read from the shown views, the settings, the coin count Ui
 * reads and the activities started. Most tests go through launch(), which starts a fresh process
 * but keeps the app's files, so a test can change the database or a setting and see what the next
 * cold start makes of it. The wheel tests rely on touch(), wheelCentre() and wheelWin() to turn a
 * drag into a spin and to tell which sector's coins the spin paid.
 */
package com.torsatec.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.PanelWrapper;

/** The main menu's jobs, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    /**
     * A second launch in the same test is a cold start over the files the first one left, which is
     * how the database copy and the Rates, MpTrue and IsDay settings carry over.
     */
    private ActivityController<main> launch() throws Exception {
        AppHost.newProcess();
        return AppHost.launch(main.class, 500);
    }

    private static String coinBox() {
        return main.mostCurrent._coinboxbtn.getText();
    }

    private static boolean stored(String name) {
        return new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name).exists();
    }

    private static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void launchBuildsTheMenuWithTheCoinsOfTbDate() throws Exception {
        main m = AppHost.launch(main.class, 500).get();
        // The coin box shows the starting count of 100 in Persian digits, the same form
        // mycod._getpersiandigit produces later in this class.
        assertEquals("\u06f1\u06f0\u06f0", coinBox());
        for (String button : new String[]{"freecoin", "musicbtn", "play", "stor", "videoright", "lbluckysmall"}) {
            assertNotNull(Ui.shown(m, button).get(0).getBackground());
        }
        assertTrue(starter._mp.IsPlaying());
    }

    @Test
    public void firstLaunchCopiesBothDatabasesAndALaterLaunchKeepsTheCopy() throws Exception {
        assertFalse(stored("words.db"));
        launch();
        assertTrue(stored("words.db"));
        assertTrue(stored("wordsmore.db"));
        // The changed coin count shows up after the next launch, so that launch read the existing
        // database instead of copying it again.
        Ui.sql("UPDATE TbDate SET Coin = 77");
        launch();
        assertEquals("\u06f7\u06f7", coinBox());
    }

    @Test
    public void theFifthLaunchAsksForARatingAndYesOpensTheMarketPage() throws Exception {
        launch();
        assertEquals("1", Ui.setting("Rates"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Ui.setting("Rates", "5");
        launch();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.run(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("6", Ui.setting("Rates"));
        Ui.setting("Rates", "5");
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("bazaar://details?id=com.torsatec.words", rate.getDataString());
    }

    @Test
    public void musicButtonPausesAndResumesTheMusicAndANewStartFollowsTheSetting() throws Exception {
        ActivityController<main> c = AppHost.launch(main.class, 500);
        View music = main.mostCurrent._musicbtn.getObject();
        Object playingPicture = music.getBackground();
        music.performClick();
        assertFalse(starter._mp.IsPlaying());
        assertEquals("0", Ui.setting("MpTrue"));
        assertFalse(playingPicture == music.getBackground());
        // Pausing and resuming the menu does not restart the music, and the cold start after it
        // follows MpTrue = 0.
        c.pause().resume();
        AppHost.run(100);
        assertFalse(starter._mp.IsPlaying());
        launch();
        assertFalse(starter._mp.IsPlaying());
        main.mostCurrent._musicbtn.getObject().performClick();
        assertTrue(starter._mp.IsPlaying());
        assertEquals("1", Ui.setting("MpTrue"));
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are both the current uptime and the meta state is 0, so each
        // call is a separate event sent straight to v.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** The wheel's centre in the coordinates of PanAll, which gets the touches. */
    private static float[] wheelCentre() {
        PanelWrapper wheel = main.mostCurrent._panrotat;
        View box = (View) wheel.getObject().getParent();
        // The wheel's position is relative to its parent box, so the box's offset inside PanAll is
        // added to reach PanAll's coordinates.
        return new float[]{box.getLeft() + wheel.getLeft() + wheel.getWidth() / 2f, box.getTop() + wheel.getTop() + wheel.getHeight() / 2f};
    }

    /** The coins of the sector where the last spin stopped, in the wheel's order. */
    private static int wheelWin() {
        // The stopped angle minus 7560, divided by 45, picks one of the eight entries; for example
        // _rot 7650 gives index 2, which is 5 coins.
        return new int[]{30, 10, 5, 25, 15, 40, 58, 95}[(main._rot - 7560) / 45];
    }

    @Test
    public void luckyWheelSpinsOncePerDayAndAddsTheWin() throws Exception {
        AppHost.launch(main.class, 500);
        // The stored day is yesterday after a fresh install, so the wheel button is offered on the
        // first day.
        assertEquals(String.valueOf(today() - 1), Ui.setting("IsDay"));
        main.mostCurrent._lbluckysmall.getObject().performClick();
        AppHost.run(400);
        PanelWrapper wheel = main.mostCurrent._panrotat;
        View all = main.mostCurrent._panall.getObject();
        assertTrue(all.isShown());
        float w = all.getWidth();
        float h = all.getHeight();
        float insideX = wheelCentre()[0];
        float insideY = wheelCentre()[1];
        // a release less than 80 degrees from upright snaps back
        touch(all, MotionEvent.ACTION_DOWN, insideX, insideY);
        // The release point is straight above the centre, so the wheel returns to 0 and no spin
        // starts.
        touch(all, MotionEvent.ACTION_UP, w / 2, h / 4);
        AppHost.run(500);
        assertFalse(main._islucky);
        assertEquals(0f, wheel.getObject().getRotation(), 0.01f);
        // a drag follows the finger, a release to the right spins
        touch(all, MotionEvent.ACTION_DOWN, insideX, insideY);
        touch(all, MotionEvent.ACTION_MOVE, insideX + 100, insideY - 100);
        // A drag 100 right and 100 up from the centre points 45 degrees from upright, and the
        // wheel turns with it.
        assertEquals(45f, wheel.getObject().getRotation(), 0.5f);
        touch(all, MotionEvent.ACTION_UP, w, insideY);
        assertTrue(main._islucky);
        // The wait is long enough for the spin to stop and its reward message to show.
        AppHost.run(6500);
        // the sector's coins are the ones added
        assertTrue(main.mostCurrent._panmessage.getVisible());
        assertEquals(mycod._getpersiandigit(null, "" + (100 + wheelWin())), coinBox());
        assertEquals(100 + wheelWin(), Integer.parseInt(Ui.coins()));
        assertFalse(main.mostCurrent._lbluckysmall.getVisible());
        assertEquals(String.valueOf(today()), Ui.setting("IsDay"));
        launch();
        // A relaunch on the same day does not create the wheel button.
        assertFalse(main.mostCurrent._lbluckysmall.IsInitialized());
        // used late last year: the wheel is back on the first day after
        Ui.setting("IsDay", String.valueOf(today() + 1));
        launch();
        assertTrue(main.mostCurrent._lbluckysmall.IsInitialized());
    }

    @Test
    public void wheelBackButtonSlidesThePanelAway() throws Exception {
        AppHost.launch(main.class, 500);
        main.mostCurrent._lbluckysmall.getObject().performClick();
        AppHost.run(400);
        android.view.ViewGroup all = main.mostCurrent._panall.getObject();
        // The panel's first child is taken as its back button.
        all.getChildAt(0).performClick();
        AppHost.run(400);
        assertFalse(all.isShown());
    }

    @Test
    public void videoRightShowsTheAdOfTbDateAndItsCloseAdds25CoinsOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        for (String video : new String[]{"0", "1"}) {
            launch();
            Ui.sql("UPDATE TbDate SET Video = '" + video + "', Coin = 100");
            ActivityController<main> c = launch();
            View videoRight = Ui.one(c.get(), "videoright");
            // With no active network the click only shows a toast and starts nothing; the saved
            // network info is put back before the second click.
            shadowOf(cm).setActiveNetworkInfo(null);
            videoRight.performClick();
            AppHost.run(300);
            assertEquals(" \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                    ShadowToast.getTextOfLatestToast());
            assertNull(AppHost.nextStartedActivity());
            shadowOf(cm).setActiveNetworkInfo(online);
            videoRight.performClick();
            AppHost.run(1500);
            // shown, not yet watched: no reward is due
            assertFalse(main._videoshoeend);
            Ui.watchAd(c);
            assertEquals("\u06f1\u06f2\u06f5", coinBox());
            assertTrue(main.mostCurrent._panmessage.getVisible());
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse(d.isShowing());
            }
            // Pausing and resuming after the reward must not pay it again, so the stored count
            // stays 125.
            c.pause().resume();
            AppHost.run(300);
            assertEquals(125, Integer.parseInt(Ui.coins()));
        }
    }

    @Test
    public void freeCoinPanelTextSpinsNoWheelAlsoOnADayWithoutIt() throws Exception {
        for (boolean wheelDay : new boolean[]{true, false}) {
            if (!wheelDay) {
                Ui.setting("IsDay", String.valueOf(today()));
            }
            ActivityController<main> c = launch();
            main.mostCurrent._coinboxbtn.getObject().performClick();
            for (View v : Ui.all(main.mostCurrent._pancoin.getObject())) {
                // the text under the title: "... 25 coins as a reward"
                if (v instanceof android.widget.TextView && Ui.text(v).contains("\u062c\u0627\u06cc\u0632\u0647")) {
                    v.performClick();
                }
            }
            AppHost.run(6500);
            assertEquals(100, Integer.parseInt(Ui.coins()));
            assertEquals(wheelDay, main.mostCurrent._lbluckysmall.IsInitialized());
            if (wheelDay) {
                assertEquals(0f, main.mostCurrent._panrotat.getObject().getRotation(), 0.01f);
            }
        }
    }

    @Test
    public void freeCoinPanelVideoRowGivesOneAdAndOneRewardAndALaterWheelWinNoAd() throws Exception {
        ActivityController<main> c = AppHost.launch(main.class, 500);
        main.mostCurrent._coinboxbtn.getObject().performClick();
        assertTrue(main.mostCurrent._pancoin.getVisible());
        // The row is found by its event name pstorback.
        View videoRow = Ui.byEvent(c.get(), "pstorback").get(0);
        assertEquals("Video", videoRow.getTag());
        videoRow.performClick();
        AppHost.run(300);
        Ui.watchAd(c);
        AppHost.run(3000);
        assertNull(AppHost.nextStartedActivity());
        assertEquals(125, Integer.parseInt(Ui.coins()));
        main.mostCurrent._lbluckysmall.getObject().performClick();
        AppHost.run(400);
        View all = main.mostCurrent._panall.getObject();
        touch(all, MotionEvent.ACTION_DOWN, wheelCentre()[0], wheelCentre()[1]);
        touch(all, MotionEvent.ACTION_UP, all.getWidth(), wheelCentre()[1]);
        AppHost.run(6500);
        assertEquals(125 + wheelWin(), Integer.parseInt(Ui.coins()));
        assertNull(AppHost.nextStartedActivity());
    }

    @Test
    public void playShowsTheDifficultyRowsWhichStoreLevelAndModeAndOpenActsky() throws Exception {
        // Expected Level and LevelMods for each difficulty row: row 0 stores 1 and 2, row 1 stores
        // 0 and 1, and row 2 stores 2 and 3.
        String[][] rows = {{"1", "2"}, {"0", "1"}, {"2", "3"}};
        for (int row = 0; row < 3; row++) {
            launch();
            View panel = main.mostCurrent._choos.getObject();
            assertFalse(panel.isShown());
            View play = Ui.one(main.mostCurrent, "play");
            play.performClick();
            AppHost.run(300);
            assertFalse(play.isShown());
            assertTrue(panel.isShown());
            main.mostCurrent._choos.GetView(row).getObject().performClick();
            AppHost.run(300);
            assertEquals(rows[row][0], Ui.setting("Level"));
            assertEquals(rows[row][1], Ui.setting("LevelMods"));
            assertEquals(actsky.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backClosesTheOverlaysInOrderThenStopsTheMusicAndFinishes() throws Exception {
        ActivityController<main> c = AppHost.launch(main.class, 500);
        PanelWrapper[] overlays = {main.mostCurrent._panmessage, main.mostCurrent._panall, main.mostCurrent._pancoin};
        for (PanelWrapper p : overlays) {
            p.setVisible(true);
        }
        Ui.back(c.get());
        for (PanelWrapper p : overlays) {
            assertFalse(p.getVisible());
        }
        overlays[1].setVisible(true);
        overlays[2].setVisible(true);
        Ui.back(c.get());
        assertFalse(overlays[1].getVisible());
        assertTrue(overlays[2].getVisible());
        Ui.back(c.get());
        assertFalse(overlays[2].getVisible());
        assertFalse(c.get().isFinishing());
        Ui.back(c.get());
        assertFalse(starter._mp.IsPlaying());
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void applicationPublicSourceDirIsFoundForTheOwnPackageOnly() throws Exception {
        main m = AppHost.launch(main.class, 500).get();
        assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().publicSourceDir, m.getApplicationPublicSourceDir("com.torsatec.words"));
        assertEquals("", m.getApplicationPublicSourceDir("no.such.app"));
    }
}
