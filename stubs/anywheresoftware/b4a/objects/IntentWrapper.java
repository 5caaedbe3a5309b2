// Stand-in for the B4A runtime's Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public final String ACTION_VIEW = Intent.ACTION_VIEW;

    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public String getAction() {
        String action = getObject().getAction();
        return action == null ? "" : action;
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof String) {
            getObject().putExtra(name, (String) value);
        } else if (value instanceof Parcelable) {
            getObject().putExtra(name, (Parcelable) value);
        } else if (value instanceof Serializable) {
            getObject().putExtra(name, (Serializable) value);
        } else {
            getObject().putExtra(name, String.valueOf(value));
        }
    }
}
