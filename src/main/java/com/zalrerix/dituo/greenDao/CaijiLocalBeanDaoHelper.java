/*
 * Singleton helper over the CaijiLocalBean table. It adds queries for beans not yet uploaded and
 * for the last stored bean, plus updates of a stored row by id. The instance is created lazily on
 * the first getInstance call. Its constructor takes the DAO from DatabaseLoader's session, so that
 * session must be available by then.
 */
package com.zalrerix.dituo.greenDao;

import de.greenrobot.dao.query.QueryBuilder;
import fendeVia.CaijiLocalBean;
import fendeVia.CaijiLocalBeanDao;
import fendeVia.HttpBean;
import fendeVia.HttpBeanDao;

import java.util.List;

public class CaijiLocalBeanDaoHelper extends BaseGreenDaoHelper<CaijiLocalBeanDao, CaijiLocalBean> {

    private static CaijiLocalBeanDaoHelper instance;

    private CaijiLocalBeanDaoHelper() {
        beanDao = DatabaseLoader.getDaoSession().getCaijiLocalBeanDao();
    }
    public static CaijiLocalBeanDaoHelper getInstance() {
        if (instance == null) {
            instance = new CaijiLocalBeanDaoHelper();
        }
        return instance;
    }



    /**
     * Queries the HttpBean table, not CaijiLocalBean, through a DAO fetched from the session, and
     * returns every row whose Url equals url, ordered by id ascending.
     */
    public List<HttpBean> testQueryBy(String url){
        QueryBuilder<HttpBean> qb = DatabaseLoader.getDaoSession().getHttpBeanDao().queryBuilder();
        qb.where(HttpBeanDao.Properties.Url.eq(url))
                .orderAsc(HttpBeanDao.Properties.Id);// 按ID自增长顺序排列
        return qb.list();
    }


    /**
     * 查询没有上传的 bean
     */
    public List<CaijiLocalBean> queryNotUpload(){
        // Only rows with HasUpload false are returned; the result is an empty list when every row
        // is marked uploaded.
        QueryBuilder<CaijiLocalBean> qb = beanDao.queryBuilder();
        qb.where(CaijiLocalBeanDao.Properties.HasUpload.eq(false))
                .orderAsc(CaijiLocalBeanDao.Properties.Id);// 按ID自增长顺序排列
        return qb.list();
    }

    /**
     * 得到最后一次添加的
     */
    public CaijiLocalBean queryLast(){
        // Loads every row and takes the last element of loadAll's result, so "last" follows
        // loadAll's order; returns null when the table is empty or beanDao is unset.
        List<CaijiLocalBean> list = getAllData();
        if (list!=null && list.size()>0){
            return list.get(list.size()-1);
        }
        return null;
    }


    public void editSucIdById(long id ,String sucId){
        // The id must name an existing row above zero; otherwise getDataById gives null and the
        // setter call below throws NullPointerException.
        CaijiLocalBean bean = getDataById(id);
        bean.setSucId(sucId);
        beanDao.insertOrReplace(bean);
    }

    public void editBeanById(long id ,CaijiLocalBean oldBean){
        // Copies each listed field from oldBean onto the stored row, keeps the stored id, and
        // writes the row back; fields not listed keep their stored values. As with editSucIdById,
        // the id must exist.
        CaijiLocalBean bean = getDataById(id);
        bean.setHasUpload(oldBean.getHasUpload());
        bean.setSucId(oldBean.getSucId());
        bean.setEffected(oldBean.isEffected());
        bean.setSelected(oldBean.isSelected());
        bean.setTitle1(oldBean.getTitle1());
        bean.setTitle2(oldBean.getTitle2());
        bean.setTitle3(oldBean.getTitle3());
        bean.setTitleId1(oldBean.getTitleId1());
        bean.setTitleId2(oldBean.getTitleId2());
        bean.setTitleId3(oldBean.getTitleId3());
        bean.setPosition(oldBean.getPosition());
        bean.setDescribe(oldBean.getDescribe());
        bean.setMapSuccessUrl(oldBean.getMapSuccessUrl());
        bean.setNoEffectedDes(oldBean.getNoEffectedDes());
        bean.setPaths(oldBean.getPaths());
        bean.setTime(oldBean.getTime());
        bean.setTitleQuyuId1(oldBean.getTitleQuyuId1());
        bean.setTitleQuyuId2(oldBean.getTitleQuyuId2());
        bean.setTitleQuyuId3(oldBean.getTitleQuyuId3());
        bean.setTitleQuyu1(oldBean.getTitleQuyu1());
        bean.setTitleQuyu2(oldBean.getTitleQuyu2());
        bean.setTitleQuyu3(oldBean.getTitleQuyu3());
        beanDao.insertOrReplace(bean);
    }


}
