/*
 * Holds one shared constant whose value comes from the generated R class, so it changes whenever
 * resource ids are regenerated.
 */
package app;

/**
 * CalendarManager passes CALENDAR as the title of its sticky rationale events, and
 * PermissionManager shows it as the rationale dialog's title, so it holds a string resource id.
 */
public class RequestCodes {
    public static final int CALENDAR = com.mivedex.usatvguide.R.string.calendar_permission_title;
}
