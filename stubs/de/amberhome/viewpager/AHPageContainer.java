// Stand-in for AmberHome's AHPageContainer: the app only creates one and uses no member.
package de.amberhome.viewpager;

public class AHPageContainer {
}
