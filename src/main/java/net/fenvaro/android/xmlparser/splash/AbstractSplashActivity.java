/*
 * Shows a splash or consent screen styled by the ViewConfig that a subclass returns from
 * getSplashParams, and leaves through the subclass's finishSplash. onCreate applies the config,
 * then asks GiftManager.checkLocale for a verdict that comes back through onResult. In the
 * full-screen style that request goes out when a 2500 ms fade of the images starts, and in the
 * other style it goes out at once. The consentNeeded field links that verdict to the end of the
 * fade, the back key and the reveal of the buttons. The continue button stays disabled until the
 * checkbox is ticked, and tapping it records the choice and calls finishSplash.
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

/**
 * Subclasses supply the config and the exit step. getSplashParams runs first in onCreate, before
 * super.onCreate and before any view exists, so it must not touch views.
 */
public abstract class AbstractSplashActivity extends AppCompatActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocaleCallback {
    private LinearLayout bottomLayout;
    private LinearLayout rootLayout;
    private Button continueButton;
    private ImageView logoImage;
    private ImageView topImage;
    private AppCompatCheckBox checkBox;
    private TextView checkBoxLabel;
    private TextView privacyLink;
    /**
     * Two state specs for the checkbox tint: index 0 matches any unchecked state and index 1 any
     * enabled state. ColorStateList takes the first spec that matches, so a ticked, enabled box
     * gets the second color.
     */
    private int[][] colorStates = new int[2][];
    private RelativeLayout backgroundLayout;
    /**
     * Style from the config. Only 0 takes the full-screen path, and onResult acts on 1 as the
     * windowed style.
     */
    private int type;
    /**
     * Last verdict from onResult; false until one arrives.
     */
    private boolean consentNeeded;
    private ViewConfig splashParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before anything else because the theme and the window size below depend on its
        // style.
        splashParams = getSplashParams();

        // 0: full-screen splash, otherwise a centered dialog-style window
        type = splashParams.getStyle();
        // setTheme runs before super.onCreate and setContentView so the theme applies to the views
        // inflated from the layout.
        if (type == 0){
            setTheme(R.style.k9);
        } else {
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
        // A link color of -1 means no color was given, so the cr color resource is used instead.
        privacyLink.setTextColor(splashParams.getLinkColor() == -1 ? ContextCompat.getColor(this, R.color.cr) : splashParams.getLinkColor());

        colorStates[0] = new int[]{-android.R.attr.state_checked};
        colorStates[1] = new int[]{android.R.attr.state_enabled};
        // Both tints must differ from -1 to override the defaults.
        int[] colors = splashParams.getCheckedTint() != -1 && splashParams.getUncheckedTint() != -1
                ? new int[]{splashParams.getUncheckedTint(), splashParams.getCheckedTint()}
                : new int[]{ContextCompat.getColor(this, R.color.cq), ContextCompat.getColor(this, R.color.cp)};
        // Example: with unchecked tint U and checked tint C both set, an unticked box draws U and
        // a ticked, enabled box draws C. If either is -1, the two color resources are used
        // instead, in the same order.
        ColorStateList colorStateList = new ColorStateList(colorStates, colors);

        // The button is enabled only if the checkbox starts checked. From then on onCheckedChanged
        // keeps both its enabled state and its text color in step with the box.
        continueButton.setEnabled(checkBox.isChecked());
        CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);

        // Only this branch assigns backgroundLayout, topImage and bottomLayout, so showButtons,
        // which uses bottomLayout, is only reached on the full-screen path.
        if (type == 0) {
            backgroundLayout = (RelativeLayout) findViewById(R.id.gz);
            topImage = (ImageView) findViewById(R.id.el);
            bottomLayout = (LinearLayout) findViewById(R.id.f1);

            backgroundLayout.setBackgroundResource(splashParams.getBackgroundRes());
            topImage.setVisibility(splashParams.isTopImageVisible() ? View.VISIBLE : View.GONE);
            topImage.setBackgroundResource(splashParams.getTopImageRes());

            // One fade from transparent to opaque at constant speed, shared by the top image and
            // the logo.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(2500);
            alphaAnimation.setInterpolator(new LinearInterpolator());

            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The buttons stay hidden during the fade, and the consent check starts here,
                    // so its answer may come before or after the fade ends.
                    continueButton.setVisibility(View.INVISIBLE);
                    bottomLayout.setVisibility(View.INVISIBLE);
                    GiftManager.checkLocale(AbstractSplashActivity.this, AbstractSplashActivity.this);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // consentNeeded stays false until onResult(true), so a result that has not
                    // arrived by the end of the 2500 ms fade closes the splash.
                    if (!consentNeeded || !GiftManager.isSplashShowAgain(AbstractSplashActivity.this)) {
                        GiftManager.setOnlyShowFirstTime(AbstractSplashActivity.this, splashParams.isOnlyShowFirstTime());
                        finishSplash();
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
            // The windowed box stays hidden until onResult reports that consent is needed. There
            // is no fade, so the check starts at once.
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
     * Callback from GiftManager.checkLocale. It stores the verdict for onAnimationEnd and
     * onBackPressed, then acts by style: full-screen with consent shows the buttons, windowed
     * without consent finishes at once, and windowed with consent reveals the box. Full-screen
     * without consent waits for the fade to end.
     */
    @Override
    public void onResult(boolean needsConsent) {
        consentNeeded = needsConsent;
        if (needsConsent && type == 0) {
            showButtons();
        } else if (!needsConsent && type == 1) {
            finishSplash();
        } else if (needsConsent && type == 1) {
            // rootLayout is set only in the windowed branch of onCreate.
            if (rootLayout != null){
                rootLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the label toggles the box, and that toggle fires onCheckedChanged just as a
        // direct tap would.
        if (v.getId() == R.id.j4) {
            checkBox.toggle();
        } else if (v.getId() == R.id.j5) {
            // A failure to open PrivacyActivity is logged, and the splash stays open.
            try {
                Intent intent = new Intent(this, PrivacyActivity.class);
                intent.putExtra("privacy_url", "https://terms.example/tou/tou_app.html");
                startActivity(intent);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else if (v.getId() == R.id.bz) {
            // The show-once setting and false under is_splash_show_again are stored before the
            // splash hands off.
            GiftManager.setOnlyShowFirstTime(this, splashParams.isOnlyShowFirstTime());
            SharedPrefs.putPref(this, "is_splash_show_again", false);
            finishSplash();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.c4) {
            continueButton.setEnabled(isChecked);
            continueButton.setTextColor(isChecked ? splashParams.getButtonTextColor() : splashParams.getDisabledButtonTextColor());
        }
    }

    /**
     * super.onBackPressed is never called, so back never simply closes the splash. Only while
     * consent is needed and the splash is due again does finishAffinity close this activity and
     * those below it with the same affinity.
     */
    @Override
    public void onBackPressed() {
        if (GiftManager.isSplashShowAgain(this) && consentNeeded){
            ActivityCompat.finishAffinity(this);
        }
    }

    /**
     * Both onResult and onAnimationEnd can call this. Once the views are visible the check fails,
     * so the reveal animation is not restarted, and nothing appears if the splash is not due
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

    /**
     * Must start the next screen and close this one. It is called when the fade ends without a
     * need for consent, when a windowed verdict needs no consent, and when continue is tapped.
     */
    protected abstract void finishSplash();

    protected abstract ViewConfig getSplashParams();
}
