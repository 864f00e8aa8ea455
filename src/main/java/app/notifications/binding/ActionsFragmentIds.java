package app.notifications.binding;

/**
 * Menu resource ids. The value is the identity; changing it breaks lookups by id.
 */
public final class ActionsFragmentIds {
    public static final int actions_fragment_deletion = 2131558401;

    public static final int actions_fragment_area_selector = 2131558400;

    public static final int actions_fragment_sharing = 2131558408;

    public static final int actions_fragment_flagging = 2131558403;

    public static final int actions_fragment_post_comment = 2131558406;

    /**
     * Assigned once in the static block, as a blank final must be.
     */
    public static final int actions_fragment_notifications;

    public static final int actions_fragment_post = 2131558405;

    static {
        actions_fragment_notifications = 2131558404;
    }

}
