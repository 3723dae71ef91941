/*
 * Maps each drawable resource name to the 32-bit ID that the Android resource system uses to find
 * it. The IDs are public static final int constants in a final class that cannot be instantiated.
 * Every value shares the top byte 0x7f, the package byte, and the next byte 0x08, the type byte
 * for these drawables, so only the low 16 bits, the entry index, differ between fields. The fields
 * are sorted by name in byte order, and the entry index rises by exactly one from each field to
 * the next, from 0x0006 to 0x015b. Callers read the constants statically and pass them to resource
 * lookups; the class holds no state and runs no code.
 */
package com.dravetix.navigation.map.lite;

public final class R$drawable {
  /**
   * Decodes as package byte 0x7f, type byte 0x08 and entry 0x0006, which is 6. The field holds
   * that ID, not an image. Because it is a compile-time constant, the Java compiler copies
   * 0x7f080006 into every class that reads it, so a changed value reaches those callers only after
   * they are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  public static final int abc_action_bar_item_background_material = 0x7f080007;

  public static final int abc_btn_borderless_material = 0x7f080008;

  public static final int abc_btn_check_material = 0x7f080009;

  /**
   * Entry 0x000a is 10. This is the fifth field, and 6 plus the four fields before it gives 10,
   * which shows how the entry index follows position in the sorted list.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

  public static final int abc_btn_colored_material = 0x7f08000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

  public static final int abc_btn_radio_material = 0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

  /**
   * Read the entry as hex: 0x11 is 17, not 11. That matches its place as the twelfth field,
   * because 6 plus 11 earlier fields gives 17.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

  public static final int abc_cab_background_internal_bg = 0x7f080013;

  public static final int abc_cab_background_top_material = 0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

  public static final int abc_control_background_material = 0x7f080016;

  public static final int abc_dialog_material_background = 0x7f080017;

  public static final int abc_edit_text_material = 0x7f080018;

  public static final int abc_ic_ab_back_material = 0x7f080019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

  public static final int abc_ic_clear_material = 0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

  public static final int abc_ic_go_search_api_material = 0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_menu_overflow_material = 0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_search_api_material = 0x7f080024;

  public static final int abc_ic_star_black_16dp = 0x7f080025;

  public static final int abc_ic_star_black_36dp = 0x7f080026;

  public static final int abc_ic_star_black_48dp = 0x7f080027;

  public static final int abc_ic_star_half_black_16dp = 0x7f080028;

  public static final int abc_ic_star_half_black_36dp = 0x7f080029;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

  public static final int abc_ic_voice_search_api_material = 0x7f08002b;

  /**
   * Entry 0x002c is 44, so this is the 39th field (44 minus 6 is 38 fields before it). The _dark
   * and _light pairs get adjacent IDs because dark sorts before light.
   */
  public static final int abc_item_background_holo_dark = 0x7f08002c;

  public static final int abc_item_background_holo_light = 0x7f08002d;

  public static final int abc_list_divider_material = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  /**
   * Entry 0x0059 is 89, the 84th field. It is the last name with this prefix, so the next name in
   * byte order, aliy_pay, takes 0x005a.
   */
  public static final int abc_vector_test = 0x7f080059;

  public static final int aliy_pay = 0x7f08005a;

  public static final int amap_bus = 0x7f08005b;

  public static final int amap_end = 0x7f08005c;

  public static final int amap_ride = 0x7f08005d;

  public static final int amap_start = 0x7f08005e;

  public static final int amap_through = 0x7f08005f;

  /**
   * Entry 0x0060 is 96. Hide sorts before show, so this ID is one below that of avd_show_password,
   * 0x7f080061.
   */
  public static final int avd_hide_password = 0x7f080060;

  public static final int avd_show_password = 0x7f080061;

  public static final int background_circle = 0x7f080062;

  public static final int blue_selector = 0x7f080063;

  public static final int bmskin_icon_home_route_normal_new = 0x7f080064;

  public static final int bmskin_icon_home_route_pressed = 0x7f080065;

  public static final int bottom_bus_icon = 0x7f080066;

  public static final int bottom_bus_icon_bg = 0x7f080067;

  public static final int bottom_car_icon = 0x7f080068;

  public static final int bottom_car_icon_bg = 0x7f080069;

