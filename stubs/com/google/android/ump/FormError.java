// Stand-in for the Google User Messaging Platform (consent) SDK: no consent is required and no form is shown.
package com.google.android.ump;

/** The consent callbacks' error type; no form fails here, so none is made. */
public final class FormError {
}
