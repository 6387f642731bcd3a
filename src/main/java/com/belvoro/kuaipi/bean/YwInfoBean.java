/*
 * Holds four text values for one material entry: id, name, price and weight, set either together
 * through the four-argument constructor or one at a time through setters. No value is parsed or
 * checked.
 */
package com.belvoro.kuaipi.bean;

public class YwInfoBean {
    private String busMaterialMortgageId;
    private String busMaterialMortgageName;
    /**
     * Price and weight are kept as text with no unit or number format enforced; callers parse
     * them.
     */
    private String busMaterialMortgagePrice;
    private String busMaterialMortgageWeight;

    /**
     * Leaves all four fields null until setters are called.
     */
    public YwInfoBean() {
    }

    /**
     * Arguments run id, name, price, weight; since all four are Strings, passing two of them in
     * swapped order still compiles and silently stores wrong values.
     */
    public YwInfoBean(String busMaterialMortgageId, String busMaterialMortgageName, String busMaterialMortgagePrice, String busMaterialMortgageWeight) {
        this.busMaterialMortgageId = busMaterialMortgageId;
        this.busMaterialMortgageName = busMaterialMortgageName;
        this.busMaterialMortgagePrice = busMaterialMortgagePrice;
        this.busMaterialMortgageWeight = busMaterialMortgageWeight;
    }

    public String getBusMaterialMortgageId() {
        return busMaterialMortgageId;
    }

    public void setBusMaterialMortgageId(String busMaterialMortgageId) {
        this.busMaterialMortgageId = busMaterialMortgageId;
    }

    public String getBusMaterialMortgageName() {
        return busMaterialMortgageName;
    }

    public void setBusMaterialMortgageName(String busMaterialMortgageName) {
        this.busMaterialMortgageName = busMaterialMortgageName;
    }

    public String getBusMaterialMortgagePrice() {
        return busMaterialMortgagePrice;
    }

    public void setBusMaterialMortgagePrice(String busMaterialMortgagePrice) {
        this.busMaterialMortgagePrice = busMaterialMortgagePrice;
    }

    public String getBusMaterialMortgageWeight() {
        return busMaterialMortgageWeight;
    }

    public void setBusMaterialMortgageWeight(String busMaterialMortgageWeight) {
        this.busMaterialMortgageWeight = busMaterialMortgageWeight;
    }
}
