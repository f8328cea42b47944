package app.support;

import android.content.Context;

// Only the member the ad stack's loading dialog (UiHelper) needs; issue 7 writes the rest of this class.
public class SystemUtils {

    public static int dpToPx(Context ctx, int dp) {
        return (int) ((ctx.getResources().getDisplayMetrics().density * ((float) dp)) + 0.5f);
    }
}
