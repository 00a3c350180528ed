package guidemodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a first-run guide library's page (the NewbieGuide-like library is not served by a
 * registry here): the layout shown over the screen, the views it highlights, and the ids in that
 * layout whose click moves on (the app gives none, so a click anywhere moves on).
 */
public class GuidePage {
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public final List<HighlightComponent> highlights = new ArrayList<>();
}
