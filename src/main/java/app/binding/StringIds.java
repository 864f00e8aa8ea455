/*
 * Holds a flat table of int constants, one per named string entry, so code can refer to them by
 * name instead of literal numbers. Every value but one is a compile-time constant that javac
 * copies into the classes that read it. Changing such a value here therefore reaches those classes
 * only after they are recompiled too. The exception, own_posts_empty, is assigned in the static
 * initializer and is read from this class at run time.
 */
package app.binding;

/**
 * Declared final so it cannot be subclassed; it has only static fields and keeps no instance
 * state.
 */
public final class StringIds {
    /**
     * Every value shares the upper bits 0x7f11 and differs only in its low bits. Values rise in
     * the same order as the names sorted by ASCII, where underscore sorts before letters.
     */
    public final static int abc_action_bar_home_description = 0x7f110000;
    public final static int abc_action_bar_up_description = 0x7f110001;
    public final static int abc_action_menu_overflow_description = 0x7f110002;
    public final static int abc_action_mode_done = 0x7f110003;
    public final static int abc_activity_chooser_view_see_all = 0x7f110004;
    public final static int abc_activitychooserview_choose_application = 0x7f110005;
    public final static int abc_capital_off = 0x7f110006;
    public final static int abc_capital_on = 0x7f110007;
    public final static int abc_menu_alt_shortcut_label = 0x7f110008;
    public final static int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public final static int abc_menu_delete_shortcut_label = 0x7f11000a;
    public final static int abc_menu_enter_shortcut_label = 0x7f11000b;
    public final static int abc_menu_function_shortcut_label = 0x7f11000c;
    public final static int abc_menu_meta_shortcut_label = 0x7f11000d;
    public final static int abc_menu_shift_shortcut_label = 0x7f11000e;
    public final static int abc_menu_space_shortcut_label = 0x7f11000f;
    public final static int abc_menu_sym_shortcut_label = 0x7f110010;
    public final static int abc_prepend_shortcut_label = 0x7f110011;
    public final static int abc_search_hint = 0x7f110012;
    public final static int abc_searchview_description_clear = 0x7f110013;
    public final static int abc_searchview_description_query = 0x7f110014;
    public final static int abc_searchview_description_search = 0x7f110015;
    public final static int abc_searchview_description_submit = 0x7f110016;
    public final static int abc_searchview_description_voice = 0x7f110017;
    public final static int abc_shareactionprovider_share_with = 0x7f110018;
    public final static int abc_shareactionprovider_share_with_application = 0x7f110019;
    /**
     * The values are not contiguous: 0x7f11001b is skipped between this entry and app_name, so no
     * code may compute one id by adding an offset to another.
     */
    public final static int abc_toolbar_collapse_description = 0x7f11001a;
    public final static int app_name = 0x7f11001c;
    public final static int app_name_original = 0x7f11001d;
    public final static int appbar_scrolling_view_behavior = 0x7f11001e;
    /**
     * Another gap: 0x7f11001f lies between appbar_scrolling_view_behavior and this entry.
     */
    public final static int area_selector_action_selector = 0x7f110020;
    public final static int area_selector_action_selector_dialog_current = 0x7f110021;
    public final static int area_selector_action_selector_dialog_title = 0x7f110022;
    public final static int bottom_sheet_behavior = 0x7f110023;
    public final static int cancel = 0x7f110024;
    public final static int character_counter_content_description = 0x7f110025;
    public final static int character_counter_overflowed_content_description = 0x7f110026;
    public final static int character_counter_pattern = 0x7f110027;
    public final static int chip_text = 0x7f110028;
    public final static int clear_text_end_icon_content_description = 0x7f110029;
    public final static int deletion_action_delete = 0x7f11002a;
    /**
     * The 28 ids from 0x7f11002b through 0x7f110046 are skipped before this value.
     */
    public final static int draft_created_text = 0x7f110047;
    public final static int error_icon_content_description = 0x7f11004f;
    public final static int exposed_dropdown_menu_content_description = 0x7f110050;
    public final static int fab_transformation_scrim_behavior = 0x7f110051;
    public final static int fab_transformation_sheet_behavior = 0x7f110052;
    public final static int failure_ban_dialog_message = 0x7f110053;
    public final static int failure_ban_dialog_title = 0x7f110054;
    public final static int failure_toast = 0x7f110055;
    public final static int file_provider_authority = 0x7f110056;
    public final static int hide_bottom_view_on_scroll_behavior = 0x7f110057;
    public final static int icon_content_description = 0x7f11005a;
    public final static int image_desc_author_picture = 0x7f11005b;
    public final static int image_desc_more = 0x7f11005e;
    public final static int image_desc_post_picture = 0x7f11005f;
    public final static int image_failure_file_size = 0x7f110061;
    public final static int image_failure_unknown_type = 0x7f110062;
    public final static int image_selector_chooser = 0x7f110063;
    public final static int image_selector_dialog_file = 0x7f110064;
    public final static int image_selector_dialog_photo = 0x7f110065;
    public final static int image_selector_dialog_remove = 0x7f110066;
    public final static int item_view_role_description = 0x7f110067;
    public final static int items_author_anonymous = 0x7f110068;
    /**
     * None of the 40 ids from 0x7f110069 through 0x7f110090 appear in this class, yet the
     * ascending order by name still holds across the gap.
     */
    public final static int material_slider_range_end = 0x7f110091;
    public final static int material_slider_range_start = 0x7f110092;
    public final static int mtrl_badge_numberless_content_description = 0x7f110093;
    public final static int mtrl_chip_close_icon_content_description = 0x7f110094;
    public final static int mtrl_exceed_max_badge_number_content_description = 0x7f110095;
    public final static int mtrl_exceed_max_badge_number_suffix = 0x7f110096;
    public final static int mtrl_picker_a11y_next_month = 0x7f110097;
    public final static int mtrl_picker_a11y_prev_month = 0x7f110098;
    public final static int mtrl_picker_announce_current_selection = 0x7f110099;
    public final static int mtrl_picker_cancel = 0x7f11009a;
    public final static int mtrl_picker_confirm = 0x7f11009b;
    public final static int mtrl_picker_date_header_selected = 0x7f11009c;
    public final static int mtrl_picker_date_header_title = 0x7f11009d;
    public final static int mtrl_picker_date_header_unselected = 0x7f11009e;
    public final static int mtrl_picker_day_of_week_column_header = 0x7f11009f;
    public final static int mtrl_picker_invalid_format = 0x7f1100a0;
    public final static int mtrl_picker_invalid_format_example = 0x7f1100a1;
    public final static int mtrl_picker_invalid_format_use = 0x7f1100a2;
    public final static int mtrl_picker_invalid_range = 0x7f1100a3;
    public final static int mtrl_picker_navigate_to_year_description = 0x7f1100a4;
    public final static int mtrl_picker_out_of_range = 0x7f1100a5;
    public final static int mtrl_picker_range_header_only_end_selected = 0x7f1100a6;
    public final static int mtrl_picker_range_header_only_start_selected = 0x7f1100a7;
    public final static int mtrl_picker_range_header_selected = 0x7f1100a8;
    public final static int mtrl_picker_range_header_title = 0x7f1100a9;
    public final static int mtrl_picker_range_header_unselected = 0x7f1100aa;
    public final static int mtrl_picker_save = 0x7f1100ab;
    public final static int mtrl_picker_text_input_date_hint = 0x7f1100ac;
    public final static int mtrl_picker_text_input_date_range_end_hint = 0x7f1100ad;
    public final static int mtrl_picker_text_input_date_range_start_hint = 0x7f1100ae;
    public final static int mtrl_picker_text_input_day_abbr = 0x7f1100af;
    public final static int mtrl_picker_text_input_month_abbr = 0x7f1100b0;
    public final static int mtrl_picker_text_input_year_abbr = 0x7f1100b1;
    public final static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100b2;
    public final static int mtrl_picker_toggle_to_day_selection = 0x7f1100b3;
    public final static int mtrl_picker_toggle_to_text_input_mode = 0x7f1100b4;
    public final static int mtrl_picker_toggle_to_year_selection = 0x7f1100b5;
    /**
     * Values 0x7f1100b6 through 0x7f1100b8 are skipped before this entry.
     */
    public final static int no = 0x7f1100b9;
    public final static int ok = 0x7f1100bd;
    /**
     * A blank final: it has no initializer here and must be assigned exactly once in the static
     * block below before class initialization ends. Because it is not a constant expression, it
     * cannot serve as a switch case label or an annotation argument. Readers get its value at run
     * time when this class is initialized, not a copy fixed when they compile.
     */
    public final static int own_posts_empty;
    public final static int password_toggle_content_description = 0x7f1100bf;
    public final static int path_password_eye = 0x7f1100c0;
    public final static int path_password_eye_mask_strike_through = 0x7f1100c1;
    public final static int path_password_eye_mask_visible = 0x7f1100c2;
    public final static int path_password_strike_through = 0x7f1100c3;
    public final static int posts_action_delete_dialog_title = 0x7f1100dd;
    public final static int search_menu_title = 0x7f1100e2;
    public final static int sharing_action_share = 0x7f1100e3;
    public final static int status_bar_notification_info_overflow = 0x7f1100e4;
    /**
     * Last entry in name order and the highest value in the table.
     */
    public final static int yes = 0x7f1100e7;

    static {
        // Runs once, on first class initialization. 0x7f1100be places this entry between ok
        // (0x7f1100bd) and password_toggle_content_description (0x7f1100bf), so values still rise
        // with the names.
        own_posts_empty = 0x7f1100be;
    }
}
