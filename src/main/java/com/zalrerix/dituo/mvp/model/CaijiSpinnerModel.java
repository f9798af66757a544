/*
 * Loads spinner region entries in two steps: it first shows any list cached in the local database
 * for the request URL, then fetches the same URL and shows and re-caches the fresh list. Both the
 * cached text and the network text are read as a JSON array of objects with region_id and
 * region_name, each turned into a CaijiSpinnerBean.EdataBean. Network data that parses is sent to
 * the listener and then stored through addOrUpdate from BaseNetDBModel, so the next call starts
 * from it; the listener can therefore receive onSuccess twice for one request.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.CaijiSpinnerBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetDBModel;
import com.zalrerix.dituo.mvp.presenter.SQLPresenter;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaijiSpinnerModel extends BaseNetDBModel {

    private HttpLoader httpLoader;
    private OnNetLoadedListener listener;

    /**
     * 注意，继承自{@link BaseNetDBModel}的Model必须先调用 super() 进行初始化
     */
    public CaijiSpinnerModel(OnNetLoadedListener listener) {
        super();
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... params) {
        String urlTemplate = Constant.url_caiji_spinner;
        String parentidTag ;
        String keyidTag;
        // An empty first or second parameter falls back to the default parent id or key id from
        // Constant; params must hold at least two entries.
        if(StringUtils.isEmpty(params[0])){
            parentidTag = Constant.urltag_caiji_spinner_default_parentid;
        }else {
            parentidTag = params[0];
        }
        if(StringUtils.isEmpty(params[1])){
            keyidTag = Constant.urltag_caiji_spinner_default_keyid;
        }else {
            keyidTag = params[1];
        }
        // The filled-in URL is both the request and the cache key, so the same parent and key ids
        // always map to the same stored entry.
        final String WebOrderApi = urlTemplate
                .replace("parentidtag",parentidTag)
                .replace("keyidtag",keyidTag);

        // 先读取本地数据库中缓存的数据进行显示，再请求网络并更新
        String WebResponse = new SQLPresenter().query(WebOrderApi);
        // The cache step runs on the calling thread with its own SQLPresenter; a JSONException
        // here is only printed, and the network request still goes out.
        try {
            List<CaijiSpinnerBean.EdataBean> edataBeans = new ArrayList<>();
            JSONArray dataArray = new JSONArray(WebResponse);
            for(int i =0;i<dataArray.length();i++){
                JSONObject object = dataArray.optJSONObject(i);
                // optString returns an empty string for a missing key, so an object without these
                // fields still yields an entry with an empty id and name.
                String region_id = object.optString("region_id");
                String region_name = object.optString("region_name");
                CaijiSpinnerBean.EdataBean bb = new CaijiSpinnerBean.EdataBean();
                bb.setRegion_id(region_id);
                bb.setRegion_name(region_name);
                edataBeans.add(bb);
            }
            if(edataBeans!=null){
                listener.onSuccess(page, edataBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The raw strResponse is parsed as a JSON array; the typed response is used only for the
        // null check and, when the text is no array, for its message.
        httpLoader.load(WebOrderApi, new OnIOSHttpLoaderCallBackImpl<CaijiSpinnerBean.EdataBean>(listener) {
            @Override
            public void onResponse(String strResponse, CaijiSpinnerBean.EdataBean response) {
                // Parses the raw text as in the cache step, delivers the list and then stores it;
                // text that is not a JSON array is reported through showEmessage with the
                // response's message.
                if (checkResponseIsNotNull(response)) {
                    try {
                        List<CaijiSpinnerBean.EdataBean> edataBeans = new ArrayList<>();
                        JSONArray dataArray = new JSONArray(strResponse);
                        for(int i =0;i<dataArray.length();i++){
                            JSONObject object = dataArray.optJSONObject(i);
                            String region_id = object.optString("region_id");
                            String region_name = object.optString("region_name");
                            CaijiSpinnerBean.EdataBean bb = new CaijiSpinnerBean.EdataBean();
                            bb.setRegion_id(region_id);
                            bb.setRegion_name(region_name);
                            edataBeans.add(bb);
                        }
                        if(edataBeans!=null){
                            listener.onSuccess(page, edataBeans);
                            //数据库存储依赖网络获取数据的一个流程动作
                            addOrUpdate(WebOrderApi, strResponse);
                        }else{
                            showEmessage(response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showEmessage(response);
                    }
                }
            }

            @Override
            public void onErrorGsonException(String strResponse, Exception e) {
                MyLog.e("lrmnet","dddddd");
                try {
                    List<CaijiSpinnerBean.EdataBean> edataBeans = new ArrayList<>();
                    JSONArray dataArray = new JSONArray(strResponse);
                    for(int i =0;i<dataArray.length();i++){
                        JSONObject object = dataArray.optJSONObject(i);
                        String region_id = object.optString("region_id");
                        String region_name = object.optString("region_name");
                        CaijiSpinnerBean.EdataBean bb = new CaijiSpinnerBean.EdataBean();
                        bb.setRegion_id(region_id);
                        bb.setRegion_name(region_name);
                        edataBeans.add(bb);
                    }
                    if(edataBeans!=null){
                        listener.onSuccess(page, edataBeans);
                        //数据库存储依赖网络获取数据的一个流程动作
                        addOrUpdate(WebOrderApi, strResponse);
                    }
                } catch (JSONException er) {
                    er.printStackTrace();
                    listener.onError(UIUtils.getString(R.string.errorEcode));
                }
            }
        });
    }


}
