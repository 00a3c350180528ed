/*
 * Groups the animatable parts of a transform into one immutable model for Lottie: anchor point,
 * position, scale, rotation, three opacity tracks, skew and skew angle. Each field is set once in
 * the constructor, and any of them may be null. Scale and opacity are keyframe types whose
 * concrete animation is chosen later by their own type field, while the float tracks always become
 * float animations.
 */
package anim.keyframe;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class AnimatableTransform implements ContentModel {
	@Nullable
	public final AnimatablePathValue anchorPoint;
	@Nullable
	public final AnimatableValue<PointF, PointF> position;
	@Nullable
	public final PathKeyframes scale;
	@Nullable
	public final FloatKeyframes rotation;
	@Nullable
	public final PathValueKeyframes opacity;
	@Nullable
	public final FloatKeyframes startOpacity;
	@Nullable
	public final FloatKeyframes endOpacity;
	@Nullable
	public final FloatKeyframes skew;
	@Nullable
	public final FloatKeyframes skewAngle;

	/**
	 * The no-argument form leaves every property null.
	 */
	public AnimatableTransform() {
		this(null, null, null, null, null, null, null, null, null);
	}

	public AnimatableTransform(
		@Nullable AnimatablePathValue anchorPoint,
		@Nullable AnimatableValue<PointF, PointF> position,
		@Nullable PathKeyframes scale,
		@Nullable FloatKeyframes rotation,
		@Nullable PathValueKeyframes opacity,
		@Nullable FloatKeyframes startOpacity,
		@Nullable FloatKeyframes endOpacity,
		@Nullable FloatKeyframes skew,
		@Nullable FloatKeyframes skewAngle
	) {
		this.anchorPoint = anchorPoint;
		this.position = position;
		this.scale = scale;
		this.rotation = rotation;
		this.opacity = opacity;
		this.startOpacity = startOpacity;
		this.endOpacity = endOpacity;
		this.skew = skew;
		this.skewAngle = skewAngle;
	}

	/**
	 * Returns null, so no Content is built from this model for the layer.
	 */
	@Override
	@Nullable public final Content toContent(LottieDrawable lottieDrawable,
					   BaseLayer layer) {
		return null;
	}
}
