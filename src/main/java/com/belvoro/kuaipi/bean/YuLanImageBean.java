/*
 * Plain data holder for a response carrying a nullable status code, company and user ids, a
 * message, a list of role names, a DataBean of image and PDF links with page numbers, and a
 * HasRoleMapDTO of nullable role flags. Setters store values as given, with no checking, so every
 * object field is null until set.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class YuLanImageBean {

     /**
      * Integer rather than int, so it can be null; writing getCode() == 200 unboxes it and throws
      * NullPointerException when code was never set.
      */
     private Integer code;
     private String companyId;
     private DataBean data;
     private HasRoleMapDTO hasRoleMap;
     private String msg;
     private String userId;
     /**
      * Null unless set; no empty-list default.
      */
     private List<String> roleNames;

     public Integer getCode() {
          return code;
     }

     public void setCode(Integer code) {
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

     public HasRoleMapDTO getHasRoleMap() {
          return hasRoleMap;
     }

     public void setHasRoleMap(HasRoleMapDTO hasRoleMap) {
          this.hasRoleMap = hasRoleMap;
     }

     public String getMsg() {
          return msg;
     }

     public void setMsg(String msg) {
          this.msg = msg;
     }

     public String getUserId() {
          return userId;
     }

     public void setUserId(String userId) {
          this.userId = userId;
     }

     public List<String> getRoleNames() {
          return roleNames;
     }

     public void setRoleNames(List<String> roleNames) {
          this.roleNames = roleNames;
     }

     /**
      * Declared without static, so by the Java language rules every DataBean needs an enclosing
      * YuLanImageBean (written outer.new DataBean()), unlike the static nested classes in these
      * beans.
      */
     public class DataBean {

          /**
           * Two URL pairs, imageUrl/imgUrl and pdfUrl/pdfUrl1, plus pagenumber and pagenumber1;
           * each is a separate field and nothing keeps the pairs in step.
           */
          private String imageUrl;
          private String imgUrl;
          /**
           * Primitive int, so an unset page number reads as 0.
           */
          private int pagenumber;
          private String pdfUrl;
          private String pdfUrl1;
          private int pagenumber1;

          public String getImageUrl() {
               return imageUrl;
          }

          public void setImageUrl(String imageUrl) {
               this.imageUrl = imageUrl;
          }

          public String getPdfUrl1() {
               return pdfUrl1;
          }

          public void setPdfUrl1(String pdfUrl1) {
               this.pdfUrl1 = pdfUrl1;
          }

          public int getPagenumber1() {
               return pagenumber1;
          }

          public void setPagenumber1(int pagenumber1) {
               this.pagenumber1 = pagenumber1;
          }

          public String getImgUrl() {
               return imgUrl;
          }

          public void setImgUrl(String imgUrl) {
               this.imgUrl = imgUrl;
          }

          public String getPdfUrl() {
               return pdfUrl;
          }

          public void setPdfUrl(String pdfUrl) {
               this.pdfUrl = pdfUrl;
          }

          public int getPagenumber() {
               return pagenumber;
          }

          public void setPagenumber(int pagenumber) {
               this.pagenumber = pagenumber;
          }
     }

     /**
      * Boxed Booleans give three states, true, false and null; testing if (getRole_store()) throws
      * on null, while Boolean.TRUE.equals(getRole_store()) treats null as false.
      */
     public static class HasRoleMapDTO {

          private Boolean role_store;
          private Boolean role_report;
          private Boolean role_share;
          private Boolean role_cash;

          public Boolean getRole_store() {
               return role_store;
          }

          public void setRole_store(Boolean role_store) {
               this.role_store = role_store;
          }

          public Boolean getRole_report() {
               return role_report;
          }

          public void setRole_report(Boolean role_report) {
               this.role_report = role_report;
          }

          public Boolean getRole_share() {
               return role_share;
          }

          public void setRole_share(Boolean role_share) {
               this.role_share = role_share;
          }

          public Boolean getRole_cash() {
               return role_cash;
          }

          public void setRole_cash(Boolean role_cash) {
               this.role_cash = role_cash;
          }
     }
}
