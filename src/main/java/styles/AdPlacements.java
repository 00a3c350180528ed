package styles;

import com.whatscan.web.scanner.dual.app.velrabex.R;

/** The referral card's view attributes, read by index: 0 big icon, 1 body, 2 show big icon, 3 small icon, 4 title. */
public final class AdPlacements {
    public static final int[] referralViewAttrs = R.styleable.InternalReferralView;
}
