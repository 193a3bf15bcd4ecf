/*
 * Holds int identifiers for views and view tags as public static final constants, with no
 * behaviour of its own; other code refers to them by name.
 */
package app.resources;

public final class ViewIds {
    public static final int action_container = 2131296291;
    public static final int action_divider = 2131296293;
    public static final int action_image = 2131296294;
    public static final int action_text = 2131296301;
    public static final int actions = 2131296302;
    public static final int async = 2131296325;
    public static final int blocking = 2131296330;
    public static final int chronometer = 2131296376;
    public static final int forever = 2131296439;
    public static final int icon = 2131296453;
    public static final int icon_group = 2131296454;
    public static final int info = 2131296465;
    public static final int italic = 2131296469;
    public static final int line1 = 2131296494;
    public static final int line3 = 2131296495;
    public static final int normal = 2131296543;
    public static final int notification_background = 2131296544;
    public static final int notification_main_column = 2131296545;
    public static final int notification_main_column_container = 2131296546;
    public static final int right_icon = 2131296597;
    public static final int right_side = 2131296598;
    /**
     * These three finals get their values in the static block below rather than inline, so unlike
     * the other fields they are not compile-time constants: the Java compiler does not copy them
     * into other classes, and they cannot be used as case labels in a switch.
     */
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;
    public static final int text = 2131296657;
    public static final int text2 = 2131296658;
    public static final int time = 2131296667;
    public static final int title = 2131296668;

    static {
        tag_transition_group = 2131296654;
        tag_unhandled_key_event_manager = 2131296655;
        tag_unhandled_key_listeners = 2131296656;
    }
}
