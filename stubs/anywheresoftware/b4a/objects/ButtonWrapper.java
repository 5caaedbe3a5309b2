// Stand-in for the B4A runtime's Button.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }
}
