/*
 * Holds under data a versionNumber and an appAddress, both strings; the number is not parsed here,
 * so comparing versions is left to the caller.
 */
package com.belvoro.kuaipi.bean;

public class VersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionNumber;
        private String appAddress;

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getAppAddress() {
            return appAddress;
        }
    }
}
