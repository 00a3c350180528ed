// Stand-in for Glide's package-private bitmap_recycle.Poolable: the item type that
// anim.keyframe.KeyframeAnimatable keeps in its pool queue. Glide hides the real one.
package pool;

public interface PooledItem {
}
