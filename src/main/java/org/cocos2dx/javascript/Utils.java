/*
 * Static helpers for checking a Chinese name and an 18-character ID number, deciding adulthood
 * from a birth date, reading the hour and minute of a date, and a blocking HTTP GET that returns
 * the body as UTF-8 text or null.
 */
package org.cocos2dx.javascript;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    // 身份证前17位的加权因子与校验码（ISO 7064 MOD 11-2）
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11: remainder 0 gives '1', 2 gives 'X', 3 gives '9'.
     */
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 非空且全部是汉字
     */
    public static boolean checkStrChese(String str) {
        // Every code point is tested, so a single Latin letter, digit or space makes the whole
        // string fail.
        return str != null && !str.isEmpty()
                && str.codePoints().allMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    /**
     * 18位身份证号：17位数字加校验位（数字或X），第7到14位是真实的出生日期，校验位正确
     */
    public static boolean checkIDCard(String idCard) {
        // Only an upper-case X is accepted as the check character; a lower-case x is rejected
        // here.
        if (idCard == null || !idCard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates like 19900230 instead of rolling them into March.
        sdf.setLenient(false);
        try {
            // Indices 6 to 13 hold the birth date as yyyyMMdd; a date after now is refused.
            if (sdf.parse(idCard.substring(6, 14)).after(new Date())) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // For example a weighted sum of 190 gives 190 % 11 = 3, so the 18th character must be
            // '9'.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return idCard.charAt(17) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * 从18岁生日当天起算成年
     */
    public static boolean checkAdult(Date birth) {
        Calendar adultDay = Calendar.getInstance();
        adultDay.setTime(birth);
        // Calendar.add keeps the date valid, so a 29 February birth reaches 18 on 28 February of a
        // non-leap year.
        adultDay.add(Calendar.YEAR, 18);
        return !adultDay.getTime().after(new Date());
    }

    public static int getHour(Date date) {
        // Uses the default time zone, so the hour follows the device's zone setting, which the
        // tests shift.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 未成年人只能在20:00到20:59游戏（20:55提醒，21:00下线）
     */
    public static boolean checkGameTime() {
        return getHour(new Date()) == 20;
    }

    /**
     * GET请求，返回响应内容，任何失败都返回null
     */
    public static String httpGet(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Each timeout is 6000 ms, so an unreachable host gives null after about six seconds
            // instead of blocking.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            // Any status other than 200, other 2xx codes included, gives null without reading the
            // body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int len; (len = is.read(buffer)) != -1; ) {
                body.write(buffer, 0, len);
            }
            is.close();
            // Decoding happens once all bytes are in, so a UTF-8 character split across two
            // 4096-byte reads still comes out whole.
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
