/*
 * Holds named int identifiers for layout entries as public compile-time constants, all sharing the
 * upper half 0x7f0c. The abc_ entries fill every low value from 0x0000 to 0x001b without a gap, in
 * alphabetical order of name. custom_dialog follows at 0x0020, and the remaining entries lie
 * between 0x0054 and 0x005f.
 */
package app.resources;

/**
 * The class containing layout resources.
 */
@SuppressWarnings({"ALL", "SpellCheckingInspection", "WeakerAccess"})
public final class LayoutRes
{
	// Like the drawable constants, these values are inlined into reading classes at compile time,
	// so callers need recompiling after any change.
	public static final int abc_action_menu_item_layout =                      0x7f0c0002;
	public static final int abc_alert_dialog_material =                        0x7f0c0009;
	public static final int abc_dialog_title_material =                        0x7f0c000c;
	public static final int abc_search_view =                                  0x7f0c0019;
	public static final int abc_list_menu_item_checkbox =                      0x7f0c000e;
	public static final int abc_select_dialog_material =                       0x7f0c001a;
	public static final int abc_list_menu_item_layout =                        0x7f0c0010;
	public static final int abc_activity_chooser_view =                        0x7f0c0006;
	// The notification entries run from 0x0054 to 0x0059 in name order. They are action, then
	// action_tombstone, template_custom_big, template_icon_group, template_part_chronometer and
	// template_part_time. No field here takes 0x005a.
	public static final int notification_action_tombstone =                    0x7f0c0055;
	public static final int abc_popup_menu_item_layout =                       0x7f0c0013;
	public static final int notification_action =                              0x7f0c0054;
	// The select_dialog entries are item 0x005b, multichoice 0x005c and singlechoice 0x005d.
	// support_simple_spinner_dropdown_item follows at 0x005f, leaving 0x005e unused by any field
	// here.
	public static final int select_dialog_singlechoice_material =              0x7f0c005d;
	public static final int abc_list_menu_item_radio =                         0x7f0c0011;
	public static final int abc_screen_simple_overlay_action_mode =            0x7f0c0016;
	public static final int abc_action_mode_bar =                              0x7f0c0004;
	public static final int abc_activity_chooser_view_list_item =              0x7f0c0007;
	public static final int abc_screen_simple =                                0x7f0c0015;
	public static final int support_simple_spinner_dropdown_item =             0x7f0c005f;
	public static final int abc_cascading_menu_item_layout =                   0x7f0c000b;
	public static final int abc_list_menu_item_icon =                          0x7f0c000f;
	public static final int abc_action_bar_title_item =                        0x7f0c0000;
	public static final int abc_action_bar_up_container =                      0x7f0c0001;
	public static final int notification_template_custom_big =                 0x7f0c0056;
	public static final int abc_search_dropdown_item_icons_2line =             0x7f0c0018;
	// This entry alone falls outside the two dense runs: 0x001c to 0x001f and 0x0021 to 0x0053 are
	// not used by any field in this class.
	public static final int custom_dialog =                                    0x7f0c0020;
	public static final int abc_expanded_menu_layout =                         0x7f0c000d;
	public static final int notification_template_part_chronometer =           0x7f0c0058;
	public static final int abc_popup_menu_header_item_layout =                0x7f0c0012;
	public static final int abc_screen_toolbar =                               0x7f0c0017;
	public static final int abc_screen_content_include =                       0x7f0c0014;
	public static final int abc_alert_dialog_title_material =                  0x7f0c000a;
	public static final int notification_template_part_time =                  0x7f0c0059;
	public static final int abc_action_menu_layout =                           0x7f0c0003;
	public static final int abc_alert_dialog_button_bar_material =             0x7f0c0008;
	public static final int abc_tooltip =                                      0x7f0c001b;
	public static final int notification_template_icon_group =                 0x7f0c0057;
	public static final int select_dialog_multichoice_material =               0x7f0c005c;
	public static final int abc_action_mode_close_item_material =              0x7f0c0005;
	public static final int select_dialog_item_material =                      0x7f0c005b;
}
