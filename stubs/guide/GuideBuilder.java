package guide;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import guidemodel.GuidePage;

/** Stand-in for a first-run guide library's builder (not served by a registry here): the screen, the label it is counted under and its pages. */
public class GuideBuilder {
    public final Activity activity;
    public String label;
    public final List<GuidePage> pages = new ArrayList<>();

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }
}
