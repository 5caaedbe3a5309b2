/*
 * Each test starts from a fresh process, opens actgameshow3 through Ui helpers and advances timers
 * with AppHost.run, then checks views, the coin balance and settings read back from the database.
 * The coin numbers follow one ledger: a new game has 100, a first win adds 5, a coin hint costs 25
 * and a free-coin video pays 25, so 30 coins minus a hint leaves 5. Activity transitions are
 * replayed by hand in Android's order: the leaving screen pauses, the next one opens, and the
 * first then stops.
 */
package com.torsatec.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** actgameshow3 (mode 3): play, win and unlock, hints, video rewards, coin menu, native ad, music and back. */
@RunWith(RobolectricTestRunner.class)
public class Game3Test {
    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void playWinAndUnlockFromMain() throws Exception {
        // Launches main for 3 s, reaches the sky screen and taps the level 1 box.
        ActivityController<actsky> s = Ui.sky(AppHost.launch(main.class, 3000), 2);
        Ui.box(s.get(), 1).performClick();
        AppHost.run(600);
        // The sky screen pauses and stops by hand before the game opens, as Android would do.
        s.pause().stop();
        ActivityController<actgameshow3> g = Ui.open(actgameshow3.class, 2000);
        actgameshow3 a = g.get();
        // Level 1 shows the help overlay; its start button closes it.
        assertTrue(a._phelpshow.getObject().isShown());
        Ui.one(a, "lbplay").performClick();
        assertFalse(a._phelpshow.getObject().isShown());

        assertEquals("۱. بالاترین عضو بدن ( ۲ حرف )", Ui.text(a._questionsub[0].getObject()));
        assertEquals("۳. مایه حیات که بی\u200cرنگ و بی\u200cبوست ( ۲ حرف )", Ui.text(a._questionsub[2].getObject()));
        // The letter boxes, found by their click event name.
        List<View> boxes = Ui.byEvent(a, "wordboxans");
        List<String> letters = new ArrayList<>();
        for (View b : boxes) {
            letters.add(Ui.text(b));
        }
        List<String> expected = new ArrayList<>(Arrays.asList("س", "ر", "پ", "ا", "آ", "ب"));
        // Sorting both lists makes the check independent of the order in which the boxes are laid
        // out.
        Collections.sort(letters);
        Collections.sort(expected);
        assertEquals(expected, letters);

        // A tapped box builds the answer line; the X clears it.
        boxes.get(0).performClick();
        assertEquals(Ui.text(boxes.get(0)), Ui.text(a._wordans.getObject()));
        Ui.one(a, "wordansremove").performClick();
        assertEquals("", Ui.text(a._wordans.getObject()));
        // A box freed by the X gets its tag back to 0.
        assertEquals(0, boxes.get(0).getTag());

        Ui.word(a, "سر");
        assertEquals("۱. بالاترین عضو بدن ( ۲ حرف ) ✔️", Ui.text(a._questionsub[0].getObject()));
        // Solving a two-letter word hides its two boxes: 6 − 2 leaves 4 shown.
        assertEquals(4, shownCount(boxes));
        assertEquals("", Ui.text(a._wordans.getObject()));
        assertFalse(a._panmessage.getObject().isShown());
        Ui.word(a, "آب");
        Ui.word(a, "پا");
        // With all three words solved, no box is shown and the win panel appears, with no native
        // ad on level 1.
        assertEquals(0, shownCount(boxes));
        assertTrue(a._panmessage.getObject().isShown());
        assertFalse(a._pandialogtapsell.getObject().isShown());
        // 100 starting coins plus 5 for the first win.
        assertEquals("105", Ui.coins());
        // The win unlocks level 2: its three word rows get Com 1 and LevelSub becomes 2.
        assertEquals(Arrays.asList("1", "1", "1"), Ui.query("SELECT Com FROM TbWordTable WHERE Level = 2"));
        assertEquals("2", Ui.setting("LevelSub"));

        Ui.one(a, "winnextlevel").performClick();
        assertTrue(a.isFinishing());
        // Return transition: the game pauses, the sky screen restarts and resumes, then the game
        // stops and is destroyed, with 2 s left for the unlock timers.
        g.pause();
        s.restart().resume();
        g.stop().destroy();
        AppHost.run(2000);
        // actsky plays the unlock animation on level 2 and opens it.
        View two = Ui.box(s.get(), 2);
        // Tag 1 and the unlocked box bitmap mark level 2 as open.
        assertEquals(1, two.getTag());
        assertTrue(Ui.bg(two).sameAs(s.get()._bitmapbox[1].getObject()));
        // The coin button shows the same balance in Persian digits.
        assertEquals("۱۰۵", Ui.text(Ui.one(s.get(), "coinboxbtn")));

        // Winning level 1 again gives no coins.
        Ui.box(s.get(), 1).performClick();
        AppHost.run(600);
        s.pause().stop();
        a = Ui.open(actgameshow3.class, 2000).get();
        Ui.solve(a, 1);
        assertTrue(a._panmessage.getObject().isShown());
        // The balance stays at 105, so a replayed win pays nothing.
        assertEquals("105", Ui.coins());
    }

