/*
 * Only ListBean carries row values here, and it exposes them through getters alone, so code
 * holding a row can read it but not change it.
 */
package com.belvoro.kuaipi.bean;

/**
 * Goods list rows (shape A, data.list[]) shown by SPXXGoodsAdapter; check is the row's tick.
 */
public class AddsGoodsListBean {

    public static class DataBean {

        public static class ListBean {
            private String name;
            private String categoryName;
            private String unitName;
            private String images;
            /**
             * check has no setter, so isCheck returns whatever value the row was built with, and
             * false when it was never filled.
             */
            private boolean check;

            public String getName() { return name; }
            public String getCategoryName() { return categoryName; }
            public String getUnitName() { return unitName; }
            public String getImages() { return images; }
            public boolean isCheck() { return check; }
        }
    }
}
