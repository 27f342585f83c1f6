// Stand-in for the SDK's vendor copy of the Support Library's PagerAdapter
// (ext.android.support.v4.view); it hands the work on to androidx.viewpager.
package ext.android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
