// Stand-in for android-keyboard (cn.baymax.android.keyboard.BaseKeyboard): a framework Keyboard that types the keys
// it receives from its KeyboardView into the bound EditText.
package cn.baymax.android.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public class BaseKeyboard extends Keyboard implements KeyboardView.OnKeyboardActionListener {

    protected EditText editText;
    protected View nextFocusView;
    private KeyStyle keyStyle;

    public BaseKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    /** How the keyboard view draws each key; a null answer keeps the default. */
    public interface KeyStyle {
        Drawable getKeyBackound(Key key);

        Float getKeyTextSize(Key key);

        Integer getKeyTextColor(Key key);

        CharSequence getKeyLabel(Key key);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setNextFocusView(View nextFocusView) {
        this.nextFocusView = nextFocusView;
    }

    public void setKeyStyle(KeyStyle keyStyle) {
        this.keyStyle = keyStyle;
    }

    public KeyStyle getKeyStyle() {
        return keyStyle;
    }

    /** Lets a subclass take a key before it is typed; true means it was handled. */
    protected boolean handleKey(int primaryCode) {
        return false;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null || handleKey(primaryCode)) {
            return;
        }
        if (primaryCode == KEYCODE_DELETE) {
            Editable text = editText.getText();
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            onText(String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onText(CharSequence chars) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        text.replace(Math.min(start, end), Math.max(start, end), chars);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
