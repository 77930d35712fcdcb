package net.ixleria.comic;

public final class R {
  private R() {
  }

  public static final class bool {
    public static int com_braze_firebase_cloud_messaging_registration_enabled=0x7f050002;

    public static int com_braze_handle_push_deep_links_automatically=0x7f050003;

    private bool() {
    }
  }

  public static final class color {
    public static int aogColorOnPrimary=0x7f06002d;

    public static int aogColorPrimary=0x7f06002e;

    public static int aogColorPrimaryVariant=0x7f06002f;

    public static int app_bg=0x7f06006e;

    public static int black=0x7f060078;

    public static int com_braze_default_notification_accent_color=0x7f0600a7;

    public static int manta_purple_01=0x7f0603ae;

    public static int navigation_bar_bg=0x7f060499;

    public static int white=0x7f0604e1;

    private color() {
    }
  }

  public static final class drawable {
    public static int com_braze_push_small_notification_icon=0x7f0800b3;

    public static int ic_notification=0x7f08014f;

    public static int mobile_viewer_pattern=0x7f0801c4;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon=0x7f0801eb;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask=0x7f0801ec;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon=0x7f0801ed;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon=0x7f0801ee;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon=0x7f0801ef;

    public static int src_assets_icons_202303_badgevideo_17x17=0x7f080209;

    public static int src_assets_icons_202303_download_36x36=0x7f08020a;

    public static int src_assets_icons_202303_exclamationgray_12x12=0x7f08020b;

    public static int src_assets_icons_202308_arrowleftwhite_36x36=0x7f08020c;

    public static int src_assets_icons_202308_bottomleft1_20x20=0x7f08020d;

    public static int src_assets_icons_202308_checkboxgreen_56x56=0x7f08020e;

    public static int src_assets_icons_202308_paginationguideleft_76x76=0x7f08020f;

    public static int src_assets_icons_202308_paginationguideright_76x76=0x7f080210;

    public static int src_assets_icons_202308_scrollguide_48x48=0x7f080211;

    public static int src_assets_icons_arrowdown_10x10=0x7f080212;

    public static int src_assets_icons_arrowdown_12x10=0x7f080213;

    public static int src_assets_icons_arrowdown_8x8=0x7f080214;

    public static int src_assets_icons_arrowright_10x10=0x7f080215;

    public static int src_assets_icons_arrowright_12x12=0x7f080216;

    public static int src_assets_icons_arrowright_12x20=0x7f080217;

    public static int src_assets_icons_arrowright_8x12=0x7f080218;

    public static int src_assets_icons_arrowrightgray_24x24=0x7f080219;

    public static int src_assets_icons_arrowrightwhite_10x10=0x7f08021a;

    public static int src_assets_icons_arrowup_10x10=0x7f08021b;

    public static int src_assets_icons_bannergem_32x32=0x7f08021c;

    public static int src_assets_icons_bm_arrowrightpurple_7x12=0x7f08021d;

    public static int src_assets_icons_chevronright_12x12=0x7f08021e;

    public static int src_assets_icons_close5_16x16=0x7f08021f;

    public static int src_assets_icons_closegrey_16x16=0x7f080220;

    public static int src_assets_icons_coachedge_12x10=0x7f080221;

    public static int src_assets_icons_coachedgewhite_12x10=0x7f080222;

    public static int src_assets_icons_coin_gem_10x10=0x7f080223;

    public static int src_assets_icons_coin_membershipcoin_16x16=0x7f080224;

    public static int src_assets_icons_completed_20x20=0x7f080225;

    public static int src_assets_icons_delete_36x36=0x7f080226;

    public static int src_assets_icons_dotred_2x2=0x7f080227;

    public static int src_assets_icons_encourage_bingenow_70x18=0x7f080228;

    public static int src_assets_icons_encourage_bingenowes_91x18=0x7f080229;

    public static int src_assets_icons_freepass_14x14=0x7f08022a;

    public static int src_assets_icons_freepass_16x16=0x7f08022b;

    public static int src_assets_icons_group1_scrollguide=0x7f08022c;

    public static int src_assets_icons_group1_scrollguidehorizontal=0x7f08022d;

    public static int src_assets_icons_group1_scrollguidehorizontalinvert=0x7f08022e;

