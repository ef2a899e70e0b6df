package com.sylavia.cq;

/** Flat resource id definitions for use in application Java code. */
public final class R$drawable {
	/**
	 * Each value packs three fields. The top byte 0x7f is the application package, the next byte
	 * 0x02 is the drawable type, and the low 16 bits are the entry index, here 0. The top byte is
	 * below 0x80, so every id is a positive int. No id is 0, which Android uses to mean "no
	 * resource".
	 */
	public static final int add=0x7f020000;
	/**
	 * Entry indexes run without gaps in sorted name order. Adding, removing or renaming one
	 * drawable renumbers every entry after it, so these values must not be stored across builds.
	 * These are compile-time constants, and Java copies them into each class that reads them, so a
	 * change here reaches callers only when they are recompiled too.
	 */
	public static final int aunt=0x7f020001;
	public static final int auth_follow_cb_chd=0x7f020002;
	public static final int auth_follow_cb_unc=0x7f020003;
	public static final int auth_title_back=0x7f020004;
	public static final int b9=0x7f020005;
	public static final int baby_blue_button_normal=0x7f020006;
	public static final int back=0x7f020007;
	public static final int back_white_pre=0x7f020008;
	public static final int bad=0x7f020009;
	/**
	 * Worked decode of 0x7f02000a: package 0x7f, type 0x02, entry 0x000a, which is 10. That makes
	 * it the eleventh drawable, counting aunt at entry 1 and add at entry 0.
	 */
	public static final int bad_t=0x7f02000a;
	public static final int bank=0x7f02000b;
	public static final int barcolor=0x7f02000c;
	public static final int blue_point=0x7f02000d;
	public static final int brown_button_normal=0x7f02000e;
	public static final int browse=0x7f02000f;
	public static final int btn_back_nor=0x7f020010;
	public static final int btn_cancel_back=0x7f020011;
	public static final int btnbg_1=0x7f020012;
	/**
	 * Names sort as character strings, not as numbers. So btnbg_10 falls between btnbg_1 and
	 * btnbg_2, and btnbg_2 is 0x7f020014 rather than 0x7f020013. Computing btnbg_n as btnbg_1 plus
	 * (n - 1) gives the wrong drawable from n = 2 onward.
	 */
	public static final int btnbg_10=0x7f020013;
	public static final int btnbg_2=0x7f020014;
	public static final int btnbg_3=0x7f020015;
	public static final int btnbg_4=0x7f020016;
	public static final int btnbg_5=0x7f020017;
	public static final int btnbg_6=0x7f020018;
	public static final int btnbg_7=0x7f020019;
	public static final int btnbg_8=0x7f02001a;
	public static final int btnbg_9=0x7f02001b;
	/**
	 * btnbg_door follows btnbg_9 because letters sort after digits. It is not part of the numbered
	 * run.
	 */
	public static final int btnbg_door=0x7f02001c;
	public static final int button_u104_mouseover=0x7f02001d;
	public static final int button_u92_mouseover=0x7f02001e;
	public static final int c_07=0x7f02001f;
	public static final int cancel_btn_select=0x7f020020;
	public static final int car=0x7f020021;
	public static final int cd=0x7f020022;
	public static final int chief_hall_bszn=0x7f020023;
	public static final int chief_hall_jdcx=0x7f020024;
	public static final int chief_hall_jyyj=0x7f020025;
	public static final int chief_hall_yy=0x7f020026;
	public static final int circular_xbtn_select=0x7f020027;
	public static final int classic_platform_corners_bg=0x7f020028;
	public static final int collect=0x7f020029;
	public static final int collect_t=0x7f02002a;
	public static final int comment=0x7f02002b;
	public static final int community=0x7f02002c;
	public static final int confirm_btn_select=0x7f02002d;
	public static final int convenience_services_shjj=0x7f02002e;
	public static final int convenience_services_wybx=0x7f02002f;
	public static final int d=0x7f020030;
	public static final int dark_blue_button_normal=0x7f020031;
	public static final int date=0x7f020032;
	public static final int deep_purple_button_normal=0x7f020033;
	public static final int default_ptr_rotate=0x7f020034;
	public static final int dhk1=0x7f020035;
	public static final int dhk2=0x7f020036;
	public static final int dian=0x7f020037;
	public static final int dian2=0x7f020038;
	public static final int door=0x7f020039;
	public static final int door_t=0x7f02003a;
	public static final int editname=0x7f02003b;
	public static final int edittext_back=0x7f02003c;
	public static final int enter_arrow=0x7f02003d;
	public static final int f_main_aunt=0x7f02003e;
	public static final int f_main_aunt_t=0x7f02003f;
	public static final int f_main_house=0x7f020040;
	public static final int f_main_house_t=0x7f020041;
	public static final int f_main_thinking=0x7f020042;
	public static final int f_main_thinking_t=0x7f020043;
	public static final int feedback=0x7f020044;
	public static final int feedback_button_select=0x7f020045;
	public static final int food=0x7f020046;
	public static final int fukuanyiny=0x7f020047;
	public static final int g1=0x7f020048;
	public static final int g1_t=0x7f020049;
	public static final int g2=0x7f02004a;
	public static final int g2_t=0x7f02004b;
	public static final int g3=0x7f02004c;
	public static final int g3_t=0x7f02004d;
	/**
	 * g_03 comes after g3_t because '3' (0x33) sorts before '_' (0x5F). The order is plain
	 * character order, with the underscore counting as an ordinary character.
	 */
	public static final int g_03=0x7f02004e;
	public static final int good=0x7f02004f;
	public static final int good_t=0x7f020050;
	public static final int gou=0x7f020051;
	public static final int gover=0x7f020052;
	public static final int gover_s=0x7f020053;
	public static final int government=0x7f020054;
	public static final int gray_point=0x7f020055;
	public static final int h=0x7f020056;
	public static final int home=0x7f020057;
	public static final int home_button_bg_blue=0x7f020058;
	public static final int home_s=0x7f020059;
	public static final int home_top_bg=0x7f02005a;
	public static final int home_wm_button=0x7f02005b;
	public static final int hotel=0x7f02005c;
	public static final int hui=0x7f02005d;
	public static final int i_16=0x7f02005e;
	public static final int ic_launcher=0x7f02005f;
	public static final int icon_community=0x7f020060;
	public static final int icon_gcoding=0x7f020061;
	public static final int image_u20=0x7f020062;
	public static final int image_u72=0x7f020063;
	public static final int image_u721=0x7f020064;
	public static final int image_u722=0x7f020065;
	public static final int image_u83=0x7f020066;
	public static final int img_cancel=0x7f020067;
	public static final int img_selector=0x7f020068;
	public static final int jf2=0x7f020069;
	public static final int left_shadow=0x7f02006a;
	public static final int light_blue_point=0x7f02006b;
	public static final int logo_alipay=0x7f02006c;
	public static final int logo_bluetooth=0x7f02006d;
	public static final int logo_douban=0x7f02006e;
	public static final int logo_dropbox=0x7f02006f;
	public static final int logo_email=0x7f020070;
	public static final int logo_evernote=0x7f020071;
	public static final int logo_facebook=0x7f020072;
	public static final int logo_facebookmessenger=0x7f020073;
	public static final int logo_flickr=0x7f020074;
	public static final int logo_foursquare=0x7f020075;
	public static final int logo_googleplus=0x7f020076;
	public static final int logo_instagram=0x7f020077;
	public static final int logo_instapaper=0x7f020078;
	public static final int logo_kaixin=0x7f020079;
	public static final int logo_kakaostory=0x7f02007a;
	public static final int logo_kakaotalk=0x7f02007b;
	public static final int logo_laiwang=0x7f02007c;
	public static final int logo_laiwangmoments=0x7f02007d;
	public static final int logo_line=0x7f02007e;
	public static final int logo_linkedin=0x7f02007f;
	public static final int logo_mingdao=0x7f020080;
	public static final int logo_neteasemicroblog=0x7f020081;
	public static final int logo_pinterest=0x7f020082;
	public static final int logo_pocket=0x7f020083;
	public static final int logo_qq=0x7f020084;
	public static final int logo_qzone=0x7f020085;
	public static final int logo_renren=0x7f020086;
	public static final int logo_shortmessage=0x7f020087;
	public static final int logo_sinaweibo=0x7f020088;
	public static final int logo_sohumicroblog=0x7f020089;
	public static final int logo_sohusuishenkan=0x7f02008a;
	public static final int logo_tencentweibo=0x7f02008b;
	public static final int logo_tumblr=0x7f02008c;
	public static final int logo_twitter=0x7f02008d;
	public static final int logo_vkontakte=0x7f02008e;
	public static final int logo_wechat=0x7f02008f;
	public static final int logo_wechatfavorite=0x7f020090;
	public static final int logo_wechatmoments=0x7f020091;
	public static final int logo_whatsapp=0x7f020092;
	public static final int logo_yixin=0x7f020093;
	public static final int logo_yixinmoments=0x7f020094;
	public static final int logo_youdao=0x7f020095;
	public static final int lr_door=0x7f020096;
	public static final int lr_door_selector=0x7f020097;
	public static final int lr_door_t=0x7f020098;
	public static final int m=0x7f020099;
	/**
	 * Each main_tabN is followed directly by main_tabN_s. For example, main_tab1 is 0x7f02009a,
	 * main_tab1_s is 0x7f02009b and main_tab2 is 0x7f02009c, which gives a stride of 2. This holds
	 * only while no other name sorts inside the run, so look each id up by name.
	 */
	public static final int main_tab1=0x7f02009a;
	public static final int main_tab1_s=0x7f02009b;
	public static final int main_tab2=0x7f02009c;
	public static final int main_tab2_s=0x7f02009d;
	public static final int main_tab3=0x7f02009e;
	public static final int main_tab3_s=0x7f02009f;
	public static final int main_tab4=0x7f0200a0;
	public static final int main_tab4_s=0x7f0200a1;
	public static final int main_tab5=0x7f0200a2;
	public static final int main_tab5_s=0x7f0200a3;
	public static final int map=0x7f0200a4;
	public static final int map2=0x7f0200a5;
	public static final int me=0x7f0200a6;
	public static final int me_s=0x7f0200a7;
	public static final int message=0x7f0200a8;
	public static final int message_s=0x7f0200a9;
	public static final int mr294=0x7f0200aa;
	public static final int mr300=0x7f0200ab;
	public static final int mr800=0x7f0200ac;
	public static final int mrgift=0x7f0200ad;
	public static final int mrtx=0x7f0200ae;
	public static final int msg_del=0x7f0200af;
	public static final int mycollect=0x7f0200b0;
	public static final int mygift=0x7f0200b1;
	public static final int myorder=0x7f0200b2;
	public static final int mypost=0x7f0200b3;
	public static final int n1=0x7f0200b4;
	/**
	 * n10 sorts before n1_t because '0' (0x30) is below '_' (0x5F). The numbered n entries are
	 * therefore not in numeric order, and n10 has no _t partner here.
	 */
	public static final int n10=0x7f0200b5;
	public static final int n1_t=0x7f0200b6;
	public static final int n2=0x7f0200b7;
	public static final int n2_t=0x7f0200b8;
	public static final int n3=0x7f0200b9;
	public static final int n3_t=0x7f0200ba;
	public static final int neighbors=0x7f0200bb;
	public static final int neighbors_s=0x7f0200bc;
	public static final int new_normal=0x7f0200bd;
	public static final int news=0x7f0200be;
	public static final int paly=0x7f0200bf;
	public static final int pin=0x7f0200c0;
	public static final int pink_button_normal=0x7f0200c1;
	public static final int play_display=0x7f0200c2;
	public static final int play_hide=0x7f0200c3;
	public static final int point=0x7f0200c4;
	public static final int popup=0x7f0200c5;
	public static final int post=0x7f0200c6;
	public static final int post_selector=0x7f0200c7;
	public static final int posttop=0x7f0200c8;
	public static final int progressbar_bg=0x7f0200c9;
	public static final int progressdrawable=0x7f0200ca;
	public static final int property=0x7f0200cb;
	public static final int purple_button_normal=0x7f0200cc;
	public static final int qq=0x7f0200cd;
	public static final int question=0x7f0200ce;
	public static final int quxiao=0x7f0200cf;
	public static final int rectangle_background=0x7f0200d0;
	public static final int rectangle_background_black=0x7f0200d1;
	public static final int rectangle_u28=0x7f0200d2;
	public static final int rectangle_u32=0x7f0200d3;
	public static final int rectangle_u38=0x7f0200d4;
	public static final int rectangle_u90=0x7f0200d5;
	public static final int rectangle_u91=0x7f0200d6;
	public static final int rectangle_u92=0x7f0200d7;
	public static final int rectangle_u93=0x7f0200d8;
	public static final int refresh_arrow_down=0x7f0200d9;
	public static final int refresh_arrow_up=0x7f0200da;
	public static final int repair_item=0x7f0200db;
	public static final int reply=0x7f0200dc;
	public static final int reply_t=0x7f0200dd;
	public static final int return_button=0x7f0200de;
	public static final int return_normal=0x7f0200df;
	public static final int return_select=0x7f0200e0;
	public static final int right_shadow=0x7f0200e1;
	public static final int rightnow=0x7f0200e2;
	public static final int round=0x7f0200e3;
	public static final int round_s=0x7f0200e4;
	public static final int s1=0x7f0200e5;
	public static final int search=0x7f0200e6;
	public static final int search1=0x7f0200e7;
	public static final int set=0x7f0200e8;
	public static final int shape=0x7f0200e9;
	public static final int shape_background=0x7f0200ea;
	public static final int share=0x7f0200eb;
	public static final int share_vp_back=0x7f0200ec;
	public static final int shareto=0x7f0200ed;
	public static final int skyblue_actionbar_back_btn=0x7f0200ee;
	public static final int skyblue_actionbar_ok_btn=0x7f0200ef;
	public static final int skyblue_editpage_bg=0x7f0200f0;
	public static final int skyblue_editpage_close=0x7f0200f1;
	public static final int skyblue_editpage_divider=0x7f0200f2;
	public static final int skyblue_editpage_image_bg=0x7f0200f3;
	public static final int skyblue_editpage_image_remove=0x7f0200f4;
	/**
	 * In each pair, the _checked id sits one above the plain one. For example,
	 * skyblue_logo_alipayshare is 0x7f0200f5 and its checked form is 0x7f0200f6. Adding 1 is only
	 * correct while no other name sorts between the two.
	 */
	public static final int skyblue_logo_alipayshare=0x7f0200f5;
	public static final int skyblue_logo_alipayshare_checked=0x7f0200f6;
	public static final int skyblue_logo_baidutieba=0x7f0200f7;
	public static final int skyblue_logo_baidutieba_checked=0x7f0200f8;
	public static final int skyblue_logo_bluetooth=0x7f0200f9;
	public static final int skyblue_logo_bluetooth_checked=0x7f0200fa;
	public static final int skyblue_logo_douban=0x7f0200fb;
	public static final int skyblue_logo_douban_checked=0x7f0200fc;
	public static final int skyblue_logo_dropbox=0x7f0200fd;
	public static final int skyblue_logo_dropbox_checked=0x7f0200fe;
	public static final int skyblue_logo_email=0x7f0200ff;
	public static final int skyblue_logo_email_checked=0x7f020100;
	public static final int skyblue_logo_evernote=0x7f020101;
	public static final int skyblue_logo_evernote_checked=0x7f020102;
	public static final int skyblue_logo_facebook=0x7f020103;
	public static final int skyblue_logo_facebook_checked=0x7f020104;
	public static final int skyblue_logo_facebookmessenger=0x7f020105;
	public static final int skyblue_logo_facebookmessenger_checked=0x7f020106;
	public static final int skyblue_logo_flickr=0x7f020107;
	public static final int skyblue_logo_flickr_checked=0x7f020108;
	public static final int skyblue_logo_foursquare=0x7f020109;
	public static final int skyblue_logo_foursquare_checked=0x7f02010a;
	public static final int skyblue_logo_googleplus=0x7f02010b;
	public static final int skyblue_logo_googleplus_checked=0x7f02010c;
	public static final int skyblue_logo_instagram=0x7f02010d;
	public static final int skyblue_logo_instagram_checked=0x7f02010e;
	public static final int skyblue_logo_instapaper=0x7f02010f;
	public static final int skyblue_logo_instapaper_checked=0x7f020110;
	public static final int skyblue_logo_kaixin=0x7f020111;
	public static final int skyblue_logo_kaixin_checked=0x7f020112;
	public static final int skyblue_logo_kakaostory=0x7f020113;
	public static final int skyblue_logo_kakaostory_checked=0x7f020114;
	public static final int skyblue_logo_kakaotalk=0x7f020115;
	public static final int skyblue_logo_kakaotalk_checked=0x7f020116;
	/**
	 * This set does not mirror the logo_ set. logo_laiwang has no plain skyblue counterpart here,
	 * only the moments variant. alipayshare and baidutieba appear only under the skyblue prefix.
	 * Building one name from the other by string can therefore miss.
	 */
	public static final int skyblue_logo_laiwangmoments=0x7f020117;
	public static final int skyblue_logo_laiwangmoments_checked=0x7f020118;
	public static final int skyblue_logo_line=0x7f020119;
	public static final int skyblue_logo_line_checked=0x7f02011a;
	public static final int skyblue_logo_linkedin=0x7f02011b;
	public static final int skyblue_logo_linkedin_checked=0x7f02011c;
	public static final int skyblue_logo_mingdao=0x7f02011d;
	public static final int skyblue_logo_mingdao_checked=0x7f02011e;
	public static final int skyblue_logo_neteasemicroblog=0x7f02011f;
	public static final int skyblue_logo_neteasemicroblog_checked=0x7f020120;
	public static final int skyblue_logo_pinterest=0x7f020121;
	public static final int skyblue_logo_pinterest_checked=0x7f020122;
	public static final int skyblue_logo_pocket=0x7f020123;
	public static final int skyblue_logo_pocket_checked=0x7f020124;
	public static final int skyblue_logo_qq=0x7f020125;
	public static final int skyblue_logo_qq_checked=0x7f020126;
	public static final int skyblue_logo_qzone=0x7f020127;
	public static final int skyblue_logo_qzone_checked=0x7f020128;
	public static final int skyblue_logo_renren=0x7f020129;
	public static final int skyblue_logo_renren_checked=0x7f02012a;
	public static final int skyblue_logo_shortmessage=0x7f02012b;
	public static final int skyblue_logo_shortmessage_checked=0x7f02012c;
	public static final int skyblue_logo_sinaweibo=0x7f02012d;
	public static final int skyblue_logo_sinaweibo_checked=0x7f02012e;
	public static final int skyblue_logo_sohumicroblog=0x7f02012f;
	public static final int skyblue_logo_sohumicroblog_checked=0x7f020130;
	public static final int skyblue_logo_sohusuishenkan=0x7f020131;
	public static final int skyblue_logo_sohusuishenkan_checked=0x7f020132;
	public static final int skyblue_logo_tencentweibo=0x7f020133;
	public static final int skyblue_logo_tencentweibo_checked=0x7f020134;
	public static final int skyblue_logo_tumblr=0x7f020135;
	public static final int skyblue_logo_tumblr_checked=0x7f020136;
	public static final int skyblue_logo_twitter=0x7f020137;
	public static final int skyblue_logo_twitter_checked=0x7f020138;
	public static final int skyblue_logo_vkontakte=0x7f020139;
	public static final int skyblue_logo_vkontakte_checked=0x7f02013a;
	public static final int skyblue_logo_wechat=0x7f02013b;
	public static final int skyblue_logo_wechat_checked=0x7f02013c;
	public static final int skyblue_logo_wechatfavorite=0x7f02013d;
	public static final int skyblue_logo_wechatfavorite_checked=0x7f02013e;
	public static final int skyblue_logo_wechatmoments=0x7f02013f;
	public static final int skyblue_logo_wechatmoments_checked=0x7f020140;
	public static final int skyblue_logo_whatsapp=0x7f020141;
	public static final int skyblue_logo_whatsapp_checked=0x7f020142;
	public static final int skyblue_logo_yixin=0x7f020143;
	public static final int skyblue_logo_yixin_checked=0x7f020144;
	public static final int skyblue_logo_yixinmoments=0x7f020145;
	public static final int skyblue_logo_yixinmoments_checked=0x7f020146;
	public static final int skyblue_logo_youdao=0x7f020147;
	public static final int skyblue_logo_youdao_checked=0x7f020148;
	/**
	 * These five entries sort after every skyblue_logo_ name because 'p' follows 'l'. They sit
	 * outside the paired logo run, so the plain/_checked pattern does not apply to them.
	 */
	public static final int skyblue_platform_checked=0x7f020149;
	public static final int skyblue_platform_checked_disabled=0x7f02014a;
	public static final int skyblue_platform_list_item=0x7f02014b;
	public static final int skyblue_platform_list_item_selected=0x7f02014c;
	public static final int skyblue_platform_list_selector=0x7f02014d;
	public static final int slider_back=0x7f02014e;
	public static final int spinner_checked=0x7f02014f;
	public static final int spinner_un_checked=0x7f020150;
	/**
	 * The ssdk_ entries form one contiguous run from 0x7f020151 to 0x7f02016c, which is 28
	 * entries. Any new name sorting between ssdk_auth and ssdk_title would shift all entries after
	 * it.
	 */
	public static final int ssdk_auth_title_back=0x7f020151;
	public static final int ssdk_back_arr=0x7f020152;
	public static final int ssdk_logo=0x7f020153;
	public static final int ssdk_oks_ptr_ptr=0x7f020154;
	public static final int ssdk_oks_shake_to_share_back=0x7f020155;
	public static final int ssdk_oks_yaoyiyao=0x7f020156;
	public static final int ssdk_recomm_back=0x7f020157;
	public static final int ssdk_recomm_btn_bg=0x7f020158;
	public static final int ssdk_recomm_def_ad_image=0x7f020159;
	public static final int ssdk_recomm_def_app_image=0x7f02015a;
	public static final int ssdk_recomm_def_app_logo=0x7f02015b;
	public static final int ssdk_recomm_def_avatar=0x7f02015c;
	public static final int ssdk_recomm_def_plat_logo=0x7f02015d;
	public static final int ssdk_recomm_download_app=0x7f02015e;
	public static final int ssdk_recomm_friends_share_msg=0x7f02015f;
	public static final int ssdk_recomm_list_item_back=0x7f020160;
	public static final int ssdk_recomm_list_item_back_bottom=0x7f020161;
	public static final int ssdk_recomm_list_item_back_top=0x7f020162;
	public static final int ssdk_recomm_list_item_mask=0x7f020163;
	public static final int ssdk_recomm_plats_less=0x7f020164;
	public static final int ssdk_recomm_plats_more=0x7f020165;
	public static final int ssdk_recomm_result_back=0x7f020166;
	/**
	 * The _cn and _en variants are separate drawables with adjacent ids, for example 0x7f020167
	 * and 0x7f020168. Nothing in this class selects between them.
	 */
	public static final int ssdk_recomm_share_fail_cn=0x7f020167;
	public static final int ssdk_recomm_share_fail_en=0x7f020168;
	public static final int ssdk_recomm_share_success_cn=0x7f020169;
	public static final int ssdk_recomm_share_success_en=0x7f02016a;
	public static final int ssdk_recomm_title_back=0x7f02016b;
	public static final int ssdk_title_div=0x7f02016c;
	public static final int start_page_img=0x7f02016d;
	public static final int t=0x7f02016e;
	public static final int tab1_item=0x7f02016f;
	public static final int tab_item1=0x7f020170;
	public static final int tab_item2=0x7f020171;
	public static final int tab_item3=0x7f020172;
	public static final int tab_item4=0x7f020173;
	public static final int tab_item5=0x7f020174;
	public static final int test=0x7f020175;
	public static final int title_back=0x7f020176;
	public static final int title_shadow=0x7f020177;
	public static final int u100=0x7f020178;
	public static final int u108=0x7f020179;
	public static final int u111=0x7f02017a;
	public static final int u48=0x7f02017b;
	public static final int u74=0x7f02017c;
	public static final int unit_door=0x7f02017d;
	public static final int unit_door_selector=0x7f02017e;
	public static final int unit_door_t=0x7f02017f;
	public static final int user_tx=0x7f020180;
	public static final int user_yj=0x7f020181;
	public static final int w_1=0x7f020182;
	/**
	 * w_10 and w_11 come before w_2 under character ordering. The eleven w_ entries span
	 * 0x7f020182 to 0x7f02018c, but w_n is not w_1 plus (n - 1) for any n from 2 upward.
	 */
	public static final int w_10=0x7f020183;
	public static final int w_11=0x7f020184;
	public static final int w_2=0x7f020185;
	public static final int w_3=0x7f020186;
	public static final int w_4=0x7f020187;
	public static final int w_5=0x7f020188;
	public static final int w_6=0x7f020189;
	public static final int w_7=0x7f02018a;
	public static final int w_8=0x7f02018b;
	public static final int w_9=0x7f02018c;
	public static final int wash=0x7f02018d;
	public static final int white_point=0x7f02018e;
	public static final int xiaoqu=0x7f02018f;
	public static final int xlistview_arrow=0x7f020190;
	public static final int xsearch_loading=0x7f020191;
	public static final int xsearch_msg_pull_arrow_down=0x7f020192;
	public static final int xuantu=0x7f020193;
	public static final int yd1=0x7f020194;
	public static final int yd2=0x7f020195;
	public static final int yd3=0x7f020196;
	public static final int yuan=0x7f020197;
	public static final int z_arrow_down=0x7f020198;
	public static final int z_arrow_up=0x7f020199;
	/**
	 * The last entry index is 0x19a, which is 410, so this class holds 411 drawables with indexes
	 * 0 through 410 and no gaps. The 16-bit entry field leaves room for up to 65536 entries of
	 * this type.
	 */
	public static final int zf=0x7f02019a;
}
