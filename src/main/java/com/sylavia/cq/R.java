package com.sylavia.cq;

/**
 * Wrapper class for the resources directory.
 */
public final class R {
    public R() {
    }
}