    public static int src_assets_icons_headerprofileicon=0x7f08022f;

    public static int src_assets_icons_iconcheckboxnotselectable_24x24=0x7f080230;

    public static int src_assets_icons_iconfail_20x20=0x7f080231;

    public static int src_assets_icons_iconwaiting_26x26=0x7f080232;

    public static int src_assets_icons_info13x13=0x7f080233;

    public static int src_assets_icons_info20x20=0x7f080234;

    public static int src_assets_icons_infogray_13x13=0x7f080235;

    public static int src_assets_icons_infogray_15x15=0x7f080236;

    public static int src_assets_icons_labs_dot3vertical_24x24=0x7f080237;

    public static int src_assets_icons_labs_floating52x52=0x7f080238;

    public static int src_assets_icons_labs_iconcomment_24x24=0x7f080239;

    public static int src_assets_icons_labs_iconprofile01=0x7f08023a;

    public static int src_assets_icons_labs_iconprofile02=0x7f08023b;

    public static int src_assets_icons_labs_iconprofile03=0x7f08023c;

    public static int src_assets_icons_labs_iconprofile04=0x7f08023d;

    public static int src_assets_icons_labs_iconprofile05=0x7f08023e;

    public static int src_assets_icons_labs_iconprofile06=0x7f08023f;

    public static int src_assets_icons_labs_iconprofile07=0x7f080240;

    public static int src_assets_icons_labs_iconprofile08=0x7f080241;

    public static int src_assets_icons_labs_iconprofile09=0x7f080242;

    public static int src_assets_icons_labs_iconprofile10=0x7f080243;

    public static int src_assets_icons_labs_iconprofile11=0x7f080244;

    public static int src_assets_icons_labs_iconprofile12=0x7f080245;

    public static int src_assets_icons_labs_iconprofile13=0x7f080246;

    public static int src_assets_icons_labs_iconprofile14=0x7f080247;

    public static int src_assets_icons_labs_iconprofile15=0x7f080248;

    public static int src_assets_icons_labs_iconprofile16=0x7f080249;

    public static int src_assets_icons_labs_iconprofile17=0x7f08024a;

    public static int src_assets_icons_labs_iconprofile18=0x7f08024b;

    public static int src_assets_icons_labs_iconprofile19=0x7f08024c;

    public static int src_assets_icons_labs_iconprofile20=0x7f08024d;

    public static int src_assets_icons_labs_iconprofile21=0x7f08024e;

    public static int src_assets_icons_labs_iconprofile22=0x7f08024f;

    public static int src_assets_icons_labs_iconprofile23=0x7f080250;

    public static int src_assets_icons_labs_iconprofile24=0x7f080251;

    public static int src_assets_icons_labs_iconprofile25=0x7f080252;

    public static int src_assets_icons_labs_iconprofile26=0x7f080253;

    public static int src_assets_icons_labs_iconprofile27=0x7f080254;

    public static int src_assets_icons_labs_iconprofile28=0x7f080255;

    public static int src_assets_icons_labs_iconprofile29=0x7f080256;

    public static int src_assets_icons_labs_iconprofile30=0x7f080257;

    public static int src_assets_icons_labs_iconprofile31=0x7f080258;

    public static int src_assets_icons_labs_iconprofile32=0x7f080259;

    public static int src_assets_icons_labs_iconprofile33=0x7f08025a;

    public static int src_assets_icons_labs_iconprofile34=0x7f08025b;

    public static int src_assets_icons_labs_iconprofile35=0x7f08025c;

    public static int src_assets_icons_labs_iconup1_24x24=0x7f08025d;

    public static int src_assets_icons_labs_iconup2_24x24=0x7f08025e;

    public static int src_assets_icons_labs_labsitemicon2_20x20=0x7f08025f;

    public static int src_assets_icons_labs_labsitemicon_20x20=0x7f080260;

    public static int src_assets_icons_lockfreepasspurple_20x20=0x7f080261;

    public static int src_assets_icons_login_apple2_21x21=0x7f080262;

    public static int src_assets_icons_login_btnapple1=0x7f080263;

    public static int src_assets_icons_login_btnfacebook1=0x7f080264;

