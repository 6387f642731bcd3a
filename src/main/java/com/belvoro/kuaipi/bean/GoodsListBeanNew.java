/*
 * Holds a page of materials: a role map and data.list of DataBean rows. This class declares no
 * code or msg field. Rows carry display strings, three usage counts and three flags with setters
 * (isEnabled, isReportShow, isStore), so a flag can be changed on the row in place.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * bus-material/selectMaterialList response (shape A, data.list[]) plus the role map. isEnabled
 * (1 on sale, 2 stopped) and isReportShow (0/1) are integers; countReportOrder etc. "0" means
 * the material is unused.
 */
public class GoodsListBeanNew {

    private BaseBean.HasRoleMapBean hasRoleMap;
    private DataBeanX data;

    public BaseBean.HasRoleMapBean getHasRoleMap() { return hasRoleMap; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> list;

        public List<DataBean> getList() { return list; }
    }

    /**
     * This is a sibling of DataBeanX, not nested inside it, so the row type is
     * GoodsListBeanNew.DataBean.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String images;
        private String packagedType;
        private String specification;
        private String baseunitName;
        private String unitName;
        private String sellingPrice;
        private String onecategoryName;
        /**
         * This is a primitive int, so an unset value reads 0, matching neither 1 nor 2.
         */
        private int isEnabled;
        private int isReportShow;
        /**
         * This is a string, unlike the two int flags beside it, so compare it as text.
         */
        private String isStore;
        /**
         * The counts are strings. Testing for "0" by text matches "0" but not "0.0", so parse them
         * if the format can vary.
         */
        private String countBatch;
        private String countPayMent;
        private String countReportOrder;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getImages() { return images; }
        public String getPackagedType() { return packagedType; }
        public String getSpecification() { return specification; }
        public String getBaseunitName() { return baseunitName; }
        public String getUnitName() { return unitName; }
        public String getSellingPrice() { return sellingPrice; }
        public String getOnecategoryName() { return onecategoryName; }
        public int getIsEnabled() { return isEnabled; }
        public void setIsEnabled(int isEnabled) { this.isEnabled = isEnabled; }
        public int getIsReportShow() { return isReportShow; }
        public void setIsReportShow(int isReportShow) { this.isReportShow = isReportShow; }
        public String getIsStore() { return isStore; }
        public void setIsStore(String isStore) { this.isStore = isStore; }
        public String getCountBatch() { return countBatch; }
        public String getCountPayMent() { return countPayMent; }
        public String getCountReportOrder() { return countReportOrder; }
    }
}
