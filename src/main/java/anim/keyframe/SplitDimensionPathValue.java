/*
 * Animates a point from two independent float keyframe tracks, one for x and one for y.
 * createAnimation builds each track's animation and joins them in a
 * SplitDimensionPathKeyframeAnimation.
 */
package anim.keyframe;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
	public final FloatKeyframes xDimension;
	public final FloatKeyframes yDimension;

	public SplitDimensionPathValue(FloatKeyframes xDimension, FloatKeyframes yDimension) {
		this.xDimension = xDimension;
		this.yDimension = yDimension;
	}

	@Override
	public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
		return new SplitDimensionPathKeyframeAnimation(this.xDimension.createAnimation(), this.yDimension.createAnimation());
	}

	@Override
	public final List<Keyframe<PointF>> getKeyframes() {
		// A split point has no single keyframe list, so this always throws; callers must read the
		// two dimension tracks instead.
		throw new UnsupportedOperationException(
			"Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
	}

	@Override
	public final boolean isStatic() {
		// Static only when both axes are static; one moving axis makes the whole point animated.
		return xDimension.isStatic() && yDimension.isStatic();
	}
}
