/*
 * Helpers for launching activities, building intents toward a store or a browser, checking
 * installed packages and connectivity, and making hex message digests. The static block sets the
 * store package name, the URI prefixes and the MessageDigest once, at class load, from
 * XorCipher.xorToString. The three intent builders put those prefixes in front of their target.
 * They then pin the intent to the store package's activity when the package manager resolves one.
 * The digest methods share the single static MessageDigest, so each call's update and digest run
 * on that same object.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.crypto.XorCipher;

import com.quaviro.screpvp.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class PackageHelper {
	private static String marketPackageName = "";
	public static String marketUriPrefix = "";
	private static String browserUriPrefix = "";
	/**
	 * Lowercase hex digits indexed by nibble value 0 to 15, read by appendHexByte.
	 */
	protected static char HEX_DIGITS[] = {
			'0', '1', '2', '3', '4', '5', '6', '7', '8',
			'9', 'a', 'b', 'c', 'd', 'e', 'f' };
	/**
	 * Shared by digestHex and digestFile; it stays null when the algorithm lookup in the static
	 * block throws NoSuchAlgorithmException.
	 */
	protected static MessageDigest messageDigest = null;
	static {
		marketPackageName = XorCipher.xorToString(new byte[]{}, "");
		marketUriPrefix = XorCipher.xorToString(new byte[]{}, "");
		browserUriPrefix = XorCipher.xorToString(new byte[]{}, "");
		try {
			messageDigest = MessageDigest.getInstance(XorCipher.xorToString(new byte[]{}, ""));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing for a null intent and swallows any exception from startActivity, such as
	 * ActivityNotFoundException, so the caller gets no feedback.
	 */
	public static void startActivitySafely(Context activity, Intent intent) {
		if (intent == null)
			return;
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public static Intent buildMarketIntentForPackage(Context context,
			String packageName) {
		return buildMarketIntent(context, packageName, true);
	}

	/**
	 * Returns null when isOn is set and isNetworkConnected reports no connection. For a package
	 * other than the caller's own, the URI is the package name, a XorCipher-built piece and
	 * userId; otherwise it is the app's own package.
	 */
	public static Intent buildMarketIntentWithSuffix(Context context, String packageName, String userId, boolean isOn) {
		// 无网络连接时， 直接忽略
		if (isOn && !isNetworkConnected(context)) return null;

		String uri;
		if (!TextUtils.isEmpty(packageName) && !TextUtils.equals(packageName, context.getPackageName())) {
			uri = packageName;
			uri = uri + XorCipher.xorToString(new byte[]{}, "") + userId;
		} else {
			uri = context.getPackageName();
		}
		Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""),
				Uri.parse(marketUriPrefix + uri));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PackageManager pm = context.getPackageManager();
		// queryIntentActivities lists the activities able to handle the intent. The first one
		// whose package equals marketPackageName becomes the explicit component; if none matches,
		// the intent stays implicit.
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo info : list) {
			if (TextUtils.equals(info.activityInfo.applicationInfo.packageName, marketPackageName)) {
				intent.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
				break;
			}
		}
		return intent;
	}

	public static Intent buildMarketIntent(Context context, String packageName, boolean isOn) {
		// 无网络连接时， 直接忽略
		if (isOn && !isNetworkConnected(context)) return null;

		String uri;
		// An empty name or the caller's own name targets the caller itself. Otherwise the caller's
		// package name loses its first four characters and its dots become underscores, so
		// org.demo.tool gives demo_tool. That is appended after a XorCipher piece, followed by
		// App.INVITE_CODE when it is non-empty.
		if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, context.getPackageName())) {
			uri = context.getPackageName();
		} else {
			String cn = context.getPackageName();
			// A name of four characters or fewer is kept whole.
			if (cn.length() > 4) cn = cn.substring(4, cn.length());
			cn = cn.replace('.', '_');

			uri = packageName + XorCipher.xorToString(new byte[]{}, "") + cn;
			String sub = App.INVITE_CODE;
			if (!TextUtils.isEmpty(sub)) uri += XorCipher.xorToString(new byte[]{}, "") + sub;
		}
		Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""),
				Uri.parse(marketUriPrefix + uri));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo info : list) {
			if (TextUtils.equals(info.activityInfo.applicationInfo.packageName, marketPackageName)) {
				intent.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
				break;
			}
		}
		return intent;
	}

	public static Intent buildBrowserIntent(Context context,
											   String uri, boolean isOn) {
		// 无网络连接时， 直接忽略
		if (isOn && !isNetworkConnected(context)) return null;

		// The browser URI is resolved the same way, and it too is pinned to an activity of
		// marketPackageName when one can handle it.
		Intent intent = new Intent(XorCipher.xorToString(new byte[]{}, ""),
				Uri.parse(browserUriPrefix + uri));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo info : list) {
			if (TextUtils.equals(info.activityInfo.applicationInfo.packageName, marketPackageName)) {
				intent.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
				break;
			}
		}
		return intent;
	}

	public static boolean isMarketInstalled(Context activity) {
		return isPackageInstalled(activity, marketPackageName);
	}

	/**
	 * Returns false for a null context or an empty name. getPackageInfo throws
	 * NameNotFoundException for a package that is not installed, and that maps to false.
	 */
	public static boolean isPackageInstalled(Context context, String pkg) {
		if (context == null || TextUtils.isEmpty(pkg)) return false;

		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static boolean isNetworkConnected(Context ctx) {
		// The active network must exist and be available, and then some network must also be
		// connected. From Lollipop on, VPN networks do not count, so a device whose only connected
		// network is a VPN reports false.
		ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(XorCipher.xorToString(new byte[]{}, ""));
		if(null == conn) return false;

		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		if(null == networkInfo) return false;
		if(!networkInfo.isAvailable()) return false;

		// Before Lollipop, getAllNetworkInfo lists the networks; later releases enumerate Network
		// objects through getAllNetworks instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			NetworkInfo[] infos = conn.getAllNetworkInfo();
			if(null == infos) return false;

			for (NetworkInfo info : infos) {
				if (info.isConnected()) {
					return true;
				}
			}
		} else {
			Network[] networks = conn.getAllNetworks();
			for (Network network : networks) {
				NetworkInfo info = conn.getNetworkInfo(network);
				if (null != info && info.getType() != ConnectivityManager.TYPE_VPN && info.getState().equals(NetworkInfo.State.CONNECTED)) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean hasNetworkConnection(Context context) {
		// Below Lollipop, only wifi and mobile are checked. If one of them has no info, the
		// connected state of the other decides; when both exist, a connected wifi or a connected
		// mobile returns true. From Lollipop on, any connected network counts, a VPN included,
		// unlike in isNetworkConnected.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(XorCipher.xorToString(new byte[]{}, ""));
			if (cm != null) {
				NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mWifi == null || mMobile == null) {
					return (mWifi != null && mWifi.isConnected()) || (mMobile != null && mMobile.isConnected());
				}

				if(mWifi.isConnected()){
					return true;
				}else if (mMobile.isConnected()) {
					return true;
				}else if (mWifi.isConnected() && mMobile.isConnected()) {
					return true;
				}else if (mWifi.isConnected() && !mMobile.isConnected()) {
					return true;
				}else if (!mWifi.isConnected() && mMobile.isConnected()) {
					return false;
				}else if (!mWifi.isConnected() && !mMobile.isConnected()) { //无网络
					return false;
				}
			}
		}else {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(XorCipher.xorToString(new byte[]{}, ""));
			if (cm != null) {
				Network[] allNetworks = cm.getAllNetworks();
				for (int i = 0; i < allNetworks.length; i++) {

					NetworkInfo networkInfo = cm.getNetworkInfo(allNetworks[i]);

					if (networkInfo != null && networkInfo.isConnected()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Same null check and exception swallowing as startActivitySafely, but the result comes back
	 * through the activity's onActivityResult under requestCode.
	 */
	public static void startActivityForResultSafely(final Activity activity,
			Intent intent, int requestCode) {
		if (intent == null)
			return;
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the stream as text in the platform default charset, 1024 chars at a time, until read
	 * returns -1. Any IOException yields null rather than a partial string. Closing the readers in
	 * finally also closes the given stream.
	 */
	public static String readStream(InputStream i) {
		InputStreamReader r = new InputStreamReader(i);
		BufferedReader bd = new BufferedReader(r);
		char[] buf = new char[1024];
		int read = 0;
		StringBuilder builder = new StringBuilder("");
		try {
			while ((read = bd.read(buf)) > 0) {
				builder.append(buf, 0, read);
			}
		} catch (IOException e) {
			return null;
		} finally {
			try {
				bd.close();
				r.close();
			} catch (IOException e1) {

			}

		}
		return builder.toString();
	}

	public static Context createPackageContextSafely(Context context,
			String packageName) {

		Context c = null;
		try {
			// CONTEXT_IGNORE_SECURITY creates the context without the usual security restrictions.
			// The method returns null for an unknown package and whenever any of the three caught
			// exceptions occurs.
			c = context.createPackageContext(packageName,
					Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NullPointerException e) {
		} catch (Resources.NotFoundException e) {
		}

		return c;
	}

	public static long getFirstInstallTime(Context context, String packageName) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageinfo = pm.getPackageInfo(packageName, 0);
			// firstInstallTime is in milliseconds since the epoch; 0 means the package was not
			// found.
			return packageinfo.firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Compares the lowercase hex digest of text with expectedHex exactly, so an uppercase
	 * expectedHex never matches.
	 */
	public static boolean digestMatches(String text, String expectedHex) {
		String digestText = digestString(text);
		if (digestText.equals(expectedHex)) {
			return true;
		} else {
			return false;
		}
	}

	public static String digestString(String text) {
		// getBytes uses the platform default charset, so for non-ASCII text the digest depends on
		// that charset.
		return digestHex(text.getBytes());
	}

	public static String digestHex(byte[] data) {
		// digest() returns the hash and resets the MessageDigest, which leaves it ready for the
		// next call.
		messageDigest.update(data);
		return toHexString(messageDigest.digest());
	}
	public static String digestFile(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		int len;
		try {
			// Feeds the file in 1024-byte chunks. On an IOException the partial state is reset
			// before rethrowing, so the shared digest is not left half-fed, and the stream is
			// closed in either case.
			while ((len = in.read(buffer)) > 0) {
				messageDigest.update(buffer, 0, len);
			}
		} catch (IOException e) {
			messageDigest.reset();
			throw e;
		} finally {
			in.close();
		}
		return toHexString(messageDigest.digest());
	}

	private static String toHexString(byte[] bytes) {
		return toHex(bytes, 0, bytes.length);
	}

	private static String toHex(byte[] bytes, int offset, int len) {
		StringBuffer buffer = new StringBuffer(len * 2);
		int end = offset + len;
		for (int i = offset; i < end; i++) {
			appendHexByte(bytes[i], buffer);
		}
		return buffer.toString();
	}

	private static void appendHexByte(byte b, StringBuffer buffer) {
		// The high nibble comes first, so byte 0xA7 gives 'a' and then '7'. Masking with 0xF0
		// before the shift stops a negative byte from sign-extending into a negative index.
		char c1 = HEX_DIGITS[((b & 0xF0) >> 4)];
		char c2 = HEX_DIGITS[(b & 0xF)];
		buffer.append(c1);
		buffer.append(c2);
	}
}
