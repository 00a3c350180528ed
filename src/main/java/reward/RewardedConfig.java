package reward;

/** The name the Application uses for rewarded.RewardedConfig. */
public class RewardedConfig extends rewarded.RewardedConfig {
}
