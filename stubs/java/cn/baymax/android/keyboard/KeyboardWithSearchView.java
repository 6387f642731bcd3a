// Stand-in for android-keyboard (cn.baymax.android.keyboard.KeyboardWithSearchView): a vertical layout holding an
// EditText and a BaseKeyboardView (see layout_keyboard_view.xml).
package cn.baymax.android.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class KeyboardWithSearchView extends LinearLayout {

    public KeyboardWithSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EditText getEditText() {
        return (EditText) findChild(EditText.class);
    }

    public BaseKeyboardView getBaseKeyboardView() {
        return (BaseKeyboardView) findChild(BaseKeyboardView.class);
    }

    private View findChild(Class<?> type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (type.isInstance(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
