// Stand-in for the InMobi SDK's AdMetaInfo (no registry serves it): only the type is named.
package com.inmobi.ads;

public class AdMetaInfo {
}
