// Stand-in for android-keyboard (cn.baymax.android.keyboard.NumberKeyboard): digits, an optional dot, delete and done.
package cn.baymax.android.keyboard;

import android.content.Context;

import com.belvoro.kuaipi.R;

public class NumberKeyboard extends BaseKeyboard {

    public static final int DEFAULT_NUMBER_XML_LAYOUT = R.xml.keyboard_number;

    private final int actionDone;
    private boolean enableDotInput;
    private ActionDoneClickListener actionDoneClickListener;

    public NumberKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        actionDone = context.getResources().getInteger(R.integer.action_done);
    }

    public interface ActionDoneClickListener {
        void onActionDone(CharSequence editorText);
    }

    public void setEnableDotInput(boolean enableDotInput) {
        this.enableDotInput = enableDotInput;
    }

    public void setActionDoneClickListener(ActionDoneClickListener actionDoneClickListener) {
        this.actionDoneClickListener = actionDoneClickListener;
    }

    @Override
    protected boolean handleKey(int primaryCode) {
        if (primaryCode == '.') {
            return !enableDotInput;
        }
        if (primaryCode != actionDone) {
            return false;
        }
        if (nextFocusView != null) {
            nextFocusView.requestFocus();
        }
        if (actionDoneClickListener != null) {
            actionDoneClickListener.onActionDone(editText.getText());
        }
        return true;
    }
}
