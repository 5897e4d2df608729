/*
 * Holds a snapshot of an access token: its string, app and user ids, three permission sets,
 * source, timestamps and graph domain. A null graph domain becomes "facebook".
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    public final String token;
    public final String applicationId;
    public final String userId;
    public final Set<String> permissions;
    public final Set<String> declinedPermissions;
    public final Set<String> expiredPermissions;
    public final AccessTokenSource source;
    public final Date expires;
    public final Date lastRefresh;
    public final Date dataAccessExpirationTime;
    public final String graphDomain;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
            Collection<String> declinedPermissions, Collection<String> expiredPermissions, AccessTokenSource source,
            Date expires, Date lastRefresh, Date dataAccessExpirationTime, String graphDomain) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = toSet(permissions);
        this.declinedPermissions = toSet(declinedPermissions);
        this.expiredPermissions = toSet(expiredPermissions);
        this.source = source;
        this.expires = expires;
        this.lastRefresh = lastRefresh;
        this.dataAccessExpirationTime = dataAccessExpirationTime;
        this.graphDomain = graphDomain == null ? "facebook" : graphDomain;
    }

    // Whether the token has expired.
    public boolean isExpired() {
        // Compares the current clock with expires, so the token is not yet expired at the exact
        // expiry instant. expires must be non-null, since Date.after throws NullPointerException
        // on null.
        return new Date().after(expires);
    }

    private static Set<String> toSet(Collection<String> values) {
        // Copies into a new HashSet before wrapping it read-only, so later changes to the caller's
        // collection do not show here. Duplicates collapse, order is not kept, and null becomes an
        // empty set.
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(new HashSet<>(values));
    }
}
