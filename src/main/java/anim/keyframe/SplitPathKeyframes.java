/*
 * Keyframe list whose animation kind is picked by the type given at construction: type 0 builds a
 * GradientColorKeyframeAnimation, and any other value builds a ShapeKeyframeAnimation.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SplitPathKeyframes extends KeyframeAnimatable {
	public final int type;

	public SplitPathKeyframes(ArrayList keyFrames, int type) {
		super(keyFrames);
		this.type = type;
	}

	@Override
	public final BaseKeyframeAnimation createAnimation() {
		int type = this.type;
		Collection keyFrames = this.keyframes;
		// Only 0 is special; for example, type 1 yields a shape animation.
		switch (type) {
			case 0:
				return new GradientColorKeyframeAnimation((List) keyFrames);
			default:
				return new ShapeKeyframeAnimation((List) keyFrames);
		}
	}
}
