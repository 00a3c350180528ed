package actions;

/** An action handed to a manager's dispatch. */
public class FailedLoadAction {
    public FailedLoadAction(int kind) {
    }
}
