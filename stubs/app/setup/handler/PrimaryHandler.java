// Stand-in for a handler of an unknown SDK's start-up piece (app.setup.Bootstrap); it keeps the
// source it is built from. The SDK is not in the project.
package app.setup.handler;

import app.setup.source.Source;

public final class PrimaryHandler {
    public final Source source;

    public PrimaryHandler(Source source) {
        this.source = source;
    }
}
