/*
 * Holds a second table of named int ids in the same shape as the drawable table: public static
 * final int fields, with no methods and no mutable state. Inline values are compile-time constants
 * that javac copies into each reader. Fourteen fields are blank finals filled once by the static
 * block at the end, so reads of them go through this class at run time, and they cannot be used as
 * switch labels. Its values, 2131689473 to 2131689627, all lie above every id in the drawable
 * table, so an id from one table never equals one from the other.
 */
package app.ui.res;

/**
 * Final with no declared constructor, like the drawable table; all members are static.
 */
public final class StringRes {
    /**
     * Values ascend strictly in declaration order, matching the character order of the names, so
     * each id here belongs to exactly one name.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    public static final int abc_action_bar_up_description = 2131689474;
    public static final int abc_action_menu_overflow_description = 2131689475;
    public static final int abc_action_mode_done = 2131689476;
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    public static final int abc_activitychooserview_choose_application = 2131689478;
    public static final int abc_capital_off = 2131689479;
    public static final int abc_capital_on = 2131689480;
    public static final int abc_menu_alt_shortcut_label = 2131689481;
    public static final int abc_menu_ctrl_shortcut_label = 2131689482;
    public static final int abc_menu_delete_shortcut_label = 2131689483;
    public static final int abc_menu_enter_shortcut_label = 2131689484;
    public static final int abc_menu_function_shortcut_label = 2131689485;
    public static final int abc_menu_meta_shortcut_label = 2131689486;
    public static final int abc_menu_shift_shortcut_label = 2131689487;
    public static final int abc_menu_space_shortcut_label = 2131689488;
    public static final int abc_menu_sym_shortcut_label = 2131689489;
    public static final int abc_prepend_shortcut_label = 2131689490;
    public static final int abc_search_hint = 2131689491;
    public static final int abc_searchview_description_clear = 2131689492;
    public static final int abc_searchview_description_query = 2131689493;
    public static final int abc_searchview_description_search = 2131689494;
    public static final int abc_searchview_description_submit = 2131689495;
    public static final int abc_searchview_description_voice = 2131689496;
    public static final int abc_shareactionprovider_share_with = 2131689497;
    public static final int abc_shareactionprovider_share_with_application = 2131689498;
    public static final int abc_toolbar_collapse_description = 2131689499;
    /**
     * 2131689501 follows 2131689499 with one value skipped, and more gaps follow, so ids here
     * cannot be derived from a neighbour by adding one.
     */
    public static final int appbar_scrolling_view_behavior = 2131689501;
    public static final int bottom_sheet_behavior = 2131689503;
    /**
     * First of three blank finals set in the static block to 2131689514, 2131689515 and
     * 2131689516; chip_text below is the inline 2131689517 that continues the run.
     */
    public static final int character_counter_content_description;
    public static final int character_counter_overflowed_content_description;
    public static final int character_counter_pattern;
    public static final int chip_text = 2131689517;
    public static final int clear_text_end_icon_content_description;
    public static final int error_icon_content_description;
    public static final int exposed_dropdown_menu_content_description;
    public static final int fab_transformation_scrim_behavior = 2131689550;
    public static final int fab_transformation_sheet_behavior = 2131689551;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689560;
    public static final int icon_content_description = 2131689561;
    /**
     * These three take 2131689565 to 2131689567 from the static block, and the inline
     * mtrl_picker_a11y_next_month continues at 2131689568.
     */
    public static final int mtrl_badge_numberless_content_description;
    public static final int mtrl_chip_close_icon_content_description;
    public static final int mtrl_exceed_max_badge_number_suffix;
    public static final int mtrl_picker_a11y_next_month = 2131689568;
    public static final int mtrl_picker_a11y_prev_month = 2131689569;
    public static final int mtrl_picker_announce_current_selection = 2131689570;
    public static final int mtrl_picker_cancel = 2131689571;
    public static final int mtrl_picker_confirm = 2131689572;
    public static final int mtrl_picker_date_format = 2131689573;
    public static final int mtrl_picker_date_format_without_year = 2131689574;
    public static final int mtrl_picker_date_header_selected = 2131689575;
    public static final int mtrl_picker_date_header_title = 2131689576;
    public static final int mtrl_picker_date_header_unselected = 2131689577;
    /**
     * Set to 2131689578 in the static block, between the inline 2131689577 above and 2131689579
     * below.
     */
    public static final int mtrl_picker_day_of_week_column_header;
    public static final int mtrl_picker_invalid_format = 2131689579;
    public static final int mtrl_picker_invalid_range = 2131689580;
    public static final int mtrl_picker_navigate_to_year_description;
    public static final int mtrl_picker_out_of_range = 2131689582;
    public static final int mtrl_picker_range_header_only_end_selected = 2131689583;
    public static final int mtrl_picker_range_header_only_start_selected = 2131689584;
    public static final int mtrl_picker_range_header_selected = 2131689585;
    public static final int mtrl_picker_range_header_title = 2131689586;
    public static final int mtrl_picker_range_header_unselected = 2131689587;
    public static final int mtrl_picker_save = 2131689588;
    public static final int mtrl_picker_text_input_date_format = 2131689589;
    public static final int mtrl_picker_text_input_date_hint = 2131689590;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689591;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689592;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689593;
    /**
     * 2131689594 and, two lines down, 2131689596 come from the static block, interleaved with the
     * inline 2131689593 and 2131689595.
     */
    public static final int mtrl_picker_toggle_to_day_selection;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689595;
    public static final int mtrl_picker_toggle_to_year_selection;
    public static final int password_toggle_content_description;
    public static final int path_password_eye = 2131689605;
    public static final int path_password_eye_mask_strike_through = 2131689606;
    public static final int path_password_eye_mask_visible = 2131689607;
    public static final int path_password_strike_through = 2131689608;
    public static final int search_menu_title = 2131689622;
    /**
     * 2131689627 is the largest value here.
     */
    public static final int status_bar_notification_info_overflow = 2131689627;

    static {
        // Runs once when the class is initialized and makes the only assignment to each of the
        // fourteen blank finals; no line reads another field, so the order of the lines does not
        // affect any value.
        character_counter_content_description = 2131689514;
        character_counter_overflowed_content_description = 2131689515;
        character_counter_pattern = 2131689516;
        clear_text_end_icon_content_description = 2131689518;
        error_icon_content_description = 2131689546;
        exposed_dropdown_menu_content_description = 2131689549;
        mtrl_badge_numberless_content_description = 2131689565;
        mtrl_chip_close_icon_content_description = 2131689566;
        mtrl_exceed_max_badge_number_suffix = 2131689567;
        mtrl_picker_day_of_week_column_header = 2131689578;
        mtrl_picker_navigate_to_year_description = 2131689581;
        mtrl_picker_toggle_to_day_selection = 2131689594;
        mtrl_picker_toggle_to_year_selection = 2131689596;
        // Last assignment, 2131689604, which sits just below path_password_eye at 2131689605.
        password_toggle_content_description = 2131689604;
    }
}
