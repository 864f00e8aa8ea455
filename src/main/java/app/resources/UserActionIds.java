package app.resources;

/**
 * Menu ids shared with ProfileActionIds. Equal names must keep equal values in both classes.
 */
public final class UserActionIds
{
	public static final int actions_fragment_area_selector = 2131558400;
	public static final int actions_fragment_deletion = 2131558401;
	public static final int actions_fragment_sharing = 2131558408;
}
