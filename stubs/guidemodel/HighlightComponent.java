package guidemodel;

import android.view.View;

/** Stand-in for a first-run guide library's highlight: a view left undimmed by the guide (null: none). */
public class HighlightComponent {
    public final View view;

    public HighlightComponent(View view) {
        this.view = view;
    }
}
