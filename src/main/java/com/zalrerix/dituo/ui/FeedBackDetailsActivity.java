/*
 * Shows one feedback entry read-only. It reuses the edit layout, hides that layout's save button
 * and makes the three fields unfocusable. It then fills them from the title, date and content
 * extras that FeedBackActivity puts on its Intent. The title bar offers a way back and a way to
 * MainActivity.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;

public class FeedBackDetailsActivity extends BaseGeneralSpokenActivity {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.btn_edit_save)
    Button btn_edit_save;
    @Bind(R.id.edtex_feedBackDate)
    TextView edt_date;//反馈时间
    @Bind(R.id.et_feedBackTitle)
    EditText edt_title;//反馈标题
    @Bind(R.id.et_feedBackContent)
    EditText edt_content;//反馈内容

    private String id = "";
    private String title = "";
    private String content = "";
    private String date = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit);
    }

    @Override
    public void init() {
        layoutTitle.setText("反馈");
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setImageResource(R.mipmap.firstpage_white);
        // With focus turned off, the keyboard does not open and the user cannot edit the shown
        // text.
        edt_title.setFocusable(false);
        edt_date.setFocusable(false);
        edt_content.setFocusable(false);
        btn_edit_save.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // The sender has already converted the date extra for display, so it is shown as it
        // arrives.
        title = getIntent().getStringExtra("title");
        date = getIntent().getStringExtra("date");
        content = getIntent().getStringExtra("content");
        edt_title.setText(title);
        edt_date.setText(date);
        edt_content.setText(content);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                // Opens MainActivity and finishes this screen, without the back animation used by
                // the left button.
                Intent intentHome = new Intent(getApplication(), MainActivity.class);
                startActivity(intentHome);
                FeedBackDetailsActivity.this.finish();
                break;
            default:
                break;
        }
    }
}
