package app.update;

/** The update session's task slot. */
public class UpdateTask {
}
