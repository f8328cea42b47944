/*
 * Static helpers for the app: device and app identification, process detection, first-launch
 * tracking, hashing, clipboard, toasts, and intents for URLs, the app store and email. Most
 * methods reach the platform through AppGlobals.activity, so that field must be set before they
 * are called; the stored values go through SystemUtils with App.instance. Several identity helpers
 * poll an external source for up to about 3 seconds and so block the calling thread. Two static
 * caches, cachedFirstLaunch and cachedProcessName, keep their results for the life of the process.
 */
package com.quaviro.screpvp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import app.crypto.XorCipher;

import app.support.RootChecker;
import app.support.SystemUtils;

import ad.bridge.AdBridge;

import core.AppGlobals;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.InviteInfo;
import model.FeedbackInfo;

import org.json.JSONObject;

public class PackageHelper {
    /**
     * Log tag used by setEventTokenMap when parsing fails, decoded once at class load.
     */
    private static String TAG = XorCipher.xorToString(new byte[]{}, "");

    /**
     * Lowercase hex alphabet that toHexString indexes with a 4-bit nibble value from 0 to 15.
     */
    protected static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Null means not yet computed; isFirstLaunch fills it once, so later calls in the same process
     * return the same answer even after the stored flag has been cleared.
     */
    private static Boolean cachedFirstLaunch = null;
    /**
     * Filled by getProcessName; while it is null or empty the next call repeats the lookup.
     */
    private static String cachedProcessName = null;

    /**
     * Starts an intent built from a decoded action and the parsed URL from the current activity;
     * any exception, such as no activity handling the intent, is printed and swallowed.
     */
    public static void openUrl(String url) {
        try {
            Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""), Uri.parse(url));
            AppGlobals.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the digest as
     * lowercase hex; a null input throws.
     */
    public static String digestString(String input) {
        return digestHex(input.getBytes());
    }

    /**
     * True only when the resolved process name equals the package name; a null or different
     * process name gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (TextUtils.equals(context.getPackageName(), processName)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the Locale.toString form of the activity's current configuration, e.g. en_US.
     */
    public static String getLocale() {
        return AppGlobals.activity.getResources().getConfiguration().locale.toString();
    }

    public static String getActiveNetworkName() {
        return SystemUtils.getActiveNetworkName(AppGlobals.activity);
    }

    public static String getVendorTag() {
        return XorCipher.xorToString(new byte[]{}, "");
    }

    /**
     * Falls through three sources in order: the Adjust adid, then the stored id unless it equals a
     * decoded placeholder, then the Android id. The first two each poll for up to about 3 seconds,
     * so a call with neither available can block the caller for roughly 6 seconds.
     */
    public static String getDeviceId() {
        String adjustAdid = getAdjustAdid();
        if (!TextUtils.isEmpty(adjustAdid)) {
            return adjustAdid;
        }
        String storedId = pollStoredId();
        if (!TextUtils.isEmpty(storedId) && !TextUtils.equals(storedId, XorCipher.xorToString(new byte[]{}, ""))) {
            return storedId;
        }
        return getAndroidId();
    }

