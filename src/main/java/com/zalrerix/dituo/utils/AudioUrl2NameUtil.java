/*
 * Small string helpers: the last path segment of a URL, and a seconds timestamp turned into a date
 * string without dashes.
 */
package com.zalrerix.dituo.utils;

import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.TimeDateUtils.TimeChangeUtil;

public class AudioUrl2NameUtil {

    public static  String getName(String audioURL){
        if(StringUtils.isEmpty(audioURL)){
            return "";
        }
        // "a/b/c.mp3" gives "c.mp3"; with no slash lastIndexOf is -1, so the whole string is
        // returned.
        return audioURL.substring(audioURL.lastIndexOf("/") + 1);
    }

    public static  String parseTime(String phpTime){
        // Appending three zeros turns seconds into milliseconds, e.g. "1500" becomes 1500000; text
        // that fails to parse is returned unchanged.
        String phpTimeNew = phpTime+"000";
        try {
            long l_phpTime = Long.parseLong(phpTimeNew);
            phpTimeNew = TimeChangeUtil.millisecondToDate(l_phpTime).replace("-","");
            return  phpTimeNew;
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        return phpTime;
    }
}
