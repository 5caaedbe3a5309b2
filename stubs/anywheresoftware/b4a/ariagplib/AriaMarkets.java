// Stand-in for the AriaGPLib market helpers: each opens a market link with a plain ACTION_VIEW intent.
package anywheresoftware.b4a.ariagplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
    /** The app's page in Cafe Bazaar. */
    public void Cafebazaar_SafheBarname(String packageName) {
        start(view("bazaar://details?id=" + packageName));
    }

    /** The app's rating page in Cafe Bazaar (the Bazaar app itself handles it). */
    public void Cafebazaar_SafheNazar(String packageName) {
        Intent intent = view("bazaar://details?id=" + packageName);
        intent.setPackage("com.farsitel.bazaar");
        start(intent);
    }

    /** A developer's page in Cafe Bazaar. */
    public void Cafebazaar_SafheToseDahande(String developerId) {
        start(view("bazaar://collection?slug=by_author&aid=" + developerId));
    }

    /** The app's page in Myket. */
    public void Myket_SafheBarname(String packageName) {
        start(view("myket://details?id=" + packageName));
    }

    private static Intent view(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void start(Intent intent) {
        try {
            BA.applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AriaMarkets", "No app opens " + intent.getData());
        }
    }
}
