/*
 * Models a paged statistics response as nested beans. The top level holds status and account
 * fields. Its DataBean holds a summed amount (heji) and a page (pageVo) whose list has one
 * ListBean per row, so callers go getData, then getHeji or getPageVo, then getList. The class does
 * not extend BaseBean: it declares its own code, msg and a six-flag HasRoleMapBean, which is a
 * different type from BaseBean.HasRoleMapBean, so the two cannot be swapped. Every amount and
 * quantity is a String, and callers parse it before doing any arithmetic.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class GoodsSaleStatisticsDetailBean {


    /**
     * code : 200
     * companyId : 1391763307612164096
     * hasRoleMap : {"role_cash":false,"role_enterprice":true,"role_fj":true,"role_quotation":false,"role_report":false,"role_store":false}
     * msg : 成功
     * params : {}
     * permissions : []
     * roleNames : ["物料前台"]
     * userId : 1391763307612164096
     */

    private int code;
    /**
     * Kept as a String. The sample ids have 19 digits, which is beyond int range.
     */
    private String companyId;
    /**
     * The sample comment above has no data key, but the type has one. It is null when never set,
     * so check it before going down to heji or pageVo.
     */
    private DataBean data;
    private HasRoleMapBean hasRoleMap;
    private String msg;
    /**
     * Typed Object because the sample shows only an empty object. Its runtime shape is whatever
     * was stored.
     */
    private Object params;
    /**
     * With a wildcard element type, callers can read elements only as Object. The sample shows an
     * empty list.
     */
    private List<?> permissions;
    /**
     * The sample carries a single role name in this list.
     */
    private List<String> roleNames;
    private String userId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public HasRoleMapBean getHasRoleMap() {
        return hasRoleMap;
    }

    public void setHasRoleMap(HasRoleMapBean hasRoleMap) {
        this.hasRoleMap = hasRoleMap;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean.
     */
    public List<?> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<?> permissions) {
        this.permissions = permissions;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Holds two independent parts: heji with one summed amount, and pageVo with paging counters
     * plus rows. Either may be null, so check each on its own.
     */
    public static class DataBean {
        /**
         * heji : {"settleAmtSum":"347.30"}
         */

        private HejiBean heji;
        private PageVoBean pageVo;

        public HejiBean getHeji() {
            return heji;
        }

        public void setHeji(HejiBean heji) {
            this.heji = heji;
        }

        public PageVoBean getPageVo() {
            return pageVo;
        }

        public void setPageVo(PageVoBean pageVo) {
            this.pageVo = pageVo;
        }

        /**
         * Its only field, settleAmtSum, is a decimal kept as text, such as "347.30". Parse it, for
         * example with BigDecimal, before adding or comparing. As strings, "1000.00" sorts before
         * "347.30" because '1' comes before '3'.
         */
        public static class HejiBean {
            /**
             * settleAmtSum : 347.30
             */

            private String settleAmtSum;

            public String getSettleAmtSum() {
                return settleAmtSum;
            }

            public void setSettleAmtSum(String settleAmtSum) {
                this.settleAmtSum = settleAmtSum;
            }
        }

        /**
         * Paging counters are ints that read 0 when absent, and the rows sit in list. Nothing here
         * checks that the list size matches curPageSize or that pageNum lies within totalPages.
         * The sample has pageNum 1 of totalPages 1 with totalRows 2.
         */
        public static class PageVoBean {
            /**
             * curPageSize : 15
             * pageNum : 1
             * pageSize : 15
             * totalPages : 1
             * totalRows : 2
             */

            private int curPageSize;
            private int pageNum;
            private int pageSize;
            private int totalPages;
            private int totalRows;
            /**
             * getList returns null when this was never set, so test for both null and an empty
             * list before iterating.
             */
            private List<ListBean> list;

            public int getCurPageSize() {
                return curPageSize;
            }

            public void setCurPageSize(int curPageSize) {
                this.curPageSize = curPageSize;
            }

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public int getTotalRows() {
                return totalRows;
            }

            public void setTotalRows(int totalRows) {
                this.totalRows = totalRows;
            }

            /**
             * Returns the stored list, so a caller that edits it changes this bean's rows.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One row of the page, with all 21 fields as Strings. createTime, customerPhone, name
             * and billNo have no key in the sample above. The sample shows materialAmt as empty,
             * so an empty string is a value to expect here alongside null.
             */
            public static class ListBean {
                /**
                 * baseunitName : 升
                 * chBaseunitName : 升
                 * chPackagedType : 桶
                 * chQty : 0
                 * chUnit : 升
                 * finPaymentId : 1
                 * finReportOrderId : 1458242302274191360
                 * materialAmt :
                 * materialId : 1391763435745808384
                 * materialname : 32号抗冻润滑油
                 * packagedType : 1
                 * placeAmount : 300.00
                 * productId : 1458242264584798208
                 * realQty : 3
                 * settleAmt : 234.00
                 * settlePrice : 78.0000000000000000
                 * unit : 3
                 */

                private String baseunitName;
                private String chBaseunitName;
                private String chPackagedType;
                private String chQty;
                private String chUnit;
                private String createTime;
                private String customerPhone;
                private String finPaymentId;
                private String finReportOrderId;
                private String materialAmt;
                private String materialId;
                private String materialname;
                private String name;
                private String packagedType;
                private String placeAmount;
                private String productId;
                private String realQty;
                private String settleAmt;
                /**
                 * The sample gives settlePrice sixteen decimal places ("78.0000000000000000") and
                 * settleAmt two ("234.00"). The text is kept exactly as received, so format it
                 * before display.
                 */
                private String settlePrice;
                /**
                 * The sample shows unit as a digit string and chUnit as a text label. These are
                 * separate fields, and nothing here keeps them in step.
                 */
                private String unit;
                private String billNo;

                /**
                 * Each getter returns its field as stored, with no default. A missing value comes
                 * back as null, not as the "0" that some OverListBean getters substitute.
                 */
                public String getMaterialAmt() {
                    return materialAmt;
                }

                public void setMaterialAmt(String materialAmt) {
                    this.materialAmt = materialAmt;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getChUnit() {
                    return chUnit;
                }

                public void setChUnit(String chUnit) {
                    this.chUnit = chUnit;
                }

                public String getChPackagedType() {
                    return chPackagedType;
                }

                public void setChPackagedType(String chPackagedType) {
                    this.chPackagedType = chPackagedType;
                }

                public String getMaterialname() {
                    return materialname;
                }

                public void setMaterialname(String materialname) {
                    this.materialname = materialname;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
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

                public String getMaterialId() {
                    return materialId;
                }

                public void setMaterialId(String materialId) {
                    this.materialId = materialId;
                }

                public String getPackagedType() {
                    return packagedType;
                }

                public void setPackagedType(String packagedType) {
                    this.packagedType = packagedType;
                }

                public String getFinReportOrderId() {
                    return finReportOrderId;
                }

                public void setFinReportOrderId(String finReportOrderId) {
                    this.finReportOrderId = finReportOrderId;
                }

                public String getRealQty() {
                    return realQty;
                }

                public void setRealQty(String realQty) {
                    this.realQty = realQty;
                }

                public String getChQty() {
                    return chQty;
                }

                public void setChQty(String chQty) {
                    this.chQty = chQty;
                }

                public String getCustomerPhone() {
                    return customerPhone;
                }

                public void setCustomerPhone(String customerPhone) {
                    this.customerPhone = customerPhone;
                }

                public String getBaseunitName() {
                    return baseunitName;
                }

                public void setBaseunitName(String baseunitName) {
                    this.baseunitName = baseunitName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getChBaseunitName() {
                    return chBaseunitName;
                }

                public void setChBaseunitName(String chBaseunitName) {
                    this.chBaseunitName = chBaseunitName;
                }

                public String getFinPaymentId() {
                    return finPaymentId;
                }

                public void setFinPaymentId(String finPaymentId) {
                    this.finPaymentId = finPaymentId;
                }

                public String getBillNo() {
                    return billNo;
                }

                public void setBillNo(String billNo) {
                    this.billNo = billNo;
                }

                public String getPlaceAmount() {
                    return placeAmount;
                }

                public void setPlaceAmount(String placeAmount) {
                    this.placeAmount = placeAmount;
                }
            }
        }
    }

    /**
     * Six flags, without the role_share flag that BaseBean.HasRoleMapBean has. Each defaults to
     * false, so a flag missing from the response reads false.
     */
    public static class HasRoleMapBean {
        /**
         * role_cash : false
         * role_enterprice : true
         * role_fj : true
         * role_quotation : false
         * role_report : false
         * role_store : false
         */

        private boolean role_cash;
        private boolean role_enterprice;
        private boolean role_fj;
        private boolean role_quotation;
        private boolean role_report;
        private boolean role_store;

        /**
         * The method names match BaseBean's flag getters for the six shared flags. Code written
         * against one class still won't accept the other, because the types differ.
         */
        public boolean isRole_quotation() {
            return role_quotation;
        }

        public void setRole_quotation(boolean role_quotation) {
            this.role_quotation = role_quotation;
        }

        public boolean isRole_cash() {
            return role_cash;
        }

        public void setRole_cash(boolean role_cash) {
            this.role_cash = role_cash;
        }

        public boolean isRole_store() {
            return role_store;
        }

        public void setRole_store(boolean role_store) {
            this.role_store = role_store;
        }

        public boolean isRole_enterprice() {
            return role_enterprice;
        }

        public void setRole_enterprice(boolean role_enterprice) {
            this.role_enterprice = role_enterprice;
        }

        public boolean isRole_report() {
            return role_report;
        }

        public void setRole_report(boolean role_report) {
            this.role_report = role_report;
        }

        public boolean isRole_fj() {
            return role_fj;
        }

        public void setRole_fj(boolean role_fj) {
            this.role_fj = role_fj;
        }
    }
}
