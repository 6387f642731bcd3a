/*
 * Gives each key of the custom keyboard an action type and a string; only the add keys carry a
 * character to type, and for dot that is the decimal point.
 */
package com.belvoro.kuaipi.utils.keyboard;

/**
 * 自定义键盘的按键: 动作类型和输入的值
 */
public enum KeyboardEnum {
    zero(ActionEnum.add, "0"),
    one(ActionEnum.add, "1"),
    two(ActionEnum.add, "2"),
    three(ActionEnum.add, "3"),
    four(ActionEnum.add, "4"),
    five(ActionEnum.add, "5"),
    sex(ActionEnum.add, "6"),
    seven(ActionEnum.add, "7"),
    eight(ActionEnum.add, "8"),
    nine(ActionEnum.add, "9"),
    dot(ActionEnum.add, "."),
    del(ActionEnum.delete, "del"),
    /**
     * longdel has its own type, longClick, so getType() tells a long press apart from a plain del.
     */
    longdel(ActionEnum.longClick, "longclick"),
    cancel(ActionEnum.cancel, "cancel"),
    sure(ActionEnum.sure, "sure");

    public enum ActionEnum {
        add, delete, longClick, cancel, sure
    }

    private ActionEnum type;
    private String value;

    KeyboardEnum(ActionEnum type, String value) {
        this.type = type;
        this.value = value;
    }

    public ActionEnum getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
