/*
 * Float keyframes that always turn into a FloatKeyframeAnimation over the stored list.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class FloatKeyframes extends KeyframeAnimatable {
	/**
	 * The default is one keyframe holding 0.0f, which the base class wraps as a singleton list.
	 */
	public FloatKeyframes() {
		super(Float.valueOf(0.0F));
	}

	public FloatKeyframes(ArrayList list) {
		super(list);
	}

	@Override
	public final BaseKeyframeAnimation<Float, Float> createAnimation() {
		return new FloatKeyframeAnimation((List) keyframes);
	}
}
