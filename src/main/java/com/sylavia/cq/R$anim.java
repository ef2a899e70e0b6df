package com.sylavia.cq;

/**
 * Animation IDs are compile-time constants, so javac copies each value into every class that uses
 * it. Changing one means rebuilding those classes too.
 */
public final class R$anim {
    public R$anim() {
    }

    /**
     * 2130968576 is 0x7F040000: package byte 0x7F, type byte 0x04, entry 0.
     */
    public static final int arrow_moving_anim = 2130968576;
    public static final int dropdown_close_anim1 = 2130968577;
    public static final int dropdown_close_anim2 = 2130968578;
    public static final int dropdown_open_anim1 = 2130968579;
    public static final int dropdown_open_anim2 = 2130968580;
    public static final int pull_arrow_down = 2130968581;
    public static final int pull_arrow_up = 2130968582;
    public static final int push_bottom_in = 2130968583;
    public static final int push_bottom_out = 2130968584;
    public static final int push_center_in = 2130968585;
    public static final int push_center_out = 2130968586;
    public static final int push_left_in = 2130968587;
    public static final int push_left_out = 2130968588;
    public static final int shadow_enter_anim = 2130968589;
    public static final int shadow_exit_anim = 2130968590;
    public static final int update_loading_progressbar_anim = 2130968591;
}
