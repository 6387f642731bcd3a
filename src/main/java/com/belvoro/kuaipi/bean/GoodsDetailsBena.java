/*
 * Holds one material for sorting a report line: code, msg and a data object of read-only strings.
 * The strings cover display (name, image, units, specification, param1 to param4), the supplier,
 * and the current batch as both a number string and an entry id.
 */
package com.belvoro.kuaipi.bean;

/**
 * finReportOrder/selectProductById response: a material with its current batch entry, for
 * sorting a report line.
 */
public class GoodsDetailsBena {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    /**
     * Unlike GoodsDetailsBean.DataBean, this holds unit and category names only, not their ids.
     */
    public static class DataBean {
        private String name;
        private String image;
        private String packagedType;
        private String unitName;
        private String baseunitName;
        private String specification;
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private String supplierName;
        /**
         * batchNoStr and batchEntryId describe the same batch entry, one as a readable number and
         * one as an id, so keep them paired.
         */
        private String batchNoStr;
        private String batchEntryId;

        public String getName() { return name; }
        public String getImage() { return image; }
        public String getPackagedType() { return packagedType; }
        public String getUnitName() { return unitName; }
        public String getBaseunitName() { return baseunitName; }
        public String getSpecification() { return specification; }
        public String getParam1() { return param1; }
        public String getParam2() { return param2; }
        public String getParam3() { return param3; }
        public String getParam4() { return param4; }
        public String getSupplierName() { return supplierName; }
        public String getBatchNoStr() { return batchNoStr; }
        public String getBatchEntryId() { return batchEntryId; }
    }
}
