/*
 * Thin facade over SQLCaijiLocalModel for locally stored CaijiLocalBean records. Each method
 * passes its arguments unchanged to the model created in the constructor and returns its result.
 * Records can be added or updated, fetched as the last one, listed when not yet uploaded, edited
 * by id with a sucId, deleted by id, or all cleared.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.model.SQLCaijiLocalModel;

import fendeVia.CaijiLocalBean;

import java.util.List;

public class SQLCaijiLocalPresenter{
    private SQLCaijiLocalModel sqlModel;

    public SQLCaijiLocalPresenter() {
        sqlModel = new SQLCaijiLocalModel();
    }

    /**
     * 添加或者更新数据库文件
     */
    public void addOrUpdate(String titleId1,String titleId2,String titleId3,String title1,
                            String title2,String title3,String position,String describe,boolean hasUpload,List<String> imagePaths,
                            String sucId,long id, String titleQuyuId1,String titleQuyuId2,String titleQuyuId3,
                            String titleQuyu1,String titleQuyu2,String titleQuyu3){
        // Arguments go to the model in the declared order; the three titleQuyu id and name groups
        // follow id rather than sitting beside title1 to title3.
        sqlModel.addOrUpdate(titleId1,titleId2,titleId3,title1,title2,title3,position,describe,hasUpload, imagePaths, sucId,id,
                titleQuyuId1, titleQuyuId2, titleQuyuId3, titleQuyu1, titleQuyu2, titleQuyu3);
    }

    /**
     * 查找最后一个Bean对象
     */
    public CaijiLocalBean queryLastOne(){
        return sqlModel.queryLastOne();
    }

    /**
     * 查找所有未上传过的数据
     */
    public List<CaijiLocalBean> queryNotUpload(){
        return sqlModel.queryNotUpload();
    }

    /**
     * 清空表格
     */
    public void clear(){
        sqlModel.clear();
    }

    /**
     * 删除根据主键
     */
    public void deleteData(long id){
        sqlModel.deleteData(id);
    }

    /**
     * 更新对象
     */
    public void editSucIdById(long id,String sucId){
        // Sets sucId on the record whose primary key is id, the same key deleteData uses.
        sqlModel.editSucIdById(id, sucId);
    }
}
