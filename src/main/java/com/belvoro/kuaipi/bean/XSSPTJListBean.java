/*
 * Plain data holder for a response made of a status code, company id, message, a data payload and
 * a set of boolean role flags. The payload holds a total (heji) and a pageVo page, and each page
 * carries a list of ListBean rows, so callers reach rows through getData().getPageVo().getList().
 * The nested classes keep no shared state and do no checking: every setter stores its argument as
 * given. Unset object fields stay null and unset primitives stay 0 or false, so callers must
 * null-check each level of that chain.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class XSSPTJListBean {

     /**
      * Primitive int, so a code that was never set reads as 0 and can't be told apart from a real
      * 0; YuLanImageBean uses a nullable Integer instead.
      */
     private int code;
     private String companyId;
     /**
      * Null until set; a caller chaining getData().getPageVo() gets a NullPointerException at the
      * first missing level.
      */
     private DataBean data;
     /**
      * Role flags travel alongside the data but are independent of it; nothing here links a flag
      * to which rows are present.
      */
     private HasRoleMapBean hasRoleMap;
     private String msg;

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

     /**
      * Static nested class, so it can be created on its own without an enclosing XSSPTJListBean
      * instance.
      */
     public static class DataBean {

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

          public static class HejiBean {

               /**
                * Stored as text, not a number; any summing or formatting needs parsing by the
                * caller, and an empty or non-numeric value will fail there rather than here.
                */
               private String sumTotalSell;

               public String getSumTotalSell() {
                    return sumTotalSell;
               }

               public void setSumTotalSell(String sumTotalSell) {
                    this.sumTotalSell = sumTotalSell;
               }
          }

          /**
           * Page metadata and the rows of one page; no field is derived from another, so
           * totalPages is not recomputed from totalRows and pageSize.
           */
          public static class PageVoBean {

               /**
                * All five counters are Strings, so comparing them directly uses text order:
                * "10".compareTo("9") is negative because '1' sorts before '9', so page 10 would
                * look smaller than 9 unless parsed to int first.
                */
               private String curPageSize;
               private String pageNum;
               private String pageSize;
               private String totalPages;
               private String totalRows;
               /**
                * Null when never set rather than an empty list; check before iterating or calling
                * size().
                */
               private List<ListBean> list;

               public String getCurPageSize() {
                    return curPageSize;
               }

               public void setCurPageSize(String curPageSize) {
                    this.curPageSize = curPageSize;
               }

               public String getPageNum() {
                    return pageNum;
               }

               public void setPageNum(String pageNum) {
                    this.pageNum = pageNum;
               }

               public String getPageSize() {
                    return pageSize;
               }

               public void setPageSize(String pageSize) {
                    this.pageSize = pageSize;
               }

               public String getTotalPages() {
                    return totalPages;
               }

               public void setTotalPages(String totalPages) {
                    this.totalPages = totalPages;
               }

               public String getTotalRows() {
                    return totalRows;
               }

               public void setTotalRows(String totalRows) {
                    this.totalRows = totalRows;
               }

               public List<ListBean> getList() {
                    return list;
               }

               public void setList(List<ListBean> list) {
                    this.list = list;
               }

               /**
                * One row of the page: material id and name, unit name, packaging type, quantity,
                * average price and total, all kept as text.
                */
               public static class ListBean {

                    /**
                     * averagePrice, realQty and totalSell are stored independently; nothing here
                     * enforces totalSell equal to realQty times averagePrice, so a caller that
                     * needs that relation must compute or check it.
                     */
                    private String averagePrice;
                    private String baseunitName;
                    private String materialId;
                    private String materialname;
                    private String packagedType;
                    private String realQty;
                    private String totalSell;

                    public String getTotalSell() {
                         return totalSell;
                    }

                    public void setTotalSell(String totalSell) {
                         this.totalSell = totalSell;
                    }

                    public String getRealQty() {
                         return realQty;
                    }

                    public void setRealQty(String realQty) {
                         this.realQty = realQty;
                    }

                    public String getBaseunitName() {
                         return baseunitName;
                    }

                    public void setBaseunitName(String baseunitName) {
                         this.baseunitName = baseunitName;
                    }

                    public String getMaterialname() {
                         return materialname;
                    }

                    public void setMaterialname(String materialname) {
                         this.materialname = materialname;
                    }

                    public String getAveragePrice() {
                         return averagePrice;
                    }

                    public void setAveragePrice(String averagePrice) {
                         this.averagePrice = averagePrice;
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
               }
          }
     }

     /**
      * Flags are primitive booleans, so a flag that was never set reads as false and is
      * indistinguishable from an explicit false; HasRoleMapDTO in YuLanImageBean keeps the third,
      * null state.
      */
     public static class HasRoleMapBean {

          private boolean role_quotation;
          private boolean role_enterprice;
          private boolean role_store;
          private boolean role_cash;
          private boolean role_report;
          private boolean role_fj;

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
