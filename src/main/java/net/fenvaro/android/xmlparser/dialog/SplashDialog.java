/*
 * Shows a splash screen with a terms agreement (check box, privacy link, agree button) as a
 * DialogFragment and reports progress to a SplashCallback listener. Options arrive as fragment
 * arguments from the two factories and are read in onCreate. Type 0 gets a full-screen style and a
 * timed phase, run either by an alpha animation or by a 2.5-second handler post. During that phase
 * GiftManager.checkLocale is called with this dialog as its callback. The answer in onResult and
 * the end of the timer meet in updateButtons and the end handlers, which either reveal the
 * agreement controls or allow finishing. Leaving goes through dismiss and finishIfAgreed, where
 * canFinish decides between notifying the listener and ending the host activity.
 */
package net.fenvaro.android.xmlparser.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import unnamed.ErrorLogger;
import unnamed.GiftManager;
import unnamed.SharedPrefs;
import unnamed.LocaleCallback;
import unnamed.SplashCallback;

import volume.booster.bass.equalizer.virtrualizer.sound.effect.R;

public class SplashDialog extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, LocaleCallback {
    public static final String TAG = "SplashDialog";

    /**
     * Length of the fade when enableAlpha is on, and of the handler wait when autoDismiss is off.
     */
    private static final long DEFAULT_SPLASH_DELAY = 2500;
    /**
     * Duration of the still animation that serves only as a timer when the fade is off.
     */
    private static final long DEFAULT_ALPHA_DELAY = 3000;

    private int type;
    private boolean onlyShowFirstTime;
    private boolean showTopBg;
    private boolean showAppNameIcon;
    private boolean transparentStatusBar;
    private boolean autoDismiss;
    /**
     * Defaults to true, so dialogs built by newInstance, which writes no is_enable_alpha argument,
     * fade in.
     */
    private boolean enableAlpha = true;

    // normal mode
    private ImageView topBgView;
    private LinearLayout bottomLayout;
    private ImageView logoView;
    private ImageView appIconView;

    // common info
    private AppCompatCheckBox agreeCheckBox;
    private TextView agreeTextView;
    private TextView privacyTextView;
    private Button agreeButton;

    /**
     * Options are stored as arguments so they are restored with the fragment and read back in
     * onCreate.
     */
    public static SplashDialog newInstance(int type, boolean onlyShowFirstTime, boolean showTopBg, boolean showAppNameIcon, boolean transparentStatusBar, boolean autoDismiss) {
        SplashDialog dialog = new SplashDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_type", type);
        bundle.putBoolean("is_only_show_first_time", onlyShowFirstTime);
        bundle.putBoolean("top_bg_visibility", showTopBg);
        bundle.putBoolean("app_name_icon_visibility", showAppNameIcon);
        bundle.putBoolean("is_transparent_status_bar", transparentStatusBar);
        bundle.putBoolean("is_auto_dismiss", autoDismiss);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static SplashDialog newInstanceWithAlpha(int type, boolean onlyShowFirstTime, boolean showTopBg, boolean showAppNameIcon, boolean transparentStatusBar, boolean autoDismiss, boolean enableAlpha) {
        SplashDialog dialog = new SplashDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_type", type);
        bundle.putBoolean("is_only_show_first_time", onlyShowFirstTime);
        bundle.putBoolean("top_bg_visibility", showTopBg);
        bundle.putBoolean("app_name_icon_visibility", showAppNameIcon);
        bundle.putBoolean("is_transparent_status_bar", transparentStatusBar);
        bundle.putBoolean("is_auto_dismiss", autoDismiss);
        bundle.putBoolean("is_enable_alpha", enableAlpha);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: type 0, and every flag false except
        // enableAlpha.
        if (getArguments() != null) {
            type = getArguments().getInt("dialog_type", 0);
            onlyShowFirstTime = getArguments().getBoolean("is_only_show_first_time", false);
            showTopBg = getArguments().getBoolean("top_bg_visibility", true);
            showAppNameIcon = getArguments().getBoolean("app_name_icon_visibility", true);
            transparentStatusBar = getArguments().getBoolean("is_transparent_status_bar", false);
            autoDismiss = getArguments().getBoolean("is_auto_dismiss", true);
            enableAlpha = getArguments().getBoolean("is_enable_alpha", true);
        }
        // Only type 0 gets a custom style, chosen by autoDismiss; other types keep the default
        // dialog style.
        if (type == 0) {
            if (autoDismiss) {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.k6);
            } else {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.k8);
            }
        }
        // ColorStateList uses the first row that matches: an unchecked box takes the first color
        // passed in onViewCreated, and a checked, enabled box takes the second.
        colorStates[0] = new int[]{-android.R.attr.state_checked};
        colorStates[1] = new int[]{android.R.attr.state_enabled};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView;
        // Non-zero types use layout b2 and leave the window alone; type 0 adjusts the window and
        // uses b3.
        if (type != 0) {
            rootView = inflater.inflate(R.layout.b2, container, false);
        } else {
            Window window = getDialog().getWindow();
            if (window != null) {
                if (!transparentStatusBar) {
                    // Without the transparent option the status bar is hidden entirely.
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    // transparent status bar on Lollipop and newer, full screen otherwise
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.TRANSPARENT);
                    } else {
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            }
            rootView = inflater.inflate(R.layout.b3, container, false);
        }
        return rootView;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside taps are ignored, and the back key reaches onKey instead of cancelling the
        // dialog directly.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        ColorStateList colorStateList = new ColorStateList(colorStates, new int[]{ContextCompat.getColor(getActivity(), R.color.cq), ContextCompat.getColor(getActivity(), R.color.cp)});

