/*
 * Wraps an UpdateState that carries the session's tag, dialog config, task and listener;
 * ActivityResumeListener reads its tag, and UpdateDialog passes the holder to the text lookups.
 */
package app.update;

import crypto.Decryptor;

public final class UpdateDialogHolder {
    public final UpdateState state;

    public UpdateDialogHolder(UpdateState updateState) {
        this.state = updateState;
    }

    public static final class UpdateState {

        public final String tag = (Decryptor.decrypt(new byte[]{}, new byte[]{}));
        public UpdateDialogConfig dialog;
        public UpdateTask task;
        public UpdateCallback listener;
    }
}
