package app.profile.databinding;

/**
 * Menu resource ids. The values must stay equal to the same-named constants in UserActionIds,
 * which repeat three of them.
 */
public final class ProfileActionIds
{
	public static final int actions_fragment_area_selector = 2131558400;
	public static final int actions_fragment_deletion = 2131558401;
	public static final int actions_fragment_profile = 2131558407;
	public static final int actions_fragment_sharing = 2131558408;
}
