/*
 * Wraps one picker label for the wheel view.
 */
package com.belvoro.kuaipi.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One option of the print "等分" (copies per sheet) picker; the wheel shows the value itself.
 */
public class BisectionBean implements IPickerViewData {

    private String name;

    public BisectionBean(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        // Returns name unchanged, so a null name reaches the picker as null.
        return name;
    }
}
