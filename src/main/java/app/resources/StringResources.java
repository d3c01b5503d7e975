/*
 * Holds the int table for string entries, with every value sharing the high half 0x7f0f and rising
 * in field order. It mixes inline compile-time constants with blank finals that the static block
 * sets.
 */
package app.resources;

public final class StringResources {

	/**
	 * The first field takes 0x7f0f0001; no field here uses 0x7f0f0000.
	 */
	public static final int abc_action_bar_home_description = 0x7f0f0001;
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 0x7f0f0003;
	public static final int abc_action_mode_done = 0x7f0f0004;
	public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;
	public static final int abc_activitychooserview_choose_application = 0x7f0f0006;
	public static final int abc_capital_off = 0x7f0f0007;
	public static final int abc_capital_on = 0x7f0f0008;
	/**
	 * The shortcut label fields through abc_prepend_shortcut_label are all blank and get the
	 * consecutive values 0x7f0f0009 to 0x7f0f0012 below, so callers read them as ordinary statics,
	 * not inlined constants.
	 */
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 0x7f0f0013;
	public static final int abc_searchview_description_clear = 0x7f0f0014;
	public static final int abc_searchview_description_query = 0x7f0f0015;
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 0x7f0f0017;
	public static final int abc_searchview_description_voice = 0x7f0f0018;
	public static final int abc_shareactionprovider_share_with = 0x7f0f0019;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0f001a;
	public static final int abc_toolbar_collapse_description = 0x7f0f001b;
	/**
	 * The low half jumps here from 0x7f0f001b to 0x7f0f0096, and the last field takes 0x7f0f009b.
	 */
	public static final int search_menu_title = 0x7f0f0096;
	public static final int status_bar_notification_info_overflow = 0x7f0f009b;

	static{
		// Runs once at class initialization; 0x7f0f0002 fills the slot between the inline
		// 0x7f0f0001 and 0x7f0f0003.
		abc_action_bar_up_description = 0x7f0f0002;
		abc_menu_alt_shortcut_label = 0x7f0f0009;
		abc_menu_ctrl_shortcut_label = 0x7f0f000a;
		abc_menu_delete_shortcut_label = 0x7f0f000b;
		abc_menu_enter_shortcut_label = 0x7f0f000c;
		abc_menu_function_shortcut_label = 0x7f0f000d;
		abc_menu_meta_shortcut_label = 0x7f0f000e;
		abc_menu_shift_shortcut_label = 0x7f0f000f;
		abc_menu_space_shortcut_label = 0x7f0f0010;
		abc_menu_sym_shortcut_label = 0x7f0f0011;
		abc_prepend_shortcut_label = 0x7f0f0012;
		abc_searchview_description_search = 0x7f0f0016;
	}

}
