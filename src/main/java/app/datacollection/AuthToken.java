/*
 * Wraps an optional token string as an immutable value; equality, hash code and string form all
 * depend on that one field, so two instances with equal tokens, or with both tokens null, compare
 * equal.
 */
package app.datacollection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

@KeepForSdk
public final class AuthToken {
    @Nullable
    public final String token;

    @KeepForSdk
    public AuthToken(@Nullable String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // instanceof is false for null, so equals(null) returns false before any cast is
        // attempted.
        if (!(object instanceof AuthToken)) {
            return false;
        } else {
            return Objects.equal(this.token, ((AuthToken)object).token);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    @NonNull
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
