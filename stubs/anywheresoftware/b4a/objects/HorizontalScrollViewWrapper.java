// Stand-in for the B4A runtime's HorizontalScrollView.
package anywheresoftware.b4a.objects;

import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    public void setScrollPosition(int x) {
        getObject().scrollTo(x, 0);
    }
}