  public static final int bottom_hotel_icon = 0x7f08006a;

  public static final int bottom_icon_green_bg = 0x7f08006b;

  public static final int bottom_icon_purple_bg = 0x7f08006c;

  public static final int bottom_petrol_icon = 0x7f08006d;

  public static final int bottom_walk_icon = 0x7f08006e;

  public static final int btn_share_selector = 0x7f08006f;

  public static final int bus = 0x7f080070;

  public static final int button_click_background = 0x7f080071;

  public static final int button_click_background_night = 0x7f080072;

  public static final int car = 0x7f080073;

  public static final int check_selector = 0x7f080074;

  public static final int dashang_icon = 0x7f080075;

  /**
   * Entry 0x0076 is 118. Subtracting the first ID, 0x7f080006, from this one leaves 0x70, which is
   * 112, so 112 fields come before this one.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080076;

  public static final int design_fab_background = 0x7f080077;

  public static final int design_ic_visibility = 0x7f080078;

  public static final int design_ic_visibility_off = 0x7f080079;

  public static final int design_password_eye = 0x7f08007a;

  public static final int design_snackbar_background = 0x7f08007b;

  public static final int dialog_bg = 0x7f08007c;

  public static final int ditu_xuandian = 0x7f08007d;

  public static final int edittext_bg = 0x7f08007e;

  public static final int favorite_icon = 0x7f08007f;

  public static final int favorite_selector = 0x7f080080;

  public static final int fenxiang_n = 0x7f080081;

  public static final int fenxiang_s = 0x7f080082;

  public static final int foot_bendi_selector = 0x7f080083;

  public static final int foot_icon1 = 0x7f080084;

  public static final int foot_icon1n = 0x7f080085;

  public static final int foot_icon2 = 0x7f080086;

  public static final int foot_icon2n = 0x7f080087;

  public static final int foot_icon3 = 0x7f080088;

  public static final int foot_icon3n = 0x7f080089;

  public static final int foot_icon4 = 0x7f08008a;

  public static final int foot_icon4n = 0x7f08008b;

  public static final int foot_icon5 = 0x7f08008c;

  public static final int foot_icon5n = 0x7f08008d;

  /**
   * Entry 0x008e is 142, the 137th field, and the last one before the gdt_ names begin at 0x008f.
   */
  public static final int fushi_icon = 0x7f08008e;

  /**
   * The fields with the gdt_ prefix take the contiguous entries 0x008f to 0x00a7, which is 143 to
   * 167, so the group holds 25 IDs. Within the group they are still ordered by full name, from
   * gdt_ic_back to gdt_ic_volume_on.
   */
  public static final int gdt_ic_back = 0x7f08008f;

  public static final int gdt_ic_browse = 0x7f080090;

  public static final int gdt_ic_download = 0x7f080091;

  public static final int gdt_ic_enter_fullscreen = 0x7f080092;

  public static final int gdt_ic_exit_fullscreen = 0x7f080093;

  public static final int gdt_ic_express_back_to_port = 0x7f080094;

  public static final int gdt_ic_express_close = 0x7f080095;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080096;

  public static final int gdt_ic_express_pause = 0x7f080097;

  public static final int gdt_ic_express_play = 0x7f080098;

  public static final int gdt_ic_express_volume_off = 0x7f080099;

  public static final int gdt_ic_express_volume_on = 0x7f08009a;

  public static final int gdt_ic_native_back = 0x7f08009b;

  public static final int gdt_ic_native_download = 0x7f08009c;

  public static final int gdt_ic_native_volume_off = 0x7f08009d;

  public static final int gdt_ic_native_volume_on = 0x7f08009e;

  public static final int gdt_ic_pause = 0x7f08009f;

  public static final int gdt_ic_play = 0x7f0800a0;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0800a1;

  public static final int gdt_ic_replay = 0x7f0800a2;

  public static final int gdt_ic_seekbar_background = 0x7f0800a3;

  public static final int gdt_ic_seekbar_progress = 0x7f0800a4;

  public static final int gdt_ic_video_detail_close = 0x7f0800a5;

  public static final int gdt_ic_volume_off = 0x7f0800a6;

  public static final int gdt_ic_volume_on = 0x7f0800a7;

