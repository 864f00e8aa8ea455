package app.resources.ids;

/**
 * Menu resource ids. The values must match the resource table compiled into the app, so they are
 * not to be edited by hand.
 */
public final class ActionsIds {

    public static final int actions_fragment_area_selector = 2131558400;

    public static final int actions_fragment_deletion = 2131558401;

    public static final int actions_fragment_sharing = 2131558408;
}
