/*
 * Checks resident ID numbers: isLegal picks the 15- or 18-digit form by pattern, compares the 18th
 * character with checkCode's weighted sum, then requires a known province prefix and a real birth
 * date from isBirthday. validateIDNum wraps the answer in a Result, and checkCode is
 * package-visible so IdentityUtils can reuse it.
 */
package com.example.wangning.ylianw.coom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 居民身份证号码校验：18 位（GB 11643，ISO 7064 MOD 11-2 校验码）或 15 位旧号码。
 */
public class IDCardUtil {

    // 省级行政区划代码（号码前两位）
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");

    /**
     * One weight per position of the first 17 digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the weighted sum mod 11; a sum of 23 gives index 1, so the check character is
     * '0'.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static Result validateIDNum(String idNum) {
        Result result = new Result();
        result.setLegal(isLegal(idNum));
        return result;
    }

    private static boolean isLegal(String idNum) {
        if (idNum == null) {
            return false;
        }
        String birth;
        if (idNum.matches("\\d{15}")) {
            // Old numbers hold yyMMdd at positions 6 to 11, so "19" is prefixed to get a full
            // yyyyMMdd.
            birth = "19" + idNum.substring(6, 12);
        } else if (idNum.matches("\\d{17}[0-9Xx]")) {
            birth = idNum.substring(6, 14);
            // Uppercasing lets a lowercase x pass as X.
            if (Character.toUpperCase(idNum.charAt(17)) != checkCode(idNum)) {
                return false;
            }
        } else {
            return false;
        }
        // The pattern checks above ensure at least two digits, so this substring is in range.
        return PROVINCES.contains(idNum.substring(0, 2)) && isBirthday(birth);
    }

    /**
     * 由前 17 位计算第 18 位校验码
     */
    static char checkCode(String idNum) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Every character here is a digit, guaranteed by the patterns in isLegal.
            sum += (idNum.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    // yyyyMMdd：确有其日，不早于 1900 年，不晚于今天
    private static boolean isBirthday(String birth) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient, so 19990230 is rejected instead of rolling over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            return Integer.parseInt(birth.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
