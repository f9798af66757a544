/*
 * Lets the user edit one text value and hands it back to the caller as an activity result.
 * initEvent reads the flag and oldtxt extras and prefills the field with the old text, or with
 * empty text when that is missing or empty. The right title view returns the text with a result
 * code chosen by the flag, and the left one closes without setting a result.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.utils.EdittextUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

/**
 * 描述:所有编辑内容统一界面【统一编辑内容】
 * 跳转flag=username 用户名
 *        flag=relname 你的真实姓名
 *        flag=adress 地址
 */

public class SelfEditActivity extends BaseGeneralSpokenActivity {
    /**
     * These values serve both as the expected values of the flag extra and as the keys the edited
     * text is returned under.
     */
    public  static  final  String FLAG_USERNAME="username";
    public  static  final  String FLAG_REALNAME="relname";
    public  static  final  String FLAG_ADDRESS="adress";
    public  static  final  String FLAG_COMPANY="company";

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    TextView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    TextView layoutTitleRight;

    @Bind(R.id.editTextUtil)
    EdittextUtil editTextUtil;
    private String flag="";
    private String editString,oldTxt="";
    @Override
    public void initView() {
        setContentView(R.layout.activity_selfedit);
    }

    @Override
    public void init() {
    }

    @Override
    public void initEvent() {
        flag=getIntent().getStringExtra("flag");
        oldTxt=getIntent().getStringExtra("oldtxt");
        if(StringUtils.isNotEmpty(oldTxt)){
            editTextUtil.setText(oldTxt);
        }else{
            editTextUtil.setText("");
        }
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right:
                // The text is put under all four keys, so a caller can read any one of them; only
                // the result code says which field was edited. The codes are username 2, realname
                // 4, address 10 and company 12. A flag that matches none of these sets no result,
                // yet the screen still closes.
                editString=editTextUtil.getText().toString();
                Intent intent_result=new Intent();
                intent_result.putExtra(FLAG_USERNAME,editString);//回传该值
                intent_result.putExtra(FLAG_REALNAME,editString);//回传该值
                intent_result.putExtra(FLAG_ADDRESS,editString);//回传该值
                intent_result.putExtra(FLAG_COMPANY,editString);//回传该值
                switch (flag){
                    case FLAG_USERNAME:
                        setResult(2,intent_result);
                        break;
                    case FLAG_REALNAME:
                        setResult(4,intent_result);
                        break;
                    case FLAG_ADDRESS:
                        setResult(10,intent_result);
                        break;
                    case FLAG_COMPANY:
                        setResult(12,intent_result);
                        break;
                }
                finish();
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }
}
