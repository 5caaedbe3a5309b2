/*
 * Checks when service_music pauses the shared player starter._mp. Each test launches main with the
 * music playing, then pauses an activity and advances the clock. About two seconds after the last
 * pause the service runs, pauses the player and stops itself. If actsky opens over main within
 * that time, the music keeps playing.
 */
package com.torsatec.words;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** service_music, started two seconds after main or actsky pauses. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private ActivityController<main> menu;

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        menu = AppHost.launch(main.class, 3000);
        assertTrue(starter._mp.IsPlaying());
    }

    private static boolean musicServiceStopped() {
        return Push.shadow(service_music.class).isStoppedBySelf();
    }

    @Test
    public void musicPausesTwoSecondsAfterTheAppLeavesTheScreen() {
        menu.pause();
        AppHost.run(1500);
        assertNull(AppHost.services.get(service_music.class));
        assertTrue(starter._mp.IsPlaying());
        AppHost.run(1000);
        assertFalse(starter._mp.IsPlaying());
        assertTrue(musicServiceStopped());
    }

    @Test
    public void musicPlaysOnWhileActskyIsOpenOverMainAndPausesWhenActskyLeaves() {
        Ui.click(menu.get(), "play", 1000);
        // The second difficulty row opens actsky.
        Ui.shown(menu.get(), "chooseclick").get(1).performClick();
        AppHost.run(1000);
        menu.pause();
        ActivityController<actsky> sky = Ui.open(actsky.class, 2500);
        assertTrue(musicServiceStopped());
        assertTrue(starter._mp.IsPlaying());
        sky.pause();
        // Once actsky pauses with nothing over it, the same two-second delay pauses the player.
        AppHost.run(2500);
        assertFalse(starter._mp.IsPlaying());
    }
}
