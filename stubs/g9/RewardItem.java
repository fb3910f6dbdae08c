// Stand-in for the AdMob SDK's reward item (ads are not rebuilt here).
package g9;

public class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    /** Called when the user has earned the reward of a shown rewarded ad. */
    public interface Listener {
        void onUserEarnedReward(RewardItem item);
    }
}
