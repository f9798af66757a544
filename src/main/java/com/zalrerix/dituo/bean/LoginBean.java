/*
 * Maps the login response with Gson; the profile in edata is read through getters only, as no
 * setters exist.
 */
package com.zalrerix.dituo.bean;

/**
 * ecode (from BaseMessageBean): "1" success, "2" no such user, "3" wrong password.
 */
public class LoginBean extends BaseMessageBean {
    /**
     * Null when the JSON has no edata key, so check it before reading profile fields.
     */
    private EdataBean edata;

    public EdataBean getEdata() {
        return edata;
    }

    /**
     * The user's profile; every value is a String, uid included.
     */
    public static class EdataBean {
        /**
         * Text, not a number: compare with equals, and parse it where an int is needed, e.g. "42"
         * to 42.
         */
        private String uid;
        private String account;
        private String mobile;
        private String email;
        private String name;
        private String realname;
        private String address;
        private String company;
        /**
         * Null when the JSON leaves out the key, like every field in this bean.
         */
        private String img;

        public String getUid() {
            return uid;
        }

        public String getAccount() {
            return account;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getRealname() {
            return realname;
        }

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public String getImg() {
            return img;
        }
    }
}