    @Test
    public void hintTakes25CoinsOrAsksToBuy() throws Exception {
        // Level 1 with the balance set to 30 coins.
        actgameshow3 a = Ui.game(1, "UPDATE TbDate SET Coin = 30").get();
        List<View> boxes = Ui.byEvent(a, "wordboxans");
        Ui.word(a, "سر");
        View hint = Ui.one(a, "nextquestion");
        hint.performClick();
        // 30 − 25 = 5.
        assertEquals("5", Ui.coins());
        assertEquals("2_ عضوی که با آن راه می\u200cرویم ( پا )", Ui.text(a._questionsub[1].getObject()));
        // A hinted question shows its answer and gets tag 2.
        assertEquals(2, a._questionsub[1].getTag());
        // 6 boxes minus 2 for the typed word and 2 for the hinted one leaves 2.
        assertEquals(2, shownCount(boxes));
        for (View b : boxes) {
            // No box still shown carries a letter of the two answered words.
            assertTrue(!b.isShown() || !"سرپا".contains(Ui.text(b)));
        }
        // The coin button refreshes on a timer, so 300 ms pass before its text is read.
        AppHost.run(300);
        assertEquals("۵", Ui.text(Ui.one(a, "coinboxbtn")));

        // Fewer than 25 coins: the buy-coins question; "no" does nothing, "yes" opens the store.
        hint.performClick();
        // With 5 coins, below the 25 a hint costs, the hint asks whether to buy coins.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(Ui.started());
        assertEquals("5", Ui.coins());
        // Declining reveals nothing: the third question keeps tag 0.
        assertEquals(0, a._questionsub[2].getTag());
        hint.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(actbycoin.class.getName(), Ui.started().getComponent().getClassName());
    }

    @Test
    public void coinsAddedInTheBackgroundShowOnResumeAndTheHintTakesFromThem() throws Exception {
        ActivityController<actgameshow3> g = Ui.game(1, "UPDATE TbDate SET Coin = 30");
        // The game is stopped while a push message adds 100 coins directly in the database.
        g.pause().stop();
        Push.fcm("cons", "firebase", "type", "update", "Query", "UPDATE TbDate SET Coin = Coin + 100");
        g.restart().resume();
        AppHost.run(300);
        // On resume the button rereads the balance: 30 + 100 = 130.
        assertEquals("۱۳۰", Ui.text(Ui.one(g.get(), "coinboxbtn")));
        Ui.one(g.get(), "nextquestion").performClick();
        // 130 − 25 = 105, so the hint charged the updated balance, not the one cached before the
        // pause.
        assertEquals("105", Ui.coins());
    }

    @Test
    public void videoHintRewardsOnResume() throws Exception {
        ActivityController<actgameshow3> g = Ui.game(1);
        Ui.one(g.get(), "lbvideohelp").performClick();
        AppHost.run(100);
        // The video reward is granted when the game resumes after the ad.
        Ui.watchAd(g);
        // The video hint reveals the first unanswered word for free.
        assertEquals(2, g.get()._questionsub[0].getTag());
        assertEquals(0, g.get()._questionsub[1].getTag());
        assertEquals("100", Ui.coins());
    }

