// Gson bean for one article's details (op=get_news_content and op=get_page).
package com.zalrerix.dituo.bean;

import java.util.List;

/**
 * {"ecode", "emsg", "edata":{...}}: edata is a single object, not a list.
 */
public class FPDetailsBean extends BaseBean {
    private String ecode;

    private EdataBean edata;

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public EdataBean getEdata() {
        return edata;
    }

    public void setEdata(EdataBean edata) {
        this.edata = edata;
    }

    /**
     * The article. All values are Strings; file is null when the article has no images.
     */
    public static class EdataBean {
        private String id;
        private String catid;
        private String title;
        private String thumb;
        private String content;
        private String copyfrom;
        private String inputtime;
        private String readnumber;
        private String url;
        private List<FileBean> file;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getReadnumber() {
            return readnumber;
        }

        public void setReadnumber(String readnumber) {
            this.readnumber = readnumber;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public void setFile(List<FileBean> file) {
            this.file = file;
        }

        /**
         * One attached image.
         */
        public static class FileBean {
            private String fileurl;

            public String getFileurl() {
                return fileurl;
            }

            public void setFileurl(String fileurl) {
                this.fileurl = fileurl;
            }
        }
    }
}
