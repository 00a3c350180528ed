// Stand-in for the source type of an unknown SDK's start-up piece (app.setup.Bootstrap builds its
// two handlers from two sources). The SDK is not in the project.
package app.setup.source;

public interface Source {
}