  /**
   * Entry 0x00a8 is 168, exactly one past the last gdt_ entry 0x00a7, so the run continues without
   * a gap across the group boundary.
   */
  public static final int gold = 0x7f0800a8;

  public static final int gold_menu = 0x7f0800a9;

  public static final int gray_bg = 0x7f0800aa;

  public static final int gray_bg_selector = 0x7f0800ab;

  public static final int green_selector = 0x7f0800ac;

  /**
   * Entry 0x00ad is 173. A name that is a prefix of another sorts first, so ic_back gets 0x00ad
   * and ic_back_white the next value, 0x00ae.
   */
  public static final int ic_back = 0x7f0800ad;

  public static final int ic_back_white = 0x7f0800ae;

  public static final int ic_bottom_jingdian_icon = 0x7f0800af;

  public static final int ic_bottom_meishi_icon = 0x7f0800b0;

  public static final int ic_bottom_subway_icon = 0x7f0800b1;

  public static final int ic_bus_icon = 0x7f0800b2;

  public static final int ic_call_24dp = 0x7f0800b3;

  public static final int ic_car_icon = 0x7f0800b4;

  public static final int ic_ceju = 0x7f0800b5;

  public static final int ic_check = 0x7f0800b6;

  public static final int ic_city_more = 0x7f0800b7;

  public static final int ic_close_24dp = 0x7f0800b8;

  public static final int ic_close_white_24dp = 0x7f0800b9;

  public static final int ic_company_search = 0x7f0800ba;

  public static final int ic_compare_arrows_24dp = 0x7f0800bb;

  public static final int ic_dashang = 0x7f0800bc;

  public static final int ic_delete = 0x7f0800bd;

  public static final int ic_delete_edit = 0x7f0800be;

  public static final int ic_delete_forever = 0x7f0800bf;

  public static final int ic_directions_bus_24dp = 0x7f0800c0;

  public static final int ic_directions_primary_24dp = 0x7f0800c1;

  public static final int ic_directions_subway_24dp = 0x7f0800c2;

  public static final int ic_end_icon = 0x7f0800c3;

  public static final int ic_explore_24dp = 0x7f0800c4;

  public static final int ic_favorite = 0x7f0800c5;

  public static final int ic_favorite_icon = 0x7f0800c6;

  public static final int ic_favorite_icon2 = 0x7f0800c7;

  public static final int ic_go_route = 0x7f0800c8;

  public static final int ic_go_there = 0x7f0800c9;

  public static final int ic_grade_18dp = 0x7f0800ca;

  public static final int ic_grade_24dp = 0x7f0800cb;

  public static final int ic_grade_s_18dp = 0x7f0800cc;

  public static final int ic_grade_white_24dp = 0x7f0800cd;

  public static final int ic_history = 0x7f0800ce;

  public static final int ic_history_arrow = 0x7f0800cf;

  public static final int ic_history_icon = 0x7f0800d0;

  public static final int ic_history_there = 0x7f0800d1;

  /**
   * To find a field from its hex ID, subtract 0x7f080006 and count that many fields down. For
   * 0x7f0800d2 the difference is 0xcc, which is 204, so ic_home is the 205th field.
   */
  public static final int ic_home = 0x7f0800d2;

  public static final int ic_images = 0x7f0800d3;

  public static final int ic_info_18dp = 0x7f0800d4;

  public static final int ic_info_24dp = 0x7f0800d5;

  public static final int ic_main_route = 0x7f0800d6;

  public static final int ic_man_icon = 0x7f0800d7;

  public static final int ic_map_18dp = 0x7f0800d8;

  public static final int ic_map_24dp = 0x7f0800d9;

  public static final int ic_more = 0x7f0800da;

  public static final int ic_more2 = 0x7f0800db;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800dc;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800dd;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800de;

  public static final int ic_my_location_24dp = 0x7f0800df;

  public static final int ic_my_location_24dp2 = 0x7f0800e0;

  public static final int ic_near_me_24dp = 0x7f0800e1;

  public static final int ic_online_bus_icon = 0x7f0800e2;

  public static final int ic_online_subway_icon = 0x7f0800e3;

  public static final int ic_phone_icon = 0x7f0800e4;

  public static final int ic_protocol = 0x7f0800e5;

