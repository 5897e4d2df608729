/*
 * Lists the supported ad formats; only rewarded is defined.
 */
package unnamed;

public enum AdFormat {
    REWARDED
}
