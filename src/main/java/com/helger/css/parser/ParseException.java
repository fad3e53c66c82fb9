package com.helger.css.parser;


import java.util.TreeSet;

/**
 * This exception is thrown when parse errors are encountered.
 */
public class ParseException extends Exception {
    /**
     * This is the last token that has been consumed successfully. The token
     * following this token is the first error token.
     */
    public Token e;
    /**
     * Each entry in this array is a sequence of expected tokens, given by their
     * kinds.
     */
    public int[][] f;

    /**
     * Token images, indexed by token kind.
     */
    public String[] g;

    /* ********************************************* */
    /*              Constructors                     */
    /* ********************************************* */

    /**
     * Creates the exception with a message built from the current token, the
     * expected token sequences and the token images. The details string is not
     * used.
     */
    public ParseException(final Token currentTokenVal, final int[][] expectedTokenSequencesVal, final String[] tokenImageVal, final String sDetails) {
        super(b(currentTokenVal, expectedTokenSequencesVal, tokenImageVal, sDetails));
        e = currentTokenVal;
        f = expectedTokenSequencesVal;
        g = tokenImageVal;
    }

    /**
     * No arg constructor.
     */
    public ParseException() {}

    /**
     * Constructor with message.
     */
    public ParseException(final String sDetails) {
        super(sDetails);
    }

    /**
     * Builds the parse error message from the token following the current token,
     * the expected token sequences and the token images.
     */
    public static String b(final Token currentToken, final int[][] expectedTokenSequences, final String[] tokenImage, final String sDetails) {
        final StringBuilder aMessage = new StringBuilder();
        int i;
        int maxSize = 0;
        // The TreeSet sorts the images in natural String order and drops duplicates, so an image
        // that appears in several expected sequences is listed once.
        final TreeSet<Comparable<?>> sortedOptions = new TreeSet<Comparable<?>>();
        for (i = 0; i < expectedTokenSequences.length; i++) {
            // maxSize is the length of the longest expected sequence. It caps how many tokens
            // after the error are echoed in the message.
            if (maxSize < expectedTokenSequences[i].length) {
                maxSize = expectedTokenSequences[i].length;
            }
            for (int j = 0; j < expectedTokenSequences[i].length; j++) {
                sortedOptions.add(tokenImage[expectedTokenSequences[i][j]]);
            }
        }

        final StringBuffer expected = new StringBuffer();
        for (final Object sortedOption : sortedOptions) {
            expected.append("    ").append(sortedOption).append(h);
        }

        aMessage.append("Encountered unexpected token:");
        // Echoing starts at currentToken.next, not at currentToken. currentToken.next must be non-null,
        // because the location line below also reads it.
        Token tok = currentToken.next;
        for (i = 0; i < maxSize; i++) {
            // The image is escaped so that control and non-ASCII characters appear as escape
            // sequences in the message.
            final String sTokenImage = a(tok.image);
            if (i != 0) {
                aMessage.append(" ");
            }
            // Kind 0 ends the echo early. tokenImage[0] is printed in place of an escaped image,
            // and no further token is read.
            if (tok.kind == 0) {
                aMessage.append(tokenImage[0]);
                break;
            }
            aMessage.append(" \"").append(sTokenImage).append("\"").append(" ").append(tokenImage[tok.kind]);
            tok = tok.next;
        }
        aMessage.append(h);
        aMessage.append("    ").append("at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn).append(".").append(h);
        // With no expected sequences, the whole "Was expecting" section is left out. The ":" or "
        // one of:" choice counts sequences, not distinct images.
        if (expectedTokenSequences.length != 0) {
            final int expectedLength = expectedTokenSequences.length;
            aMessage.append(h)
                    .append("Was expecting")
                    .append(expectedLength == 1 ? ":" : " one of:")
                    .append(h)
                    .append(h)
                    .append(expected);
        }

        return aMessage.toString();
    }

    /**
     * The end of line string used in messages.
     */
    public static String h = "\n";

    /**
     * Used to convert raw characters to their escaped version when these raw version
     * cannot be used as part of an ASCII string literal.
     */
    public static String a(final String aStr) {
        final StringBuffer aRetval = new StringBuffer();
        for (int i = 0; i < aStr.length(); i++) {
            switch (aStr.charAt(i)) {
                case '\b':
                    aRetval.append("\\b");
                    continue;
                case '\t':
                    aRetval.append("\\t");
                    continue;
                case '\n':
                    aRetval.append("\\n");
                    continue;
                case '\f':
                    aRetval.append("\\f");
                    continue;
                case '\r':
                    aRetval.append("\\r");
                    continue;
                case '\"':
                    aRetval.append("\\\"");
                    continue;
                case '\'':
                    aRetval.append("\\\'");
                    continue;
                case '\\':
                    aRetval.append("\\\\");
                    continue;
                default:
                    final char c = aStr.charAt(i);
                    // Only printable ASCII 0x20 to 0x7e passes through unchanged. DEL and every
                    // char above it are escaped, one UTF-16 unit at a time.
                    if ((c < 0x20) || (c > 0x7e)) {
                        final String s = "0000" + Integer.toString(c, 16);
                        aRetval.append("\\u").append(s.substring(s.length() - 4, s.length()));
                    } else {
                        aRetval.append(c);
                    }
                    continue;
            }
        }
        return aRetval.toString();
    }
}
