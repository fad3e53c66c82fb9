package com.helger.css.handler;

import com.helger.css.CSSSourceLocation;
import com.helger.css.parser.CSSNode;

/**
 * Runtime exception whose message is prefixed with the source location of the
 * element where handling failed.
 */
public class CSSHandlingException extends RuntimeException {
    /**
     * Constructor
     *
     * @param aASTElement Element whose source location prefixes the message.
     * @param sDetails    Error details.
     */
    public CSSHandlingException(final CSSNode aASTElement, final String sDetails) {
        // The location prefix comes first and already ends in a space when non-empty, so no
        // separator is added here.
        super(a(aASTElement) + sDetails);
    }

    /**
     * Builds a "first-last " location prefix, or an empty string if no location
     * is known.
     */
    public static String a(final CSSNode aASTElement) {
        final StringBuilder aSB = new StringBuilder();
        final CSSSourceLocation aSource = aASTElement.getSourceLocation();
        if (aSource != null) {
            String sFirstLocation = null;
            if (aSource.hasFirstTokenArea()) {
                sFirstLocation = aSource.getFirstTokenLocationAsString();
                aSB.append(sFirstLocation);
            }
            if (aSource.hasLastTokenArea()) {
                final String sLastLocation = aSource.getLastTokenLocationAsString();
                // Equal first and last locations are written only once, so an element with first
                // and last location "X" gives "X " rather than "X-X ".
                if (sFirstLocation == null || !sFirstLocation.equals(sLastLocation)) {
                    // A dash is written only when a first location was appended before it.
                    if (aSB.length() > 0)
                        aSB.append('-');
                    aSB.append(sLastLocation);
                }
            }
            // The trailing space separates the prefix from the details. With no location, the
            // result stays empty and the message is just the details.
            if (aSB.length() > 0)
                aSB.append(' ');
        }
        return aSB.toString();
    }
}
