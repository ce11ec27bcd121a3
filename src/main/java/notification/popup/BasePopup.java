package notification.popup;

import chatgpt.SmsLoginActivity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import sdk.app.core.host.StringDecoder;

public abstract class BasePopup extends FrameLayout {

    public Animator exitAnimator;
    public Animator enterAnimator;
    public WindowManager windowManager;
    public OnDismissedListener onDismissedListener;
    public WindowManager.LayoutParams layoutParams;
    public boolean showing;
    public View contentView;

    public interface OnDismissedListener {
        void onDismissed();
    }

    public BasePopup(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.WINDOW_SERVICE));
    }

    public abstract View createContentView();

    public abstract void onBeforeDismiss();

    public AnimatorSet createEnterAnimator() {
        return null;
    }

    public AnimatorSet createExitAnimator() {
        return null;
    }

    public WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.windowAnimations = 0;
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        return layoutParams;
    }

    public void removeFromWindow() {
        try {
            onBeforeDismiss();
            windowManager.removeView(this);
            if (onDismissedListener != null) {
                onDismissedListener.onDismissed();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    public void dismiss(final boolean animated) {
        if (!showing) {
            return;
        }
        showing = false;

        if (animated) {
            exitAnimator = createExitAnimator();
        }
        if (exitAnimator != null && animated) {
            exitAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    exitAnimator = null;
                    removeFromWindow();
                }
            });
            exitAnimator.start();
        } else {
            removeFromWindow();
        }
    }

    public void dismissImmediately() {
        dismiss(false);
    }

    public void dismissWithAnimation() {
        dismiss(true);
    }

    public void setOnDismissListener(OnDismissedListener dismissedListener) {
        onDismissedListener = dismissedListener;
    }

    public void show() {
    	if(showing)return;
        showing = true;
        try {
            contentView = createContentView();
            if (contentView != null) {
                addView(contentView);
            }

            layoutParams = createLayoutParams();
            windowManager.addView(this, layoutParams);

            enterAnimator = createEnterAnimator();
            if (enterAnimator != null) {
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        enterAnimator = null;
                    }
                });
                enterAnimator.start();
            }
        } catch (Exception e) {
            // ignored
        }
    }

}
