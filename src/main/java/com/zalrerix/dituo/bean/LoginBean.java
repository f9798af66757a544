// Gson bean for the login response (op=get_login).
package com.zalrerix.dituo.bean;

/**
 * ecode (from BaseMessageBean): "1" success, "2" no such user, "3" wrong password.
 */
public class LoginBean extends BaseMessageBean {
    private EdataBean edata;

    public EdataBean getEdata() {
        return edata;
    }

    public void setEdata(EdataBean edata) {
        this.edata = edata;
    }

    /**
     * The user's profile; every value is a String, uid included.
     */
    public static class EdataBean {
        private String uid;
        private String account;
        private String mobile;
        private String email;
        private String name;
        private String realname;
        private String address;
        private String company;
        private String img;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
