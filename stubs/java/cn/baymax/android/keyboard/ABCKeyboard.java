// Stand-in for android-keyboard (cn.baymax.android.keyboard.ABCKeyboard): the app only declares a field of this type.
package cn.baymax.android.keyboard;

public class ABCKeyboard {
}
