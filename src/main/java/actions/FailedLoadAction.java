package actions;

/** An action handed to a manager's dispatch; kind tells which. */
public class FailedLoadAction {
    public final int kind;

    public FailedLoadAction(int kind) {
        this.kind = kind;
    }
}
