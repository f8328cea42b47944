package com.quaviro.screpvp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.crypto.XorCipher;

import java.io.File;
import java.util.List;

/**
 * Sharing helper
 * Provides text and file sharing functionality
 */
public class ShareHelper {
    public static final int REQUEST_CODE_SHARE = 10;
    public static final int REQUEST_CODE_OTHER = 11;

    public static String preferredPackage = XorCipher.xorToString(new byte[]{}, "");
    public static final String DEFAULT_TITLE = XorCipher.xorToString(new byte[]{}, "");

    private static String TEXT_MIME_TYPE = XorCipher.xorToString(new byte[]{}, "");
    private static String FILE_MIME_TYPE = XorCipher.xorToString(new byte[]{}, "");

    private static final Handler HANDLER;
    private static Runnable runnable;

    static boolean shareFinished = false;
    private static Thread worker;

    static {
    	HANDLER = new Handler();
    }

    /**
     * Recycle handler references
     */
    public static void recycle() {
        if (runnable != null) {
            HANDLER.removeCallbacks(runnable);
            runnable = null;
        }
    }

    /**
     * Reset the finished flag and start the timeout after a share was launched
     */
    private static void onShareLaunched(final Activity activity) {
        shareFinished = false;
        startShareTimeout();
    }

    /**
     * Start share timeout timer
     */
    public static void startShareTimeout() {
        recycle();
        runnable = new ShareTimeoutTask();
        // Mark the share as finished after 3500ms
        HANDLER.postDelayed(runnable, 3500L);
    }

    /**
     * Build share intent with mime type
     */
    private static Intent buildShareIntent(Context context, String mimeType) {
        Intent shareIntent = new Intent(XorCipher.xorToString(new byte[]{}, ""));
        shareIntent.setType(mimeType);
        shareIntent.putExtra(XorCipher.xorToString(new byte[]{}, ""), context.getString(R.string.share_message));
        shareIntent.putExtra(XorCipher.xorToString(new byte[]{}, ""), context.getString(R.string.share_message));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return shareIntent;
    }

    /**
     * Find specific share target package
     */
    public static Intent findShareTarget(Context context, String targetPackage) {
        Intent sendIntent = buildShareIntent(context, TEXT_MIME_TYPE);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(sendIntent, 0);

        Intent sendFileIntent = buildShareIntent(context, FILE_MIME_TYPE);
        List<ResolveInfo> activitiesFile = context.getPackageManager().queryIntentActivities(sendFileIntent, 0);

        activitiesFile.addAll(activities);

        for (ResolveInfo info : activitiesFile) {
            ActivityInfo activity = info.activityInfo;
            if (TextUtils.equals(targetPackage, activity.packageName)) {
                Intent targetIntent;
                if (TextUtils.equals(targetPackage, preferredPackage)) {
                    targetIntent = buildShareIntent(context, TEXT_MIME_TYPE);
                } else {
                    targetIntent = new Intent(sendIntent);
                }
                targetIntent.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
                return targetIntent;
            }
        }
        return null;
    }

    /**
     * Share text to specific package
     */
    public static boolean shareText(Activity activity, String targetPackage, String text) {
        if (activity == null) return false;
        Intent shareIntent;
        if (targetPackage != null) {
            shareIntent = findShareTarget(activity, targetPackage);
        } else {
            shareIntent = buildShareIntent(activity, TEXT_MIME_TYPE);
        }
        if (shareIntent == null) return false;

        shareIntent.putExtra(XorCipher.xorToString(new byte[]{}, ""), text);
        activity.startActivityForResult(
                Intent.createChooser(shareIntent, activity.getText(R.string.share_message)),
                REQUEST_CODE_SHARE);
        onShareLaunched(activity);
        return true;
    }

    /**
     * Share file to specific package with optional text
     */
    private static boolean shareFile(Activity activity, String targetPackage, String text, String filePath) {
        if (activity == null) return false;
        if (TextUtils.isEmpty(filePath)) return false;

        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "") + file.getAbsolutePath());
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + XorCipher.xorToString(new byte[]{}, ""), file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
        }
        if (uri == null) {
            Log.v(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            return false;
        }
        Intent shareIntent;
        if (targetPackage != null) {
            shareIntent = findShareTarget(activity, targetPackage);
        } else {
            shareIntent = new Intent(XorCipher.xorToString(new byte[]{}, ""));
        }
        if (shareIntent == null) return false;

        shareIntent.setType(FILE_MIME_TYPE);
        shareIntent.putExtra(XorCipher.xorToString(new byte[]{}, ""), uri);
        if (!TextUtils.isEmpty(text)) {
            shareIntent.putExtra(XorCipher.xorToString(new byte[]{}, ""), text);
        }
        activity.startActivityForResult(
                Intent.createChooser(shareIntent, activity.getText(R.string.share_message)),
                REQUEST_CODE_SHARE);
        onShareLaunched(activity);
        return true;
    }

    /**
     * Check if share is finished
     */
    public static boolean isShareFinished() {
        return shareFinished;
    }

    /**
     * Copy text to clipboard
     */
    public static void copyToClipboard(Context context, String text, String hintText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(XorCipher.xorToString(new byte[]{}, ""));
        ClipData clip = ClipData.newPlainText(XorCipher.xorToString(new byte[]{}, ""), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            if (!TextUtils.isEmpty(hintText)) {
                Toast.makeText(context, hintText, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
