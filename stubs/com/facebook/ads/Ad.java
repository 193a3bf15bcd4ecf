// Stand-in for the Facebook Audience Network SDK: no ad ever loads.
package com.facebook.ads;

public interface Ad {
}
