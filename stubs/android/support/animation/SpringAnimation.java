// Stand-in for the support library's dynamic-animation SpringAnimation (android.support.animation) in this
// project: hands on to the served androidx.dynamicanimation, which does the same work under another package.
package android.support.animation;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class SpringAnimation {
    public static final DynamicAnimation.ViewProperty SCALE_X = DynamicAnimation.SCALE_X;
    public static final DynamicAnimation.ViewProperty SCALE_Y = DynamicAnimation.SCALE_Y;

    private final androidx.dynamicanimation.animation.SpringAnimation animation;

    /** Springs the view's property to finalPosition once started. */
    public SpringAnimation(View view, DynamicAnimation.ViewProperty property, float finalPosition) {
        animation = new androidx.dynamicanimation.animation.SpringAnimation(view, property, finalPosition);
    }

    /** The spring: its stiffness and damping ratio. */
    public SpringForce getSpring() {
        return animation.getSpring();
    }

    public SpringAnimation setStartValue(float startValue) {
        animation.setStartValue(startValue);
        return this;
    }

    /** Starts on the main thread; the view's property moves frame by frame until the spring rests. */
    public void start() {
        animation.start();
    }
}
