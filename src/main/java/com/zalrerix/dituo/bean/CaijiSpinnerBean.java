package com.zalrerix.dituo.bean;

public class CaijiSpinnerBean {

    /**
     * One region. Extends BaseBean because it is the type argument of the HTTP callback. The
     * spinners show toString(), which is the region name.
     */
    public static class EdataBean extends BaseBean {
        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        @Override
        public String toString() {
            return region_name;
        }
    }
}
