package actions;

/** An action handed to a manager's dispatch; kind tells which. */
public class LoadedAction {
    public final int kind;

    public LoadedAction(int kind) {
        this.kind = kind;
    }
}
