/*
 * Formats timestamps as relative or calendar text and counts as short display text. The outer
 * static methods forward to the companion, and the single-argument formatNumber uses showZero
 * false.
 */
package app.ui.click;

import app.ui.util.TimeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 时间与次数格式化 */
public final class TimeFormatter {

    public static final TimeFormatterCompanion Companion = new TimeFormatterCompanion(null);

    public static String formatNumber(int count) {
        return Companion.formatNumber(count, false);
    }

    public static String formatNumber(int count, boolean showZero) {
        return Companion.formatNumber(count, showZero);
    }

    public static String formatRelativeTime(long timeMillis) {
        return Companion.formatRelativeTime(timeMillis);
    }

    public static final class TimeFormatterCompanion {

        public TimeFormatterCompanion(DefaultConstructorMarker marker) {}

        /** 秒或毫秒时间戳 → “xx分钟/小时前 / MM-dd / yyyy-MM-dd” */
        public String formatRelativeTime(long timeMillis) {
            // A value with fewer than 13 decimal digits is treated as seconds and scaled to
            // milliseconds. For example, 1700000000 has 10 digits and becomes 1700000000000.
            long time = String.valueOf(timeMillis).length() < 13 ? timeMillis * 1000 : timeMillis;
            long now;
            synchronized (TimeUtils.class) {
                now = System.currentTimeMillis();
            }
            float deltaSeconds = (now - time) / 1000f;
            if (deltaSeconds < 3600) {
                // Under an hour the result is whole minutes, with a floor of 1, so a time 30
                // seconds ago or a future time both give 1分钟前.
                return Math.max(1, (int) Math.floor(deltaSeconds / 60.0)) + "分钟前";
            }
            if (deltaSeconds < 86400) {
                // For example, 7300 seconds gives 2小时前.
                return (int) Math.floor(deltaSeconds / 3600.0) + "小时前";
            }
            String currYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            String format = new SimpleDateFormat("yyyy-MM-dd").format(time);
            // Dates in the current year drop the leading "yyyy-" to give MM-dd, while other years
            // keep the full date.
            return format.startsWith(currYear) ? format.substring(5) : format;
        }

        /** 次数展示：≥1 万显示“x.x万”，≤0 显示空 */
        public String formatNumber(int count) {
            return formatNumber(count, false);
        }

        /** 次数展示：≥1 万显示“x.x万”，≤0 显示空（可指定 showZero 显示 0） */
        public String formatNumber(int count, boolean showZero) {
            // Zero and negative counts give "0" only when showZero is true.
            if (count <= 0) return showZero ? "0" : "";
            if (count < 10000) return String.valueOf(count);
            // For example, 12345 becomes 1.2345 and shows as 1.2万, while 10000 shows as 1万 because
            // "0.#" drops a zero fraction.
            return new DecimalFormat("0.#").format(count / 10000f) + "万";
        }
    }
}
