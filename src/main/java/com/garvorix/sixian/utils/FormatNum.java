package com.garvorix.sixian.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatNum {
    /**
     * A count as shown: below 10000 as it is, else in 万 with at most one decimal, cut not rounded
     * (12345 gives "1.2万", 20000 "2万"); flag writes "w" for 万. Text that is no number stays as it is.
     */
    public static String formatNum(String number, boolean flag) {
        long n;
        try {
            n = Long.parseLong(number);
        } catch (NumberFormatException e) {
            return number;
        }
        if (n < 10000) {
            return String.valueOf(n);
        }
        return BigDecimal.valueOf(n).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + (flag ? "w" : "万");
    }
}
