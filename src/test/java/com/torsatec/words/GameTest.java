/*
 * Drives the two crossword game screens under Robolectric by setting the level settings, launching
 * a game and typing words through Ui. Results are then read back from the screen, the settings and
 * the database. A coin update is pushed through Push.fcm while the game is stopped, so the
 * asserted totals combine that push with the win reward. Mode 1 is reached from the level map of
 * actsky and records its win in TbTime; mode 2 is launched directly and records it in TbWordGame.
 */
package com.torsatec.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** actgameshow (mode 1, TbTime) and actgameshowtable (mode 2, TbWordGame). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh process and lets main run for three seconds, so the menu's
        // start-up work is done before a game screen opens.
        AppHost.newProcess();
        AppHost.launch(main.class, 3000);
    }

    /**
     * Returns the i-th shown view with the event name lbbox on the level map; its tag and text
     * colour change once the level before it is won.
     */
    private static View box(Activity sky, int i) {
        return Ui.shown(sky, "lbbox").get(i);
    }

    @Test
    public void levelBoxOpensModeOneGameWhoseWinUnlocksTheNextLevel() throws Exception {
        Ui.setting("LevelMods", "1");
        ActivityController<actsky> sky = AppHost.launch(actsky.class, 3000);
        assertEquals(0, box(sky.get(), 1).getTag());
        box(sky.get(), 0).performClick();
        AppHost.run(1000);
        sky.pause();
        ActivityController<actgameshow> g = Ui.open(actgameshow.class, 1000);
        actgameshow game = g.get();
        List<String> t = Ui.texts(game);
        assertTrue(t.contains("۱. متضاد روز ( ۲ حرف )"));
        assertTrue(t.contains("۲. حیوانی که پارس می‌کند ( ۲ حرف )"));
        assertEquals(4, Ui.shown(game, "wordboxans").size());
        // A wrong word stays in the answer field until the remove button clears it. A right one
        // empties the field, ticks its clue and hides its letter boxes, so four boxes become two.
        Ui.word(game, "سش");
        assertEquals("سش", game._wordans.getText());
        Ui.click(game, "wordansremove", 0);
        assertEquals("", game._wordans.getText());
        Ui.word(game, "شب");
        assertEquals("", game._wordans.getText());
        assertTrue(Ui.texts(game).contains("۱. متضاد روز ( ۲ حرف ) ✔️"));
        assertEquals(2, Ui.shown(game, "wordboxans").size());
        assertTrue(Ui.shown(game, "winnextlevel").isEmpty());
        // coins that come in while the game is in the background count when it wins
        g.pause().stop();
        Push.fcm("cons", "firebase", "type", "update", "Query", "UPDATE TbDate SET Coin = Coin + 100");
        g.restart().resume();
        AppHost.run(300);
        assertEquals("۲۰۰", game._coinboxbtn.getText());
        Ui.word(game, "سگ");
        // Solving the last clue wins: the 200 shown above plus a 5-coin reward gives 205.
        assertEquals("1", Ui.query("SELECT Com FROM TbTime WHERE Level = 2").get(0));
        assertEquals("205", Ui.coins());
        assertEquals("2", Ui.setting("LevelSub"));
        assertEquals("2", Ui.setting("BackActGameShow"));
        Ui.click(game, "winnextlevel", 0);
        assertTrue(game.isFinishing());
        sky.resume();
        AppHost.run(2000);
        assertEquals(1, box(sky.get(), 1).getTag());
        assertEquals(0xff4b2a2a, ((TextView) box(sky.get(), 1)).getCurrentTextColor());
    }

    @Test
    public void modeTwoGameGivesCoinsOnlyTheFirstWinAndBackCloses() throws Exception {
        Ui.setting("LevelMods", "2");
        Ui.setting("LevelSub", "1");
        actgameshowtable game = AppHost.launch(actgameshowtable.class, 1000).get();
        Ui.click(game, "backbtn", 300);
        assertTrue(game.isFinishing());
        // Round 0 ends at 100 + 100 pushed + 5 reward = 205. Round 1 starts from that, gets
        // another 100 and no reward, giving 305, which is 205 + 100 * round.
        for (int round = 0; round < 2; round++) {
            Ui.setting("LevelSub", "1");
            ActivityController<actgameshowtable> g = AppHost.launch(actgameshowtable.class, 1000);
            game = g.get();
            assertTrue(Ui.texts(game).contains("۱. حیوان راه راه آفریقایی شبیه اسب ( ۵ حرف )"));
            g.pause().stop();
            Push.fcm("cons", "firebase", "type", "update", "Query", "UPDATE TbDate SET Coin = Coin + 100");
            g.restart().resume();
            AppHost.run(300);
            Ui.word(game, "گورخر");
            assertFalse(Ui.shown(game, "winnextlevel").isEmpty());
            assertEquals("1", Ui.query("SELECT Com FROM TbWordGame WHERE Level = 2").get(0));
            assertEquals(String.valueOf(205 + 100 * round), Ui.coins());
            assertEquals("2", Ui.setting("LevelSub"));
        }
    }
}
