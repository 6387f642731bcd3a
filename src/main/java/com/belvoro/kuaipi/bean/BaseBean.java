/*
 * Holds the common status part of a server response as a plain mutable bean: an int code, a text
 * msg and a nested set of boolean permission flags, each with a getter and a setter.
 * LastPaymentEntry extends it and adds its own data field on top of these three. Nothing here
 * checks any value: code stays 0, and msg and hasRoleMap stay null, until something sets them.
 */
package com.belvoro.kuaipi.bean;

public class BaseBean {
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before asking for any flag.
     */
    private HasRoleMapBean hasRoleMap;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HasRoleMapBean getHasRoleMap() {
        return hasRoleMap;
    }

    public void setHasRoleMap(HasRoleMapBean hasRoleMap) {
        this.hasRoleMap = hasRoleMap;
    }

    /**
     * Seven flags, each false by default, so a flag the response leaves out reads as false. The
     * getters use the is-prefix and keep the underscore names as written.
     */
    public static class HasRoleMapBean {
        private boolean role_enterprice;//企业账号
        private boolean role_fj;//开下级账号
        private boolean role_quotation;//物料报价
        private boolean role_report;//收支报表
        private boolean role_cash;//现金收款
        private boolean role_store;//仓库
        //        role_share 开随单拍
        private boolean role_share;

        public boolean isRole_share() {
            return role_share;
        }

        public void setRole_share(boolean role_share) {
            this.role_share = role_share;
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

        public boolean isRole_report() {
            return role_report;
        }

        public void setRole_report(boolean role_report) {
            this.role_report = role_report;
        }

        public boolean isRole_quotation() {
            return role_quotation;
        }

        public void setRole_quotation(boolean role_quotation) {
            this.role_quotation = role_quotation;
        }

        public boolean isRole_fj() {
            return role_fj;
        }

        public void setRole_fj(boolean role_fj) {
            this.role_fj = role_fj;
        }

        public boolean isRole_enterprice() {
            return role_enterprice;
        }

        public void setRole_enterprice(boolean role_enterprice) {
            this.role_enterprice = role_enterprice;
        }
    }
}
