/*
 * Lets a logged-in user submit feedback made of a title, the current date and content. initEvent
 * fills in the date and creates the presenter. The save button checks the network, the login and
 * that neither field is empty, then shows a progress dialog and sends. The presenter answers
 * through showData or showError. Success posts a FeedBackEvent on the default EventBus and closes
 * the screen; failure reports the error and leaves the form open.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FeedbackAddBean;
import com.zalrerix.dituo.eventbus.FeedBackEvent;
import com.zalrerix.dituo.mvp.presenter.FeedBackAddPresenter;
import com.zalrerix.dituo.mvp.view.FeedBackAddView;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.NetUtils.NetCheckUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class EditActivity extends BaseGeneralSpokenActivity implements FeedBackAddView<FeedbackAddBean> {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.btn_edit_save)
    Button btn_edit_save;

    @Bind(R.id.edtex_feedBackDate)
    TextView edt_date;//日期
    @Bind(R.id.et_feedBackTitle)
    EditText edt_title;//标题

    @Bind(R.id.et_feedBackContent)
    EditText edt_content;//内容
    private ProgressDialog dialogSend;
    private FeedBackAddPresenter presenter;


    @Override
    public void initView() {
        setContentView(R.layout.activity_edit);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的反馈");
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        // The right icon is hidden, and its click case below does nothing.
        layoutTitleRight.setVisibility(View.INVISIBLE);
    }
    /**
     * Calendar.MONTH counts from 0, hence the +1. Fields aren't zero-padded, so month index 0 and
     * day 5 end in -1-5.
     */
    private void getDate() {
        //获取日期
        Calendar calendar=Calendar.getInstance();
        int curYear=calendar.get(Calendar.YEAR);
        int curmonth=calendar.get(Calendar.MONTH);
        int randay=calendar.get(Calendar.DAY_OF_MONTH);
        edt_date.setText(curYear+"-"+(curmonth+1)+"-"+randay);
    }

    @Override
    public void initEvent() {
        getDate();
        // The presenter is created only here, so the save button relies on initEvent having run.
        presenter = new FeedBackAddPresenter(this);

    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.btn_edit_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_save://提交
                if (NetCheckUtil.isNetworkConnected(this)) {
                    if (StringUtils.isEmpty(ReplaceUserUtil.getUid()) || StringUtils.isEmpty(ReplaceUserUtil.getUsername())) {
                        UIUtils.showToastSafe("请先登录");
                    } else {
                        // Both fields are compared after trimming, so input made only of spaces
                        // counts as empty.
                        if (!edt_title.getText().toString().trim().equals("") && !edt_content.getText().toString().trim().equals("")) {
                            dialogSend = UIDialog.dialogProgress(this, "", getResources().getString(R.string.httpSending));
                            // Sends the trimmed title, the date text and the trimmed content.
                            presenter.receiveData(1, edt_title.getText().toString().trim(), edt_date.getText().toString().trim(), edt_content.getText().toString().trim());
                        } else {
                            UIUtils.showToastSafe("标题和内容不能为空");
                        }


                    }
                } else {
                    UIUtils.showToastSafe("没有网络");
                }
                break;

            case R.id.layout_title_left://返回键
                finishAndAnimation();
                break;
            case R.id.layout_title_right:

                break;
        }
    }

    @Override
    public void showData(int page, FeedbackAddBean data) {
        // The dialog is closed before finishing so it doesn't stay attached to a closing screen.
        dismissDialog();
        // Subscribers on the default bus learn that a feedback was added, before this screen
        // closes.
        EventBus.getDefault().post(new FeedBackEvent());
        finishAndAnimation();
    }

    @Override
    public void showError(String error) {
        // The form stays open with its text, so the user can submit again.
        netRequestError(error, false);
        dismissDialog();
    }

    /**
     * dialogSend is null until the first send, hence the check.
     */
    private void dismissDialog() {
        if (dialogSend != null) {
            dialogSend.dismiss();
        }
    }
}
