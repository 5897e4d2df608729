/*
 * Parses and checks the token in the constructor, so an instance exists only when its payload
 * decodes to JSON and carries the expected nonce.
 */
package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

// An OpenID id token: three dot-separated parts whose claims must carry the expected nonce.
public final class AuthToken {
    public final String token;
    public final String expectedNonce;
    public final JSONObject claims;

    public AuthToken(String token, String expectedNonce) throws JSONException {
        if (token.isEmpty() || expectedNonce.isEmpty()) {
            throw new IllegalArgumentException("token and nonce must not be empty");
        }
        // Limit -1 keeps trailing empty strings, so "a.b." counts as three parts and passes, while
        // "a.b" has two and is rejected.
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid IdToken string");
        }
        // Only the middle part, the claims payload, is decoded, as URL-safe Base64 without padding
        // or line wraps. Malformed Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] decoded = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        JSONObject claims = new JSONObject(new String(decoded, StandardCharsets.UTF_8));
        // optString returns an empty string when nonce is absent, and that never equals the
        // non-empty expectedNonce, so a missing nonce is also rejected.
        if (!expectedNonce.equals(claims.optString("nonce"))) {
            throw new IllegalArgumentException("Invalid nonce");
        }
        this.token = token;
        this.expectedNonce = expectedNonce;
        this.claims = claims;
    }
}
