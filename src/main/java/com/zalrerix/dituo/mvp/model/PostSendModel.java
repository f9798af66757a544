/*
 * Submits a picking record to the server as a POST form, either adding a new one or updating an
 * existing one. receiveData maps a fixed positional params array onto form fields, adds the user's
 * id and name, and turns latitude and longitude into a JSON array. The update flag decides between
 * the add and update URLs. On ecode 1 the listener receives the server-assigned id; other codes go
 * to the shared message handling.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.PostSendBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交采集数据(新增或修改)
 */
public class PostSendModel implements BaseNetModel{
	public static final String SPLITTAG = "*****";
    private HttpLoader httpLoader = new HttpLoader();
    private OnNetLoadedListener listener;

    public PostSendModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... params) {
        // Only the first two entries are checked, but indexes up to 15 are read below, so callers
        // must pass all sixteen values.
        if (params == null || params[0] == null || params[1] == null) {
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("userid",ReplaceUserUtil.getUid());
        map.put("username",ReplaceUserUtil.getUsername());
        // params 0 to 2 are the three type levels, 3 the coordinate, 4 the description, 5 the
        // image file, 6 the save type and 7 the title. Then come 8 the update flag, 9 the server
        // id, 10 latitude, 11 longitude, 12 to 14 the administrative divisions and 15 the
        // thumbnail.
        map.put("type1",params[0]);
        map.put("type2",params[1]);
        map.put("type3",params[2]);
        map.put("img_coordinate",params[3]);
        map.put("img_description",params[4]);
        map.put("img_file",params[5]);
        map.put("save_type",params[6]);
        map.put("title",params[7]);
        String isUpdate = params[8];  //是否是更新
        String sucId = params[9];  //更新时，成功后的id
        // A null or empty id becomes "", so the update form always carries a string id.
        if (StringUtils.isEmpty(sucId)) {
            sucId = "";
        }
        String lat = params[10];  //纬度
        String lon = params[11];  //经度
        try {
        //经纬度的设置
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", lon);
            jsonObject.put("latitude", lat);
            // The same point fills all four slots: lat "30.5" and lon "114.3" give an array of
            // four identical objects, each holding longitude "114.3" and latitude "30.5".
            jsonArray.put(0, jsonObject);
            jsonArray.put(1, jsonObject);
            jsonArray.put(2, jsonObject);
            jsonArray.put(3, jsonObject);
            map.put("img_jingwei", jsonArray.toString());
            MyLog.d("lrmnet", "img_jingwei" + jsonArray.toString());
        }catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }


        String realUrl = "http://www.geo-service.example/api.php?op=action_jybzk&action=add";
        // Only the exact string "true" switches to the update action and adds the id field.
        if (StringUtils.isNotEmpty(isUpdate) && isUpdate.equals("true")) {
            //id=id, 已成功的时候才有这个id---->修改
            map.put("id",sucId);
            realUrl = "http://www.geo-service.example/api.php?op=action_jybzk&action=update";
        }
        //行政区划
        map.put("xingzheng1",params[12]);
        map.put("xingzheng2",params[13]);
        map.put("xingzheng3",params[14]);
        //缩略图，为空时不传
        String thumbPath = params[15];
        // thumb is left out of the form entirely when empty, rather than sent blank.
        if (StringUtils.isNotEmpty(thumbPath)) {
            map.put("thumb",thumbPath);
        }

        MyLog.d("lrmnet", "map=" + map);
        httpLoader.postAsync(realUrl, new OnIOSHttpLoaderCallBackImpl<PostSendBean>(listener) {
            @Override
            public void onResponse(String strResponse, PostSendBean response) {
                MyLog.d("lrmnet", "采集提交成功" + " strResponse=" + strResponse);
                if (checkResponseIsNotNull(response)) {
                    String ecode = response.getEcode();
                    if (StringUtils.isNotEmpty(ecode) && ecode.equals("1")) {
                        //--提交到服务器成功
                        String emessage = response.getEmsg();
                        // The id starts as "", so a success without edata still calls onSuccess,
                        // with an empty id.
                        String sucId = "";
                        if (response.getEdata() != null) {
                            sucId = response.getEdata().getId();
                        }
                        if (StringUtils.isEmpty(emessage)) {
                            emessage = UIUtils.getString(R.string.postSuc);
                        }
                        // For a new record, this id is the value a later update sends back as
                        // params[9].
                        PostSendModel.this.listener.onSuccess(page, sucId);
                    } else {
                        showEmessage(response);
                    }
                }
            }
        }, map);
    }
}