    public static int src_assets_icons_login_btngoogle1=0x7f080265;

    public static int src_assets_icons_login_facebook2_21x21=0x7f080266;

    public static int src_assets_icons_login_google2_21x21=0x7f080267;

    public static int src_assets_icons_maintenancecone=0x7f080268;

    public static int src_assets_icons_manta_logo_84x20=0x7f080269;

    public static int src_assets_icons_mantalogo1_90x23=0x7f08026a;

    public static int src_assets_icons_mantalogo_78x20=0x7f08026b;

    public static int src_assets_icons_mature_12x12=0x7f08026c;

    public static int src_assets_icons_mature_14x14=0x7f08026d;

    public static int src_assets_icons_membership_gem3d_52x48=0x7f08026e;

    public static int src_assets_icons_membership_gemmonogray_16x16=0x7f08026f;

    public static int src_assets_icons_membership_icchevrondoubledownwhite_16x16=0x7f080270;

    public static int src_assets_icons_membership_icchevronrightpink300_12x12=0x7f080271;

    public static int src_assets_icons_membership_icchevronrightwhite_16x16=0x7f080272;

    public static int src_assets_icons_membership_infinity3d_52x48=0x7f080273;

    public static int src_assets_icons_membership_infinitymonogray_16x16=0x7f080274;

    public static int src_assets_icons_membership_logomembership_90x20=0x7f080275;

    public static int src_assets_icons_membership_logopremium_70x20=0x7f080276;

    public static int src_assets_icons_membership_logostandard_76_20=0x7f080277;

    public static int src_assets_icons_membership_membershipbadge_106x24=0x7f080278;

    public static int src_assets_icons_membership_membershipplanet_120x120=0x7f080279;

    public static int src_assets_icons_membership_membershipplanet_300x300=0x7f08027a;

    public static int src_assets_icons_membership_membershipplanet_84x84=0x7f08027b;

    public static int src_assets_icons_membership_unlimitedfolder_120x88=0x7f08027c;

    public static int src_assets_icons_mlogopink_16x16=0x7f08027d;

    public static int src_assets_icons_mlogopink_24x24=0x7f08027e;

    public static int src_assets_icons_mlogopurple_24x24=0x7f08027f;

    public static int src_assets_icons_myhighlights_arrowbottom_7x7=0x7f080280;

    public static int src_assets_icons_myhighlights_checkbasic_24x24=0x7f080281;

    public static int src_assets_icons_myhighlights_delete_40x40=0x7f080282;

    public static int src_assets_icons_myhighlights_highlightslist_36x362=0x7f080283;

    public static int src_assets_icons_myhighlights_instagram_56x56=0x7f080284;

    public static int src_assets_icons_myhighlights_link_56x56=0x7f080285;

    public static int src_assets_icons_myhighlights_logo_70x18=0x7f080286;

    public static int src_assets_icons_myhighlights_memo_36x36=0x7f080287;

    public static int src_assets_icons_myhighlights_other_56x56=0x7f080288;

    public static int src_assets_icons_myhighlights_save_56x56=0x7f080289;

    public static int src_assets_icons_myhighlights_share_36x36=0x7f08028a;

    public static int src_assets_icons_myhighlights_share_40x40=0x7f08028b;

    public static int src_assets_icons_myhighlights_x_56x56=0x7f08028c;

    public static int src_assets_icons_number_rank_no_0=0x7f08028d;

    public static int src_assets_icons_number_rank_no_1=0x7f08028e;

    public static int src_assets_icons_number_rank_no_2=0x7f08028f;

    public static int src_assets_icons_number_rank_no_3=0x7f080290;

    public static int src_assets_icons_number_rank_no_4=0x7f080291;

    public static int src_assets_icons_number_rank_no_5=0x7f080292;

    public static int src_assets_icons_number_rank_no_6=0x7f080293;

    public static int src_assets_icons_number_rank_no_7=0x7f080294;

    public static int src_assets_icons_number_rank_no_8=0x7f080295;

    public static int src_assets_icons_number_rank_no_9=0x7f080296;

    public static int src_assets_icons_pagination_slash_4x14=0x7f080297;

    public static int src_assets_icons_percent_6x6=0x7f080298;

    public static int src_assets_icons_plusmark_12x12=0x7f080299;

