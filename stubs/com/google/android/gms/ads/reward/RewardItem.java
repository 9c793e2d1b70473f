// Stand-in for an ad service's reward item; it holds nothing.
package com.google.android.gms.ads.reward;

/**
 * Lacks the real interface's getType and getAmount.
 */
public interface RewardItem {
}
