/*
 * Keyframe list whose animation kind is picked by the type given at construction: type 0 builds a
 * ColorKeyframeAnimation, and any other value builds a ScaleKeyframeAnimation.
 */
package anim.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PathKeyframes extends KeyframeAnimatable {
	public final int type;

	public PathKeyframes(ArrayList pathKeyFrames, int type) {
		super(pathKeyFrames);
		this.type = type;
	}

	@Override
	public final BaseKeyframeAnimation createAnimation() {
		int type = this.type;
		Collection pathKeyFrames = this.keyframes;
		// Only 0 is special; for example, type 1 and type -1 both produce a scale animation.
		switch (type) {
			case 0:
				return new ColorKeyframeAnimation((List) pathKeyFrames);
			default:
				return new ScaleKeyframeAnimation((List) pathKeyFrames);
		}
	}
}