    public static int src_assets_icons_ppgem_24x24=0x7f08029a;

    public static int src_assets_icons_premiumplan_arrowup_12x12=0x7f08029b;

    public static int src_assets_icons_premiumplan_graycheck_16x16=0x7f08029c;

    public static int src_assets_icons_premiumplan_pinkcheck_16x16=0x7f08029d;

    public static int src_assets_icons_premiumplan_premiumlogo_78x18=0x7f08029e;

    public static int src_assets_icons_profileicon_28x28=0x7f08029f;

    public static int src_assets_icons_rankingarrowdown_8x12=0x7f0802a0;

    public static int src_assets_icons_rankingarrowup_8x12=0x7f0802a1;

    public static int src_assets_icons_rate_fingerdown1_36x36=0x7f0802a2;

    public static int src_assets_icons_rate_fingerdown2_36x36=0x7f0802a3;

    public static int src_assets_icons_rate_fingerup1_36x36=0x7f0802a4;

    public static int src_assets_icons_rate_fingerup2_36x36=0x7f0802a5;

    public static int src_assets_icons_refresh20x20=0x7f0802a6;

    public static int src_assets_icons_retry_36x36=0x7f0802a7;

    public static int src_assets_icons_searchicon_28x28=0x7f0802a8;

    public static int src_assets_icons_selectactive_24x24=0x7f0802a9;

    public static int src_assets_icons_selectinactive_24x24=0x7f0802aa;

    public static int src_assets_icons_serieshome_36x36=0x7f0802ab;

    public static int src_assets_icons_snsdiscord_38x38=0x7f0802ac;

    public static int src_assets_icons_snsinstagram_38x38=0x7f0802ad;

    public static int src_assets_icons_snstiktok_38x38=0x7f0802ae;

    public static int src_assets_icons_snsx_38x38=0x7f0802af;

    public static int src_assets_icons_snsyoutube_38x38=0x7f0802b0;

    public static int src_assets_icons_subscription_gem_14x14=0x7f0802b1;

    public static int src_assets_icons_subscription_subs_14x14=0x7f0802b2;

    public static int src_assets_icons_subscription_subspp_44x44=0x7f0802b3;

    public static int src_assets_icons_subscription_subsst_44x44=0x7f0802b4;

    public static int src_assets_icons_unlimitedbadgeback_47x16=0x7f0802b5;

    public static int src_assets_icons_unlimitedbadgelogo_52x9=0x7f0802b6;

    public static int src_assets_icons_wifi48x48=0x7f0802b7;

    public static int src_assets_images_arrowdownunderbar_48x48=0x7f0802b8;

    public static int src_assets_images_arrowleftcircle_36x36=0x7f0802b9;

    public static int src_assets_images_arrowrightcircle_36x36=0x7f0802ba;

    public static int src_assets_images_bell_48x48=0x7f0802bb;

    public static int src_assets_images_blockuserbadge_64x64=0x7f0802bc;

    public static int src_assets_images_bm_universeright_110x52=0x7f0802bd;

    public static int src_assets_images_bookchecked_48x48=0x7f0802be;

    public static int src_assets_images_bookset_12x12=0x7f0802bf;

    public static int src_assets_images_btnminus1_28x28=0x7f0802c0;

    public static int src_assets_images_btnplus1_28x28=0x7f0802c1;

    public static int src_assets_images_checkbadge_64x64=0x7f0802c2;

    public static int src_assets_images_coin_gem_112x118=0x7f0802c3;

    public static int src_assets_images_collectiblessymbol_118x71=0x7f0802c4;

    public static int src_assets_images_collectionbgunlimited_375x578=0x7f0802c5;

    public static int src_assets_images_collectionbgunlimitedtablet_1240x362=0x7f0802c6;

    public static int src_assets_images_comic_controltopleftedge_20x20=0x7f0802c7;

    public static int src_assets_images_comic_previewviewertopleft_16x16=0x7f0802c8;

    public static int src_assets_images_discouragecancelsubscription_completed=0x7f0802c9;

    public static int src_assets_images_discouragecancelsubscription_enjoymanta=0x7f0802ca;

    public static int src_assets_images_discouragecancelsubscription_exclusive01=0x7f0802cb;

