// Stand-in for AmberHome's AppCompat helpers: only SetElevation, done with View.setElevation.
package de.amberhome.objects.appcompat;

import android.view.View;

public class AppCompatBase {
    public void SetElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