    @Test
    public void coinMenuFreeCoinVideoAndStore() throws Exception {
        ActivityController<actgameshow3> g = Ui.game(1);
        actgameshow3 a = g.get();
        Ui.one(a, "coinboxbtn").performClick();
        // The menu appears only after the 400 ms the test waits, not on the click itself.
        assertFalse(a._panmenucoin.getObject().isShown());
        AppHost.run(400);
        assertTrue(a._panmenucoin.getObject().isShown());
        Ui.one(a, "lbmenufree").performClick();
        AppHost.run(400);
        assertFalse(a._panmenucoin.getObject().isShown());
        assertTrue(a._pancoin.getObject().isShown());
        View video = Ui.one(a, "pstorback");
        // The free-coin panel's button tagged "Video" starts a rewarded video.
        assertEquals("Video", video.getTag());
        video.performClick();
        AppHost.run(300);
        assertFalse(a._pancoin.getObject().isShown());
        Ui.watchAd(g);
        // 100 + 25 for the watched video.
        assertEquals("125", Ui.coins());
        assertEquals("۱۲۵", Ui.text(Ui.one(a, "coinboxbtn")));

        Ui.one(a, "coinboxbtn").performClick();
        AppHost.run(400);
        Ui.one(a, "lbmenubycoin").performClick();
        // The store is not started on the click but after the 400 ms in which the menu closes.
        assertNull(Ui.started());
        AppHost.run(400);
        assertFalse(a._panmenucoin.getObject().isShown());
        assertEquals(actbycoin.class.getName(), Ui.started().getComponent().getClassName());
    }

    @Test
    public void nativeAdEveryFifthLevelAndNoHelpPastLevel1() throws Exception {
        actgameshow3 a = Ui.game(4).get();
        // Past level 1 there is no help overlay, so no start button exists.
        assertTrue(Ui.byEvent(a, "lbplay").isEmpty());
        Ui.solve(a, 4);
        assertTrue(a._panmessage.getObject().isShown());
        assertEquals("5", Ui.setting("LevelSub"));
        // Solving level 4 moves both LevelSub and BackActGameShow to 5.
        assertEquals("5", Ui.setting("BackActGameShow"));
        assertEquals("105", Ui.coins());
        // Reaching level 5 shows the native ad dialog with its sample title; back then closes only
        // that dialog.
        assertTrue(a._pandialogtapsell.getObject().isShown());
        assertTrue(a._lbltitle.getObject().isShown());
        assertEquals("Sample ad", Ui.text(a._lbltitle.getObject()));
        Ui.back(a);
        assertFalse(a._pandialogtapsell.getObject().isShown());
        assertFalse(a.isFinishing());
    }

    @Test
    public void musicButtonTogglesAndPausePauses() throws Exception {
        ActivityController<actgameshow3> g = Ui.game(1);
        View music = Ui.one(g.get(), "musicbtn");
        // The game music is already playing when the game opens.
        assertTrue(starter._mpgameshow.IsPlaying());
        music.performClick();
        assertFalse(starter._mpgameshow.IsPlaying());
        // Each toggle stores the music state as "0" or "1".
        assertEquals("0", Ui.setting("MpGameShowTrue"));
        music.performClick();
        assertTrue(starter._mpgameshow.IsPlaying());
        assertEquals("1", Ui.setting("MpGameShowTrue"));
        g.pause();
        // Pausing the activity pauses the game player.
        assertFalse(starter._mpgameshow.IsPlaying());
    }

    @Test
    public void backClosesCoinMenuThenFreeCoinPanelThenActivity() throws Exception {
        actgameshow3 a = Ui.game(1).get();
        Ui.one(a, "coinboxbtn").performClick();
        AppHost.run(400);
        Ui.one(a, "lbmenufree").performClick();
        AppHost.run(400);
        Ui.one(a, "coinboxbtn").performClick();
        AppHost.run(400);
        assertTrue(a._panmenucoin.getObject().isShown());
        assertTrue(a._pancoin.getObject().isShown());
        // Back closes the topmost layer first: the coin menu, then the free-coin panel, and only
        // then the activity.
        Ui.back(a);
        assertFalse(a._panmenucoin.getObject().isShown());
        assertTrue(a._pancoin.getObject().isShown());
        Ui.back(a);
        assertFalse(a._pancoin.getObject().isShown());
        assertFalse(a.isFinishing());
        Ui.back(a);
        assertTrue(a.isFinishing());
    }

    /**
     * isShown is true only if the view and all its ancestors are visible, so boxes inside a hidden
     * panel count as hidden.
     */
    private static int shownCount(List<View> views) {
        int n = 0;
        for (View v : views) {
            n += v.isShown() ? 1 : 0;
        }
        return n;
    }

    /** Presses a button of the latest question dialog. */
    private static void answer(int button) {
        // The 100 ms before lets the dialog appear; the 100 ms after lets the click's effects run.
        AppHost.run(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppHost.run(100);
    }
}
