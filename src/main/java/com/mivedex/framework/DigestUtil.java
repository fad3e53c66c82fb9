package com.mivedex.framework;

import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;

/**
 * Hash and hex helpers; each returns null instead of throwing when hashing fails.
 */
public final class DigestUtil {

	/**
	 * Get the MD5 digest of the content of a file.
	 * 
	 * @param pFilePath
	 *            The path of the file.
	 * @return The MD5 digest of the file. Null if exception occurred.
	 */
	public static final byte[] getFileMD5Bytes(String pFilePath) {
		byte[] md5 = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// The digest is updated as the stream is read, so the loop only needs to drain the
			// file.
			DigestInputStream in = new DigestInputStream(new FileInputStream(pFilePath), md);
			byte[] buf = new byte[100 * 1024];
			@SuppressWarnings("unused")
			int read = 0;
			while ((read = in.read(buf)) != -1)
				;
			// The stream is only closed on success; an exception skips this line.
			in.close();
			md5 = md.digest();
		} catch (Exception e) {

		}
		return md5;
	}

	/**
	 * Get the string representation of MD5 digest of the content of a file.
	 * 
	 * @param pFilePath
	 *            The path of the file.
	 * @return The string representation of MD5 digest of the file. Null if
	 *         exception occurred.
	 */
	public static final String getFileMD5String(String pFilePath) {
		return convertByteArrayToHexString(getFileMD5Bytes(pFilePath));
	}

	/**
	 * Get the MD5 digest of a byte array.
	 * 
	 * @param pBytes
	 *            The buffer of bytes
	 * @return The MD5 digest of the byte array. Null if exception occurred.
	 */
	public static final byte[] getMD5Bytes(byte[] pBytes) {
		byte[] md5 = null;
		try {
			MessageDigest md;
			md = MessageDigest.getInstance("MD5");
			md.update(pBytes);
			md5 = md.digest();
		} catch (Exception e) {
		}
		return md5;
	}

	/**
	 * Get the SHA1 digest of a byte array.
	 * 
	 * @param pBytes
	 *            The buffer of bytes
	 * @return The SHA1 digest of the byte array. Null if exception occurred.
	 */
	public static final byte[] getSHA1Bytes(byte[] pBytes) {
		byte[] sha1 = null;
		try {
			MessageDigest md;
			md = MessageDigest.getInstance("SHA-1");
			md.update(pBytes);
			sha1 = md.digest();
		} catch (Exception e) {
		}
		return sha1;
	}

	/**
	 * Get the MD5 digest of an string.
	 * 
	 * @param pString
	 *            The string
	 * @return The MD5 digest of the string. Null if exception occurred.
	 */
	public static final byte[] getMD5Bytes(String pString) {
		// Uses the platform's default charset, unlike getMD5String, which encodes the string as
		// UTF-8, so hashes can differ for non-ASCII text.
		return getMD5Bytes(pString.getBytes());
	}

	/**
	 * Get the string representation of MD5 digest of an array of bytes.
	 * 
	 * @param pBytes
	 *            The array of bytes
	 * @return The string representation of MD5 digest of a byte array. Null if
	 *         exception occurred.
	 */
	public static final String getMD5String(byte[] pBytes) {
		return convertByteArrayToHexString(getMD5Bytes(pBytes));
	}

	/**
	 * Get the string representation of MD5 digest of a string.
	 * 
	 * @param pString
	 *            The string.
	 * @return The string representation of MD5 digest of a byte array. Null if
	 *         exception occurred.
	 */
	public static final String getMD5String(String pString) {
		String md5=null;
		try {
			md5=getMD5String(pString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
		return md5;
	}
	
	/**
	 * Get the SHA1 digest of an string.
	 * 
	 * @param pString
	 *            The string
	 * @return The SHA1 digest of the string. Null if exception occurred.
	 */
	public static final byte[] getSHA1Bytes(String pString) {
		// Uses the platform's default charset, unlike getSHA1String, which uses UTF-8.
		return getSHA1Bytes(pString.getBytes());
	}

	/**
	 * Get the string representation of SHA1 digest of an array of bytes.
	 * 
	 * @param pBytes
	 *            The array of bytes
	 * @return The string representation of SHA1 digest of a byte array. Null if
	 *         exception occurred.
	 */
	public static final String getSHA1String(byte[] pBytes) {
		return convertByteArrayToHexString(getSHA1Bytes(pBytes));
	}

	/**
	 * Get the string representation of SHA1 digest of a string.
	 * 
	 * @param pString
	 *            The string.
	 * @return The string representation of SHA1 digest of a byte array. Null if
	 *         exception occurred.
	 */
	public static final String getSHA1String(String pString) {
		String sha1=null;
		try {
			sha1=getSHA1String(pString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
		return sha1;
	}
	
	/**
	 * Covert a byte array to its string representation with hex values.
	 * 
	 * @param pBytes
	 *            The array of bytes
	 * @return The string representation with hex values. Null if the array
	 *         is null.
	 */
	public static final String convertByteArrayToHexString(byte[] pBytes) {
		String result = null;
		if (pBytes != null) {
			String escapedInt;
			result = "";
			for (int i = 0; i < pBytes.length; ++i) {
				// Adding 0x100 forces three hex digits, and dropping the first keeps a two-digit
				// value with a leading zero; for example, 0x0a gives "10a" and then "0a".
				escapedInt = Integer.toString((pBytes[i] & 0xff) + 0x100, 16).substring(1);
				result += escapedInt;
			}
		}
		return result;
	}

	/**
	 * Covert a string representation with hex values to a byte array.
	 * 
	 * @param pString
	 *            The string.
	 * @return The array of bytes. Null if the string is null.
	 */
	public static final byte[] convertHexStringToByteArray(String pString) {
		byte[] bytes = null;
		if (pString != null) {
			// For odd-length input, the final character is ignored.
			int count = pString.length() / 2;
			bytes = new byte[count];
			for (int i = 0; i < count; ++i) {
				bytes[i] = (byte) Integer.parseInt(pString.substring(i * 2, i * 2 + 2), 16);
			}
		}

		return bytes;
	}

}
