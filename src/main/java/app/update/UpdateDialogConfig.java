package app.update;

/** Settings of the full-screen update dialog; when a session holds one, that dialog is used. */
public class UpdateDialogConfig {
}
