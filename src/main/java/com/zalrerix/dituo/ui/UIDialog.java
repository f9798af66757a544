package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalrerix.dituo.utils.CustomDialog;

public class UIDialog {

    /**
     * Button callbacks of dialogGeneral; onOKClick gets no arguments from these dialogs.
     */
    public interface DialogCallBack4Click {
        void onOKClick(String... args);

        void onCancelClick();
    }

    /**
     * Creates and shows a waiting dialog that the back key does not close; the caller dismisses it.
     */
    public static ProgressDialog dialogProgress(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a dialog with 确定 and 取消 buttons.
     */
    public static CustomDialog dialogGeneral(Context context, String title, String message,
                                             DialogCallBack4Click callBack) {
        return dialogGeneral(context, title, message, "确定", "取消", callBack);
    }

    /**
     * Shows a dialog with the given button texts. It closes only through a button, so exactly one
     * of the callbacks runs.
     */
    public static CustomDialog dialogGeneral(Context context, String title, String message,
                                             String okText, String cancelText,
                                             final DialogCallBack4Click callBack) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onOKClick();
                }
            }
        });
        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onCancelClick();
                }
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
