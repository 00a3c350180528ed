package glide;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Glide's entry point under the names VideoGuideActivity calls (Glide hides the
 * request manager's context and glide fields): getRetriever(context).get(activity) is the request
 * manager of the activity; it hands on to Glide.with(activity).
 */
public final class Glide {
    private Glide() {
    }

    public static Retriever getRetriever(Context context) {
        return new Retriever();
    }

    public static final class Retriever {
        public Manager get(Activity activity) {
            return new Manager(activity);
        }
    }

    public static final class Manager {
        public final com.bumptech.glide.RequestManager manager;
        public final Context context;
        public final com.bumptech.glide.Glide glide;

        Manager(Activity activity) {
            manager = com.bumptech.glide.Glide.with(activity);
            context = activity;
            glide = com.bumptech.glide.Glide.get(activity);
        }
    }
}
