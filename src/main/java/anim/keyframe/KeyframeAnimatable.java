/*
 * Base for keyframe-backed animatable values: it holds a collection of Lottie keyframes that
 * subclasses turn into animations, and answers getKeyframes, isStatic and toString from that
 * collection. The same field can instead be an ArrayDeque used as a pool of PooledItem objects,
 * which obtainPoint hands out and recyclePoint takes back. The mode field is 1 only for the pool
 * constructor and 0 otherwise.
 */
package anim.keyframe;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import pool.PooledItem;

public abstract class KeyframeAnimatable implements AnimatableValue {
	public int mode = 0;
	public final Collection keyframes;

	public KeyframeAnimatable(Float value) {
		this(Collections.singletonList(new Keyframe<>(value)));
		this.mode = 0;
	}

	public KeyframeAnimatable() {
		this.mode = 1;
		this.keyframes = new ArrayDeque(20);
	}

	public KeyframeAnimatable(List list) {
		this.keyframes = list;
	}

	@Override
	public final List getKeyframes() {
		return (List) this.keyframes;
	}

	@Override
	public final boolean isStatic() {
		List keyframes = (List) this.keyframes;
		// Static when there are no keyframes, or exactly one keyframe that reports itself static;
		// two or more keyframes never count as static.
		return keyframes.isEmpty() || keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic();
	}

	public final PooledItem obtainPoint() {
		// An empty pool makes poll return null, so a fresh item comes from newPoint instead.
		PooledItem kp = (PooledItem) ((Queue) this.keyframes).poll();
		return kp == null ? newPoint() : kp;
	}

	public final void recyclePoint(PooledItem kp) {
		Queue pool = (Queue) this.keyframes;
		// Returned items are dropped once 20 are held, so the pool never keeps more than 20.
		if (pool.size() < 20) {
			pool.offer(kp);
		}
	}

	@Override
	public final String toString() {
		// Mode 0 prints "values=[...]", or an empty string when there are no keyframes; any other
		// mode falls back to Object.toString.
		switch (this.mode) {
			case 0:
				{
					StringBuilder sb = new StringBuilder();
					List<?> keyframe = (List<?>)this.keyframes;
					if (!keyframe.isEmpty()) {
						sb.append("values=");
						sb.append(Arrays.toString(keyframe.toArray()));
					}
					return sb.toString();
				}
			default:
				return super.toString();
		}
	}

	// Overridden by pooling subclasses; keyframe subclasses never call it.
	public PooledItem newPoint() {
		throw new UnsupportedOperationException();
	}
}
