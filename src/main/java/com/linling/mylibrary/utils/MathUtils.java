package com.linling.mylibrary.utils;

import java.math.BigDecimal;

public class MathUtils {
    /** The number rounded half up to two decimals, e.g. 1.534 gives "1.53". */
    public static String doubleToStringWith2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
