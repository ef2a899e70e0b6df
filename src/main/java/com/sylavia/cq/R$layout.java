package com.sylavia.cq;

/**
 * Layout resource IDs, regenerated on every build from the layout files. Each constant name is the
 * file name as it stands, so renaming a constant here does not rename the resource it points to.
 * These are static final ints set from literals, which makes them compile-time constants. javac
 * copies the value into every class that reads it, so a class compiled against an older copy keeps
 * the old number until it is rebuilt. The same property lets them serve as switch case labels.
 */
public final class R$layout {
    public static final int altdateslider = 2130903040;
    public static final int answer_item = 2130903041;
    public static final int aunt_detail_layout = 2130903042;
    /**
     * The spelling here is the resource key. Lookups by name, for example through
     * Resources.getIdentifier, must match it letter for letter, and the same holds for
     * buttom_layout and main_yout.
     */
    public static final int aunt_itme = 2130903043;
    public static final int aunt_post_layout = 2130903044;
    public static final int buttom_layout = 2130903045;
    public static final int check_layout = 2130903046;
    public static final int check_result_layout = 2130903047;
    /**
     * The double underscore is part of the resource name, and a lookup by name must include it.
     */
    public static final int choose__quarters_layout = 2130903048;
    public static final int choose_addr_layout = 2130903049;
    public static final int choose_pop_layout = 2130903050;
    public static final int choose_result_layout = 2130903051;
    public static final int customdateslider = 2130903052;
    public static final int datetimeslider = 2130903053;
    public static final int defaultdateslider = 2130903054;
    public static final int detail_gallary_layout = 2130903055;
    public static final int dialogbuttons = 2130903056;
    public static final int dialogtitle = 2130903057;
    public static final int door_popup = 2130903058;
    public static final int edit_user_layout = 2130903059;
    public static final int feedback_layout = 2130903060;
    public static final int fragment_government_layout = 2130903061;
    public static final int fragment_index_layout = 2130903062;
    public static final int fragment_nearby_layout = 2130903063;
    public static final int fragment_neighbors_layout = 2130903064;
    public static final int fragment_repair_layout = 2130903065;
    public static final int fragment_user_layout = 2130903066;
    public static final int gift_item = 2130903067;
    public static final int government_content_latest_survey = 2130903068;
    public static final int government_content_news = 2130903069;
    public static final int government_content_suggestion = 2130903070;
    public static final int guide_item = 2130903071;
    public static final int guide_layout = 2130903072;
    public static final int head_popup_layout = 2130903073;
    public static final int home_layout = 2130903074;
    public static final int house_detail_layout = 2130903075;
    public static final int house_item = 2130903076;
    public static final int house_post_layout = 2130903077;
    public static final int house_result_layout = 2130903078;
    public static final int index_content_community_welfare = 2130903079;
    public static final int index_content_focus = 2130903080;
    public static final int index_content_life_tips = 2130903081;
    public static final int life_tips_layout = 2130903082;
    public static final int list_fragment_layout = 2130903083;
    public static final int list_item = 2130903084;
    public static final int list_layout = 2130903085;
    public static final int login_layout = 2130903086;
    public static final int main_yout = 2130903087;
    public static final int map_fragment_layout = 2130903088;
    public static final int map_layout = 2130903089;
    public static final int message_item = 2130903090;
    public static final int mlistview_layout = 2130903091;
    public static final int monthyeardateslider = 2130903092;
    public static final int my_collect_layout = 2130903093;
    public static final int my_gift_layout = 2130903094;
    public static final int my_point_layout = 2130903095;
    public static final int my_post_item = 2130903096;
    public static final int nearby_detail_layout = 2130903097;
    public static final int nearby_layout = 2130903098;
    public static final int nearby_list_item = 2130903099;
    public static final int nearby_looking_for_takeout = 2130903100;
    public static final int nearby_looking_for_underemployed = 2130903101;
    public static final int neighbors_item = 2130903102;
    public static final int news_item = 2130903103;
    public static final int news_list_layout = 2130903104;
    public static final int order_comment_layout = 2130903105;
    public static final int order_detail_layout = 2130903106;
    public static final int order_house_item = 2130903107;
    public static final int order_takeout_item = 2130903108;
    public static final int other_user_item = 2130903109;
    public static final int other_user_layout = 2130903110;
    public static final int picture_layout = 2130903111;
    public static final int play_view_item = 2130903112;
    public static final int play_view_item_notext = 2130903113;
    public static final int point_history_item = 2130903114;
    public static final int popup_view = 2130903115;
    public static final int post_detail_layout = 2130903116;
    public static final int posting_layout = 2130903117;
    public static final int property_layout = 2130903118;
    public static final int pull_to_load_footer = 2130903119;
    public static final int pull_to_refresh_header = 2130903120;
    public static final int pull_to_refresh_header2 = 2130903121;
    public static final int pulldown_footer = 2130903122;
    public static final int pulldown_header = 2130903123;
    public static final int pulldown_item = 2130903124;
    public static final int quarter_choose_item = 2130903125;
    public static final int question_item = 2130903126;
    public static final int question_layout = 2130903127;
    public static final int question_list_item = 2130903128;
    public static final int question_more_item = 2130903129;
    public static final int registration_layout = 2130903130;
    public static final int repair_comment_item = 2130903131;
    public static final int repair_detail_layout = 2130903132;
    public static final int repair_find_item = 2130903133;
    public static final int repair_find_item1 = 2130903134;
    public static final int repair_find_layout = 2130903135;
    public static final int search_item_layout = 2130903136;
    public static final int search_layout = 2130903137;
    public static final int set_layout = 2130903138;
    public static final int share_background = 2130903139;
    public static final int signup_layout = 2130903140;
    public static final int skyblue_editpage = 2130903141;
    public static final int skyblue_editpage_at_layout = 2130903142;
    public static final int skyblue_editpage_inc_image_layout = 2130903143;
    public static final int skyblue_share_actionbar = 2130903144;
    public static final int skyblue_share_platform_list = 2130903145;
    public static final int skyblue_share_platform_list_item = 2130903146;
    public static final int sub_record_item = 2130903147;
    public static final int sub_result_layout = 2130903148;
    public static final int subscribe_layout = 2130903149;
    public static final int suggest_detail_item = 2130903150;
    public static final int suggest_detail_reply_item = 2130903151;
    public static final int suggest_layout = 2130903152;
    public static final int suggest_list_item = 2130903153;
    public static final int suggest_post_layout = 2130903154;
    public static final int takeout_item = 2130903155;
    public static final int thinking_item = 2130903156;
    public static final int timeslider = 2130903157;
    public static final int title = 2130903158;
    public static final int user_reg_layout = 2130903159;
    public static final int view_group_item = 2130903160;
    public static final int web_layout = 2130903161;
    public static final int xlistview_footer = 2130903162;
    /**
     * The values run consecutively in name order from altdateslider, so this 124th entry is
     * 2130903040 + 123 = 2130903163. Adding a layout whose name sorts before another shifts every
     * later value by one. Never store these numbers outside the running app.
     */
    public static final int xlistview_header = 2130903163;
}
