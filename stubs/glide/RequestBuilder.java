package glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Glide's RequestBuilder under the constructor and names VideoGuideActivity calls
 * (Glide's constructor is protected): y = load, i = placeholder, into loads into the view, all
 * through Glide's own RequestBuilder.
 */
public class RequestBuilder<T> {
    private com.bumptech.glide.RequestBuilder<T> builder;

    public RequestBuilder(com.bumptech.glide.Glide glide, Glide.Manager manager, Class<T> resourceClass, Context context) {
        builder = manager.manager.as(resourceClass);
    }

    public RequestBuilder<T> y(Object model) {
        builder = builder.load(model);
        return this;
    }

    public RequestBuilder<T> i(int placeholderRes) {
        builder = builder.placeholder(placeholderRes);
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
