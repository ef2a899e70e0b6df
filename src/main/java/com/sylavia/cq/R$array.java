package com.sylavia.cq;

/**
 * 2131034112 is 0x7F050000: type byte 0x05, entries 0 and 1.
 */
public final class R$array {
    public R$array() {
    }

    public static final int choose = 2131034112;
    public static final int region = 2131034113;
}
