/*
 * Application base class that inherits multidex support and adds nothing.
 */
package volume.booster.bass.equalizer;

import android.support.multidex.MultiDexApplication;

public class App extends MultiDexApplication{
	
}
