/*
 * Turns a server timestamp in seconds into a Y-M-D H:MM string in the device's default time zone;
 * null or empty input gives an empty string.
 */
package com.zalrerix.dituo.utils;

import java.util.Calendar;
import java.util.Date;

public class PhpTimeChangeUtil
{
    public static String serverToClientTime(String serverTimeStr)
    {
        if(null == serverTimeStr || serverTimeStr.length() == 0)
        {
            serverTimeStr="";
            return serverTimeStr;
        }
        Calendar serverCal = Calendar.getInstance();
        try
        {
            // server sends seconds, Date expects milliseconds
            serverCal.setTime(new Date((Long.parseLong(serverTimeStr + "000"))));
        }
        catch (NumberFormatException e)
        {
            // Text that does not parse as a number comes back unchanged.
            return serverTimeStr;
        }
        int serverYearHour=serverCal.get(Calendar.HOUR_OF_DAY);
        int serverYearMuniute=serverCal.get(Calendar.MINUTE);
        int year = serverCal.get(Calendar.YEAR);
        int month = serverCal.get(Calendar.MONTH) + 1;
        int day = serverCal.get(Calendar.DAY_OF_MONTH);
        // Only the minutes get a leading zero, so hour 9 and minute 7 give "9:07", while month,
        // day and hour are written without padding.
        serverTimeStr = year+"-"+month+"-"+day + " " + serverYearHour + ":" + (serverYearMuniute < 10 ? "0" : "") + serverYearMuniute;
        return serverTimeStr;
    }

}
