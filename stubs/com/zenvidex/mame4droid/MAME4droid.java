// Stand-in for the app's main screen, which the splash's Start button launches: that screen is a
// whole engine outside these files and is not rebuilt here. An empty activity.
package com.zenvidex.mame4droid;

import android.app.Activity;

public class MAME4droid extends Activity {
}
