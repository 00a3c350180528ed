package guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import guidemodel.GuidePage;
import guidemodel.HighlightComponent;

/**
 * Stand-in for a first-run guide library's controller (not served by a registry here): shows the
 * builder's pages one after another over the screen's content view, dimmed except for each page's
 * highlighted views, and counts how often the guide was shown in {@link #preferences} under
 * {@link #label}.
 */
public class GuideController {
    public final GuideBuilder builder;
    public final String label;
    public final SharedPreferences preferences;
    public final FrameLayout parentView;

    public GuideController(GuideBuilder builder) {
        this.builder = builder;
        this.label = builder.label;
        this.preferences = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        this.parentView = builder.activity.findViewById(android.R.id.content);
    }

    /** Records one more showing and shows the first page. */
    public void show(int shownCount) {
        preferences.edit().putInt(label, shownCount + 1).apply();
        showPage(0);
    }

    private void showPage(int index) {
        if (index >= builder.pages.size()) {
            return;
        }
        GuidePage page = builder.pages.get(index);
        Overlay overlay = new Overlay(parentView.getContext(), page);
        LayoutInflater.from(parentView.getContext()).inflate(page.layoutRes, overlay, true);
        overlay.setOnClickListener(v -> {
            parentView.removeView(overlay);
            showPage(index + 1);
        });
        parentView.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Dims the screen and clears the highlighted views' bounds, then draws the page's layout. */
    private final class Overlay extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint();

        Overlay(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(0xB3, 0, 0, 0));
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            for (HighlightComponent highlight : page.highlights) {
                if (highlight.view != null) {
                    highlight.view.getLocationInWindow(at);
                    float left = at[0] - own[0];
                    float top = at[1] - own[1];
                    canvas.drawRect(left, top, left + highlight.view.getWidth(), top + highlight.view.getHeight(), clear);
                }
            }
        }
    }
}
