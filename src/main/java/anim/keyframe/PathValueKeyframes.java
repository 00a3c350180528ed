/*
 * Keyframe list whose animation kind is picked by the type given at construction: type 0 builds an
 * IntegerKeyframeAnimation, and any other value builds a TextKeyframeAnimation.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PathValueKeyframes extends KeyframeAnimatable {
	public final int type;

	public PathValueKeyframes(ArrayList keyFrames, int type) {
		super(keyFrames);
		this.type = type;
	}

	@Override
	public final BaseKeyframeAnimation createAnimation() {
		int type = this.type;
		Collection keyFrames = this.keyframes;
		// Only 0 is special; for example, type 2 still yields a text animation.
		switch (type) {
			case 0:
				return new IntegerKeyframeAnimation((List) keyFrames);
			default:
				return new TextKeyframeAnimation((List) keyFrames);
		}
	}
}
