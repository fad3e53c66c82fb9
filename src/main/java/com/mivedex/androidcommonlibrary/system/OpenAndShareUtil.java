/*
 * Static helpers that build implicit Intents for opening links, maps and files, dialing, email,
 * sharing, picking contacts or media, and camera capture. Methods that take a Context add
 * FLAG_ACTIVITY_NEW_TASK and expect no reply. Methods that take an Activity use
 * startActivityForResult, so the result arrives in that Activity's onActivityResult under the
 * caller's requestID. Email, share and open-file requests are wrapped in a chooser. The camera
 * methods first get an output file, reset it, and pass it in EXTRA_OUTPUT as a file Uri.
 */
package com.mivedex.androidcommonlibrary.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.mivedex.androidcommonlibrary.AndroidUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OpenAndShareUtil {

    public static void openURLInBrowser(Context context, String pURL) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pURL));
        // This flag is required when the Context is not an Activity, such as an Application
        // context; without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void dialNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still presses
        // call.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callNumber(Context context, String phoneNumber) {
        // need permission: android.permission.CALL_PHONE.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Unlike dialNumber, ACTION_CALL starts the call straight away.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAddress(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The address goes into the query as given, and 0,0 means no fixed position. For example,
        // "Main St 1" produces geo:0,0?q=Main St 1.
        String sURL = String.format(Locale.US, "geo:0,0?q=%1$s", address);
        intent.setData(Uri.parse(sURL));
        // When the task is later reset from the launcher, the map activity is cleared from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAddressForDirection(Context context, String sAddress, String dAddress) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String sURL;
        // With no start address, only the destination is sent, and the maps app picks the start.
        // For example, "Airport" produces maps?daddr=Airport.
        if (sAddress != null) {
            sURL = String.format(Locale.US, "http://maps.google.com/maps?saddr=%1$s&daddr=%2$s", sAddress, dAddress);
        } else {
            sURL = String.format(Locale.US, "http://maps.google.com/maps?daddr=%1$s", dAddress);
        }
        intent.setData(Uri.parse(sURL));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void sendEmail(Context context, String subject, String content, String receiveEmailAddressStr, String attachmentFileName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 is the type mail clients register for, which narrows the chooser toward
        // email apps.
        intent.setType("message/rfc822");

        // EXTRA_EMAIL must be a String array. A null recipient leaves the To field empty.
        if (receiveEmailAddressStr != null)
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{receiveEmailAddressStr});

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);

        if (attachmentFileName != null) {
            File uploadFile = new File(attachmentFileName);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(uploadFile));
        }

        // The flags are added after wrapping, so they apply to the chooser's launch. The null
        // title gives the system's default chooser title.
        intent = Intent.createChooser(intent, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareText(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        intent = Intent.createChooser(intent, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareFile(Context context, File file) {
        if (file == null) return;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(AndroidUtil.getFileMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        intent = Intent.createChooser(intent, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareFiles(Context context, List<File> files) {
        // Returning early on null or empty input also keeps files.get(0) below from failing.
        if (files == null || files.size() <= 0) return;

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        if (AndroidUtil.isAllSameMimeType(files)) {
            intent.setType(AndroidUtil.getFileMimeType(files.get(0)));
        } else if (AndroidUtil.isAllSameMimeTypeCategory(files)) {
            intent.setType(AndroidUtil.getFileMimeTypeCategory(files.get(0)) + "/*");
        } else {
            intent.setType("*/*");
        }

        ArrayList<Uri> fileUris = new ArrayList<>();
        for (File file : files) {
            fileUris.add(Uri.fromFile(file));
        }
        // ACTION_SEND_MULTIPLE reads EXTRA_STREAM as a list of Uris, one per file, in input order.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
        intent = Intent.createChooser(intent, null);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Data and type are set in one call, because setData alone clears the type and setType
        // alone clears the data.
        intent.setDataAndType(Uri.fromFile(file), AndroidUtil.getFileMimeType(file));

        intent = Intent.createChooser(intent, null);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openContactForAll(Activity context, int requestID) {
        // need permission: android.permission.READ_CONTACTS.

        Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picked contact's Uri comes back in the Intent delivered to onActivityResult with
        // this requestID.
        context.startActivityForResult(contactIntent, requestID);
    }

    public static void openContactForPhoneNumber(Activity context, int requestID) {
        // need permission: android.permission.READ_CONTACTS.

        Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Picking from the Phone table returns a single phone-number row instead of a whole
        // contact.
        context.startActivityForResult(contactIntent, requestID);
    }

    public static void openCameraForImage(Activity context, int requestID) {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(AndroidUtil.getCameraImageFile(context, true)));

        context.startActivityForResult(cameraIntent, requestID);

    }

    public static void openCameraForImage(Activity context, int requestID, String imagePath) {

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With isResetFile true, EnvironmentUtil.getCameraImageFile deletes any existing file at
        // imagePath. A file found there after a successful capture is therefore the new one.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(EnvironmentUtil.getCameraImageFile(context, true, imagePath)));

        context.startActivityForResult(cameraIntent, requestID);

    }

    public static void openCameraForVideo(Activity context, int requestID, int qualityMode, int durationLimitInSec, int sizeLimitInByte) {

        Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(AndroidUtil.getCameraVideoFile(context, true)));

        // 0 -> low quality, 1 -> high quality
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, qualityMode);

        // Zero means no limit, so the extra is left out. For example, a value of 30 caps recording
        // at 30 seconds.
        if (durationLimitInSec != 0) {
            cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimitInSec);
        }

        if (sizeLimitInByte != 0) {
            // The size is widened to long because EXTRA_SIZE_LIMIT is read as a long.
            cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) sizeLimitInByte);
        }

        context.startActivityForResult(cameraIntent, requestID);

    }

    public static void openCameraForVideo(Activity context, int requestID, int qualityMode, int durationLimitInSec, int sizeLimitInByte, String videoPath) {

        Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // Works like the overload above, except the output path comes from the caller and any file
        // already there is deleted first.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(EnvironmentUtil.getCameraVideoFile(context, true, videoPath)));

        // 0 -> low quality, 1 -> high quality
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, qualityMode);

        if (durationLimitInSec != 0) {
            cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimitInSec);
        }

        if (sizeLimitInByte != 0) {
            cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) sizeLimitInByte);
        }

        context.startActivityForResult(cameraIntent, requestID);

    }

    public static void openGalleryForAudio(Activity context, int requestID) {

        // Picks an item from audio in shared external storage, and its content Uri is returned to
        // onActivityResult.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

        context.startActivityForResult(galleryIntent, requestID);

    }

    public static void openGalleryForImage(Activity context, int requestID) {

        // need permission: android.permission.READ_EXTERNAL_STORAGE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        context.startActivityForResult(galleryIntent, requestID);

    }

    public static void openGalleryForVideo(Activity context, int requestID) {

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        context.startActivityForResult(galleryIntent, requestID);

    }

    public static void openImageSelector(Activity context, int requestID) {
        Intent imageSelectorIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageSelectorIntent.setType("image/*");

        context.startActivityForResult(imageSelectorIntent, requestID);
    }

    public static void openVideoSelector(Activity context, int requestID) {
        Intent videoSelectorIntent = new Intent(Intent.ACTION_GET_CONTENT);
        videoSelectorIntent.setType("video/*");

        context.startActivityForResult(videoSelectorIntent, requestID);
    }
}
