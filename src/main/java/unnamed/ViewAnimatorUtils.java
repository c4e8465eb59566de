/*
 * Builds a pair of horizontal slide animations and advances a ViewAnimator to its next child; with
 * two children this toggles between them.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

/**
 * Shows the other face of a two-faced ViewAnimator, sliding in the given direction.
 */
public class ViewAnimatorUtils {

    public enum Direction {
        LEFT_RIGHT, RIGHT_LEFT
    }

    public static void flip(ViewAnimator animator, Direction direction) {
        // With LEFT_RIGHT the incoming child starts one width to the left (-1) and the outgoing
        // child leaves to the right (+1). RIGHT_LEFT mirrors this.
        float from = direction == Direction.LEFT_RIGHT ? -1f : 1f;
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -from, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        // Equal 300 ms durations keep the two children edge to edge during the slide.
        in.setDuration(300);
        out.setDuration(300);
        animator.setInAnimation(in);
        animator.setOutAnimation(out);
        animator.showNext();
    }
}
