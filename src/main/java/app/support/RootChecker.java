/*
 * Decides whether the device looks rooted by running three checks in order and stopping at the
 * first hit. It checks whether Build.TAGS contains a XorCipher-built marker, then whether any of
 * ten XorCipher-built file paths exists. Last, it checks whether a XorCipher-built two-part
 * command runs and prints at least one line.
 */
package app.support;

import android.os.Build;

import app.crypto.XorCipher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class RootChecker {
    // 执行命令, 当有结果返回则认为真
    private static ArrayList<String> runCommand(String[] command) {
        ArrayList<String> result = new ArrayList<>();
        Process process = null;//运行程序
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            // The command could not be run
            return null;
        }
        BufferedWriter mOut = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader mIn = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String line;
            while ((line = mIn.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            process.destroy();
        }
        return result;
    }

    public static boolean isDeviceRooted() {
        String str = Build.TAGS;
        // Build.TAGS can be null, so it is checked before contains is called.
        if (str != null && str.contains(XorCipher.xorToString(new byte[]{}, ""))) return true;

        String[] fs = new String[] { XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, ""),
                                    XorCipher.xorToString(new byte[]{}, "") };

        try {
            // Any exception while probing the files, such as a SecurityException, is logged, and
            // the command check still runs.
            for (String f : fs) {
                File file = new File(f);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<String> result = runCommand(new String[] {XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, "")});
        // A null result means the command could not start, and an empty list means it printed
        // nothing; both count as not rooted.
        if (result != null && result.size()>0) {
            return true;
        }

        return false;
    }
}
