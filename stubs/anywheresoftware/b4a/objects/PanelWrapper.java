// Stand-in for the B4A runtime's Panel: an absolute layout whose views the app adds, or that loads a layout file.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new BALayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public ConcreteViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    /**
     * Inflates res/layout/name.xml into the panel and puts each view with an id into the module's
     * wrapper field of the same name (id ivlogo goes to field _ivlogo).
     */
    @SuppressWarnings("unchecked")
    public Object LoadLayout(String name, BA ba) throws Exception {
        int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
        View root = LayoutInflater.from(ba.context).inflate(id, getObject(), false);
        AddView(root, 0, 0, getWidth(), getHeight());
        Object module = ba.activity;
        for (Field f : module.getClass().getFields()) {
            if (!f.getName().startsWith("_") || !AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                continue;
            }
            int viewId = ba.context.getResources().getIdentifier(f.getName().substring(1), "id", ba.context.getPackageName());
            View v = viewId == 0 ? null : root.findViewById(viewId);
            if (v != null) {
                ((AbsObjectWrapper<Object>) f.get(module)).setObject(v);
            }
        }
        // B4A's LoadLayout returns the LayoutValues of the layout variant it chose; this one
        // always returns null.
        return null;
    }
}
