package loading;

/** An action handed to a manager's dispatch. */
public class LoadTask {
    public LoadTask(int kind) {
    }
}
