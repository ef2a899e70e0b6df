package com.sylavia.cq;

public final class R$styleable {
    public static final int ScrollLayout_childHeight = 3;
    public static final int ScrollLayout_childWidth = 2;
    public static final int ScrollLayout_labelerClass = 0;
    public static final int ScrollLayout_labelerFormat = 1;
    /**
     * Attribute IDs for ScrollLayout. The index constants above select from this array, so
     * ScrollLayout_childHeight (3) reads attribute 2130771971 in a TypedArray.
     */
    public static final int[] ScrollLayout = {2130771968, 2130771969, 2130771970, 2130771971};
}