  public static final int ic_qiehuan = 0x7f0800e6;

  public static final int ic_route_detail = 0x7f0800e7;

  public static final int ic_satellite_24dp = 0x7f0800e8;

  public static final int ic_search = 0x7f0800e9;

  public static final int ic_search_white_24dp = 0x7f0800ea;

  public static final int ic_selected = 0x7f0800eb;

  public static final int ic_setting = 0x7f0800ec;

  public static final int ic_settings_24dp = 0x7f0800ed;

  public static final int ic_share_18dp = 0x7f0800ee;

  public static final int ic_share_white_24dp = 0x7f0800ef;

  public static final int ic_start_icon = 0x7f0800f0;

  public static final int ic_store_mall_directory_18dp = 0x7f0800f1;

  public static final int ic_straighten_24dp = 0x7f0800f2;

  public static final int ic_streetview_24dp = 0x7f0800f3;

  public static final int ic_terrain_18dp = 0x7f0800f4;

  public static final int ic_traffic = 0x7f0800f5;

  public static final int ic_traffic_s = 0x7f0800f6;

  public static final int ic_undo_24dp = 0x7f0800f7;

  public static final int ic_useful = 0x7f0800f8;

  public static final int ic_vip_icon = 0x7f0800f9;

  public static final int ic_vip_logo = 0x7f0800fa;

  /**
   * ic_vip_logo, at 0x00fa, sorts before icon because the underscore (0x5f) ranks below the letter
   * o (0x6f) in byte order. That byte order, not dictionary order, decides the entry index, so
   * icon gets 0x00fb, which is 251.
   */
  public static final int icon = 0x7f0800fb;

  public static final int icon2 = 0x7f0800fc;

  public static final int icon3 = 0x7f0800fd;

  public static final int icon4 = 0x7f0800fe;

  /**
   * icon4 comes before this name because the digit 4 (0x34) is below the underscore. This field
   * takes 0x00ff, 255, the last entry that fits in one byte.
   */
  public static final int icon_gcoding_2 = 0x7f0800ff;

  /**
   * Here the entry carries into a second byte: 0x00ff plus 1 is 0x0100, which is 256. That is fine
   * because the entry part is 16 bits wide and reaches 0xffff, 65535, before it would spill into
   * the type byte.
   */
  public static final int live_loading_anim = 0x7f080100;

  public static final int live_loading_background = 0x7f080101;

  public static final int login_bg_shape = 0x7f080102;

  public static final int logo_bg = 0x7f080103;

  public static final int map_icon = 0x7f080104;

  public static final int map_location_marker = 0x7f080105;

  public static final int maps_dav_compass_needle_large = 0x7f080106;

  public static final int mtrl_snackbar_background = 0x7f080107;

  public static final int mtrl_tabs_default_indicator = 0x7f080108;

  public static final int navigation_empty_icon = 0x7f080109;

  /**
   * Entry 0x010a is 266. Subtracting 6 gives 260 earlier fields, so this is the 261st field. The
   * notification_ names that follow take 0x010b through 0x0114 in name order.
   */
  public static final int notification_action_background = 0x7f08010a;

  public static final int notification_bg = 0x7f08010b;

  public static final int notification_bg_low = 0x7f08010c;

  public static final int notification_bg_low_normal = 0x7f08010d;

  public static final int notification_bg_low_pressed = 0x7f08010e;

  public static final int notification_bg_normal = 0x7f08010f;

  public static final int notification_bg_normal_pressed = 0x7f080110;

  public static final int notification_icon_background = 0x7f080111;

  public static final int notification_template_icon_bg = 0x7f080112;

  public static final int notification_template_icon_low_bg = 0x7f080113;

  public static final int notification_tile_bg = 0x7f080114;

  public static final int notify_panel_notification_icon_bg = 0x7f080115;

  public static final int oval_dialog_background = 0x7f080116;

  public static final int overlay_badred = 0x7f080117;

  public static final int overlay_blue = 0x7f080118;

  public static final int overlay_green = 0x7f080119;

  public static final int overlay_red = 0x7f08011a;

  public static final int overlay_yellow = 0x7f08011b;

  public static final int pay_text_bg_green = 0x7f08011c;

  public static final int pay_text_bg_red = 0x7f08011d;

