/*
 * Parses a list of DataBean rows, each with id, name, snno, secretKey and type strings. id is
 * read-only, while the other four have setters, so a row can be edited in place after parsing.
 * type is a string, so any check against it compares text.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

public class SheBeiBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String snno;
        private String secretKey;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSnno() {
            return snno;
        }

        public void setSnno(String snno) {
            this.snno = snno;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
