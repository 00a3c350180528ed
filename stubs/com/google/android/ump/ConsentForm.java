// Stand-in for the Google User Messaging Platform (consent) SDK: no consent is required and no form is shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
