/*
 * Builds a numeric keypad view for entering an amount and keeps the typed text as a list of string
 * entries in mList, mirrored into the input TextView. Each key's click maps to a KeyboardEnum and
 * goes through parseActionType. Before a digit is appended, that method checks integer digits
 * against maxLength and decimal digits against dotLength, and it shows a toast for any digit it
 * rejects. Confirm and cancel are reported to the OnPayListener. Callers create an instance with a
 * getInstance overload and attach the result of getView() themselves.
 */
package com.belvoro.kuaipi.utils.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.kuaipi.R;
import com.belvoro.kuaipi.utils.ToastUtils;
import com.belvoro.kuaipi.utils.UtilBox;

import java.util.ArrayList;

/**
 * 自定义键盘
 */
public class KeyboardView {
    Context mContext;
    TextView input, tv_title, tv_dot;
    ImageView iv_clear;
    private OnPayListener listener;
    private View mView;
    /**
     * Joining the entries gives the current text. Entries are usually single characters, but a dot
     * typed into empty input is stored as the single entry "0.", so one delete removes both
     * characters.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    /**
     * These are defaults only; the constructor always overwrites both.
     */
    int maxLength = 6;//最多允许输入的长度
    int dotLength = 2;//小数的位数
    /**
     * @param mContext
     * @param title     键盘标题
     * @param num       输入框现在的数据
     * @param isShowDot 是否显示小数点
     * @param listener
     */
    public KeyboardView(Context mContext, String title, String num, boolean isShowDot, int maxLength, int dotLength, OnPayListener listener) {
        // The constructor does all view setup, so the instance is ready to use once it is built.
        this.maxLength = maxLength;
        this.dotLength = dotLength;
        getDecorView(mContext, title, num, isShowDot, listener);
    }

    public ArrayList<String> getmList() {
        return mList;
    }

    /**
     * Replacing the list does not refresh the input text until the next key press calls updateUi.
     */
    public void setmList(ArrayList<String> mList) {
        this.mList = mList;
    }

    /**
     * maxLength  最多输入   整数  数字位数
     * dotLength  最多保留小数点后几位
     *
     * @param mContext
     * @param title
     * @param num
     * @param isShowDot
     * @param listener
     * @return
     */
    public static KeyboardView getInstance(Context mContext, String title, String num, boolean isShowDot, int maxLength, int dotLength, OnPayListener listener) {
        return new KeyboardView(mContext, title, num, isShowDot, maxLength, dotLength, listener);
    }

    /**
     * 默认为显示 小数点  并且最多保留两位小数  最多输入六位整数
     *
     * @param mContext
     * @param title
     * @param num
     * @return
     */
    public static KeyboardView getInstance(Context mContext, String title, String num, OnPayListener listener) {
        // Defaults: dot key shown, at most 6 integer digits and 2 decimal digits.
        return new KeyboardView(mContext, title, num, true, 6, 2, listener);
    }

    public void getDecorView(Context mContext, String title, String num, boolean isShowDot, OnPayListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        mView = LayoutInflater.from(mContext).inflate(R.layout.item_paypassword, null);
        input = (TextView) mView.findViewById(R.id.payPassword_input);
        tv_title = (TextView) mView.findViewById(R.id.payPassword_title);
        tv_dot = (TextView) mView.findViewById(R.id.payPassword_keyboard_dot);
        iv_clear = (ImageView) mView.findViewById(R.id.payPassword_clear);
        tv_title.setText(title);

        // num must parse as a double, or parseDouble throws; a zero value such as "0.00" starts
        // the keypad blank instead of showing zeros.
        if (TextUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
            mList.clear();
        } else {
            // Whatever getFormatNum returns is split into one entry per character, so "12.5"
            // becomes "1", "2", ".", "5" and delete removes it one character at a time.
            num = UtilBox.getFormatNum(num);
            input.setText(num);
            char[] chars = num.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                mList.add(chars[i] + "");
            }
        }
        // INVISIBLE rather than GONE keeps the dot key's space, so the other keys keep their
        // positions.
        if (isShowDot) {
            tv_dot.setVisibility(View.VISIBLE);
        } else {
            tv_dot.setVisibility(View.INVISIBLE);
        }

