/*
 * Static helpers that turn millisecond timestamps into a weekday number or a date string, in the
 * device's default time zone and locale.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 判断某一时间是星期几：1 为星期一 … 7 为星期日
     */
    public static int dayForWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar counts Sunday 1 to Saturday 7, so subtracting 1 gives Monday 1 to Saturday 6,
        // with Sunday 0 mapped to 7.
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    /**
     * 毫秒值转为 yyyy-MM-dd
     */
    public static String longToDateString(long time) {
        return longToDateString(time, "yyyy-MM-dd");
    }

    public static String longToDateString(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }
}
