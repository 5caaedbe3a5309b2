/*
 * Drives the app's push handling with JSON messages and checks what each kind of message leaves
 * behind. Each test builds a message with msg and hands it to pushe from Push. It then reads back
 * the stored telMap, the services AppHost recorded and the target that opened() reports. The last
 * test shows which messages do nothing: an action other than the expected one, a null body, or a
 * cons other than pushe.
 */
package com.torsatec.words;

import static com.torsatec.words.Push.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PusheJsonServiceTest {
    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    /**
     * Builds the message from plain string concatenation; cons is always pushe, so the ignore test
     * swaps that word with replace to get another cons.
     */
    private static String msg(String type, String popOf, String link) {
        return "{\"cons\":\"pushe\",\"type\":\"" + type + "\",\"pop_of\":\"" + popOf + "\",\"link\":\"" + link + "\"}";
    }

    @Test
    public void installMessageIsStoredAndStartsDownloadapp() throws Exception {
        // An install message does three things at once: it keeps its link in telMap, starts the
        // downloadapp service, and opens the same link.
        pushe(msg("install", "", "http://x.ir/a.apk"));
        assertEquals("http://x.ir/a.apk", telMap().Get("link"));
        assertTrue(AppHost.services.containsKey(downloadapp.class));
        assertEquals("http://x.ir/a.apk", opened());
    }

    @Test
    public void dialogOpensActshow1() throws Exception {
        pushe(msg("dialog", "", ""));
        assertEquals("com.torsatec.words.actshow1", opened());
    }

    @Test
    public void popOpensEachPopOf() throws Exception {
        // Each row is the pop_of value, the link and the target expected to open. For example, usd
        // with *123# must open tel:*123%23, so the # is percent-encoded inside the tel URI.
        String[][] cases = {
            {"telegram", "chan", "tg://resolve/?domain=chan"},
            {"telegramjoin", "abc", "tg://join?invite=abc"},
            {"link", "http://a.ir", "http://a.ir"},
            {"cafebazaar", "com.x", "bazaar://details?id=com.x"},
            {"cafebazaarprofile", "dev", "bazaar://collection?slug=by_author&aid=dev"},
            {"myket", "com.x", "myket://details?id=com.x"},
            {"instagram", "me", "http://instagram.com/_u/me"},
            {"usd", "*123#", "tel:*123%23"},
        };
        for (String[] c : cases) {
            pushe(msg("pop", c[0], c[1]));
            // The row's pop_of is the assertion message, so a failure names the row that broke.
            assertEquals(c[0], c[2], opened());
        }
    }

    @Test
    public void emptyFirebaseOrOtherActionIsIgnored() throws Exception {
        // The service is started with action "other". The test expects it to show its foreground
        // notification (id 51042) and then stop it, without acting on the json extra.
        app().startService(new Intent(app(), pushejsonservice.class).setAction("other").putExtra("json", msg("dialog", "", "")));
        AppHost.run(200);
        assertEquals(51042, shadow(pushejsonservice.class).getLastForegroundNotificationId());
        assertTrue(shadow(pushejsonservice.class).isForegroundStopped());
        // A null body and a non-pushe cons must both leave telMap null and start no activity.
        pushe(null);
        pushe(msg("dialog", "", "").replace("pushe", "firebase"));
        assertNull(telMap());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
