// Stand-in for Firebase's events Publisher, which app.datacollection.DataCollectionConfig keeps
// to announce data-collection changes. Firebase is not rebuilt.
package app.config;

public interface ConfigListener {
}