    public static int src_assets_images_discouragecancelsubscription_exclusive02=0x7f0802cc;

    public static int src_assets_images_discouragecancelsubscription_exclusive03=0x7f0802cd;

    public static int src_assets_images_discouragecancelsubscription_exclusive04=0x7f0802ce;

    public static int src_assets_images_discouragecancelsubscription_exclusive05=0x7f0802cf;

    public static int src_assets_images_discouragecancelsubscription_exclusive06=0x7f0802d0;

    public static int src_assets_images_discouragecancelsubscription_exclusive07=0x7f0802d1;

    public static int src_assets_images_discouragecancelsubscription_exclusive08=0x7f0802d2;

    public static int src_assets_images_discouragecancelsubscription_exclusive09=0x7f0802d3;

    public static int src_assets_images_discouragecancelsubscription_exclusive10=0x7f0802d4;

    public static int src_assets_images_discouragecancelsubscription_exclusive11=0x7f0802d5;

    public static int src_assets_images_earngemsepisodelistdeafault_20x20=0x7f0802d6;

    public static int src_assets_images_freepass3d_20x20=0x7f0802d7;

    public static int src_assets_images_freepass3d_24x24=0x7f0802d8;

    public static int src_assets_images_gem3dgray_12x12=0x7f0802d9;

    public static int src_assets_images_gem3dpink_16x16=0x7f0802da;

    public static int src_assets_images_gem3dpurple_16x16=0x7f0802db;

    public static int src_assets_images_gem3dpurple_20x20=0x7f0802dc;

    public static int src_assets_images_gem3dpurple_84x84=0x7f0802dd;

    public static int src_assets_images_gemdiscount3d_88x72=0x7f0802de;

    public static int src_assets_images_gemrefill3d_88x72=0x7f0802df;

    public static int src_assets_images_globewarningsign_64x64=0x7f0802e0;

    public static int src_assets_images_icarrowccw_16x16=0x7f0802e1;

    public static int src_assets_images_icarrowdownunderbar_28x28=0x7f0802e2;

    public static int src_assets_images_icarrowright_16x16=0x7f0802e3;

    public static int src_assets_images_icarrowright_20x20=0x7f0802e4;

    public static int src_assets_images_icarrowsort_16x16=0x7f0802e5;

    public static int src_assets_images_icarrowsortnewest_16x16=0x7f0802e6;

    public static int src_assets_images_icarrowsortoldest_16x16=0x7f0802e7;

    public static int src_assets_images_icatoz_24x24=0x7f0802e8;

    public static int src_assets_images_icbell_24x24=0x7f0802e9;

    public static int src_assets_images_icbell_28x28=0x7f0802ea;

    public static int src_assets_images_icbellfill_24x24=0x7f0802eb;

    public static int src_assets_images_icbellfill_28x28=0x7f0802ec;

    public static int src_assets_images_icbook_20x20=0x7f0802ed;

    public static int src_assets_images_icboxupperbar_28x28=0x7f0802ee;

    public static int src_assets_images_icboxupperbarfill_28x28=0x7f0802ef;

    public static int src_assets_images_iccalendarnewfill_20x20=0x7f0802f0;

    public static int src_assets_images_iccapture_20x20=0x7f0802f1;

    public static int src_assets_images_iccautioncircle_12x12=0x7f0802f2;

    public static int src_assets_images_iccautioncircletextalert_12x12=0x7f0802f3;

    public static int src_assets_images_iccheckmark_12x12=0x7f0802f4;

    public static int src_assets_images_iccheckmark_16x16=0x7f0802f5;

    public static int src_assets_images_iccheckmark_24x24=0x7f0802f6;

    public static int src_assets_images_iccheckmark_28x28=0x7f0802f7;

    public static int src_assets_images_icchevrondown_12x12=0x7f0802f8;

    public static int src_assets_images_icchevrondown_16x16=0x7f0802f9;

    public static int src_assets_images_icchevronleft_20x20=0x7f0802fa;

    public static int src_assets_images_icchevronleft_28x28=0x7f0802fb;

    public static int src_assets_images_icchevronright_12x12=0x7f0802fc;

    public static int src_assets_images_icchevronright_16x16=0x7f0802fd;

