package com.sylavia.cq;

/**
 * Each constant is a resource ID, not an ARGB color. Passing it straight to a method that wants a
 * color, such as setTextColor, paints whatever color its bits happen to form. Resolve it through
 * Resources first. Because these are compile-time constants, callers hold copies of the values, so
 * any change here needs them rebuilt as well.
 */
public final class R$color {
    public R$color() {
    }

    /**
     * 2131099648 is 0x7F060000: package byte 0x7F, type byte 0x06 for colors, entry index 0. Each
     * following name is the next index up.
     */
    public static final int shape = 2131099648;
    public static final int more_white = 2131099649;
    public static final int more_line = 2131099650;
    public static final int wash = 2131099651;
    public static final int car = 2131099652;
    public static final int food = 2131099653;
    public static final int aunt = 2131099654;
    public static final int bank = 2131099655;
    public static final int hotel = 2131099656;
    public static final int paly = 2131099657;
    public static final int red = 2131099658;
    public static final int yellow = 2131099659;
    public static final int green = 2131099660;
    public static final int green1 = 2131099661;
    public static final int blue = 2131099662;
    public static final int blue1 = 2131099663;
    public static final int orange = 2131099664;
    public static final int orange1 = 2131099665;
    public static final int black = 2131099666;
    public static final int white = 2131099667;
    public static final int cyan = 2131099668;
    public static final int gainsboro = 2131099669;
    public static final int seashell = 2131099670;
    public static final int purple = 2131099671;
    public static final int transparent = 2131099672;
    public static final int littleBlack = 2131099673;
    public static final int alphaWhite = 2131099674;
    public static final int alphaGainsboro = 2131099675;
    public static final int alphaBlack = 2131099676;
    public static final int deepBule = 2131099677;
    public static final int bule = 2131099678;
    public static final int blueback = 2131099679;
    public static final int none_color = 2131099680;
    public static final int main_bgcolor = 2131099681;
    public static final int darkblue = 2131099682;
    public static final int darkgray = 2131099683;
    public static final int bottomblue = 2131099684;
    public static final int ltgray = 2131099685;
    public static final int gray2 = 2131099686;
    public static final int barsbg = 2131099687;
    public static final int textColor1 = 2131099688;
    public static final int textColor2 = 2131099689;
    public static final int typeBg = 2131099690;
    public static final int textColor3 = 2131099691;
    public static final int textColor4 = 2131099692;
    public static final int textLabelColor = 2131099693;
    public static final int bkBlue = 2131099694;
    public static final int bkOrange = 2131099695;
    public static final int editFtColor = 2131099696;
    public static final int searchBarBg = 2131099697;
    public static final int buttonBg1 = 2131099698;
    /**
     * Lookups go by the low 16-bit entry index, so every ID in this table must stay distinct. A
     * repeated value would make two names reach the same color.
     */
    public static final int mycline = 2131099699;
    public static final int payTexSize2 = 2131099700;
    public static final int payTexSize3 = 2131099701;
    public static final int dropDownColor = 2131099702;
    public static final int safeVeriColor = 2131099703;
    public static final int myAccountBgColor = 2131099704;
    public static final int myAccountFtColor = 2131099705;
    public static final int telColor = 2131099706;
    public static final int bg_color = 2131099707;
    public static final int contents_text = 2131099708;
    public static final int encode_view = 2131099709;
    public static final int help_button_view = 2131099710;
    public static final int help_view = 2131099711;
    public static final int possible_result_points = 2131099712;
    public static final int result_image_border = 2131099713;
    public static final int result_minor_text = 2131099714;
    public static final int result_points = 2131099715;
    public static final int result_text = 2131099716;
    public static final int result_view = 2131099717;
    public static final int sbc_header_text = 2131099718;
    public static final int sbc_header_view = 2131099719;
    public static final int sbc_list_item = 2131099720;
    public static final int sbc_layout_view = 2131099721;
    public static final int sbc_page_number_text = 2131099722;
    public static final int sbc_snippet_text = 2131099723;
    public static final int share_text = 2131099724;
    public static final int share_view = 2131099725;
    public static final int status_view = 2131099726;
    public static final int status_text = 2131099727;
    public static final int viewfinder_frame = 2131099728;
    public static final int viewfinder_laser = 2131099729;
    public static final int viewfinder_mask = 2131099730;
    public static final int header = 2131099731;
    public static final int grgray = 2131099732;
    public static final int order_top_bg = 2131099733;
    public static final int order_line_bg = 2131099734;
    public static final int order_line_bg2 = 2131099735;
    public static final int orderColor = 2131099736;
    public static final int allFtColor = 2131099737;
    public static final int allFtnColor = 2131099738;
    public static final int linkFtColor = 2131099739;
    public static final int blueTxt1 = 2131099740;
    public static final int black_alpha = 2131099741;
    public static final int item_bg = 2131099742;
    public static final int messageBg = 2131099743;
    public static final int msg_read = 2131099744;
    public static final int msg_unRead = 2131099745;
    public static final int cachHit = 2131099746;
    public static final int quesbg = 2131099747;
    public static final int payTexSize1 = 2131099748;
    public static final int bluelogin = 2131099749;
    public static final int v_main_bg = 2131099750;
    public static final int v_child_bg = 2131099751;
    /**
     * 2131099752 is 0x7F060068, entry 104. The table therefore runs without gaps from index 0 to
     * 104, 105 colors in all.
     */
    public static final int v_introduction = 2131099752;
}
