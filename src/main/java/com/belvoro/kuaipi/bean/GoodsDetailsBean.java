/*
 * Carries one material for the edit form. It holds code, msg, a role map typed by
 * BaseBean.HasRoleMapBean, and a data object of strings and two ints. Ids and names come in pairs
 * (collective, deposit item, base unit, unit, first category), so the form can display the name
 * while keeping the id. All members are read-only.
 */
package com.belvoro.kuaipi.bean;

/**
 * bus-material/selectMaterialById response: a material for the edit form, plus the role map.
 * isEnabled (1 on sale, 2 stopped) and isReportShow (0/1) are integers.
 */
public class GoodsDetailsBean {

    private int code;
    private String msg;
    /**
     * The type comes from BaseBean's nested class, but this class does not extend BaseBean, so it
     * declares code and msg itself.
     */
    private BaseBean.HasRoleMapBean hasRoleMap;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public BaseBean.HasRoleMapBean getHasRoleMap() { return hasRoleMap; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String images;
        private String collectiveId;
        private String collectiveName;
        private String busMaterialMortgageId;
        private String busMaterialMortgageName;
        private String packagedType;
        /**
         * The base unit and the unit each come as an id and name pair. The two pairs are separate
         * and may name different units.
         */
        private String baseunitId;
        private String baseunitName;
        private String unitId;
        private String unitName;
        private String specification;
        /**
         * Both prices are strings and must be parsed before any arithmetic.
         */
        private String sellingPrice;
        private String stockPrice;
        /**
         * param1 to param4 are plain text slots whose meaning this class does not fix.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        /**
         * This is a primitive int, so an unset value reads 0, which is neither 1 nor 2. Handle 0
         * as its own case.
         */
        private int isEnabled;
        private int isReportShow;
        /**
         * This is a string, unlike the two int flags beside it, so compare it as text.
         */
        private String isStore;
        private String onecategoryId;
        private String onecategoryName;

        public String getName() { return name; }
        public String getImages() { return images; }
        public String getCollectiveId() { return collectiveId; }
        public String getCollectiveName() { return collectiveName; }
        public String getBusMaterialMortgageId() { return busMaterialMortgageId; }
        public String getBusMaterialMortgageName() { return busMaterialMortgageName; }
        public String getPackagedType() { return packagedType; }
        public String getBaseunitId() { return baseunitId; }
        public String getBaseunitName() { return baseunitName; }
        public String getUnitId() { return unitId; }
        public String getUnitName() { return unitName; }
        public String getSpecification() { return specification; }
        public String getSellingPrice() { return sellingPrice; }
        public String getStockPrice() { return stockPrice; }
        public String getParam1() { return param1; }
        public String getParam2() { return param2; }
        public String getParam3() { return param3; }
        public String getParam4() { return param4; }
        public int getIsEnabled() { return isEnabled; }
        public int getIsReportShow() { return isReportShow; }
        public String getIsStore() { return isStore; }
        public String getOnecategoryId() { return onecategoryId; }
        public String getOnecategoryName() { return onecategoryName; }
    }
}
