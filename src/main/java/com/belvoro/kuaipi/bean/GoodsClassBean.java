/*
 * The outer class has no fields. Its DataBean holds a category name, an expand flag and that
 * category's goods, and each good has a name and an image string.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * A goods category of the old cashier screen with its goods; show marks an expanded category.
 */
public class GoodsClassBean {

    public static class DataBean {
        private String name;
        /**
         * This is a primitive boolean, so it is false (collapsed) unless filled. No setter exists
         * here.
         */
        private boolean show;
        private List<GoodsListBean> goodsList;

        public String getName() { return name; }
        public boolean isShow() { return show; }
        public List<GoodsListBean> getGoodsList() { return goodsList; }

        public static class GoodsListBean {
            private String name;
            private String image;

            public String getName() { return name; }
            public String getImage() { return image; }
        }
    }
}
