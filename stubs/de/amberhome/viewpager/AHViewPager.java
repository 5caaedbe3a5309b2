// Stand-in for AmberHome's AHViewPager: the app only creates one and uses no member.
package de.amberhome.viewpager;

public class AHViewPager {
}
