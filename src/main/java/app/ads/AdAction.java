package app.ads;

/** An ad action handed to the ad SDK's dispatcher (DispatchTask kind 1). */
public class AdAction {
}
