/*
 * Holds one locally stored capture record: three title levels with their ids, three region names
 * and ids, image paths, position, description, and upload state. DaoSession registers it with
 * CaijiLocalBeanDao for storage. Transient flags and a map of upload results sit alongside and
 * last only as long as the object does.
 */
package fendeVia;

import com.zalrerix.dituo.bean.UploadImageBean;

import java.util.Map;
import java.util.TreeMap;

public class CaijiLocalBean {

    /**
     * 由上到下，title1-title3，分别是 公司，号楼，部位
     */
    private Long id;//主键
    private String time;
    private String title1;
    private String title2;
    private String title3;
    /**
     * A single String, so any list of URIs must be packed into and parsed out of it by callers.
     */
    private String paths;//存储 本地 的 图片Uri
    private String position;
    private String describe;
    /**
     * A Boolean rather than boolean, so it stays null until set; this is the only upload flag that
     * is stored.
     */
    private Boolean hasUpload;

    private String titleId1;//id
    private String titleId2;
    private String titleId3;
    /**
     * Three region name levels, each paired by number with a titleQuyuId field below.
     */
    private String titleQuyu1;
    private String titleQuyu2;
    private String titleQuyu3;
    private String titleQuyuId1;
    private String titleQuyuId2;
    private String titleQuyuId3;
    private String sucId;


    /**以下是没有存入数据库的*/
    private boolean isSelected =false;//判断当前条目是否在 批量上传中，处于被选中状态
    private boolean isEffected =false;//判断当前条目 是否 有效
    private String noEffectedDes ="";//对于 无效的条目，附带无效理由
    /**
     * TreeMap keeps entries sorted by local path string, so iteration follows path order, not
     * insertion order.
     */
    private Map<String , UploadImageBean.EdataBean> mapSuccessUrl =new TreeMap<String , UploadImageBean.EdataBean>();//key是本地地址 uri.path ，v 是返回的成功 UploadImageBean.EdataBean

    /**
     * The parameter order differs from the field order: sucId is the 13th argument and comes
     * before the six titleQuyu values (14 to 19), so positional calls must follow this list.
     */
    public CaijiLocalBean(Long id, String time, String title1, String title2,
                          String title3, String paths, String position, String describe,
                          Boolean hasUpload, String titleId1, String titleId2,
                          String titleId3, String sucId, String titleQuyu1,
                          String titleQuyu2, String titleQuyu3, String titleQuyuId1,
                          String titleQuyuId2, String titleQuyuId3) {
        this.id = id;
        this.time = time;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.paths = paths;
        this.position = position;
        this.describe = describe;
        this.hasUpload = hasUpload;
        this.titleId1 = titleId1;
        this.titleId2 = titleId2;
        this.titleId3 = titleId3;
        this.sucId = sucId;
        this.titleQuyu1 = titleQuyu1;
        this.titleQuyu2 = titleQuyu2;
        this.titleQuyu3 = titleQuyu3;
        this.titleQuyuId1 = titleQuyuId1;
        this.titleQuyuId2 = titleQuyuId2;
        this.titleQuyuId3 = titleQuyuId3;
    }
    /**
     * Leaves every stored field null; the transient fields keep their declared defaults (false,
     * false, "", empty map).
     */
    public CaijiLocalBean() {
    }
    /**
     * Sets only the key; every other stored field stays null.
     */
    public CaijiLocalBean(Long id) {
        this.id = id;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTime() {
        return this.time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getTitle1() {
        return this.title1;
    }
    public void setTitle1(String title1) {
        this.title1 = title1;
    }
    public String getTitle2() {
        return this.title2;
    }
    public void setTitle2(String title2) {
        this.title2 = title2;
    }
    public String getTitle3() {
        return this.title3;
    }
    public void setTitle3(String title3) {
        this.title3 = title3;
    }
    public String getPaths() {
        return this.paths;
    }
    public void setPaths(String paths) {
        this.paths = paths;
    }
    public String getPosition() {
        return this.position;
    }
    public void setPosition(String position) {
        this.position = position;
    }
    public String getDescribe() {
        return this.describe;
    }
    public void setDescribe(String describe) {
        this.describe = describe;
    }
    /**
     * May return null; unboxing it directly in a boolean test would throw NullPointerException.
     */
    public Boolean getHasUpload() {
        return this.hasUpload;
    }
    public void setHasUpload(Boolean hasUpload) {
        this.hasUpload = hasUpload;
    }
    public String getTitleId1() {
        return this.titleId1;
    }
    public void setTitleId1(String titleId1) {
        this.titleId1 = titleId1;
    }
    public String getTitleId2() {
        return this.titleId2;
    }
    public void setTitleId2(String titleId2) {
        this.titleId2 = titleId2;
    }
    public String getTitleId3() {
        return this.titleId3;
    }
    public void setTitleId3(String titleId3) {
        this.titleId3 = titleId3;
    }
    public String getSucId() {
        return this.sucId;
    }
    public void setSucId(String sucId) {
        this.sucId = sucId;
    }
    public String getTitleQuyu1() {
        return this.titleQuyu1;
    }
    public void setTitleQuyu1(String titleQuyu1) {
        this.titleQuyu1 = titleQuyu1;
    }
    public String getTitleQuyu2() {
        return this.titleQuyu2;
    }
    public void setTitleQuyu2(String titleQuyu2) {
        this.titleQuyu2 = titleQuyu2;
    }
    public String getTitleQuyu3() {
        return this.titleQuyu3;
    }
    public void setTitleQuyu3(String titleQuyu3) {
        this.titleQuyu3 = titleQuyu3;
    }
    public String getTitleQuyuId1() {
        return this.titleQuyuId1;
    }
    public void setTitleQuyuId1(String titleQuyuId1) {
        this.titleQuyuId1 = titleQuyuId1;
    }
    public String getTitleQuyuId2() {
        return this.titleQuyuId2;
    }
    public void setTitleQuyuId2(String titleQuyuId2) {
        this.titleQuyuId2 = titleQuyuId2;
    }
    public String getTitleQuyuId3() {
        return this.titleQuyuId3;
    }
    public void setTitleQuyuId3(String titleQuyuId3) {
        this.titleQuyuId3 = titleQuyuId3;
    }


    /**
     * Not stored; true only while the record is selected for batch upload, and resets to false in
     * every new instance.
     */
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Not stored; starts false, so a record counts as invalid until something calls
     * setEffected(true).
     */
    public boolean isEffected() {
        return isEffected;
    }
    public void setEffected(boolean effected) {
        isEffected = effected;
    }

    /**
     * Empty string by default; only meaningful when isEffected is false.
     */
    public String getNoEffectedDes() {
        return noEffectedDes;
    }

    public void setNoEffectedDes(String noEffectedDes) {
        this.noEffectedDes = noEffectedDes;
    }

    /**
     * Returns the live map, so entries that callers add or remove change this bean directly.
     */
    public Map<String, UploadImageBean.EdataBean> getMapSuccessUrl() {
        return mapSuccessUrl;
    }

    /**
     * Replaces the map reference; passing a map that is not a TreeMap drops the sorted order, and
     * passing null makes later getMapSuccessUrl callers receive null.
     */
    public void setMapSuccessUrl(Map<String, UploadImageBean.EdataBean> mapSuccessUrl) {
        this.mapSuccessUrl = mapSuccessUrl;
    }
}
