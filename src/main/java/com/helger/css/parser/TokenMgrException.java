package com.helger.css.parser;

/**
 * Token Manager Error.
 */
public class TokenMgrException extends RuntimeException {
    /**
     * Returns a detailed message for the Error when it is thrown by the token
     * manager to indicate a lexical error. Parameters : EOFSeen : indicates if EOF
     * caused the lexical error lexState : lexical state in which this error
     * occurred errorLine : line number when the error occurred errorColumn :
     * column number when the error occurred errorAfter : prefix that was seen
     * before this error occurred curChar : the offending character
     */
    public static String a(final boolean EOFSeen, final int lexState, final int errorLine, final int errorColumn, final String errorAfter, final int curChar) {
        return ("Lexical error at line " +
                errorLine +
                ", column " +
                errorColumn +
                ".  Encountered: " +
                (EOFSeen ? "<EOF> " : ("\"" + b(String.valueOf((char) curChar)) + "\"" + " (" + curChar + "), ")) +
                "after : \"" +
                b(errorAfter) +
                "\"");
    }

    /** No arg constructor. */
    public TokenMgrException() {}

    /** Constructor with message and reason; the reason is not stored. */
    public TokenMgrException(final String sMessage, final int nReason) {
        super(sMessage);
    }

    /**
     * Returns the message passed to the constructor.
     */
    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Used to convert raw characters to their escaped version when these raw
     * version cannot be used as part of an ASCII string literal.
     */
    public static final String b(final String aStr) {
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

    /**
     * Constructor.
     * 
     * @param EOFSeen
     *        indicates if EOF caused the lexical error
     * @param lexState
     *        lexical state in which this error occurred
     * @param errorLine
     *        line number when the error occurred
     * @param errorColumn
     *        column number when the error occurred
     * @param errorAfter
     *        prefix that was seen before this error occurred
     * @param curChar
     *        the offending character
     * @param reason
     *        the type of error
     */
    public TokenMgrException(final boolean EOFSeen,
                             final int lexState,
                             final int errorLine,
                             final int errorColumn,
                             final String errorAfter,
                             final int curChar,
                             final int reason) {
        // The message is built before the two-argument constructor runs, and that constructor does
        // not keep reason either.
        this(a(EOFSeen, lexState, errorLine, errorColumn, errorAfter, curChar), reason);
    }
}
