/*
 * Tests the two screens a stored push opens. The telMap helper writes TelMap into the files
 * directory, and each test then starts actshow1 or the downloadapp service. The test checks which
 * texts and buttons are shown, which view intent is started and that each screen closes or stops.
 */
package com.torsatec.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** actshow1 (push of type dialog) and downloadapp (push of type install), both reading TelMap. */
@RunWith(RobolectricTestRunner.class)
public class PushScreensTest {
    private static final String LINK = "https://cafebazaar.ir/app/com.torsatec.words";

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    /** Stores the push as firebasemessaging does. */
    private static void telMap(String... keysAndValues) throws Exception {
        // Keys and values alternate, so an odd count would throw on the missing value.
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        }
        File.WriteMap(RuntimeEnvironment.getApplication().getFilesDir().getPath(), "TelMap", m);
    }

    @Test
    public void dialogShowsTitleAndTextAndItsButtonOpensTheLink() throws Exception {
        telMap("type", "dialog", "titr", "نسخه تازه", "Desc", "مرحله‌های تازه آمد", "link", LINK);
        actshow1 dialog = AppHost.launch(actshow1.class, 500).get();
        List<String> t = Ui.texts(dialog);
        // Title, text and both buttons are shown when the push has a link.
        assertTrue(t.containsAll(List.of("نسخه تازه", "مرحله‌های تازه آمد", "بستن", "مشاهده")));
        Ui.click(dialog, "lblink", 0);
        Intent view = Ui.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(LINK, view.getDataString());
        Ui.click(dialog, "lbclose", 0);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void dialogWithoutLinkHasOnlyTheCloseButton() throws Exception {
        // Without a link key only the close button is laid out.
        telMap("type", "dialog", "titr", "سلام", "Desc", "خوش آمدید");
        actshow1 dialog = AppHost.launch(actshow1.class, 500).get();
        assertTrue(Ui.shown(dialog, "lblink").isEmpty());
        assertEquals(1, Ui.shown(dialog, "lbclose").size());
        assertTrue(Ui.texts(dialog).containsAll(List.of("سلام", "خوش آمدید")));
    }

    @Test
    public void installOpensTheLinkThenStopsAndWithoutLinkOnlyStops() throws Exception {
        // Runs once with a link and once without, against the same service.
        for (String link : new String[] {LINK, null}) {
            // Each round starts with no recorded services, so the service checked at the end is
            // the one started in that round.
            AppHost.services.clear();
            if (link == null) {
                telMap("type", "install");
            } else {
                telMap("type", "install", "link", link);
            }
            RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), downloadapp.class));
            AppHost.run(500);
            // With a link the service starts a view intent for it; without one it starts nothing.
            // Either way it stops itself.
            Intent view = Ui.started();
            if (link == null) {
                assertNull(view);
            } else {
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(LINK, view.getDataString());
            }
            assertTrue(Push.shadow(downloadapp.class).isStoppedBySelf());
        }
    }
}
