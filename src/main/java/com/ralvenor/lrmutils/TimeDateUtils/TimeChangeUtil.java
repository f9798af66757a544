package com.ralvenor.lrmutils.TimeDateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeChangeUtil {

    /** Milliseconds since the epoch as a local date "yyyy-MM-dd". */
    public static String millisecondToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
