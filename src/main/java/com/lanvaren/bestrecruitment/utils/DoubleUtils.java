/*
 * Multiplies through BigDecimals built from each double's decimal string form, rounding back to
 * double only once.
 */
package com.lanvaren.bestrecruitment.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点运算（避免 0.1 * 3 = 0.30000000000000004 之类的误差）。
 */
public class DoubleUtils {

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
