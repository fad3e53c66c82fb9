/*
 * Reads whole files, content URIs, assets and streams into byte arrays or strings, and writes byte
 * arrays or strings to files. The byte-reading paths all go through getByteArrayFromInputStream,
 * which drains and closes the stream. Most methods log failures through LogUtil and return null or
 * false instead of throwing; streamToString and getByteArrayFromBitmap catch nothing.
 */
package com.mivedex.androidcommonlibrary.io;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.mivedex.androidcommonlibrary.log.LogUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Scanner;

public class StreamUtil {
    public static final String TAG = "StreamUtil";

    /**
     * Size in KiB; the read buffer is 64 * 1024 = 65536 bytes.
     */
    private static final int BUFFER_SIZE = 64;

    /**
     * Scanner splits on any line terminator and each line gets "\n" appended, so "a\r\nb" becomes
     * "a\nb\n". The stream is left open for the caller to close.
     */
    public static String streamToString(InputStream pInputStream) {
        String rString = null;

        Scanner s = new Scanner(pInputStream);
        StringBuilder sb = new StringBuilder();
        while (s.hasNextLine()) {
            sb.append(s.nextLine()).append("\n");
        }

        rString = sb.toString();

        return rString;
    }

    public static byte[] getByteArrayFromFile(Context pContext, File pFile) {
        byte rByteArray[] = null;
        try {
            rByteArray = getByteArrayFromInputStream(pContext.getContentResolver().openInputStream(Uri.fromFile(pFile)));
        } catch (FileNotFoundException e) {
            LogUtil.logException(e);
        }

        return rByteArray;
    }

    public static byte[] getByteArrayFromUri(Context pContext, Uri pFileUri) {
        byte rByteArray[] = null;
        try {
            rByteArray = getByteArrayFromInputStream(pContext.getContentResolver().openInputStream(pFileUri));
        } catch (FileNotFoundException e) {
            LogUtil.logException(e);
        }

        return rByteArray;
    }

    /**
     * Takes ownership of the stream and closes it after a full read. A read error, or a null
     * stream, throws inside the try, is logged, and gives null.
     */
    public static byte[] getByteArrayFromInputStream(InputStream pInputStream) {
        byte rByteArray[] = null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE * 1024];
        int n = 0;
        try {
            while ((n = pInputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            pInputStream.close();
            rByteArray = baos.toByteArray();
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        return rByteArray;
    }

    public static byte[] getByteArrayFromBitmap(Bitmap pBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the result is the full
        // encoded image.
        pBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] tByteArray = baos.toByteArray();
        return tByteArray;
    }

    /**
     * readLine strips line terminators and nothing is added back, so a file "a\nb" is read as
     * "ab". FileReader uses the platform default charset.
     */
    public static String getStringFromFile(String pFileName) {
        String rString = null;
        try {
            BufferedReader br = new BufferedReader(new FileReader(pFileName));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

            rString = sb.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        return rString;
    }

    /**
     * Like getStringFromFile, lines are joined with no separators; the asset stream uses the
     * platform default charset.
     */
    public static String getStringFromAsset(Context pContext, String pAssetFileName) {
        String rString = null;
        AssetManager tAssetManager = pContext.getAssets();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(tAssetManager.open(pAssetFileName)));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();

            rString = sb.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        return rString;
    }

    /**
     * Replaces any existing file content; returns true only after write, flush and close all
     * succeed.
     */
    public static boolean writeByteArrayToFile(String pFileName, byte pFileContent[]) {
        boolean rWriteResult = false;

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(pFileName));
            bos.write(pFileContent);
            bos.flush();
            bos.close();
            rWriteResult = true;
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        return rWriteResult;
    }

    /**
     * FileWriter truncates an existing file and encodes with the platform default charset; returns
     * true only after close succeeds.
     */
    public static boolean writeStringToFile(String pFileName, String pFileContent) {
        boolean rWriteResult = false;

        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(pFileName));
            bw.write(pFileContent);
            bw.flush();
            bw.close();
            rWriteResult = true;
        } catch (Exception e) {
            LogUtil.logException(e);
        }

        return rWriteResult;
    }
}
