// Stand-in for B4A's CSBuilder (rich text): a SpannableStringBuilder with a stack of open spans.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;

public class CSBuilder {
    private SpannableStringBuilder text = new SpannableStringBuilder();
    /** Open spans and the positions where they start. */
    private final ArrayList<Object> spans = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();

    /** Starts a new text; texts returned before are left as they are. */
    public CSBuilder Initialize() {
        text = new SpannableStringBuilder();
        spans.clear();
        starts.clear();
        return this;
    }

    public CSBuilder BackgroundColor(int color) {
        return open(new BackgroundColorSpan(color));
    }

    public CSBuilder Bold() {
        return open(new StyleSpan(Typeface.BOLD));
    }

    public CSBuilder Append(CharSequence s) {
        text.append(s);
        return this;
    }

    /** Closes all open spans at the current end of the text (an empty span is dropped). */
    public CSBuilder PopAll() {
        for (int i = spans.size() - 1; i >= 0; i--) {
            if (starts.get(i) < text.length()) {
                text.setSpan(spans.get(i), starts.get(i), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        spans.clear();
        starts.clear();
        return this;
    }

    public CharSequence getObject() {
        return text;
    }

    private CSBuilder open(Object span) {
        spans.add(span);
        starts.add(text.length());
        return this;
    }
}
