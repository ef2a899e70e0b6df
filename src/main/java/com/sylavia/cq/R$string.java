package com.sylavia.cq;

/**
 * String resource IDs, regenerated on every build and inlined into each class that reads them,
 * since they are compile-time constants. The constants appear in name order, but the values follow
 * resource table order. Neighbouring lines therefore need not hold neighbouring numbers: cancel
 * (2131165186) sits far below about (2131165363) in value.
 */
public final class R$string {
    public static final int about = 2131165363;
    public static final int action_settings = 2131165313;
    public static final int add = 2131165368;
    public static final int alipay = 2131165304;
    /**
     * Names ending in _client_inavailable keep that spelling. Any code that builds such a name at
     * runtime and resolves it with Resources.getIdentifier must match it exactly, or the lookup
     * yields no resource.
     */
    public static final int alipay_client_inavailable = 2131165256;
    public static final int allTypeStr = 2131165403;
    public static final int app_name = 2131165312;
    public static final int around = 2131165316;
    public static final int baidutieba = 2131165301;
    public static final int baidutieba_client_inavailable = 2131165254;
    public static final int bell = 2131165358;
    public static final int bluetooth = 2131165291;
    public static final int btnPost = 2131165326;
    public static final int building = 2131165349;
    public static final int camera = 2131165366;
    public static final int cancel = 2131165186;
    public static final int check = 2131165361;
    /**
     * This is the lowest value in the class. The 221 constants fill 2131165184 through search_hint
     * at 2131165404 without a gap (2131165404 - 2131165184 + 1 = 221). Adding a string shifts
     * values, so numbers saved across builds go stale.
     */
    public static final int com_crashlytics_android_build_id = 2131165184;
    public static final int comentHint = 2131165325;
    public static final int commit = 2131165365;
    public static final int dateSliderTitle = 2131165320;
    public static final int details_point = 2131165336;
    public static final int douban = 2131165272;
    public static final int dropbox = 2131165282;
    public static final int email = 2131165267;
    public static final int empty = 2131165360;
    public static final int enterName = 2131165344;
    public static final int enterNick = 2131165351;
    public static final int enterPhone = 2131165345;
    public static final int evenote_title = 2131165334;
    public static final int evernote = 2131165274;
    public static final int f_main_aunt = 2131165384;
    public static final int f_main_community_welfare = 2131165389;
    public static final int f_main_house = 2131165385;
    public static final int f_main_life_encyclopedias = 2131165390;
    public static final int f_main_nearby_businessman = 2131165388;
    public static final int f_main_payment_of_life = 2131165387;
    public static final int f_main_repair_the_property = 2131165386;
    public static final int f_main_thinking = 2131165383;
    public static final int facebook = 2131165263;
    public static final int facebookmessenger = 2131165300;
    public static final int feedback = 2131165359;
    public static final int finish = 2131165187;
    public static final int flickr = 2131165280;
    public static final int foursquare = 2131165277;
    public static final int google_plus_client_inavailable = 2131165245;
    public static final int googleplus = 2131165276;
    public static final int government = 2131165315;
    public static final int guide = 2131165354;
    public static final int hintFeedback = 2131165364;
    public static final int houseId = 2131165350;
    public static final int index = 2131165314;
    public static final int instagram = 2131165284;
    public static final int instagram_client_inavailable = 2131165248;
    /**
     * This name is an exact resource key, like evenote_title, weibo_oauth_regiseter and
     * t_main_foucs further down. A lookup by name fails unless it matches such a key character for
     * character.
     */
    public static final int instapager_email_or_password_incorrect = 2131165299;
    public static final int instapager_login_html = 2131165185;
    public static final int instapaper = 2131165294;
    public static final int instapaper_email = 2131165295;
    public static final int instapaper_login = 2131165297;
    public static final int instapaper_logining = 2131165298;
    public static final int instapaper_pwd = 2131165296;
    public static final int kaixin = 2131165266;
    public static final int kakaostory = 2131165289;
    public static final int kakaostory_client_inavailable = 2131165252;
    public static final int kakaotalk = 2131165288;
    public static final int kakaotalk_client_inavailable = 2131165251;
    public static final int knowledge = 2131165356;
    public static final int laiwang = 2131165302;
    public static final int laiwang_client_inavailable = 2131165255;
    public static final int laiwangmoments = 2131165303;
    public static final int line = 2131165290;
    public static final int line_client_inavailable = 2131165250;
    public static final int linkedin = 2131165275;
    public static final int list_friends = 2131165195;
    public static final int login = 2131165380;
    public static final int me = 2131165319;
    public static final int mingdao = 2131165287;
    public static final int mingdao_share_content = 2131165308;
    public static final int moneySign = 2131165353;
    public static final int more = 2131165401;
    public static final int more_survey = 2131165402;
    public static final int multi_share = 2131165191;
    public static final int my_collect = 2131165340;
    public static final int my_gift = 2131165338;
    public static final int my_order = 2131165399;
    public static final int my_point = 2131165335;
    public static final int my_post = 2131165339;
    public static final int myself = 2131165369;
    public static final int neigh_community = 2131165321;
    public static final int neigh_pet = 2131165322;
    public static final int neigh_teach = 2131165323;
    public static final int neighbors = 2131165317;
    public static final int neteasemicroblog = 2131165271;
    public static final int password = 2131165375;
    public static final int passwordHint = 2131165376;
    public static final int phone = 2131165362;
    public static final int phoneNum = 2131165381;
    public static final int picture = 2131165367;
    public static final int picture_image_loading = 2131165210;
    public static final int picture_load_image_failed = 2131165209;
    public static final int picture_next_album = 2131165222;
    public static final int picture_previous_album = 2131165223;
    public static final int picture_save_fail = 2131165221;
    public static final int picture_save_succeed = 2131165220;
    public static final int pinterest = 2131165279;
    public static final int pinterest_client_inavailable = 2131165247;
    public static final int pocket = 2131165293;
    public static final int post = 2131165355;
    public static final int postto = 2131165324;
    public static final int pull_to_refresh = 2131165197;
    public static final int pull_to_refresh_footer_hint_ready = 2131165216;
    public static final int pull_to_refresh_header_hint_loading = 2131165214;
    public static final int pull_to_refresh_header_hint_normal = 2131165211;
    /**
     * This is its own entry with its own ID, not a configuration variant of
     * pull_to_refresh_header_hint_normal. Variants chosen by locale or screen would share a single
     * constant.
     */
    public static final int pull_to_refresh_header_hint_normal2 = 2131165212;
    public static final int pull_to_refresh_header_hint_ready = 2131165213;
    public static final int pull_to_refresh_header_last_time = 2131165215;
    public static final int pull_to_refresh_network_error = 2131165219;
    public static final int pull_to_refresh_no_more_data = 2131165218;
    public static final int pull_to_refresh_refreshing_label = 2131165217;
    public static final int push = 2131165357;
    public static final int pushmsg_center_load_more_ongoing_text = 2131165207;
    public static final int pushmsg_center_no_more_msg = 2131165202;
    public static final int pushmsg_center_pull_down_text = 2131165204;
    public static final int pushmsg_center_pull_down_update_time = 2131165206;
    public static final int pushmsg_center_pull_release_text = 2131165205;
    public static final int pushmsg_center_pull_up_text = 2131165203;
    public static final int qq = 2131165278;
    public static final int qqLogin = 2131165379;
    public static final int qq_client_inavailable = 2131165246;
    public static final int quarterhint = 2131165371;
    public static final int quarters = 2131165348;
    public static final int qzone = 2131165259;
    public static final int refreshing = 2131165199;
    public static final int reg = 2131165377;
    public static final int regNow = 2131165378;
    public static final int region = 2131165346;
    public static final int release_to_refresh = 2131165198;
    public static final int renren = 2131165265;
    public static final int rent = 2131165370;
    public static final int repair = 2131165318;
    public static final int rule_point = 2131165337;
    public static final int save = 2131165352;
    public static final int search_hint = 2131165404;
    public static final int select_a_friend = 2131165201;
    public static final int select_one_plat_at_least = 2131165194;
    public static final int set_up = 2131165342;
    public static final int sex = 2131165347;
    public static final int shake2share = 2131165200;
    /**
     * share, share_to and shareTo are three separate entries (2131165190, 2131165189, 2131165341).
     * Names that differ only in case or an underscore never refer to the same string.
     */
    public static final int share = 2131165190;
    public static final int shareTo = 2131165341;
    public static final int share_canceled = 2131165193;
    public static final int share_completed = 2131165192;
    public static final int share_failed = 2131165196;
    public static final int share_to = 2131165189;
    public static final int share_to_baidutieba = 2131165305;
    public static final int share_to_mingdao = 2131165309;
    public static final int share_to_qq = 2131165307;
    public static final int share_to_qzone = 2131165306;
    public static final int share_to_qzone_default = 2131165310;
    public static final int sharing = 2131165188;
    public static final int shortmessage = 2131165268;
    public static final int sinaweibo = 2131165257;
    public static final int sohumicroblog = 2131165269;
    public static final int sohusuishenkan = 2131165270;
    public static final int square = 2131165372;
    public static final int ssdk_recomm_app_friends_title = 2131165225;
    public static final int ssdk_recomm_click_for_more = 2131165237;
    public static final int ssdk_recomm_close = 2131165236;
    public static final int ssdk_recomm_download = 2131165226;
    public static final int ssdk_recomm_friends_sharing = 2131165228;
    public static final int ssdk_recomm_share_before_date = 2131165232;
    public static final int ssdk_recomm_share_before_hour = 2131165231;
    public static final int ssdk_recomm_share_before_minute = 2131165230;
    public static final int ssdk_recomm_share_before_second = 2131165229;
    public static final int ssdk_recomm_share_completed = 2131165239;
    public static final int ssdk_recomm_share_failed = 2131165240;
    public static final int ssdk_recomm_share_msg_link = 2131165234;
    public static final int ssdk_recomm_share_share_to_another_plats = 2131165224;
    public static final int ssdk_recomm_share_to = 2131165233;
    public static final int ssdk_recomm_today_news = 2131165235;
    public static final int ssdk_recomm_view_count = 2131165227;
    public static final int ssdk_recomm_webpage_def_title = 2131165238;
    public static final int t_government_latest_survey = 2131165395;
    public static final int t_government_news = 2131165394;
    public static final int t_government_suggestion_for_the_government = 2131165396;
    public static final int t_main_community_welfare = 2131165392;
    public static final int t_main_foucs = 2131165391;
    public static final int t_main_life_tips = 2131165393;
    public static final int t_nearby_looking_for_takeout = 2131165397;
    public static final int t_nearby_looking_for_underemployed = 2131165398;
    public static final int tencentweibo = 2131165258;
    public static final int theMore = 2131165327;
    public static final int title_main_home = 2131165400;
    public static final int tumblr = 2131165281;
    public static final int twitter = 2131165264;
    public static final int use_login_button = 2131165311;
    public static final int userName = 2131165373;
    public static final int userNameHint = 2131165374;
    public static final int user_exit = 2131165343;
    public static final int vkontakte = 2131165283;
    public static final int website = 2131165242;
    public static final int wechat = 2131165260;
    public static final int wechat_client_inavailable = 2131165244;
    public static final int wechatfavorite = 2131165262;
    public static final int wechatmoments = 2131165261;
    public static final int weibo_oauth_regiseter = 2131165241;
    public static final int weibo_upload_content = 2131165243;
    public static final int whatsapp = 2131165292;
    public static final int whatsapp_client_inavailable = 2131165253;
    public static final int xlistview_footer_hint_normal = 2131165332;
    public static final int xlistview_footer_hint_ready = 2131165333;
    public static final int xlistview_header_hint_loading = 2131165330;
    public static final int xlistview_header_hint_normal = 2131165328;
    public static final int xlistview_header_hint_ready = 2131165329;
    public static final int xlistview_header_last_time = 2131165331;
    public static final int xsearch_loading = 2131165208;
    public static final int yixin = 2131165285;
    public static final int yixin_client_inavailable = 2131165249;
    public static final int yixinmoments = 2131165286;
    public static final int youPhone = 2131165382;
    public static final int youdao = 2131165273;
}
