/*
 * Vibrates or stops vibration through the system Vibrator service. On Android 8.0 and later it
 * uses a one-shot effect; on older versions it uses the plain duration call.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationHelper {

    private static Vibrator vibrator(Context ctx) {
        return (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** Vibrates for {@code ms}; {@code amplitude} 1..255, anything else the device default. */
    public static void vibrate(Context ctx, long ms, int amplitude) {
        Vibrator v = vibrator(ctx);
        // Devices without a vibrator return before any vibration call.
        if (!v.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For example, an amplitude of 0 or 300 falls back to DEFAULT_AMPLITUDE.
            int a = amplitude >= 1 && amplitude <= 255 ? amplitude : VibrationEffect.DEFAULT_AMPLITUDE;
            v.vibrate(VibrationEffect.createOneShot(ms, a));
        } else {
            v.vibrate(ms);
        }
    }

    public static void cancelVibration(Context ctx) {
        Vibrator v = vibrator(ctx);
        v.cancel();
    }
}
