// Stand-in for a third-party paged recycler view library, on the support library's ViewPager: each page
// is a panel that the module fills through its eventname_oncreateviewholder and _onbindviewholder subs.
package wir.hitex.recycler;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_RecyclerViewPager extends ViewWrapper<ViewPager> {
    public final int HORIZONTAL = 0;
    private BA ba;
    private String eventName;
    private int current;
    private int count;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new ViewPager(ba.context));
        getObject().setId(++ViewWrapper.lastId);
        getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = current;
                current = position;
                Hitex_RecyclerViewPager.this.ba.raiseEvent(getObject(), Hitex_RecyclerViewPager.this.eventName + "_onpagechanged", position, old);
            }
        });
    }

    /** Pages are always laid out side by side. */
    public void setOrientation(int orientation) {
    }

    /** A fling moves one page at most, as ViewPager always does. */
    public void setSinglePageFling(boolean single) {
    }

    /** Sets the adapter: the pages are created and bound from now on. */
    public void Show() {
        getObject().setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                Object n = ba.raiseEvent(getObject(), eventName + "_getitemcount");
                // A paused activity raises no events: the pager keeps the count it last got.
                if (n != null) {
                    count = (Integer) n;
                }
                return count;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PanelWrapper holder = new PanelWrapper();
                holder.setObject(new BALayout(ba.context));
                holder.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, container.getWidth(), getHeight()));
                // The view type passed is always 0, and each page gets a newly created holder,
                // whereas a recycler reuses holders across positions.
                ba.raiseEvent(getObject(), eventName + "_oncreateviewholder", holder, 0);
                ba.raiseEvent(getObject(), eventName + "_onbindviewholder", holder, position);
                container.addView(holder.getObject());
                return holder.getObject();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    public int getCurrentPosition() {
        return getObject().getCurrentItem();
    }

    public void GotoPage(int page, boolean smooth) {
        getObject().setCurrentItem(page, smooth);
    }
}