    /**
     * Returns a one-character code kept under a decoded key; on first use it hashes the Android
     * id, takes the last hex character and stores it, so a digest ending in 7 gives "7". The
     * empty-digest branch returns without storing, so the next call tries again.
     */
    public static String getCachedDeviceCode() {
        String cachedDevice = SystemUtils.getString(App.instance, XorCipher.xorToString(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(cachedDevice)) {
            String androidId = digestString(getAndroidId());
            if (TextUtils.isEmpty(androidId)) {
                return "";
            }
            // The digest is lowercase hex, so the code is always one of the 16 characters 0 to f.
            cachedDevice = androidId.substring(androidId.length() - 1).toLowerCase();
            SystemUtils.setString(App.instance, XorCipher.xorToString(new byte[]{}, ""), cachedDevice);
        }
        return cachedDevice;
    }

    /**
     * Used by buildDeviceJson as its Android id value.
     */
    private static String getFallbackId() {
        return getAndroidId();
    }

    /**
     * Single non-blocking read of the stored id; pollStoredId repeats it until a value appears.
     */
    private static String readStoredId() {
        return SystemUtils.getString(App.instance, XorCipher.xorToString(new byte[]{}, ""), "");
    }

    /**
     * Reads the stored flag once, defaulting to true when absent, and on a true read writes false
     * back, so only the first run with no stored flag sees true; the cache keeps that true for the
     * rest of this process.
     */
    public static Boolean isFirstLaunch() {
        if (cachedFirstLaunch == null) {
            cachedFirstLaunch = SystemUtils.getBoolean(App.instance, XorCipher.xorToString(new byte[]{}, ""), true);
            if (cachedFirstLaunch) {
                SystemUtils.setBoolean(App.instance, XorCipher.xorToString(new byte[]{}, ""), false);
            }
        }
        return cachedFirstLaunch;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * When the algorithm is unavailable it returns the input bytes unchanged, so digestHex then
     * yields the hex of the raw input rather than of a hash.
     */
    private static byte[] digest(byte[] input) {
        try {
            MessageDigest md = MessageDigest.getInstance(XorCipher.xorToString(new byte[]{}, ""));
            md.update(input);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return input;
    }

    /**
     * Retries readStoredId up to 30 times with 100 ms sleeps, about 3 seconds in the worst case,
     * and returns the first non-empty value or an empty string; an interrupt ends the loop with
     * one last direct read.
     */
    public static String pollStoredId() {
        int count = 0;
        while (count < 30) {
            try {
                String stored = readStoredId();
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
                Thread.sleep(100L);
                count++;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return readStoredId();
            }
        }
        return "";
    }

    /**
     * Reads a secure setting by a decoded name; an empty result, or any exception such as a null
     * activity, returns a decoded default instead.
     */
    public static String getAndroidId() {
        try {
            String id = Settings.Secure.getString(AppGlobals.activity.getContentResolver(), XorCipher.xorToString(new byte[]{}, ""));
            return TextUtils.isEmpty(id) ? XorCipher.xorToString(new byte[]{}, "") : id;
        } catch (Exception e) {
            return XorCipher.xorToString(new byte[]{}, "");
        }
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(AppGlobals.activity);
    }

    /**
     * Tries readProcCmdline for this pid, then inside the try the same read again, then the
     * ActivityManager list of running processes matched by pid. Each result is stored in
     * cachedProcessName, and a non-empty one lets later calls return at once.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = readProcCmdline(android.os.Process.myPid());
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        try {
            int myPid = android.os.Process.myPid();
            cachedProcessName = readProcCmdline(myPid);
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName;
            }
            // A null service ends the search with whatever the reads left, which may be null.
            ActivityManager am = (ActivityManager) context.getSystemService(XorCipher.xorToString(new byte[]{}, ""));
            if (am == null) {
                return cachedProcessName;
            }
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            // Picks the entry whose pid equals this process's pid; if the list comes back null the
            // loop throws into the catch and the cached value is returned unchanged.
            for (ActivityManager.RunningAppProcessInfo proc : processes) {
                if (proc.pid == myPid) {
                    cachedProcessName = proc.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedProcessName;
    }

    /**
     * Reads the first line of a file whose path is built around the pid and returns it trimmed; it
     * returns null on any read error, and also when the file has no line, since readLine then
     * gives null.
     */
    private static String readProcCmdline(int pid) {
        BufferedReader reader = null;
        String line = null;
        try {
            reader = new BufferedReader(
                    new FileReader(XorCipher.xorToString(new byte[]{}, "") + pid + XorCipher.xorToString(new byte[]{}, ""))
            );
            line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Each byte becomes two characters, high nibble first, so 0x3F gives "3f" and a 32-byte digest
     * gives 64 characters.
     */
    private static String toHexString(byte[] data) {
        char[] chars = HEX_DIGITS;
        char[] result = new char[data.length * 2];
        int index = 0;
        for (byte b : data) {
            int i = index + 1;
            // The byte is sign-extended to int before the shift, and masking with 15 keeps only
            // the high nibble, so 0xAB gives index 10, 'a', even though the byte is negative.
            result[index] = chars[(b >>> 4) & 15];
            index = i + 1;
            result[i] = chars[b & 15];
        }
        return new String(result);
    }

    /**
     * Delegates to ClipboardHelper with the current activity; any exception is printed and
     * dropped.
     */
    public static void copy(String label, String text) {
        try {
            ClipboardHelper.copyText(AppGlobals.activity, label, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the package's signing certificates, parses the first one as an X.509 certificate,
     * digests its encoded form with a decoded algorithm name and returns the digest in Base64
     * without line breaks. Returns an empty string when no activity is set and null when the
     * digest step fails.
     */
    public static String hash() {
        ContextWrapper context = AppGlobals.activity;
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            // GET_SIGNATURES fills packageInfo.signatures; index 0 is the first signer.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        android.content.pm.Signature[] signatures = packageInfo.signatures;
        android.content.pm.Signature signature = signatures[0];
        byte[] encoded = signature.toByteArray();
        ByteArrayInputStream bis = new ByteArrayInputStream(encoded);
        CertificateFactory factory = null;
        try {
            factory = CertificateFactory.getInstance(XorCipher.xorToString(new byte[]{}, ""));
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate cert = null;
        try {
            cert = (X509Certificate) factory.generateCertificate(bis);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(XorCipher.xorToString(new byte[]{}, ""));
            result = Base64.encodeToString(digest.digest(cert.getEncoded()), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a JSON object of identifiers: with a matching server code only the Adjust adid and
     * the Android id, otherwise also the polled stored id and the UTDID. getAdjustAdid and
     * pollStoredId each poll for up to about 3 seconds, so this can block for roughly 6 seconds;
     * any failure returns null.
     */
    public static String buildDeviceJson() {
        try {
            JSONObject json = new JSONObject();
            String adjustAdid = getAdjustAdid();
            String androidId = getFallbackId();
            // The adid and Android id are fetched before this branch, so both branches wait on the
            // adid poll.
            if (hasServerCode()) {
                json.put(XorCipher.xorToString(new byte[]{}, ""), adjustAdid);
                json.put(XorCipher.xorToString(new byte[]{}, ""), androidId);
            } else {
                String storedId = pollStoredId();
                String utdid = getUtdid();
                json.put(XorCipher.xorToString(new byte[]{}, ""), storedId);
                json.put(XorCipher.xorToString(new byte[]{}, ""), androidId);
                json.put(XorCipher.xorToString(new byte[]{}, ""), adjustAdid);
                json.put(XorCipher.xorToString(new byte[]{}, ""), utdid);
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The JSON is parsed on the caller's thread with the shared Gson, then FeedbackMailTask is
     * posted to the UI thread, so this can be called from any thread.
     */
    public static void sendFeedback(String infoJson) {
        FeedbackInfo infoData = AppGlobals.GSON.fromJson(infoJson, FeedbackInfo.class);
        AppGlobals.activity.runOnUiThread(new FeedbackMailTask(infoData));
    }

    public static Boolean isPackageInstalled(String packageName) {
        return app.support.PackageHelper.isPackageInstalled(AppGlobals.activity, packageName);
    }

    /**
     * Same pattern as sendFeedback, but with a new Gson instance and an InviteTask.
     */
    public static void shareInvite(String inviteJson) {
        InviteInfo invite = new Gson().fromJson(inviteJson, InviteInfo.class);
        AppGlobals.activity.runOnUiThread(new InviteTask(invite));
    }

    /**
     * The raw Build field goes through SystemUtils.collapseSpaces before it is returned.
     */
    public static String getManufacturer() {
        return SystemUtils.collapseSpaces(Build.MANUFACTURER);
    }

    public static String getModel() {
        return SystemUtils.collapseSpaces(Build.MODEL);
    }

    public static boolean isVpnActive() {
        return SystemUtils.isVpnActive();
    }

    public static boolean isProxy() {
        return SystemUtils.isProxy();
    }

    /**
     * Combines digest and toHexString; see digest for what happens when the algorithm is missing.
     */
    public static String digestHex(byte[] input) {
        return toHexString(digest(input));
    }

    /**
     * True only when the app is not compliant and the channel matches; because isCompliant returns
     * true, this returns false as the code stands.
     */
    public static boolean isSpecialMode() {
        if (isCompliant()) {
            return false;
        }
        if (isChannelMatch()) {
            return true;
        }
        return false;
    }

    /**
     * Compares two decoded constants, so the answer is fixed for a given build.
     */
    public static boolean isChannelMatch() {
        return TextUtils.equals(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }

    /**
     * Mirror of isSpecialMode for a channel that does not match; it also returns false while
     * isCompliant returns true.
     */
    public static boolean isNormalMode() {
        if (isCompliant()) {
            return false;
        }
        if (!isChannelMatch()) {
            return true;
        }
        return false;
    }

    /**
     * True when GameConfig.serverCode contains a decoded substring; throws if serverCode is null.
     */
    public static boolean hasServerCode() {
        return GameConfig.serverCode.contains(XorCipher.xorToString(new byte[]{}, ""));
    }

    /**
     * Prefers the intent from app.support.PackageHelper.buildMarketIntent; when that is null it
     * builds one from a decoded action and a decoded URI prefix followed by the package name.
     * Every exception, including no matching activity, is dropped without a trace.
     */
    public static void openMarket(String packageName) {
        try {
            Intent intent = app.support.PackageHelper.buildMarketIntent(AppGlobals.activity, packageName, false);
            if (intent != null) {
                AppGlobals.activity.startActivity(intent);
            } else {
                Intent fallback = new Intent(XorCipher.xorToString(new byte[]{}, ""), Uri.parse(XorCipher.xorToString(new byte[]{}, "") + packageName));
                AppGlobals.activity.startActivity(fallback);
            }
        } catch (Exception e) {}
    }

    /**
     * Like openMarket, but the fallback URI appends a decoded separator and the data after the
     * package name.
     */
    public static void openMarketWithData(String packageName, String data) {
        try {
            Intent intent = app.support.PackageHelper.buildMarketIntentWithSuffix(AppGlobals.activity, packageName, data, false);
            if (intent != null) {
                AppGlobals.activity.startActivity(intent);
            } else {
                Intent fallback = new Intent(XorCipher.xorToString(new byte[]{}, ""), Uri.parse(XorCipher.xorToString(new byte[]{}, "") + packageName + XorCipher.xorToString(new byte[]{}, "") + data));
                AppGlobals.activity.startActivity(fallback);
            }
        } catch (Exception e) {}
    }

    /**
     * Posts a ToastTask to the UI thread, so it can be called from background threads.
     */
    public static void showToast(String message) {
        AppGlobals.activity.runOnUiThread(new ToastTask(message));
    }

    /**
     * Posts an OpenAppTask to the UI thread for the given package.
     */
    public static void openApp(String packageName) {
        AppGlobals.activity.runOnUiThread(new OpenAppTask(packageName));
    }

    /**
     * Expects a JSON object of objects; for each outer key it reads one decoded field of the inner
     * map and passes the resulting key-to-token map to AdBridge. An inner map without that field
     * gives a null token, a null inner map throws into the catch, and null or empty input does
     * nothing.
     */
    public static void setEventTokenMap(String configJson) {
        try {
            Map<String, Map<String, String>> configMap = App.getGson().fromJson(configJson, new StringMapTypeToken().getType());
            if (configMap != null) {
                if (!configMap.isEmpty()) {
                    Iterator<Map.Entry<String, Map<String, String>>> it = configMap.entrySet().iterator();
                    Map<String, String> eventMap = new HashMap();
                    while (it.hasNext()) {
                        Map.Entry<String, Map<String, String>> config = it.next();
                        Map<String, String> innerMap = config.getValue();
                        eventMap.put(config.getKey(), innerMap.get(XorCipher.xorToString(new byte[]{}, "")));
                    }
                    // eventMap gets one entry per outer key, null tokens included, so AdBridge is
                    // only skipped when there are no entries.
                    if (!eventMap.isEmpty()) {
                        AdBridge.getInstance().setAdjustEventTokenMap(eventMap);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, XorCipher.xorToString(new byte[]{}, ""));
        }
    }

    /**
     * Polls Adjust.getAdid up to 30 times at 100 ms intervals, blocking for up to about 3 seconds
     * while Adjust has no adid yet, then returns an empty string; an interrupt ends the loop with
     * one last direct read.
     */
    public static String getAdjustAdid() {
        int count = 0;
        while (count < 30) {
            try {
                String adid = Adjust.getAdid();
                if (!TextUtils.isEmpty(adid)) {
                    return adid;
                }
                Thread.sleep(100L);
                count++;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return Adjust.getAdid();
            }
        }
        return "";
    }

    /**
     * Builds a body from the error message, the optional last error, the stack, the device maker
     * and model, the OS release, the package, the version and the locale. It then starts an intent
     * whose data URI carries the subject, a title of app name plus version, and the body, each
     * URI-encoded.
     */
    public static void sendFeedbackEmail(Context context, String subject, int messageRes, String errorMessage, String errorStack, String lastError) {
        String versionName = "";
        try {
            // Flags 0 asks for basic package info only; a missing package leaves versionName
            // empty.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version name stays empty
        }
        String appName = context.getString(R.string.app_name);
        StringBuilder emailBody = new StringBuilder();
        emailBody.append(errorMessage).append("\n\n");
        if (!TextUtils.isEmpty(lastError)) {
            emailBody.append(XorCipher.xorToString(new byte[]{}, "")).append(lastError);
        }
        emailBody.append(XorCipher.xorToString(new byte[]{}, "")).append(errorStack).append(XorCipher.xorToString(new byte[]{}, "")).append(Build.MANUFACTURER + " " + Build.MODEL).append(XorCipher.xorToString(new byte[]{}, "")).append(Build.VERSION.RELEASE).append(XorCipher.xorToString(new byte[]{}, "")).append(context.getPackageName()).append(XorCipher.xorToString(new byte[]{}, "")).append(versionName).append(XorCipher.xorToString(new byte[]{}, "")).append(context.getResources().getConfiguration().locale.toString()).append("\n\n");
        String body = emailBody.toString();
        Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""));
        intent.setData(Uri.parse(XorCipher.xorToString(new byte[]{}, "") + Uri.encode(subject)
                + XorCipher.xorToString(new byte[]{}, "") + Uri.encode(appName + " " + versionName)
                + XorCipher.xorToString(new byte[]{}, "") + Uri.encode(body)));
        // resolveActivity confirms a handler exists before the chooser is started; otherwise only
        // a toast is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, XorCipher.xorToString(new byte[]{}, "")));
        } else {
            Toast.makeText(context, XorCipher.xorToString(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delegates to RootChecker.isDeviceRooted.
     */
    public static boolean isRoot() {
        return RootChecker.isDeviceRooted();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * String overload of digest, using the platform default charset.
     */
    private static byte[] digest(String input) {
        return digest(input.getBytes());
    }

    public static boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }

    /**
     * Always returns true, which makes isSpecialMode and isNormalMode both return false.
     */
    public static boolean isCompliant() {
        return true;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String channel() {
        return "";
    }
}
