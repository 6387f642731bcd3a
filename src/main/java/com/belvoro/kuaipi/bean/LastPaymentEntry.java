/*
 * Wraps a single record (not a list) under data. It inherits code, msg and hasRoleMap from
 * BaseBean, so the status part is read the same way as any BaseBean response. The DataBean is a
 * flat holder of 27 String fields with getter and setter pairs and no logic. Ids, quantities,
 * prices and amounts are all text the caller has to parse. data is null until set, so check it
 * before reading any field.
 */
package com.belvoro.kuaipi.bean;

public class LastPaymentEntry extends BaseBean {
    /**
     * A single object rather than a list, so the response carries exactly one entry.
     */
    private DataBean data;


    /**
     * BaseBean has no data field, so this is the only accessor for the payload.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The sample above shows one entry's shape, and the field names mirror those keys exactly as
     * written. No method here computes anything: each getter hands back its stored text.
     */
    public static class DataBean {
        /**
         * baseunitId : 1391763397353869312
         * baseunitName : 升
         * batchEntryId : 1458242641013800960
         * batchId : 1458242302274191360
         * batchNo : PH20211110095129
         * billNo : XS20211110095128
         * customerId : 1391763417505341440
         * discountAmt : 172.6
         * factor : 1
         * materialId : 1391763435745808384
         * materialname : 32号抗冻润滑油
         * materialspecs : 升
         * materialspecsId : 1391763397353869312
         * mid : 1
         * mortagageAmt : 0
         * mortagageId :
         * mortagageQty : 0
         * packagedType : 1
         * qty : 3
         * realQty : 3
         * remark : 这是最后一条数据
         * settleAmt : 460
         * settlePrice : 158.0000000000000000
         * settleQty : 3
         * supplierId : 1391763277072355328
         * unit : 3
         * unitId : 1458184624851689472
         */

        private String baseunitId;
        private String baseunitName;
        /**
         * Id fields such as this are 19-digit strings in the sample, beyond int range. Treat them
         * as opaque text rather than parsing them to int.
         */
        private String batchEntryId;
        private String batchId;
        private String batchNo;
        private String billNo;
        private String customerId;
        /**
         * The sample's discountAmt is "172.6", with one decimal, while settlePrice has sixteen.
         * Decimal places vary by field, so parse with a decimal type rather than comparing text.
         */
        private String discountAmt;
        /**
         * The sample gives factor as "1", and like the rest it stays text until a caller parses
         * it.
         */
        private String factor;
        private String materialId;
        private String materialname;
        private String materialspecs;
        private String materialspecsId;
        private String mid;
        private String mortagageAmt;
        /**
         * The sample shows this as empty, so callers may get an empty string rather than null.
         * TextUtils.isEmpty covers both cases.
         */
        private String mortagageId;
        private String mortagageQty;
        private String packagedType;
        /**
         * qty, realQty and settleQty are separate fields. The sample gives all three as "3", but
         * nothing here ties them together.
         */
        private String qty;
        private String realQty;
        /**
         * Free text with no format rule, returned as stored.
         */
        private String remark;
        /**
         * The sample's settleAmt is "460", with no decimals. The same field can arrive with or
         * without a fraction, so compare numerically: "460" and "460.00" differ as strings.
         */
        private String settleAmt;
        private String settlePrice;
        private String settleQty;
        private String supplierId;
        private String unit;
        private String unitId;

        /**
         * The accessors below pass values straight through with no defaults. An absent key gives
         * null, unlike the OverListBean getters that turn empty into "0".
         */
        public String getBaseunitId() {
            return baseunitId;
        }

        public void setBaseunitId(String baseunitId) {
            this.baseunitId = baseunitId;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public void setBaseunitName(String baseunitName) {
            this.baseunitName = baseunitName;
        }

        public String getBatchEntryId() {
            return batchEntryId;
        }

        public void setBatchEntryId(String batchEntryId) {
            this.batchEntryId = batchEntryId;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public String getFactor() {
            return factor;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialname() {
            return materialname;
        }

        public void setMaterialname(String materialname) {
            this.materialname = materialname;
        }

        public String getMaterialspecs() {
            return materialspecs;
        }

        public void setMaterialspecs(String materialspecs) {
            this.materialspecs = materialspecs;
        }

        public String getMaterialspecsId() {
            return materialspecsId;
        }

        public void setMaterialspecsId(String materialspecsId) {
            this.materialspecsId = materialspecsId;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getMortagageAmt() {
            return mortagageAmt;
        }

        public void setMortagageAmt(String mortagageAmt) {
            this.mortagageAmt = mortagageAmt;
        }

        public String getMortagageId() {
            return mortagageId;
        }

        public void setMortagageId(String mortagageId) {
            this.mortagageId = mortagageId;
        }

        public String getMortagageQty() {
            return mortagageQty;
        }

        public void setMortagageQty(String mortagageQty) {
            this.mortagageQty = mortagageQty;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public void setPackagedType(String packagedType) {
            this.packagedType = packagedType;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getRealQty() {
            return realQty;
        }

        public void setRealQty(String realQty) {
            this.realQty = realQty;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSettleAmt() {
            return settleAmt;
        }

        public void setSettleAmt(String settleAmt) {
            this.settleAmt = settleAmt;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public void setSettlePrice(String settlePrice) {
            this.settlePrice = settlePrice;
        }

        public String getSettleQty() {
            return settleQty;
        }

        public void setSettleQty(String settleQty) {
            this.settleQty = settleQty;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }
    }
}
