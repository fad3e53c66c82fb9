/*
 * Static helpers that turn byte arrays into uppercase hex text and back, and compute CRC32, MD5
 * and SHA-1 values of files, byte arrays and strings. Digest methods return raw bytes, and the
 * String variants pass those bytes through convertByteArrayToHexString, so a failed digest yields
 * null rather than an exception. Failures inside the file and digest methods are swallowed:
 * byte-array results become null and the CRC32 result becomes 0.
 */
package com.mivedex.androidcommonlibrary.general;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.CRC32;

@SuppressWarnings("WeakerAccess")
public final class DigestUtil
{
    /**
     * Indexed by a 4-bit value from 0 to 15 to give one uppercase hex digit.
     */
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    private static final int BUFFER_SIZE = 64;

    /**
     * Null in gives null out; each byte becomes two digits, so {0x0A, 0xFF} gives "0AFF" and an
     * empty array gives "".
     */
    public static String convertByteArrayToHexString(byte[] pBytes)
    {
        String rHexString = null;
        if (pBytes != null)
        {
            char[] hexChars = new char[pBytes.length * 2];
            int index = 0;
            for (byte v : pBytes)
            {
                // Masking with 0xFF undoes sign extension: byte -16 becomes 240, then 240 >> 4 =
                // 15 gives 'F' and 240 & 0x0F = 0 gives '0', producing "F0".
                int iv = v & 0xFF;
                hexChars[index++] = HEX_ARRAY[iv >> 4 & 0x0F];
                hexChars[index++] = HEX_ARRAY[iv & 0x0F];
            }
            rHexString = new String(hexChars);
        }

        return rHexString;
    }

    public static String convertByteArrayToHexStringWithSpace(byte[] pBytes)
    {
        return convertByteArrayToHexStringWithDelimiter(pBytes, ' ');
    }

    /**
     * Writes three chars per byte (two digits plus the delimiter), then cuts the last char, so
     * {0x01, 0xAB} with ' ' gives "01 AB"; Math.max keeps an empty array at length 0 and returns
     * "".
     */
    public static String convertByteArrayToHexStringWithDelimiter(byte[] pBytes, char pDelimiter)
    {
        String rHexString = null;
        if (pBytes != null)
        {
            char[] hexChars = new char[pBytes.length * 3];
            int index = 0;
            for (byte v : pBytes)
            {
                int iv = v & 0xFF;
                hexChars[index++] = HEX_ARRAY[iv >> 4 & 0x0F];
                hexChars[index++] = HEX_ARRAY[iv & 0x0F];
                hexChars[index++] = pDelimiter;
            }
            // drop the trailing delimiter
            rHexString = new String(Arrays.copyOf(hexChars, Math.max(0, hexChars.length - 1)));
        }

        return rHexString;
    }

    /**
     * Streams the file in 64 KiB chunks into CRC32. Any failure returns 0, so a caller cannot tell
     * a failed read from a file whose checksum is 0.
     */
    public static long getFileCRC32(String pFilePath)
    {
        long rFileCRC32 = 0;
        try
        {
            CRC32 tCRC32 = new CRC32();
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(pFilePath));
            byte bf[] = new byte[65536];
            int len = 0;
            // read returns -1 only at end of stream; a zero-length read adds nothing to the
            // checksum.
            while ((len = bis.read(bf)) >= 0)
            {
                tCRC32.update(bf, 0, len);
            }
            bis.close();

            rFileCRC32 = tCRC32.getValue();
        } catch (Exception e)
        {

        }

        return rFileCRC32;
    }

    /**
     * DigestInputStream feeds every byte read into the MD5 digest, so the loop only has to drain
     * the file. Returns the 16-byte digest, or null if the file cannot be opened or read.
     */
    public static final byte[] getFileMD5Bytes(String pFilePath)
    {
        byte rMD5Bytes[] = null;
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            DigestInputStream digestInputStream = new DigestInputStream(new FileInputStream(pFilePath), messageDigest);
            byte[] buffer = new byte[65536];
            while (digestInputStream.read(buffer) != -1)
            {
                // do nothing
            }
            digestInputStream.close();

            rMD5Bytes = messageDigest.digest();
        } catch (Exception e)
        {
        }

        return rMD5Bytes;
    }

    /**
     * Gives 32 uppercase hex digits, or null when the file cannot be read, because the converter
     * passes null through.
     */
    public static final String getFileMD5String(String pFilePath)
    {
        return convertByteArrayToHexString(getFileMD5Bytes(pFilePath));
    }

    /**
     * Returns the 16-byte MD5 of the whole array; a null array throws inside the try and gives
     * null.
     */
    public static final byte[] getMD5Bytes(byte pData[])
    {
        byte rMD5Bytes[] = null;
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(pData);

            rMD5Bytes = messageDigest.digest();
        } catch (Exception e)
        {
        }

        return rMD5Bytes;
    }

    /**
     * Returns the 20-byte SHA-1 of the whole array; a null array throws inside the try and gives
     * null.
     */
    public static final byte[] getSHA1Bytes(byte pData[])
    {
        byte rSHA1Bytes[] = null;
        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");

            messageDigest.update(pData);

            rSHA1Bytes = messageDigest.digest();
        } catch (Exception e)
        {
        }

        return rSHA1Bytes;
    }

    /**
     * Encodes with the platform default charset, whereas getMD5String(String) uses UTF-8; both
     * give the same digest for ASCII text.
     */
    public static final byte[] getMD5Bytes(String pData)
    {
        return getMD5Bytes(pData.getBytes());
    }

    public static final String getMD5String(byte pData[])
    {
        return convertByteArrayToHexString(getMD5Bytes(pData));
    }

    /**
     * UTF-8 is a standard charset every Java platform supports, so the catch only satisfies the
     * checked exception; the result is 32 uppercase hex digits.
     */
    public static final String getMD5String(String pData)
    {
        String rMD5String = null;
        try
        {
            rMD5String = getMD5String(pData.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e)
        {
        }

        return rMD5String;
    }

    /**
     * Encodes with the platform default charset, whereas getSHA1String(String) uses UTF-8.
     */
    public static final byte[] getSHA1Bytes(String pData)
    {
        return getSHA1Bytes(pData.getBytes());
    }

    public static final String getSHA1String(byte pData[])
    {
        return convertByteArrayToHexString(getSHA1Bytes(pData));
    }

    /**
     * Same pattern as getMD5String(String), giving 40 uppercase hex digits.
     */
    public static final String getSHA1String(String pData)
    {
        String rSHA1String = null;
        try
        {
            rSHA1String = getSHA1String(pData.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e)
        {
        }

        return rSHA1String;
    }

    /**
     * Removes all whitespace first, so text from convertByteArrayToHexStringWithSpace parses back.
     * Reads two digits per byte; with an odd length the last digit is ignored, so "ABC" gives
     * {0xAB}. A non-hex character makes parseInt throw NumberFormatException, which is not caught.
     */
    public static final byte[] convertHexStringToByteArray(String pHexString)
    {
        byte[] tBytes = null;
        if (pHexString != null)
        {
            pHexString = pHexString.replaceAll("\\s", "");
            int len = pHexString.length() / 2;
            tBytes = new byte[len];
            for (int i = 0; i < len; i++)
            {
                // parseInt with radix 16 accepts either case and returns 0 to 255; the byte cast
                // maps "AB" (171) to -85.
                tBytes[i] = (byte) Integer.parseInt(pHexString.substring(i * 2, i * 2 + 2), 16);
            }
        }

        return tBytes;
    }
}
