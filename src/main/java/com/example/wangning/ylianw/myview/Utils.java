/*
 * Computes date strings for a row of days starting today: list index i is today plus i days. Each
 * day(i) call takes a fresh Calendar at the current time and adds i to the day of month, so month
 * and year ends roll over. Every call reads the clock anew.
 */
package com.example.wangning.ylianw.myview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 挂号日期条用到的日期：各列表下标 0 为今天，依次往后一天。
 */
public class Utils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 今天的日期，如 "2024年5月8日"
     */
    public static String StringData() {
        return new SimpleDateFormat("yyyy年M月d日").format(Calendar.getInstance().getTime());
    }

    /**
     * 今天起 7 天的日期 yyyy-MM-dd
     */
    public static List<String> getSevendate() {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 7; i++) {
            dates.add(format.format(day(i).getTime()));
        }
        return dates;
    }

    /**
     * 今天起 7 天的星期名，如 "周三"
     */
    public static List<String> get7week() {
        return weekNames(7);
    }

    /**
     * 今天起 8 天（到下周今天）的星期名
     */
    public static List<String> get8week() {
        return weekNames(8);
    }

    /**
     * 今天起 7 天的星期序号字符串，"0" 为周日 … "6" 为周六，与排班的 SCHEL_DT 相同
     */
    public static List<String> get7week2() {
        List<String> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Subtracting one gives 0 for Sunday up to 6 for Saturday; a Wednesday yields "3".
            week.add(String.valueOf(day(i).get(Calendar.DAY_OF_WEEK) - 1));
        }
        return week;
    }

    private static List<String> weekNames(int days) {
        List<String> week = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            week.add(WEEK_NAMES[day(i).get(Calendar.DAY_OF_WEEK) - 1]);
        }
        return week;
    }

    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over: an offset of 3 from the 30th of a 31-day month gives
        // the 2nd of the next month.
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }
}