    public static int src_assets_images_icchevronright_20x20=0x7f0802fe;

    public static int src_assets_images_icchevronrightwhite_16x16=0x7f0802ff;

    public static int src_assets_images_icchevronup_12x12=0x7f080300;

    public static int src_assets_images_icchevronup_16x16=0x7f080301;

    public static int src_assets_images_icclockcircle_12x12=0x7f080302;

    public static int src_assets_images_icclockcirclefill_20x20=0x7f080303;

    public static int src_assets_images_icclose_12x12=0x7f080304;

    public static int src_assets_images_icclose_16x16=0x7f080305;

    public static int src_assets_images_icclose_28x28=0x7f080306;

    public static int src_assets_images_icclosecirclefill_20x20=0x7f080307;

    public static int src_assets_images_iccompass_20x20=0x7f080308;

    public static int src_assets_images_icdocumentballoon_20x20=0x7f080309;

    public static int src_assets_images_icdocumentsetting_20x20=0x7f08030a;

    public static int src_assets_images_icdocumentsetting_20x202=0x7f08030b;

    public static int src_assets_images_icfilter_16x16=0x7f08030c;

    public static int src_assets_images_ichome28x28=0x7f08030d;

    public static int src_assets_images_ichomefill_28x28=0x7f08030e;

    public static int src_assets_images_icimageboxsplit_20x20=0x7f08030f;

    public static int src_assets_images_icimageboxunderbar_28x28=0x7f080310;

    public static int src_assets_images_icinfocircle_16x16=0x7f080311;

    public static int src_assets_images_icinfocirclefill_16x16=0x7f080312;

    public static int src_assets_images_icmegaphonefill_16x16=0x7f080313;

    public static int src_assets_images_icmenulines_20x20=0x7f080314;

    public static int src_assets_images_icmooncircle_24x24=0x7f080315;

    public static int src_assets_images_icnewmark_24x24=0x7f080316;

    public static int src_assets_images_icnword_12x12=0x7f080317;

    public static int src_assets_images_icpercentwavycircle_28x28=0x7f080318;

    public static int src_assets_images_icpercentwavycirclefill_16x16=0x7f080319;

    public static int src_assets_images_icpercentwavycirclefill_28x28=0x7f08031a;

    public static int src_assets_images_icpersoncircle_28x28=0x7f08031b;

    public static int src_assets_images_icplusmark_24x24=0x7f08031c;

    public static int src_assets_images_icplusmark_28x28=0x7f08031d;

    public static int src_assets_images_icplusmark_9x9=0x7f08031e;

    public static int src_assets_images_icsearch_12x12=0x7f08031f;

    public static int src_assets_images_icsearch_28x28=0x7f080320;

    public static int src_assets_images_icsquarearrowout_28x28=0x7f080321;

    public static int src_assets_images_icstar_24x24=0x7f080322;

    public static int src_assets_images_icstartwinkle_24x24=0x7f080323;

    public static int src_assets_images_icsun_24x24=0x7f080324;

    public static int src_assets_images_icsunshade_24x24=0x7f080325;

    public static int src_assets_images_icthumbdown_24x24=0x7f080326;

    public static int src_assets_images_icthumbdown_28x28=0x7f080327;

    public static int src_assets_images_icthumbdownfill_24x24=0x7f080328;

    public static int src_assets_images_icthumbdownfill_28x28=0x7f080329;

    public static int src_assets_images_icthumbup_24x24=0x7f08032a;

    public static int src_assets_images_icthumbup_28x28=0x7f08032b;

    public static int src_assets_images_icthumbupfill_24x24=0x7f08032c;

    public static int src_assets_images_icthumbupfill_28x28=0x7f08032d;

    public static int src_assets_images_icztoa_24x24=0x7f08032e;

    public static int src_assets_images_imageboxplus_48x48=0x7f08032f;

    public static int src_assets_images_imageboxsplit_48x48=0x7f080330;

    public static int src_assets_images_img_liftan_goodbye=0x7f080331;

    public static int src_assets_images_img_riftan_goodbye_es=0x7f080332;

    public static int src_assets_images_img_riftan_goodbye_fr=0x7f080333;

    public static int src_assets_images_imgfreepassdefault_20x20=0x7f080334;

