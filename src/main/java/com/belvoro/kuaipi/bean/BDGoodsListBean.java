/*
 * Models a flat goods list read through getters. Only the add flag has a setter, so it is the one
 * value a screen can change on an item it shows.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * Goods that can go on a report order (plain data[]). add marks goods already put on the order.
 */
public class BDGoodsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        private String images;
        private String packagedType;
        private String baseunitName;
        private String unitName;
        private String specification;
        /**
         * add starts false unless it is filled at build time, and setAdd changes nothing else, so
         * the caller must keep it in step with what the order really contains.
         */
        private boolean add;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getImages() { return images; }
        public String getPackagedType() { return packagedType; }
        public String getBaseunitName() { return baseunitName; }
        public String getUnitName() { return unitName; }
        public String getSpecification() { return specification; }
        public boolean isAdd() { return add; }
        public void setAdd(boolean add) { this.add = add; }
    }
}
