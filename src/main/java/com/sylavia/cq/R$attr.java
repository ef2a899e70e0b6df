package com.sylavia.cq;

/**
 * 2130771968 is 0x7F010000: type byte 0x01, entries 0 to 3.
 */
public final class R$attr {
    public R$attr() {
    }

    public static final int labelerClass = 2130771968;
    public static final int labelerFormat = 2130771969;
    public static final int childWidth = 2130771970;
    public static final int childHeight = 2130771971;
}