  public static final int pingmian_icon = 0x7f08011e;

  public static final int point_end = 0x7f08011f;

  public static final int point_start = 0x7f080120;

  public static final int ppq_video_share_normal = 0x7f080121;

  public static final int ppq_video_share_press = 0x7f080122;

  public static final int primary_background = 0x7f080123;

  public static final int primary_bg = 0x7f080124;

  public static final int primary_selector = 0x7f080125;

  public static final int protocol_selector = 0x7f080126;

  public static final int ranking_menu = 0x7f080127;

  public static final int red_bg = 0x7f080128;

  public static final int round_bg_half_trans = 0x7f080129;

  public static final int setting_icon = 0x7f08012a;

  public static final int shape_point = 0x7f08012b;

  public static final int shape_point_poi = 0x7f08012c;

  /**
   * shape_point_poi, at 0x012c, comes before this name because shap sorts below shar (p before r),
   * so share_round_bg takes 0x012d, which is 301.
   */
  public static final int share_round_bg = 0x7f08012d;

  public static final int shoucang_xuandian = 0x7f08012e;

  public static final int side_nav_bar = 0x7f08012f;

  public static final int subway_end_bg = 0x7f080130;

  public static final int subway_start_bg = 0x7f080131;

  public static final int tab_bendi_normal = 0x7f080132;

  public static final int tab_bendi_selected = 0x7f080133;

  public static final int text_more_selector = 0x7f080134;

  public static final int tooltip_frame_dark = 0x7f080135;

  public static final int tooltip_frame_light = 0x7f080136;

  public static final int traffic_selector = 0x7f080137;

  public static final int translation_primary_selector = 0x7f080138;

  /**
   * The tt_appdownloader_ names take entries 0x0139 to 0x013f, which is 313 to 319, 7 fields. The
   * ttdownloader_ names follow at 0x0140 to 0x014a, 11 fields, because the underscore (0x5f) sorts
   * below d (0x64).
   */
  public static final int tt_appdownloader_action_bg = 0x7f080139;

  public static final int tt_appdownloader_action_new_bg = 0x7f08013a;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08013b;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08013c;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08013d;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08013e;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08013f;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f080140;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080141;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080142;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080143;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080144;

  public static final int ttdownloader_bg_transparent = 0x7f080145;

  public static final int ttdownloader_bg_white_corner = 0x7f080146;

  public static final int ttdownloader_dash_line = 0x7f080147;

  public static final int ttdownloader_icon_back_arrow = 0x7f080148;

  public static final int ttdownloader_icon_download = 0x7f080149;

  public static final int ttdownloader_icon_yes = 0x7f08014a;

  /**
   * Entry 0x014b is 331, one past ttdownloader_icon_yes at 0x014a, the last of the ttdownloader_
   * names.
   */
  public static final int view_header_selector = 0x7f08014b;

  public static final int walk = 0x7f08014c;

  public static final int wechat_pay = 0x7f08014d;

  public static final int weixing_icon = 0x7f08014e;

  public static final int white_bg_selector = 0x7f08014f;

  public static final int white_primary_radius_selector = 0x7f080150;

  public static final int white_right_round_bg = 0x7f080151;

  public static final int white_round_bg = 0x7f080152;

  public static final int white_selector = 0x7f080153;

  public static final int white_top_bg = 0x7f080154;

  public static final int white_translation_selector = 0x7f080155;

  public static final int x_et_svg_ic_clear_24dp = 0x7f080156;

  public static final int x_et_svg_ic_hide_password_24dp = 0x7f080157;

  public static final int x_et_svg_ic_show_password_24dp = 0x7f080158;

  public static final int yellow_grey_selector = 0x7f080159;

  public static final int yellow_selector = 0x7f08015a;

  /**
   * This is the last and highest entry, 0x015b, which is 347. 347 minus 6 plus 1 gives the 342
   * constants in the class, which confirms the run from 0x0006 has no gap. Any value added here
   * must lie outside that run; reusing one would make two names look up the same resource.
   */
  public static final int zixun_menu = 0x7f08015b;

  /**
   * Private, so the class cannot be instantiated. With the class final and every member static,
   * the constants are read as R$drawable.name and no object of this type is ever created.
   */
  private R$drawable() {
  }
}
