package actions;

/** An action handed to a manager's dispatch. */
public class LoadedAction {
    public LoadedAction(int kind) {
    }
}
