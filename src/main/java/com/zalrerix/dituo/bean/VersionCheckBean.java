package com.zalrerix.dituo.bean;

/**
 * status: 1 a newer version exists, 0 none, anything else an error (shown through emsg).
 */
public class VersionCheckBean extends BaseBean {
    private int status;

    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The newer version's data; nothing in the app reads its fields yet.
     */
    public static class DataEntity {
    }
}
