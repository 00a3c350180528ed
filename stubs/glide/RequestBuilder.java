package glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Glide's RequestBuilder under the constructor and names VideoGuideActivity calls
 * (Glide's constructor is protected): load, placeholder, and into loads into the view, all
 * through Glide's own RequestBuilder.
 */
public class RequestBuilder<T> {
    private com.bumptech.glide.RequestBuilder<T> builder;

    public RequestBuilder(com.bumptech.glide.Glide glide, Glide.Manager manager, Class<T> resourceClass, Context context) {
        builder = manager.manager.as(resourceClass);
    }

    public RequestBuilder<T> load(Object model) {
        builder = builder.load(model);
        return this;
    }

    public RequestBuilder<T> placeholder(int placeholderRes) {
        builder = builder.placeholder(placeholderRes);
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
