/*
 * A class that declares no fields, constructors or methods of its own.
 */
package rewarded;

public class RewardedConfig {
}
