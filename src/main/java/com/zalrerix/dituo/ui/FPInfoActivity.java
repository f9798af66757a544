/*
 * Sets the activity_fpinfo layout as its content and adds no setup in init or initEvent.
 */
package com.zalrerix.dituo.ui;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;

public class FPInfoActivity extends BaseGeneralSpokenActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_fpinfo);
    }

    @Override
    public void init() {
    }

    @Override
    public void initEvent() {
    }
}
