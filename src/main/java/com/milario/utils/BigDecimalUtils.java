package com.milario.utils;

import java.math.BigDecimal;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
 * 确的浮点数运算，包括加减乘除和四舍五入。
 */
public class BigDecimalUtils {

    /**
     * 提供精确的加法运算
     * @param v1 被加数
     * @param v2 加数
     * @param scale 小数点的位数
     * @return
     */
    public static String add(String v1,String v2,int scale){
        // A scale of 0 is allowed. Only a negative scale throws.
        if(scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // A null input throws NullPointerException, and a non-numeric string throws
        // NumberFormatException.
        BigDecimal biqV1 = new BigDecimal(v1);
        BigDecimal biqV2 = new BigDecimal(v2);
        // The result is rounded half up after the exact sum: "1.005" + "0" at scale 2 gives
        // "1.01". toString switches to exponent form for tiny values, e.g. "0.0000001" at scale 7
        // gives "1E-7".
        return biqV1.add(biqV2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算
     * @param v1 被减数
     * @param v2 减数
     * @param scale 小数点的位数
     * @return
     */
    public static String sub(String v1,String v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal biqV1 = new BigDecimal(v1);
        BigDecimal biqV2 = new BigDecimal(v2);
        return biqV1.subtract(biqV2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 提供精确的乘法运算
     * @param v1 被乘数
     * @param v2 乘数
     * @param scale 小数点的位数
     * @return
     */
    public static String mul(String v1,String v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal biqV1 = new BigDecimal(v1);
        BigDecimal biqV2 = new BigDecimal(v2);
        return biqV1.multiply(biqV2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的除法运算
     * @param v1 被除数
     * @param v2 除数
     * @param scale 小数点的位数
     * @return
     */
    public static String div(String v1,String v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal biqV1 = new BigDecimal(v1);
        BigDecimal biqV2 = new BigDecimal(v2);
        // Rounds straight to the scale, so 1 / 3 at scale 2 gives "0.33" instead of throwing. A
        // zero divisor still throws ArithmeticException.
        return biqV1.divide(biqV2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的小数位四舍五入处理
     * @param v1 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return double
     */
    public static double round(double v1,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Double.toString keeps the short decimal form, so 2.675 at scale 2 gives 2.68. new
        // BigDecimal(2.675) would hold 2.67499... and give 2.67.
        BigDecimal biqV1 = new BigDecimal(Double.toString(v1));
        return biqV1.setScale(scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理
     * @param v1 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return String
     */
    public static String round(String v1,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal biqV1 = new BigDecimal(v1);
        return biqV1.setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 求余
     * @param v1 被除数
     * @param v2 除数
     * @param scale 小数点位数
     * @return
     */
    public static String remainder(String v1,String v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal biqV1 = new BigDecimal(v1);
        BigDecimal biqV2 = new BigDecimal(v2);
        // The sign follows the dividend: "-7" remainder "3" gives "-1".
        return biqV1.remainder(biqV2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较V1是否大于V2
     * @param v1
     * @param v2
     * @return boolean
     */
    public static boolean compare(String v1,String v2){
        BigDecimal biqV1 = new BigDecimal(v1);
        BigDecimal biqV2 = new BigDecimal(v2);
        // True only when v1 is strictly greater. compareTo ignores scale, so "1.0" against "1.00"
        // gives false.
        if(biqV1.compareTo(biqV2)>0){
            return true;
        }

        return false;
    }
}
