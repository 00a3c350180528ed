package guide;

/** Stand-in for a first-run guide library's show step: posted to the screen, it shows the guide. */
public class GuideShowTask implements Runnable {
    private final GuideController controller;
    private final int shownCount;

    public GuideShowTask(GuideController controller, int shownCount) {
        this.controller = controller;
        this.shownCount = shownCount;
    }

    @Override
    public void run() {
        controller.show(shownCount);
    }
}
