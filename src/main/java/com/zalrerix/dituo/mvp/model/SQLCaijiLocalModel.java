/*
 * Stores picking records in the local greenDAO database through the shared
 * CaijiLocalBeanDaoHelper. addOrUpdate flattens its arguments into one CaijiLocalBean, joining the
 * image paths into one string and stamping the current time, then inserts or edits by row id. The
 * other methods pass straight through to the helper for queries and deletions.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.greenDao.CaijiLocalBeanDaoHelper;
import com.zalrerix.dituo.utils.Constant;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import fendeVia.CaijiLocalBean;

import java.util.List;

/**
 * 增删改查...采集
 */

public class SQLCaijiLocalModel {
	private CaijiLocalBeanDaoHelper caijiLocalBeanDaoHelper;

	public SQLCaijiLocalModel() {
		// The helper is a shared singleton, fetched once per model.
		caijiLocalBeanDaoHelper = CaijiLocalBeanDaoHelper.getInstance();
	}

	/**
	 *
	 * @param titleQuyuId1 区划id
	 * @param titleId1   分类1
	 * @param titleId2   分类2
	 * @param titleId3   分类3
	 * @param titleQuyu1
	 * @param titleQuyu2
	 * @param titleQuyu3
	 * @param title1
	 * @param title2
	 * @param title3
	 * @param position  位置
	 * @param describe 描述
	 * @param hasUpload  是否已上传
	 * @param paths  图片路径
	 * @param sucId  成功id
	 * @param id    如果id>=0，那么就修改，否则新增
	 */
	public void addOrUpdate(String titleId1, String titleId2, String titleId3, String title1, String title2, String
			title3, String position, String describe, boolean hasUpload, List<String> paths, String sucId,
							long id, String titleQuyuId1, String titleQuyuId2, String titleQuyuId3,
							String titleQuyu1, String titleQuyu2, String titleQuyu3) {
		// A fresh bean is built on every call, and its time is always the moment of saving, for
		// edits as well as inserts.
		CaijiLocalBean caijiLocalBean = new CaijiLocalBean();
		//时间
		caijiLocalBean.setTime("" + System.currentTimeMillis());
		caijiLocalBean.setTitleId1(titleId1);
		caijiLocalBean.setTitleId2(titleId2);
		caijiLocalBean.setTitleId3(titleId3);
		caijiLocalBean.setTitle1(title1);
		caijiLocalBean.setTitle2(title2);
		caijiLocalBean.setTitle3(title3);
		caijiLocalBean.setPosition(position);
		caijiLocalBean.setDescribe(describe);
		caijiLocalBean.setHasUpload(hasUpload);
		//处理图片路径
		StringBuilder stringBuilder = new StringBuilder();
		// The separator goes only between entries: ["a.jpg","b.jpg"] becomes "a.jpg" + separator +
		// "b.jpg". A single path gets no separator, and an empty list gives "".
		for (int i = 0; i < paths.size(); i++) {
			stringBuilder.append(paths.get(i));
			if(i != (paths.size() - 1))
				stringBuilder.append(Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS);
		}
		caijiLocalBean.setPaths(stringBuilder.toString());
		// Null or empty success ids are stored as "" rather than null.
		caijiLocalBean.setSucId(StringUtils.isEmpty(sucId) ? "" : sucId);
		//区域id等
		caijiLocalBean.setTitleQuyuId1(titleQuyuId1);
		caijiLocalBean.setTitleQuyuId2(titleQuyuId2);
		caijiLocalBean.setTitleQuyuId3(titleQuyuId3);
		caijiLocalBean.setTitleQuyu1(titleQuyu1);
		caijiLocalBean.setTitleQuyu2(titleQuyu2);
		caijiLocalBean.setTitleQuyu3(titleQuyu3);
		// A negative id, such as -1 for a new record, inserts; 0 or above edits the row with that
		// id.
		if (id < 0) {
			caijiLocalBeanDaoHelper.addData(caijiLocalBean);
		} else {
			caijiLocalBeanDaoHelper.editBeanById(id, caijiLocalBean);
		}
	}

	/**
	 * 获取最后一条
	 * @return
	 */
	public CaijiLocalBean queryLastOne() {
		return caijiLocalBeanDaoHelper.queryLast();
	}

	/**
	 * 查询所有未上传成功的
	 * @return
	 */
	public List<CaijiLocalBean> queryNotUpload() {
		return caijiLocalBeanDaoHelper.queryNotUpload();
	}
	/**
	 * 清空
	 */
	public void clear() {
		// Removes every stored record, whether uploaded or not.
		caijiLocalBeanDaoHelper.deleteAll();
	}


	/**
	 * 根据id删除信息
	 * @param id
	 */
	public void deleteData(long id) {
		caijiLocalBeanDaoHelper.deleteData(id);
	}
	/**
	 * 根据id修改成功id
	 */
	public void editSucIdById(long id, String sucId) {
		// Changes only the stored server id of the row with this local id.
		caijiLocalBeanDaoHelper.editSucIdById(id, sucId);
	}

}
