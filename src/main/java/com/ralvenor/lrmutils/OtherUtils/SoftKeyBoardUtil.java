/*
 * Hides the soft keyboard through the system input method service.
 */
package com.ralvenor.lrmutils.OtherUtils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtil {

    /** Hides the soft keyboard shown for v's window. */
    public static void hideTheKeyBorad(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 put no condition on the hide; the window token ties the request to v's
            // window.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