    public static int src_assets_images_imgfreepassdisable_20x20=0x7f080335;

    public static int src_assets_images_imgmantalogo_122x118=0x7f080336;

    public static int src_assets_images_infinitymonopink_16x16=0x7f080337;

    public static int src_assets_images_labs_boardcard_63x40=0x7f080338;

    public static int src_assets_images_labs_mantalabs_1194x220=0x7f080339;

    public static int src_assets_images_labs_mantalabs_159x29=0x7f08033a;

    public static int src_assets_images_leafleft_12x20=0x7f08033b;

    public static int src_assets_images_leafright_12x20=0x7f08033c;

    public static int src_assets_images_loginlogomanta_134x32=0x7f08033d;

    public static int src_assets_images_manta_logo=0x7f08033e;

    public static int src_assets_images_mantaempty_24x24=0x7f08033f;

    public static int src_assets_images_mantamembershipplanet_204x204=0x7f080340;

    public static int src_assets_images_mantawordmark_78x20=0x7f080341;

    public static int src_assets_images_membershipbenefitmonoblue_119x16=0x7f080342;

    public static int src_assets_images_membershipbenefitmonopink_119x16=0x7f080343;

    public static int src_assets_images_membershipplanet3dmono_28x28=0x7f080344;

    public static int src_assets_images_membershipplanet3dpink_28x28=0x7f080345;

    public static int src_assets_images_membershipplanet3dpurple_28x28=0x7f080346;

    public static int src_assets_images_novelcollectionbackground_375x375=0x7f080347;

    public static int src_assets_images_novelcollectiontitle_259x96=0x7f080348;

    public static int src_assets_images_personcirclechecked_48x48=0x7f080349;

    public static int src_assets_images_planet_86x86=0x7f08034a;

    public static int src_assets_images_pluscircle_48x48=0x7f08034b;

    public static int src_assets_images_pointerleft_8x12=0x7f08034c;

    public static int src_assets_images_popup_notificationblender_72x72=0x7f08034d;

    public static int src_assets_images_popup_promocodecompleted202408_250x188=0x7f08034e;

    public static int src_assets_images_popup_promocodecompleted_250x144=0x7f08034f;

    public static int src_assets_images_ppeseriespictures01=0x7f080350;

    public static int src_assets_images_ppeseriespictures02=0x7f080351;

    public static int src_assets_images_ppeseriespictures03=0x7f080352;

    public static int src_assets_images_ppgembg210x242=0x7f080353;

    public static int src_assets_images_ppgemblur201x201=0x7f080354;

    public static int src_assets_images_premiumplan_arrow_46x46=0x7f080355;

    public static int src_assets_images_premiumplan_badgegem_55x23=0x7f080356;

    public static int src_assets_images_premiumplan_badgesubs_104x23=0x7f080357;

    public static int src_assets_images_premiumplan_beautygem_343x200=0x7f080358;

    public static int src_assets_images_premiumplan_gem_130x72=0x7f080359;

    public static int src_assets_images_premiumplan_leftgem_90x76=0x7f08035a;

    public static int src_assets_images_premiumplan_rightgem_90x76=0x7f08035b;

    public static int src_assets_images_premiumplan_stories_343x200=0x7f08035c;

    public static int src_assets_images_premiumtypepink_54x20=0x7f08035d;

    public static int src_assets_images_questionsearch_48x48=0x7f08035e;

    public static int src_assets_images_seriespictures01=0x7f08035f;

    public static int src_assets_images_seriespictures02=0x7f080360;

    public static int src_assets_images_seriespictures03=0x7f080361;

    public static int src_assets_images_seriespicturesvertical0=0x7f080362;

    public static int src_assets_images_seriespicturesvertical1=0x7f080363;

    public static int src_assets_images_seriespicturesvertical2=0x7f080364;

    public static int src_assets_images_seriespicturesvertical3=0x7f080365;

    public static int src_assets_images_seriespicturesvertical4=0x7f080366;

    public static int src_assets_images_sheildmantasymbol_112x112=0x7f080367;

    public static int src_assets_images_siren3d_72x72=0x7f080368;

    public static int src_assets_images_slash_4x9=0x7f080369;

    public static int src_assets_images_sparkleballoon3d_72x72=0x7f08036a;

