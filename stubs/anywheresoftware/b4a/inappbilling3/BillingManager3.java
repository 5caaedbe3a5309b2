// Stand-in for B4A's in-app billing (BillingManager3): no store; unpaid unless a test set the product paid.
package anywheresoftware.b4a.inappbilling3;

import java.util.HashSet;

import anywheresoftware.b4a.BA;

public class BillingManager3 {
    private static final HashSet<String> paidForTest = new HashSet<>();
    private String eventName;

    public void Initialize(BA ba, String eventName, String publicKey) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Posts eventName_purchasecompleted(success, purchase); success only once per test's paid mark. */
    public void RequestPayment(final BA ba, String productId, String productType) {
        final boolean success;
        synchronized (paidForTest) {
            success = paidForTest.remove(productId);
        }
        final Purchase purchase = new Purchase(productId);
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(null, eventName + "_purchasecompleted", success, purchase);
            }
        });
    }

    /** Only tests call this: no app code, setting or start may set a product as paid. */
    public static void setPaidForTest(String productId) {
        synchronized (paidForTest) {
            paidForTest.add(productId);
        }
    }

    public static class Purchase {
        private final String productId;

        private Purchase(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }
    }
}
