package loading;

/** An action handed to a manager's dispatch; kind tells which. */
public class LoadTask {
    public final int kind;

    public LoadTask(int kind) {
        this.kind = kind;
    }
}
