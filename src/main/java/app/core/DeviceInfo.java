/*
 * Static helpers that read the installed package's version, debug flag and APK comment, the
 * default language, the OS release and whether a network is connected. Each reads Android state
 * afresh on every call; nothing is cached.
 */
package app.core;

import app.crypto.XorCipher;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;


/**
 * DeviceInfo is composed of information about the current app and device
 *
 */
class DeviceInfo {

    /**
     * @return 当前应用的版本信息,可能为null
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Returns null when the package manager does not know the name, after printing the stack
        // trace.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo;
    }

    
    /**
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context c) {
    	// Stays 0 when package info is null or the long version code does not fit an int, since
    	// both failures are caught.
    	int versionCode = 0;
    	try {
    		// getLongVersionCode exists from API 28; older systems use the int versionCode field.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    			versionCode = Integer.parseInt(String.valueOf(getPackageInfo(c).getLongVersionCode())) ;
    		} else {
    			versionCode = Integer.parseInt(String.valueOf(getPackageInfo(c).versionCode));
    		}
    	} catch (Exception e) {
    	}
    	return versionCode;
    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }
    
    public static String getLanguage2() {
    	// Gives only the language part of the default locale, such as en, with no country.
    	return Locale.getDefault().getLanguage();
    }
    
    /**
     * @return the value of the version code for the operating system.
     */
    public static String getOsVersion() {
    	return android.os.Build.VERSION.RELEASE; 
    }
    
    public static boolean isDebug(Context c) {
    	// Tests the FLAG_DEBUGGABLE bit of the application flags.
    	return (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    
    public static String getPackageName(Context context) {
		return context.getPackageName() ;
	}

    public static String getApkComment(Context ctx) {
        // 获得当前应用程序的apk完整路径
        File file = new File(ctx.getPackageCodePath());
 
        // ZipFile.getComment needs API 19, so older systems and read errors fall through to the
        // default below; try-with-resources closes the file, and getComment gives null when the
        // APK has no comment.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipFile = new ZipFile(file)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return XorCipher.xorToString(new byte[]{}, "");
    }

    
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn == null ? null : conn.getActiveNetworkInfo();
        // No connectivity service or no active network both give false.
        return info != null && info.isConnected();
    }
}
