// Stand-in for android-keyboard (cn.baymax.android.keyboard.KeyboardManager): only the static helper the app calls.
package cn.baymax.android.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardManager {

    /** Keeps the system soft keyboard from showing for this editor, so only the on-screen keyboard types into it. */
    public static void hideSystemSoftKeyboard(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
