/*
 * Declares no members of its own, so it behaves exactly as IMobileActivity does.
 */
package jp.co.velsavex.Onigeri3;

public class GameFeatActivity extends IMobileActivity {
}
