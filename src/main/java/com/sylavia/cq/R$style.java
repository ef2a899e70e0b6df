package com.sylavia.cq;

/**
 * Style resource IDs. The 24 constants fill 2131361792 (AppBaseTheme) through 2131361815
 * (roomRatingBar) with no gaps. They are inlined into readers and shift when styles are added.
 */
public final class R$style {
    public static final int AnimBottom = 2131361811;
    public static final int AnimCenter = 2131361813;
    public static final int AnimLeft = 2131361810;
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361793;
    public static final int IBStyle = 2131361803;
    public static final int Scroller = 2131361814;
    public static final int child_view = 2131361799;
    public static final int child_view_textStyle_T = 2131361800;
    public static final int common_back_button = 2131361796;
    public static final int government_top_text = 2131361809;
    public static final int index_content_more_style = 2131361805;
    public static final int index_content_title_style = 2131361804;
    public static final int index_from_text_style = 2131361807;
    public static final int index_introduction_text_style = 2131361806;
    public static final int neigh_lal_style = 2131361795;
    public static final int public_title_imgbtn_style = 2131361808;
    public static final int rb_style = 2131361794;
    public static final int roomRatingBar = 2131361815;
    public static final int title_bg = 2131361798;
    public static final int title_writing = 2131361797;
    public static final int user_collect_type = 2131361812;
    public static final int user_img_arrowStyle = 2131361801;
    public static final int user_tv_textStyle = 2131361802;
}
