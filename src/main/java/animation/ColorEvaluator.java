package animation;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator<Integer> {
    private static final ColorEvaluator instance = new ColorEvaluator();

    public ColorEvaluator() {
    }

    public static ColorEvaluator getInstance() {
        return instance;
    }

    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        float startA = (float)(startValue >> 24 & 255) / 255.0F;
        float startR = (float)(startValue >> 16 & 255) / 255.0F;
        float startG = (float)(startValue >> 8 & 255) / 255.0F;
        float startB = (float)(startValue & 255) / 255.0F;
        float endA = (float)(endValue >> 24 & 255) / 255.0F;
        float endR = (float)(endValue >> 16 & 255) / 255.0F;
        float endG = (float)(endValue >> 8 & 255) / 255.0F;
        float endB = (float)(endValue & 255) / 255.0F;
        // Interpolate color channels in linear space, then convert back
        startR = (float)Math.pow((double)startR, 2.2D);
        startG = (float)Math.pow((double)startG, 2.2D);
        startB = (float)Math.pow((double)startB, 2.2D);
        endR = (float)Math.pow((double)endR, 2.2D);
        endG = (float)Math.pow((double)endG, 2.2D);
        endB = (float)Math.pow((double)endB, 2.2D);
        float a = InterpolatorUtils.lerp(startA, endA, fraction);
        float r = InterpolatorUtils.lerp(startR, endR, fraction);
        float g = InterpolatorUtils.lerp(startG, endG, fraction);
        float b = InterpolatorUtils.lerp(startB, endB, fraction);
        r = (float)Math.pow((double)r, 0.45454545454545453D);
        g = (float)Math.pow((double)g, 0.45454545454545453D);
        b = (float)Math.pow((double)b, 0.45454545454545453D);
        int argb = Math.round(a * 255.0F) << 24 | Math.round(r * 255.0F) << 16 | Math.round(g * 255.0F) << 8 | Math.round(b * 255.0F);
        return argb;
    }
}
