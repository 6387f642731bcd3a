/*
 * Extends BaseBean with the login result: company id, user id, access token and business name. All
 * are strings and read-only.
 */
package com.belvoro.kuaipi.bean;

public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String companyId;
        private String userId;
        /**
         * This is a credential; keep it out of logs and visible text.
         */
        private String accessToken;
        private String businessname;

        public String getCompanyId() {
            return companyId;
        }

        public String getUserId() {
            return userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getBusinessname() {
            return businessname;
        }
    }
}