    public static int src_assets_images_splash_symbol_90x87=0x7f08036b;

    public static int src_assets_images_standardtypeblue_56x20=0x7f08036c;

    public static int src_assets_images_stararea_747x52=0x7f08036d;

    public static int src_assets_images_switchplan_dash=0x7f08036e;

    public static int src_assets_images_tabnavcalendarunlimited_47x8=0x7f08036f;

    public static int src_assets_images_themecurationpatternleft_346x264=0x7f080370;

    public static int src_assets_images_themecurationpatternright_346x264=0x7f080371;

    public static int src_assets_images_twogems3d_220x168=0x7f080372;

    public static int src_assets_images_universeleft_140x160=0x7f080373;

    public static int src_assets_images_universeright_140x160=0x7f080374;

    public static int src_assets_images_unlimitedfolder_24x24=0x7f080375;

    public static int src_assets_images_unlimitedfolderflare3d_112x100=0x7f080376;

    public static int src_assets_images_unlimitedfolderflare3d_88x72=0x7f080377;

    public static int src_assets_images_unlockblender_120x120=0x7f080378;

    public static int src_assets_images_viewerpagination1_32x24=0x7f080379;

    public static int src_assets_images_viewerpagination2_32x24=0x7f08037a;

    public static int src_assets_images_viewerscroll1_24x32=0x7f08037b;

    public static int src_assets_images_viewerscroll2_24x32=0x7f08037c;

    public static int tablet_viewer_pattern=0x7f08037d;

    private drawable() {
    }
  }

  public static final class integer {
    public static int react_native_dev_server_port=0x7f0b004d;

    private integer() {
    }
  }

  public static final class mipmap {
    public static int bg=0x7f0f0000;

    public static int ic_launcher=0x7f0f0001;

    public static int ic_launcher_background=0x7f0f0002;

    public static int ic_launcher_foreground=0x7f0f0003;

    public static int ic_launcher_mega_sale_2026=0x7f0f0004;

    public static int ic_launcher_mega_sale_2026_background=0x7f0f0005;

    public static int ic_launcher_mega_sale_2026_foreground=0x7f0f0006;

    public static int ic_launcher_mega_sale_2026_monochrome=0x7f0f0007;

    public static int ic_launcher_mega_sale_2026_round=0x7f0f0008;

    public static int ic_launcher_round=0x7f0f0009;

    public static int manta_logo=0x7f0f000a;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int keep=0x7f110004;

    private raw() {
    }
  }

  public static final class string {
    public static int VELLEZO_PUB_ID=0x7f120000;

    public static int AMPLITUDE_API_KEY=0x7f120001;

    public static int BASE_URL=0x7f120002;

    public static int BUILD_ENV=0x7f120003;

    public static int ENV=0x7f120004;

    public static int FACEBOOK_APP_ID=0x7f120005;

    public static int MANTA_STATS_URL=0x7f120006;

    public static int SENTRY_DSN=0x7f120007;

    public static int SENTRY_ENV=0x7f120008;

    public static int TRACKING_THIRD_PARTY=0x7f120009;

    public static int airbridgeAppName=0x7f120025;

    public static int airbridgeSdkToken=0x7f120026;

    public static int app_name=0x7f12005b;

    public static int com_braze_api_key=0x7f120094;

    public static int com_braze_custom_endpoint=0x7f120095;

    public static int com_braze_firebase_cloud_messaging_sender_id=0x7f120099;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f120093;

    public static int facebook_app_id=0x7f12012f;

    public static int facebook_client_token=0x7f120130;

    public static int firebase_database_url=0x7f120132;

    public static int gcm_defaultSenderId=0x7f120134;

    public static int google_api_key=0x7f120135;

    public static int google_app_id=0x7f120136;

    public static int google_crash_reporting_api_key=0x7f120137;

    public static int google_storage_bucket=0x7f120138;

    public static int project_id=0x7f1201c5;

    public static int react_native_dev_server_ip=0x7f1201c9;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme=0x7f130023;

    private style() {
    }
  }

  public static final class xml {
    public static int custom_backup_rules=0x7f150002;

    public static int data_extraction_rules=0x7f150003;

    private xml() {
    }
  }
}
