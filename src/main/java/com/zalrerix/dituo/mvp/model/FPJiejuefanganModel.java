/*
 * Builds a fixed list of nine solution entries from local resources and passes it straight to the
 * listener, with no network or storage access. Each entry takes its picture, title and cid from
 * the same index of three parallel arrays. The page is handed back unchanged and args is ignored.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.FPJiejueFanganBean;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;

import java.util.ArrayList;
import java.util.List;

public class FPJiejuefanganModel implements BaseNetModel {

    private HttpLoader httpLoader = new HttpLoader();

    private OnNetLoadedListener listener;

    public FPJiejuefanganModel(OnNetLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void receiveData(final int page, String... args) {
        //测试数据
        int[] imagearr = {
                R.drawable.jie01,
                R.drawable.jie02,
                R.drawable.jie03,
                R.drawable.jie04,
                R.mipmap.logo_white,
                R.drawable.jie05,
                R.drawable.jie06,
                R.drawable.jie07,
                R.drawable.jie08
        };
        // The titles line up by index with imagearr and cid; the fifth slot pairs the white logo
        // with an empty title and an empty cid.
        String[] textarr = new String[]{
                "水土保持信息化总体解决方案",
                "水土保持专用无人机+移动终端",
                "生产建设项目天地一体化监管、监测",
                "重点工程项目天地一体化监管、监测",
                "",
                "区域水土流失遥感监测",
                "水土保持生态工程咨询",
                "水力侵蚀空间模型",
                "高分遥感信息识别技术应用研究"
        };
        // Each cid string is set on the entry at the same index, so this order must match the
        // titles above.
        String[] cid = new String[]{
                Constant.urltag_fp_jiejuefangan_shuitubaochi,
                Constant.urltag_fp_jiejuefangan_zhuanyongwurenji,
                Constant.urltag_fp_jiejuefangan_shengchanxiangmu,
                Constant.urltag_fp_jiejuefangan_zhongdiangongcheng,
                "",
                Constant.urltag_fp_jiejuefangan_quyushuitu,
                Constant.urltag_fp_jiejuefangan_shuitubaochizixun,
                Constant.urltag_fp_jiejuefangan_shuiliqinshi,
                Constant.urltag_fp_jiejuefangan_yaoganxinxi
        };

        List<FPJiejueFanganBean> testlist = new ArrayList<>();
        // The loop is bounded by imagearr.length, so if textarr or cid had fewer elements, an
        // ArrayIndexOutOfBoundsException would be thrown.
        for (int i = 0; i < imagearr.length; i++) {
            FPJiejueFanganBean bean = new FPJiejueFanganBean();
            bean.setPicture(imagearr[i]);
            bean.setTitle(textarr[i]);
            bean.setCid(cid[i]);
            testlist.add(bean);
        }

        // onSuccess is called once, at once, from inside receiveData, with all nine beans.
        listener.onSuccess(page, testlist);
    }
}
