/*
 * Runs the app's launcher screen under Robolectric and prints its view tree. It optionally sets
 * the default locale from start.country, hands screens EQService's binder, resolves the LAUNCHER
 * activity from the manifest, sets it up and lets three seconds of main-looper time pass. If
 * start.continue is set, it then clicks c4 and bz. Whatever activity the first screen started is
 * then built and printed too. Errors from the app are caught and printed instead of failing, so
 * the output always reaches the print of what was shown.
 */
package volume.booster.bass.equalizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app (not a test: surefire's default includes do not match it). Launches the
 * manifest's LAUNCHER activity as Android would and prints what its screen shows.
 *   -Dstart.country=DEU   the device's country (ISO 3166 alpha-3), e.g. one that gets the consent step
 *   -Dstart.continue=true tick the consent box and press continue, then print the next screen
 * mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.country=DEU -Dstart.continue=true]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String country = System.getProperty("start.country", "");
        // Tries every two-letter country and keeps the one whose alpha-3 code equals the property;
        // for example, DEU matches DE and the default becomes en_DE.
        for (String code : Locale.getISOCountries()) {
            if (new Locale("", code).getISO3Country().equals(country)) {
                Locale.setDefault(new Locale("en", code));
            }
        }
        // Prints the country actually in effect, so a property that matched nothing shows up here.
        System.out.println("country: " + Locale.getDefault().getISO3Country());

        // As on a device, binding to EQService hands the screens the service's binder.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Must come before the launch so any screen that binds EQService during setup receives a
        // binder; the service is created only once, here.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, EQService.class),
                Robolectric.buildService(EQService.class).create().get().onBind(new Intent(app, EQService.class)));

        // Limited to this package so only the app's own launcher activities resolve; if there are
        // several, the first one found is used.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent intent = new Intent(launch).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // asSubclass throws ClassCastException if the manifest names a class that is not an
        // Activity.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), intent);
        try {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        } catch (Throwable t) {
            System.out.println("the app stopped: " + t);
        }
        // The controller keeps the instance even when setup threw partway, so print sees whatever
        // state was reached.
        Activity activity = controller.get();
        print(activity);

        // Skipped when the first screen is already finishing, since it has moved on by itself.
        if (Boolean.getBoolean("start.continue") && !activity.isFinishing()) {
            // Ids are looked up by resource name at runtime; if either view is not found, nothing
            // is clicked.
            View box = find(activity, "c4");
            View button = find(activity, "bz");
            if (box != null && button != null) {
                System.out.println("> tick c4, press bz");
                box.performClick();
                try {
                    button.performClick();
                    // idle() runs only the tasks already due and does not advance the clock.
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (Throwable t) {
                    System.out.println("the app stopped: " + t);
                }
            }
        }
        // Reads this activity's shadow, so only starts made by the first screen count, whether
        // from setup or from the button.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("started: " + next);
            try {
                Activity nextActivity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                print(nextActivity);
            } catch (Throwable t) {
                System.out.println("(" + next.getComponent().getClassName() + " cannot be shown: " + t + ")");
            }
        }
    }

    /**
     * Searches from the decor view, so views outside the content area are found too.
     */
    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        // Starts at the content root, so the window's own decor views are not printed.
        print(activity.findViewById(android.R.id.content), "");
    }

    /**
     * Prints one line per view, indented two spaces per level of depth; an enabled, visible,
     * unchecked CheckBox with id c4 and no text, one level down, prints as "  CheckBox #c4
     * [unchecked]".
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as
                // generated ones, and the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (!view.isEnabled()) {
            line.append(" (disabled)");
        }
        // VISIBLE adds nothing; any other visibility is tagged invisible or gone.
        line.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.INVISIBLE ? " (invisible)" : " (gone)");
        System.out.println(line);
        // Recurses depth first, so children print directly under their parent in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
