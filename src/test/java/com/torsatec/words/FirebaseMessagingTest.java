/*
 * Exercises the firebasemessaging service with push messages whose data fields each test lists as
 * key, then value, starting every test from a fresh process. The checks cover what each message
 * type stores, which activity or service it opens, how the token is stored and which topics are
 * subscribed, SQL updates run against a copy of the bundled database, and messages of another cons
 * being ignored.
 */
package com.torsatec.words;

import static com.torsatec.words.Push.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {
    @Before
    public void setUp() throws Exception {
        // Clears every module's statics so tests cannot see each other's stored maps or services.
        AppHost.newProcess();
    }

    @Test
    public void installMessageIsStoredAndStartsDownloadapp() throws Exception {
        fcm("cons", "firebase", "type", "install", "link", "http://x.ir/a.apk");
        assertEquals("http://x.ir/a.apk", telMap().Get("link"));
        assertTrue(AppHost.services.containsKey(downloadapp.class));
        assertEquals("http://x.ir/a.apk", opened());
        // The install message must use this exact foreground notification id, and foreground mode
        // must have ended once handling is done.
        assertEquals(51042, shadow(firebasemessaging.class).getLastForegroundNotificationId());
        assertTrue(shadow(firebasemessaging.class).isForegroundStopped());
    }

    @Test
    public void tokenIsStoredAndTopicsSubscribedAfterStartAndRefreshed() throws Exception {
        fcm();
        String token = firebasemessaging._fm.getToken();
        // Only a token longer than 15 characters is required, not a fixed value.
        assertTrue(token.length() > 15);
        assertEquals(token, mycod._getfcmtoken(firebasemessaging.processBA));
        // The three topics must be subscribed in this order.
        assertEquals(Arrays.asList("general", "torsatec", "torsatecTestMe"),
                ((FirebaseNotificationsService.Messaging) firebasemessaging._fm.getObject()).getTopics());
        firebasemessaging.processBA.raiseEvent(null, "fm_tokenrefresh", "new-token-0123456789");
        assertEquals("new-token-0123456789", mycod._getfcmtoken(firebasemessaging.processBA));
        java.io.File stored = new java.io.File(app().getFilesDir(), "FcmToken");
        // Backdates the stored token file so that a rewrite would show up as a new modification
        // time.
        assertTrue(stored.setLastModified(1000));
        firebasemessaging.processBA.raiseEvent(null, "fm_tokenrefresh", "new-token-0123456789");
        // Refreshing with the token already stored leaves the file untouched, so its time stays
        // 1000.
        assertEquals(1000, stored.lastModified());
    }

    @Test
    public void dialogOpensActshow1() throws Exception {
        fcm("cons", "firebase", "type", "dialog", "titr", "T", "Desc", "D");
        assertEquals("com.torsatec.words.actshow1", opened());
        assertEquals("D", telMap().Get("Desc"));
    }

    @Test
    public void updateRunsItsQueryAndABadQueryIsOnlyLogged() throws Exception {
        java.io.File db = new java.io.File(app().getFilesDir(), "words.db");
        // The update runs on a copy of the bundled database placed in the app's files directory.
        Files.copy(Paths.get("src/main/assets/words.db"), db.toPath());
        fcm("cons", "firebase", "type", "update", "Query", "UPDATE TbDate SET Coin = 777");
        // A query against a missing table must neither crash nor open anything; the error only
        // goes to the log.
        fcm("cons", "firebase", "type", "update", "Query", "UPDATE NoTable SET Coin = 1");
        try (ResultSet rs = DriverManager.getConnection("jdbc:sqlite:" + db).createStatement()
                .executeQuery("SELECT Coin FROM TbDate")) {
            assertEquals(777, rs.getInt(1));
        }
        // Neither update message opens an activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("no such table: NoTable")));
    }

    @Test
    public void popOpensEachPopOf() throws Exception {
        // Each row holds pop_of, link and the expected target: "usd" shows the # of the code
        // escaped as %23, and "notic" with an empty link opens main.
        String[][] cases = {
            {"telegram", "chan", "tg://resolve/?domain=chan"},
            {"telegramjoin", "abc", "tg://join?invite=abc"},
            {"link", "http://a.ir", "http://a.ir"},
            {"linkto", "http://b.ir", "http://b.ir"},
            {"cafebazaar", "com.x", "bazaar://details?id=com.x"},
            {"cafebazaarprofile", "dev", "bazaar://collection?slug=by_author&aid=dev"},
            {"myket", "com.x", "myket://details?id=com.x"},
            {"instagram", "me", "http://instagram.com/_u/me"},
            {"usd", "*123#", "tel:*123%23"},
            {"notic", "", "com.torsatec.words.main"},
            {"noticup", "http://c.ir", "http://c.ir"},
        };
        for (String[] c : cases) {
            fcm("cons", "firebase", "type", "pop", "pop_of", c[0], "link", c[1], "titr", "T", "Desc", "D");
            // c[0] is the assertion message, so a failure names the pop_of case.
            assertEquals(c[0], c[2], opened());
        }
    }

    @Test
    public void otherConsDoesNothing() throws Exception {
        fcm("cons", "pushe", "type", "dialog");
        // Nothing is stored for another cons.
        assertNull(telMap());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
