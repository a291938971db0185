/*
 * Declares no members, so everything it does comes from BannerAdActivity.
 */
package jp.co.velsavex.Onigeri3;

public class TRankActivity extends BannerAdActivity {
}
