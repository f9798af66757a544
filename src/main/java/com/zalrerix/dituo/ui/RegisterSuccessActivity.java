/*
 * Final registration screen: hides the right title icon, sets the title, and opens LoginActivity
 * when the user taps the back arrow or presses back.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;

public class RegisterSuccessActivity extends BaseGeneralSpokenActivity{

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register_success) ;
    }

    @Override
    public void init() {
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("注册");
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.layout_title_left)
    public void onClick() {
        //将Activity退出，并且跳转到登陆界面
        Intent in = new Intent(this,LoginActivity.class);
        // Login is started before this activity finishes, so the screen that follows is login.
        startActivity(in);

        finishAndAnimation() ;
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(this,LoginActivity.class);
        startActivity(in);

        finishAndAnimation() ;
    }
}
