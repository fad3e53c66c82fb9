package app.imageload.fragment;

import java.util.Locale;
import java.util.TimeZone;

public class AppConstants {
    /**
     * Values are fixed when the class initialises; Locale.getDefault() changes made afterwards are
     * not seen here.
     */
    public static final Locale defaultLocale = Locale.getDefault();

    // Time
    static {
        TimeZone.getDefault();
        TimeZone.getTimeZone("UTC");
        TimeZone.getTimeZone("Australia/Brisbane");
    }

    public static final m.g.a.n defaultDateTime = m.g.a.n.L(m.g.a.i_2.G());
    public static final m.g.a.m_2 defaultZone = m.g.a.m_2.H();

    static {
        m.g.a.m_2.D("UTC");
        m.g.a.m_2.D("Australia/Brisbane");
    }
}
