/*
 * Wraps SQLModel as a string store keyed by url, with add-or-update, query and clear. forGson then
 * turns a stored JSON string into an object of a given class.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.SQLModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class SQLPresenter{
    private Gson mGson;
    private BaseNetView sqlView;
    private SQLModel sqlModel;


    public SQLPresenter(){
        sqlModel = new SQLModel();
        mGson = new Gson();
    }

    /**
     * 数据库操作：添加或更新
     */
    public void addOrUpdate(String url,String result){
        sqlModel.addOrUpdate(url, result);
    }

    /**
     * 数据库操作:查询
     */
    public String query(String url){
        return sqlModel.query(url);
    }

    /**
     * 数据库操作:清空
     */
    public void clear(){
        sqlModel.clear();
    }

    /**
     * Returns null instead of throwing when result is not valid JSON for returnType: the stack
     * trace is printed and the error is swallowed, so callers must check for null.
     */
    public <T> T forGson(String result, Class<T> returnType) {
        T data = null;
        try {
            data = mGson.fromJson(result, returnType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }
}
