package com.sylavia.cq;

/**
 * Menu resource IDs, regenerated on every build.
 */
public final class R$menu {
    /**
     * This is the only menu resource, and its value is inlined into every class that reads it.
     */
    public static final int main = 2131427328;
}
