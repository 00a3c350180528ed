package upstream;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/** Stand-in for ExoPlayer's data source factory under the name the app's code uses: hands on to DefaultDataSourceFactory (files, content:// and android.resource:// URIs). */
public class DataSourceFactory implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public DataSourceFactory(Context context) {
        factory = new DefaultDataSourceFactory(context);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
