/*
 * A standalone splash and consent screen with the same flow as AbstractSplashActivity. Here the
 * ViewConfig comes from the launching Intent, and every exit ends in setResult(RESULT_OK), finish
 * and a zero transition rather than a subclass hook. onCreate styles the views and starts
 * GiftManager.checkLocale, either when the full-screen fade begins or at once in the windowed
 * style. The answer arrives in onResult, is kept in consentNeeded, and is checked again when the
 * fade ends and when back is pressed.
 */
package net.fenvaro.android.xmlparser.splash;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import unnamed.ErrorLogger;
import unnamed.GiftManager;
import unnamed.SharedPrefs;
import unnamed.LocaleCallback;
import unnamed.ViewConfig;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class SplashScreenActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocaleCallback {
    private LinearLayout bottomLayout;
    private LinearLayout rootLayout;
    private Button continueButton;
    private ImageView logoImage;
    private ImageView topImage;
    private AppCompatCheckBox checkBox;
    private TextView checkBoxLabel;
    private TextView privacyLink;
    /**
     * Tint state specs: index 0 matches any unchecked state and index 1 any enabled state, and the
     * first match wins.
     */
    private int[][] colorStates = new int[2][];
    private RelativeLayout backgroundLayout;
    /**
     * Style from the config. Only 0 takes the full-screen path, and onResult acts on 1 as the
     * windowed style.
     */
    private int type;
    /**
     * Latest verdict from onResult; false until one arrives.
     */
    private boolean consentNeeded;
    private ViewConfig splashParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The launching Intent must carry a ViewConfig under splash_params. Without it
        // splashParams is null and the getStyle call below throws.
        splashParams = (ViewConfig) getIntent().getSerializableExtra("splash_params");

        // 0: full-screen splash, otherwise a centered dialog-style window
        type = splashParams.getStyle();
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        if (type == 0) {
            setTheme(R.style.k9);
        } else {
            // The windowed style wraps its content and is centred on screen.
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }

        super.onCreate(savedInstanceState);
        setContentView(type == 0 ? R.layout.b3 : R.layout.b2);

        logoImage = (ImageView) findViewById(R.id.ef);

        checkBox = (AppCompatCheckBox) findViewById(R.id.c4);
        checkBoxLabel = (TextView) findViewById(R.id.j4);
        privacyLink = (TextView) findViewById(R.id.j5);
        continueButton = (Button) findViewById(R.id.bz);

        logoImage.setVisibility(splashParams.isLogoVisible() ? View.VISIBLE : View.GONE);
        logoImage.setImageResource(splashParams.getLogoRes());
        continueButton.setBackgroundResource(splashParams.getButtonBackgroundRes());
        continueButton.setTextColor(checkBox.isChecked() ? splashParams.getButtonTextColor() : splashParams.getDisabledButtonTextColor());
        checkBoxLabel.setTextColor(splashParams.getLabelColor());
        privacyLink.setTextColor(splashParams.getLinkColor() == -1 ? ContextCompat.getColor(this, R.color.cr) : splashParams.getLinkColor());

        colorStates[0] = new int[]{-android.R.attr.state_checked};
        colorStates[1] = new int[]{android.R.attr.state_enabled};
        // Both tints must differ from -1 to override the default colors.
        int[] colors = splashParams.getCheckedTint() != -1 && splashParams.getUncheckedTint() != -1
                ? new int[]{splashParams.getUncheckedTint(), splashParams.getCheckedTint()}
                : new int[]{ContextCompat.getColor(this, R.color.cq), ContextCompat.getColor(this, R.color.cp)};
        // Example: with unchecked tint U and checked tint C both set, an unticked box draws U and
        // a ticked, enabled box draws C. Otherwise both come from the resources.
        ColorStateList colorStateList = new ColorStateList(colorStates, colors);

        // Continue starts enabled only if the box is already checked. onCheckedChanged keeps it in
        // step afterwards.
        continueButton.setEnabled(checkBox.isChecked());
        CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);

        // bottomLayout is assigned only here, so showButtons is reachable only on the full-screen
        // path.
        if (type == 0) {
            backgroundLayout = (RelativeLayout) findViewById(R.id.gz);
            topImage = (ImageView) findViewById(R.id.el);
            bottomLayout = (LinearLayout) findViewById(R.id.f1);

            backgroundLayout.setBackgroundResource(splashParams.getBackgroundRes());
            topImage.setVisibility(splashParams.isTopImageVisible() ? View.VISIBLE : View.GONE);
            topImage.setBackgroundResource(splashParams.getTopImageRes());

            // A 2500 ms linear fade-in, shared by the top image and the logo.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(2500);
            alphaAnimation.setInterpolator(new LinearInterpolator());

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The buttons are hidden during the fade, and the consent check starts now, so
                    // its answer may come before or after the fade ends.
                    continueButton.setVisibility(View.INVISIBLE);
                    bottomLayout.setVisibility(View.INVISIBLE);
                    GiftManager.checkLocale(SplashScreenActivity.this, SplashScreenActivity.this);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // consentNeeded is still false if onResult has not arrived by the end of the
                    // fade, so the splash closes.
                    if (!consentNeeded || !GiftManager.isSplashShowAgain(SplashScreenActivity.this)) {
                        GiftManager.setOnlyShowFirstTime(SplashScreenActivity.this, splashParams.isOnlyShowFirstTime());
                        // RESULT_OK goes to an activity that started this one for a result, and
                        // the zero transition drops the exit animation.
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(0, 0);
                    } else if (continueButton.getVisibility() != View.VISIBLE && bottomLayout.getVisibility() != View.VISIBLE) {
                        showButtons();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            topImage.startAnimation(alphaAnimation);
            logoImage.startAnimation(alphaAnimation);
        } else {
            // The windowed box stays hidden until onResult reports that consent is needed. The
            // check starts at once because there is no fade.
            rootLayout = (LinearLayout) findViewById(R.id.ey);
            rootLayout.setBackgroundResource(splashParams.getBackgroundRes());
            rootLayout.setVisibility(View.GONE);
            GiftManager.checkLocale(this, this);
        }

        checkBoxLabel.setOnClickListener(this);
        privacyLink.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);

    }

    /**
     * Callback from GiftManager.checkLocale. Full-screen with consent shows the buttons, windowed
     * without consent closes at once, and windowed with consent reveals the box. Full-screen
     * without consent leaves the decision to the end of the fade.
     */
    @Override
    public void onResult(boolean needsConsent) {
        consentNeeded = needsConsent;
        if (needsConsent && type == 0) {
            showButtons();
        } else if (!needsConsent && type == 1) {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(0, 0);
        } else if (needsConsent && type == 1) {
            // rootLayout exists only when the windowed branch of onCreate ran.
            if (rootLayout != null) {
                rootLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the label toggles the box, which fires onCheckedChanged as a direct tap would.
        if (v.getId() == R.id.j4) {
            checkBox.toggle();
        } else if (v.getId() == R.id.j5) {
            // If PrivacyActivity cannot be started, the error is logged and the splash stays open.
            try {
                Intent intent = new Intent(this, PrivacyActivity.class);
                intent.putExtra("privacy_url", "https://terms.example/tou/tou_app.html");
                startActivity(intent);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else if (v.getId() == R.id.bz) {
            // The show-once setting and false under is_splash_show_again are stored before the
            // splash closes with RESULT_OK.
            GiftManager.setOnlyShowFirstTime(this, splashParams.isOnlyShowFirstTime());
            SharedPrefs.putPref(this, "is_splash_show_again", false);
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.c4) {
            continueButton.setEnabled(isChecked);
            // The disabled text color marks the disabled button, and the button text color restores
            // the normal one.
            continueButton.setTextColor(isChecked ? splashParams.getButtonTextColor() : splashParams.getDisabledButtonTextColor());
        }
    }

    /**
     * Without a call to super, back does nothing unless consent is needed and the splash is due
     * again. In that case finishAffinity closes this activity and those below it with the same
     * affinity.
     */
    @Override
    public void onBackPressed() {
        if (GiftManager.isSplashShowAgain(this) && consentNeeded) {
            ActivityCompat.finishAffinity(this);
        }
    }

    /**
     * Called from both onResult and onAnimationEnd. When the views are already visible the check
     * fails, so the reveal animation is not restarted. Nothing is shown if the splash is not due
     * again.
     */
    private void showButtons() {
        if (continueButton.getVisibility() != View.VISIBLE &&
                bottomLayout.getVisibility() != View.VISIBLE && GiftManager.isSplashShowAgain(this)) {
            continueButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.p);
            continueButton.startAnimation(animation);
            bottomLayout.startAnimation(animation);
        }
    }
}
