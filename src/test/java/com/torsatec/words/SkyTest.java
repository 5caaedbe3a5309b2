/*
 * Tests actsky, reached as a user would: main, then Play, then a difficulty row through Ui.sky. It
 * checks the grid of 20 level boxes for each mode, where an open box is marked by tag 1 and the
 * open bitmap and a locked box by tag 0. It also checks that the level box, coin box and back
 * button act only after a delay, and that the banner shows only when main ran in the same process.
 * The last test writes the BackActGameShow setting while actsky is stopped, then checks what
 * actsky does with it on restart.
 */
package com.torsatec.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.view.animation.ScaleAnimation;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** actsky: the level grid of each mode, its boxes, coin box, back button, banner and the return after a win. */
@RunWith(RobolectricTestRunner.class)
public class SkyTest {
    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void gridOfEachModeOpensItsGame() throws Exception {
        // main's difficulty rows: tag 1 mode 1, tag 0 mode 2, tag 2 mode 3; one more level open in each table.
        int[] row = {1, 0, 2};
        // The updates below run only in the first pass. Passes two and three still expect levels 3
        // and 4 open, so they need the changed words.db to remain after AppHost.newProcess.
        int[] open = {2, 3, 4};
        Class<?>[] game = {actgameshow.class, actgameshowtable.class, actgameshow3.class};
        for (int mode = 0; mode < 3; mode++) {
            AppHost.newProcess();
            ActivityController<main> m = AppHost.launch(main.class, 3000);
            if (mode == 0) {
                // 20 levels in each table: the last one, level 20, is shown too
                Ui.sql("UPDATE TbTime SET Com = 1 WHERE Level = 2", "UPDATE TbWordGame SET Com = 1 WHERE Level = 3",
                        "UPDATE TbWordTable SET Com = 1 WHERE Level = 4", "DELETE FROM TbTime WHERE Level = 21",
                        "DELETE FROM TbWordGame WHERE Level = 21", "DELETE FROM TbWordTable WHERE Level = 21");
            }
            actsky a = Ui.sky(m, row[mode]).get();
            List<View> boxes = Ui.byEvent(a, "lbbox");
            // The count is 20 because the first pass deleted level 21 from all three tables.
            assertEquals(20, boxes.size());
            for (int i = 1; i <= 20; i++) {
                View b = boxes.get(i - 1);
                // Only box 1 and the one opened level are open. For example, in the second pass
                // (mode index 1) boxes 1 and 3 have tag 1 and bitmap 0 of the pair is not used for
                // them.
                boolean isOpen = i == 1 || i == open[mode];
                assertEquals(mycod._getpersiandigit(null, "" + i), Ui.text(b));
                assertTrue(b.isShown());
                assertEquals(isOpen ? 1 : 0, b.getTag());
                assertTrue(Ui.bg(b).sameAs(a._bitmapbox[isOpen ? 1 : 0].getObject()));
            }
            assertEquals("۱۰۰", Ui.text(Ui.one(a, "coinboxbtn")));
            assertTrue(a._adview1.getObject().isShown());

            // Clicking an open box right away stores LevelSub, starts a ScaleAnimation and plays
            // one sound. The game activity starts only later: none is started before the 600 ms
            // run, and after it one is.
            Ui.box(a, open[mode]).performClick();
            assertEquals("" + open[mode], Ui.setting("LevelSub"));
            assertTrue(Ui.box(a, open[mode]).getAnimation() instanceof ScaleAnimation);
            assertEquals(1, played(a._sounds.getObject()));
            assertNull(Ui.started());
            AppHost.run(600);
            assertEquals(game[mode].getName(), Ui.started().getComponent().getClassName());
        }
    }

    @Test
    public void lockedBoxCoinBoxAndBackButton() throws Exception {
        AppHost.launch(main.class, 3000);
        // A new process started at actsky: main never set _istabligh, so no banner.
        AppHost.newProcess();
        Ui.setting("LevelMods", "3");
        actsky a = AppHost.launch(actsky.class, 2000).get();
        assertFalse(a._adview1.getObject().isShown());

        // Nothing here marks level 2 complete, so its box is locked: no activity and no sound,
        // even after 1000 ms.
        Ui.box(a, 2).performClick();
        AppHost.run(1000);
        assertNull(Ui.started());
        assertEquals(0, played(a._sounds.getObject()));

        // The coin box and the back button act after a delay. Right after the click nothing is
        // started and the activity is not finishing; after 400 ms actbycoin is started and actsky
        // is finishing.
        Ui.one(a, "coinboxbtn").performClick();
        assertNull(Ui.started());
        AppHost.run(400);
        assertEquals(actbycoin.class.getName(), Ui.started().getComponent().getClassName());

        Ui.one(a, "backbtn").performClick();
        assertFalse(a.isFinishing());
        AppHost.run(400);
        assertTrue(a.isFinishing());
    }

    @Test
    public void levelPastTheLastResetsAndCloses() throws Exception {
        // actsky is stopped before the setting is written, so it reads the new value only when it
        // restarts and resumes. It then finishes, writes BackActGameShow back to 0 and sets
        // BackActSky to 1.
        ActivityController<actsky> s = Ui.sky(AppHost.launch(main.class, 3000), 2);
        s.pause().stop();
        // The game stored a level past level 21, the last one.
        Ui.setting("BackActGameShow", "22");
        s.restart().resume();
        AppHost.run(100);
        assertTrue(s.get().isFinishing());
        assertEquals("0", Ui.setting("BackActGameShow"));
        assertEquals("1", Ui.setting("BackActSky"));
    }

    /**
     * Counts the sounds played by reading the SoundPool shadow's private playedSounds list through
     * reflection. The count depends on that field's name in Robolectric.
     */
    private static int played(SoundPool soundPool) {
        return ReflectionHelpers.<List<?>>getField(shadowOf(soundPool), "playedSounds").size();
    }
}
