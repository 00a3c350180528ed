// Stand-in for a handler of an unknown SDK's start-up piece (app.setup.Bootstrap), built from a
// source. The SDK is not in the project.
package app.setup.handler;

import app.setup.source.Source;

public final class PrimaryHandler {
    public PrimaryHandler(Source source) {
    }
}