        // A tap on the outer layout is treated the same as cancel.
        mView.findViewById(R.id.llayout_paypassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.cancel);
            }
        });
        mView.findViewById(R.id.payPassword_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.sure);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_zero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.zero);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.one);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.two);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.three);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.four);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.five);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.sex);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_seven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.seven);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_eight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.eight);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_nine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.nine);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_dot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.dot);
            }
        });
        mView.findViewById(R.id.payPassword_keyboard_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseActionType(KeyboardEnum.del);
            }
        });
        // Returning true consumes the long press, so the normal click does not also delete a
        // single character after the whole input is cleared.
        mView.findViewById(R.id.payPassword_keyboard_del).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                parseActionType(KeyboardEnum.longdel);
                return true;
            }
        });
        // Clears the text field and the list directly; the result matches a long press on delete.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
                mList.clear();
            }
        });
    }

    /**
     * 进行键盘内输入
     *
     * @param type
     */
    private void parseActionType(KeyboardEnum type) {

        // str is rebuilt from mList on every press, so each rule below checks the current text.
        if (type.getType() == KeyboardEnum.ActionEnum.add) {
            String isAdd = type.getValue();
            String str = "";
            for (int i = 0; i < mList.size(); i++) {
                str += mList.get(i);
            }
            // A dot on empty input becomes "0.", a second dot is ignored without a message, and
            // otherwise the dot is appended.
            if (".".equals(isAdd)) {
                if (TextUtils.isEmpty(str)) {
                    mList.add("0" + ".");
                    updateUi();
                } else if (str.contains(".")) {

                } else {
                    mList.add(type.getValue());
                    updateUi();
                }
            } else {
                if (str.contains(".")) {
                    // split drops trailing empty strings, so "12." gives one part and its first
                    // decimal digit is always accepted. "12.5" gives two parts whose decimal part
                    // has length 1 < 2, so a digit is added, while "12.55" is rejected with a
                    // toast when dotLength is 2.
                    if (str.split("\\.").length == 2) {
                        if (str.split("\\.")[1].length() < dotLength) {
                            mList.add(type.getValue());
                            updateUi();
                        } else {
                            ToastUtils.showToast(mContext, "最多输入" + dotLength + "位小数");
                        }
                    } else {
                        mList.add(type.getValue());
                        updateUi();
                    }
                } else {
                    // A lone "0" is cleared first, so "0" then "5" gives "5" rather than "05". The
                    // length check below still uses the old str.
                    if ("0".equals(str)) {
                        mList.clear();
                    }
                    // With maxLength 6, "123456" accepts no further integer digit until a dot is
                    // typed.
                    if (str.length() < maxLength) {
                        mList.add(type.getValue());
                        updateUi();
                    } else {
                        ToastUtils.showToast(mContext, "最多输入" + maxLength + "位整数");
                    }
                }

            }
        } else if (type.getType() == KeyboardEnum.ActionEnum.delete) {
            // Delete does nothing on empty input.
            if (mList.size() > 0) {
                mList.remove(mList.size() - 1);
                updateUi();
            }
        } else if (type.getType() == KeyboardEnum.ActionEnum.longClick) {
            mList.clear();
            updateUi();
        } else if (type.getType() == KeyboardEnum.ActionEnum.cancel) {
            // Both the cancel and confirm branches call the listener directly, so it must not be
            // null.
            listener.onCancelPay();
        } else if (type.getType() == KeyboardEnum.ActionEnum.sure) {
            // The text is joined and a trailing dot is dropped, so "12." is reported as "12" and
            // empty input as "". mList is not cleared, so the value stays on screen after
            // confirming.
            String msg = "";
            for (int i = 0; i < mList.size(); i++) {
                msg = msg + "" + mList.get(i);
            }
            updateUi();
            listener.onSurePay(msg.endsWith(".") ? msg.substring(0, msg.length() - 1) : msg);
        }
    }

    /**
     * Rebuilds the displayed text from mList; it runs after every change made through
     * parseActionType.
     */
    private void updateUi() {
        String msg = "";
        for (int i = 0; i < mList.size(); i++) {
            msg = msg + "" + mList.get(i);
        }
        if (TextUtils.isEmpty(msg)) {
            input.setText("");

        } else {
            input.setText(msg);
        }
    }

    /**
     * Returns the inflated root view, which is not attached anywhere until the caller adds it.
     */
    public View getView() {
        return mView;
    }


    /**
     * onCancelPay fires for the cancel action and for a tap on the outer layout. onSurePay
     * receives the entered text without a trailing dot, which may be empty.
     */
    public interface OnPayListener {
        void onCancelPay();

        void onSurePay(String inputNum);
    }
}
