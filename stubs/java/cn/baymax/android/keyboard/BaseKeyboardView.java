// Stand-in for android-keyboard (cn.baymax.android.keyboard.BaseKeyboardView): a framework KeyboardView that draws its keys
// with the keyboard's KeyStyle.
package cn.baymax.android.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class BaseKeyboardView extends KeyboardView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        BaseKeyboard.KeyStyle style = keyboard instanceof BaseKeyboard ? ((BaseKeyboard) keyboard).getKeyStyle() : null;
        float density = getResources().getDisplayMetrics().scaledDensity;
        for (Keyboard.Key key : keyboard.getKeys()) {
            int left = getPaddingLeft() + key.x;
            int top = getPaddingTop() + key.y;
            Drawable background = style != null ? style.getKeyBackound(key) : null;
            if (background != null) {
                background.setState(key.getCurrentDrawableState());
                background.setBounds(left, top, left + key.width, top + key.height);
                background.draw(canvas);
            }
            Float size = style != null ? style.getKeyTextSize(key) : null;
            Integer color = style != null ? style.getKeyTextColor(key) : null;
            CharSequence label = style != null ? style.getKeyLabel(key) : null;
            if (label == null) {
                label = key.label;
            }
            if (label != null) {
                paint.setTextSize(size != null ? size : 20 * density);
                paint.setColor(color != null ? color : Color.BLACK);
                float y = top + key.height / 2f - (paint.descent() + paint.ascent()) / 2f;
                canvas.drawText(label.toString(), left + key.width / 2f, y, paint);
            } else if (key.icon != null) {
                int iw = key.icon.getIntrinsicWidth(), ih = key.icon.getIntrinsicHeight();
                int il = left + (key.width - iw) / 2, it = top + (key.height - ih) / 2;
                key.icon.setBounds(il, it, il + iw, it + ih);
                key.icon.draw(canvas);
            }
        }
    }
}
