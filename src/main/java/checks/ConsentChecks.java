package checks;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentChecks {
    /** Whether the consent SDK says the user still has to be asked. */
    public static boolean isRequired(Activity activity) {
        return UserMessagingPlatform.getConsentInformation(activity).getConsentStatus()
                == ConsentInformation.ConsentStatus.REQUIRED;
    }
}
