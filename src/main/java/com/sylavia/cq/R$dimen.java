package com.sylavia.cq;

/**
 * These are dimension IDs, not sizes. 2131230720 is 0x7F080000, type byte 0x08, and entries 0 to 8
 * follow in order.
 */
public final class R$dimen {
    public R$dimen() {
    }

    public static final int activity_horizontal_margin = 2131230720;
    public static final int activity_vertical_margin = 2131230721;
    public static final int picture_pull_to_refresh_loading_text_size = 2131230722;
    public static final int picture_pull_to_refresh_last_update_time_text_size = 2131230723;
    public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131230724;
    public static final int picture_pull_to_refresh_footer_height = 2131230725;
    public static final int dropDownMargin = 2131230726;
    public static final int arrowDimen = 2131230727;
    public static final int topbarHeight = 2131230728;
}
