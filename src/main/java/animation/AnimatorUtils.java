/*
 * Builds an AnimatorSet that plays a list of animators together, adding a do-nothing animator
 * whose duration equals the latest end time among them, so the set's own length covers every
 * child.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class AnimatorUtils {
    public static void playAllWithDuration(AnimatorSet set, List<Animator> animations) {
        int size = animations.size();

        long maxDelay = 0L;
        Animator anim;
        // Each end is start delay plus duration. For example, delays 0 and 100 with durations 300
        // and 150 give ends 300 and 250, so maxDelay becomes 300.
        for(int i = 0; i < size; ++i) {
            anim = animations.get(i);
            long end = anim.getStartDelay() + anim.getDuration();
            maxDelay = Math.max(maxDelay, end);
        }

        // Placeholder animator that stretches the set to the latest end time
        anim = ValueAnimator.ofInt(0, 0);
        anim.setDuration(maxDelay);
        // This changes the caller's list, so the list must be modifiable, and the placeholder
        // becomes its first element.
        animations.add(0, anim);
        set.playTogether(animations);
    }
}
