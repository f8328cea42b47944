/*
 * Interpolates between two packed ARGB colors for animators. The red, green and blue channels are
 * raised to the power 2.2 before blending and mapped back with the inverse exponent, while alpha
 * is blended directly. The shared instance can be reused because evaluate keeps no state.
 */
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
        // Each channel is pulled out with a shift and a mask and scaled to 0..1. For example, 0x80
        // in the alpha byte gives 128/255, about 0.502.
        float startA = (startValue >> 24 & 255) / 255.0F;
        float startR = (startValue >> 16 & 255) / 255.0F;
        float startG = (startValue >> 8 & 255) / 255.0F;
        float startB = (startValue & 255) / 255.0F;
        float endA = (endValue >> 24 & 255) / 255.0F;
        float endR = (endValue >> 16 & 255) / 255.0F;
        float endG = (endValue >> 8 & 255) / 255.0F;
        float endB = (endValue & 255) / 255.0F;
        // Interpolate color channels in linear space, then convert back
        startR = (float)Math.pow(startR, 2.2D);
        startG = (float)Math.pow(startG, 2.2D);
        startB = (float)Math.pow(startB, 2.2D);
        endR = (float)Math.pow(endR, 2.2D);
        endG = (float)Math.pow(endG, 2.2D);
        endB = (float)Math.pow(endB, 2.2D);
        float a = InterpolatorUtils.lerp(startA, endA, fraction);
        float r = InterpolatorUtils.lerp(startR, endR, fraction);
        float g = InterpolatorUtils.lerp(startG, endG, fraction);
        float b = InterpolatorUtils.lerp(startB, endB, fraction);
        // 0.4545... is 1/2.2, which undoes the earlier power. Halfway between black and white, the
        // channels 0 and 1 blend to 0.5, and 0.5^(1/2.2) is about 0.73, so each channel rounds to
        // 186 rather than 128.
        r = (float)Math.pow(r, 0.45454545454545453D);
        g = (float)Math.pow(g, 0.45454545454545453D);
        b = (float)Math.pow(b, 0.45454545454545453D);
        // With fraction in 0..1, each rounded channel stays within 0..255, so the shifts place the
        // channels in separate bytes.
        return Math.round(a * 255.0F) << 24 | Math.round(r * 255.0F) << 16 | Math.round(g * 255.0F) << 8 | Math.round(b * 255.0F);
    }
}