        appIconView = view.findViewById(R.id.ef);
        agreeCheckBox = view.findViewById(R.id.c4);
        agreeTextView = view.findViewById(R.id.j4);
        privacyTextView = view.findViewById(R.id.j5);
        agreeButton = view.findViewById(R.id.bz);
        // The button starts enabled only if the box starts checked; onCheckedChanged keeps the two
        // in step afterwards.
        agreeButton.setEnabled(agreeCheckBox.isChecked());
        CompoundButtonCompat.setButtonTintList(agreeCheckBox, colorStateList);

        appIconView.setVisibility(showAppNameIcon ? View.VISIBLE : View.GONE);
        agreeTextView.setOnClickListener(this);
        privacyTextView.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);

        // The timed phase, top background and bottom layout exist only for type 0.
        if (type == 0) {
            topBgView = view.findViewById(R.id.el);
            logoView = view.findViewById(R.id.ej);
            bottomLayout = view.findViewById(R.id.f1);
            topBgView.setVisibility(showTopBg ? View.VISIBLE : View.GONE);

            if (autoDismiss) {
                // With the fade off, alpha goes from 1 to 1, so nothing changes visibly and the
                // 3-second animation acts purely as a timer.
                AlphaAnimation alphaAnimation = new AlphaAnimation(enableAlpha ? 0 : 1, 1);
                alphaAnimation.setDuration(enableAlpha ? DEFAULT_SPLASH_DELAY : DEFAULT_ALPHA_DELAY);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The agreement controls stay hidden until updateButtons reveals them, and
                        // the locale check starts together with the timer.
                        agreeButton.setVisibility(View.INVISIBLE);
                        bottomLayout.setVisibility(View.INVISIBLE);
                        GiftManager.checkLocale(getActivity(), SplashDialog.this);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animationDone = true;
                        // While showAgain is true the end of the timer does nothing. It starts
                        // true, so a locale check that never answers leaves the dialog open until
                        // the agree button is used.
                        if (!showAgain) {
                            canFinish = true;
                            if (autoDismiss) {
                                dismiss();
                            } else {
                                finishIfAgreed();
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // One animation instance drives all three views, so they fade in step.
                topBgView.startAnimation(alphaAnimation);
                logoView.startAnimation(alphaAnimation);
                appIconView.startAnimation(alphaAnimation);
            } else {
                agreeButton.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);
                GiftManager.checkLocale(getActivity(), this);
                // Without autoDismiss a plain delayed post replaces the animation. The same end
                // logic runs after 2.5 seconds, and dismiss removes the post when closing early.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        animationDone = true;
                        if (!showAgain) {
                            canFinish = true;
                            if (autoDismiss) {
                                dismiss();
                            } else {
                                finishIfAgreed();
                            }
                        }
                    }
                }, DEFAULT_SPLASH_DELAY);
            }
        }
    }

    /**
     * Notifies the listener only once finishing is allowed. Back clears canFinish, so that path
     * never reaches onDismiss.
     */
    private void finishIfAgreed() {
        if (canFinish && listener != null) {
            GiftManager.skipIfSeen = true;
            // getActivity is null once the fragment is detached; the preference write is skipped
            // then, but the listener is still told.
            if (getActivity() != null) {
                SharedPrefs.putPref(getActivity(), "is_only_show_first_time", onlyShowFirstTime);
            }
            listener.onDismiss();
        }
    }

    @Override
    public void onResult(boolean showAgain) {
        if (listener != null) {
            listener.onResult(showAgain);
        }
        this.showAgain = showAgain;
        updateButtons();
    }

    @Override
    public void dismiss() {
        try {
            // The window closes for auto-dismiss dialogs, after the agree button has called start,
            // or once is_splash_show_again is false (the agree button writes that value).
            // Otherwise the window stays up while the rest runs.
            if (autoDismiss || startCalled || !(boolean) SharedPrefs.getPref(getActivity(), "is_splash_show_again", true)) {
                super.dismissAllowingStateLoss();
            }
            finishIfAgreed();
            // Back, or closing before finishing is allowed, ends the host activity instead of
            // reporting a dismissal, and the pending 2.5 s close is dropped.
            if (!canFinish) {
                handler.removeCallbacksAndMessages(null);
                getActivity().finish();
            }
        } catch (Exception e) {
            // Any failure here, including a missing host activity, is only logged.
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.j4) {
            // Tapping the label toggles the box, which runs onCheckedChanged as if the box itself
            // were tapped.
            agreeCheckBox.toggle();
        } else if (v.getId() == R.id.j5) {
            try {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                // PrivacyActivity receives the page address under the privacy_url extra.
                intent.putExtra("privacy_url", "https://terms.example/tou/tou_app.html");
                startActivity(intent);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else if (v.getId() == R.id.bz) {
            // Written before the checked test, so on later runs updateButtons and dismiss treat
            // the agreement as done. The button is enabled only while the box is checked, so in
            // normal use this coincides with agreement.
            SharedPrefs.putPref(getActivity(), "is_splash_show_again", false);
            if (agreeCheckBox.isChecked()) {
                canFinish = true;
                // Without a listener nothing more happens and the dialog stays open, even though
                // canFinish is now true.
                if (listener != null) {
                    startCalled = true;
                    listener.start();
                    // startCalled lets dismiss close the window even when autoDismiss is off,
                    // though here that case goes to finishIfAgreed instead.
                    if (autoDismiss) {
                        dismiss();
                    } else {
                        finishIfAgreed();
                    }
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (view.getId() == R.id.c4) {
            agreeButton.setEnabled(isChecked);
            // The text color follows the enabled state: co when checked, cj when not.
            agreeButton.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.co : R.color.cj));
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Clearing canFinish makes dismiss skip the listener and end the host activity.
                // Returning true stops the dialog's own cancel handling.
                canFinish = false;
                dismiss();
                return true;

            default:
                break;
        }

        return false;
    }

    public void setListener(SplashCallback splashCallback) {
        listener = splashCallback;
    }

    /**
     * Set when the timed phase ends, so updateButtons can finish at once if onResult arrives
     * later.
     */
    private boolean animationDone;
    /**
     * Gate for finishIfAgreed: set by the agree button or by the end of the timed phase, and
     * cleared by back.
     */
    private boolean canFinish;
    /**
     * Starts true, so neither timer end closes the dialog until onResult or updateButtons clears
     * it.
     */
    private boolean showAgain = true;
    /**
     * Set only by the agree button; it lets dismiss close the window when autoDismiss is off.
     */
    private boolean startCalled;

    // Tint states of the agreement check box: unchecked, enabled
    private int[][] colorStates = new int[2][];
    private SplashCallback listener;
    /**
     * Created with the fragment. It holds only the delayed close posted when autoDismiss is off,
     * and dismiss clears it.
     */
    private final Handler handler = new Handler();

    /**
     * Three outcomes. If the agreement is still wanted and not yet accepted, the controls are
     * revealed with an animation. Otherwise, if the timer has already ended, the dialog finishes
     * now. Otherwise showAgain is cleared so the timer's end finishes instead. Example:
     * onResult(false) at 1 s with a 2.5 s timer takes the third branch, and the dialog closes at
     * 2.5 s.
     */
    private void updateButtons() {
        if (showAgain && (boolean) SharedPrefs.getPref(getActivity(), "is_splash_show_again", true)) {
            agreeButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.p);
            agreeButton.startAnimation(animation);
            bottomLayout.startAnimation(animation);
        } else if (animationDone) {
            canFinish = true;
            if (autoDismiss) {
                dismiss();
            } else {
                finishIfAgreed();
            }
        } else {
            showAgain = false;
        }
    }
}
