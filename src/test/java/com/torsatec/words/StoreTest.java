/*
 * Tests actbycoin, the coin store. The first test opens it from main's stor button and checks the
 * shown texts in tree order, then checks that backbtn finishes it. The second clicks one coin pack
 * three times and checks the stored coin balance and the toast shown after each click. Between the
 * first and second click, BillingManager3 is told that coin250 is paid.
 */
package com.torsatec.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.inappbilling3.BillingManager3;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** actbycoin, the coin store. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void mainStoreButtonOpensTheCoinPacksAndBackCloses() {
        main m = AppHost.launch(main.class, 3000).get();
        Ui.click(m, "stor", 300);
        actbycoin store = Ui.open(actbycoin.class, 500).get();
        // The shown texts come in depth-first order. The first is empty, the second is the
        // balance, and the remaining four label the coin packs.
        assertEquals(Arrays.asList("", "۱۰۰", "۱۰۰ سکه - ۵۰۰۰ تومان", "۲۵۰ سکه - ۱۰۰۰۰ تومان",
                "۶۰۰ سکه - ۲۰۰۰۰ تومان", "۱۵۰۰ سکه - ۴۰۰۰۰ تومان"), Ui.texts(store));
        Ui.click(store, "backbtn", 100);
        assertTrue(store.isFinishing());
    }

    @Test
    public void aPackAddsItsCoinsOnlyWhenPaidAndOnce() throws Exception {
        AppHost.launch(main.class, 3000);
        actbycoin store = AppHost.launch(actbycoin.class, 500).get();
        // Only the four shown pcoin views count; the second of them is the pack being tested.
        List<View> packs = Ui.shown(store, "pcoin");
        assertEquals(4, packs.size());
        // The balance goes from 100 to 350 to 350. The first click, before payment, adds nothing;
        // the paid click adds 250; the third click adds nothing again, so one payment is credited
        // once.
        String[] toasts = {"خرید انجام نشد", "۲۵۰ سکه به حساب شما اضافه شد", "خرید انجام نشد"};
        String[] coins = {"100", "350", "350"};
        for (int i = 0; i < 3; i++) {
            if (i == 1) {
                BillingManager3.setPaidForTest("coin250");
            }
            packs.get(1).performClick();
            AppHost.run(100);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(coins[i], Ui.coins());
        }
        // After the purchase the store's own text shows the new balance as well as the database.
        assertTrue(Ui.texts(store).contains("۳۵۰"));
    }
}
