package app.ads;

/** An entry the ad managers keep: a banner holder or a refresh entry. */
public abstract class AdEntry {
}
