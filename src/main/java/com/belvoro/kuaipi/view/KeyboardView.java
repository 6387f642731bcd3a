/*
 * Runs an on-screen numeric keypad that edits an EditText directly, keeping input to a decimal
 * number with at most two digits after the point. initKeyboardView wires ten digit keys, a dot key
 * and a delete key to the given field; each handler reads the current text and selection, builds
 * the new string and sets the cursor again. forbidDefaultSoftKeyboard stops the system keyboard
 * from opening on focus, leaving only the keypad. The constructor does nothing; the static methods
 * do the work.
 */
package com.belvoro.kuaipi.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belvoro.kuaipi.R;

import java.lang.reflect.Method;
import java.util.List;

public class KeyboardView {

    public KeyboardView(Context context, LinearLayout mRootLayout, List<EditText> et_base_edittext_list) {

    }

    /**
     * Ids of the digit keys; each key inserts its own displayed text, so the order here does not
     * matter.
     */
    private static int[] commonButtonIds = {R.id.button00, R.id.button01, R.id.button02,
            R.id.button03, R.id.button04, R.id.button05, R.id.button06, R.id.button07,
            R.id.button08, R.id.button09};

    /**
     * 初始化自定义键盘
     *
     * @param keybord 自定义键盘
     * @param et      输入框
     */
    public static void initKeyboardView(View keybord, final EditText et) {
        for (int i = 0; i < commonButtonIds.length; i++) {
            final Button button = (Button) keybord.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int startIndex = et.getSelectionStart();
                    int endIndex = et.getSelectionEnd();
                    String oldStr = et.getText().toString();
                    int length = oldStr.length();
                    // Position of the decimal point, or -1 when there is none.
                    int index = et.getText().toString().indexOf(".");

                    //当输入首位为数字0
                    if (!et.getText().toString().contains(".") && et.getText().toString().equals("0")) {
                        //只有全选时才用按键数字替换0
                        if (endIndex - startIndex == length) {
                            // After this replacement the code below still uses the earlier
                            // selection and length; for a full selection it writes the same digit
                            // again and puts the cursor after it.
                            et.setText(button.getText());
                        } else {
                            // A lone 0 accepts no digit unless it is fully selected, so a value
                            // like 05 cannot be formed.
                            return;
                        }
                    }

                    // Cursor inside the text inserts there; cursor at the end appends.
                    if (startIndex < length) {
                        //1,当有.的时候，只能小数点后两位
                        if (et.getText().toString().contains(".")) {
                            // Insertion is allowed at or before the point, or while fewer than two
                            // decimals exist; e.g. for '12.34' (length 5, index 2, 5-2=3) a digit
                            // can still go before the point, but not after it.
                            if (startIndex <= index || length - index <= 2) {
                                String temp = et.getText().toString();
                                if (endIndex - startIndex == length) {
                                    et.setText(button.getText());
                                } else {
                                    // Any selected text is kept; the digit goes in at the
                                    // selection start and the rest follows unchanged.
                                    et.setText(temp.substring(0, startIndex) + button.getText()
                                            + temp.subSequence(startIndex, length));
                                }
                                // Cursor moves to just after the inserted digit.
                                et.setSelection(startIndex + 1);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            String temp = et.getText().toString();
                            if (endIndex - startIndex == length) {
                                et.setText(button.getText());
                            } else {
                                et.setText(temp.substring(0, startIndex) + button.getText()
                                        + temp.subSequence(startIndex, length));
                            }

                            et.setSelection(startIndex + 1);
                        }
                    } else {
                        if (et.getText().toString().contains(".")) {
                            // Appending after the point stops at two decimals: '3.1' (length 3,
                            // index 1, 3-1=2) takes one more digit, '3.14' (4-1=3) takes none.
                            if (length - index <= 2) {
                                et.setText(et.getText().toString() + button.getText());
                                et.setSelection(et.getText().toString().length());
                            } else {
                                return;
                            }
                        } else {
                            et.setText(et.getText().toString() + button.getText());
                            et.setSelection(et.getText().toString().length());
                        }
                    }
                }
            });
        }
        // An empty box or one that already has a point ignores the key; otherwise the point is
        // inserted at the cursor or appended.
        keybord.findViewById(R.id.buttonDot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int startIndex = et.getSelectionStart();
                int length = et.getText().toString().length();
                if (et.getText().toString().contains(".")) {
                    return;
                }
                if (length == 0) {
                    return;
                }
                if (startIndex < length) {
                    String temp = et.getText().toString();
                    et.setText(temp.substring(0, startIndex) + "." + temp.subSequence(startIndex, length));
                    et.setSelection(startIndex + 1);
                } else {
                    et.setText(et.getText().toString() + ".");
                    et.setSelection(et.getText().toString().length());
                }
            }
        });
        // Deletes the character before the cursor and moves the cursor back one.
        keybord.findViewById(R.id.buttonCross).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int length = et.getText().toString().length();
                int startIndex = et.getSelectionStart();
                int endIndex = et.getSelectionEnd();
                if (length > 0 && startIndex > 0 && startIndex <= length) {
                    String temp = et.getText().toString();
                    // When the text before the deleted character is exactly '.', e.g. '.5' with
                    // the cursor at the end, the box is cleared rather than left as '.'.
                    if (".".equals(temp.substring(0, startIndex - 1))) {
                        et.setText("");
                    } else {
                        et.setText(temp.substring(0, startIndex - 1) + temp.subSequence(startIndex, length));
                        et.setSelection(startIndex - 1);
                    }

                }
                // With the cursor at 0, only a selection of the whole text clears the box;
                // otherwise nothing happens.
                if (length > 0 && startIndex == 0 && endIndex == length) {
                    et.setText("");
                }

            }
        });

    }

    /**
     * 设置禁止系统键盘弹出，通过反射将setShowSoftInputOnFocus设置为false
     *
     * @param editText 输入框
     */
    public static void forbidDefaultSoftKeyboard(EditText editText) {
        // A null field is ignored.
        if (editText == null) {
            return;
        }
        // The method is looked up by name and called with false; if lookup or the call fails, the
        // stack trace is printed and the field keeps its default keyboard behaviour.
        if (Build.VERSION.SDK_INT > 10) {
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editText, false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
