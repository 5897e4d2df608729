// Stand-in for the Google Mobile Ads SDK's rewarded-ad preloader; it holds no ads here.
package unnamed;

public class RewardedPreloader {
}
