package upstream;

import android.content.Context;

/** Stand-in for ExoPlayer's data source factory under the other name the app's code uses. */
public class LocalDataSourceFactory extends DataSourceFactory {
    public LocalDataSourceFactory(Context context) {
        super(context);
    }
}
