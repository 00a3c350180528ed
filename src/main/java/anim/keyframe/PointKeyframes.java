/*
 * Keyframe list of points that always turns into a PointKeyframeAnimation over the list passed to
 * its constructor.
 */
package anim.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class PointKeyframes extends KeyframeAnimatable {
	public PointKeyframes(ArrayList list) {
		super(list);
	}

	@Override
	public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
		return new PointKeyframeAnimation((List) keyframes);
	}
}
