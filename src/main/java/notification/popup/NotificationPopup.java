package notification.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import app.notification.ui.shape.DimenUtils;
import sdk.app.core.host.StringDecoder;
import androidx.customview.widget.ViewDragHelper;

// Floating window that shows a notification's remote views and can be swiped away.
@SuppressLint("ViewConstructor")
public class NotificationPopup extends BasePopup implements DialogInterface.OnDismissListener {

	public final ViewDragHelper dragHelper;
	public Context context;
	public final RemoteViews remoteViews;
	public Notification notification;
	public OnDragStartListener stateDraggingListener;

	public NotificationPopup(final Context context,
			final RemoteViews remoteViews, Notification notification) {
		super(context);
		this.context = context;
		this.remoteViews = remoteViews;
		this.notification = notification;
		dragHelper = ViewDragHelper.create(this, 0.5f,
				new DragCallback(context));
	}

	public final View createRemoteView() {
		if (remoteViews != null) {
			return remoteViews.apply(context, this);
		}
		return null;
	}

	@Override
	public void computeScroll() {
		super.computeScroll();

		if (dragHelper.continueSettling(true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			postInvalidateOnAnimation();
		}
	}

	public void clearStateDraggingListener() {
		if (stateDraggingListener != null) {
			stateDraggingListener = null;
		}
	}

	// A touch outside the popup dismisses it with an animation.
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
			dismissWithAnimation();
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public View createContentView() {
		final View rootView = createRemoteView();
		if (rootView == null) {
			return null;
		}

		final FrameLayout frame = new RoundedContainer(context);
		frame.addView(rootView);

		final PendingIntent contentIntent = notification.contentIntent;
		if (contentIntent != null) {
			frame.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						contentIntent.send();
					} catch (Exception e) {
					}
					dismissWithAnimation();
				}
			});
		}

		return frame;
	}

	@Override
	public void onBeforeDismiss() {
		dragHelper.abort();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dismissImmediately();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			dragHelper.cancel();
			return false;
		}

		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	public AnimatorSet createEnterAnimator() {
		final ObjectAnimator translationY = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, -40f, 0f);
		final ObjectAnimator translationX = ObjectAnimator.ofFloat(contentView, TRANSLATION_X, -40f, 0f);
		final ObjectAnimator alpha = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f);

		final AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(alpha).with(translationY).with(translationX);
		animatorSet.setDuration(400);
		animatorSet.setInterpolator(new OvershootInterpolator());
		return animatorSet;
		
	}

	@Override
	public AnimatorSet createExitAnimator() {
		final ObjectAnimator alpha = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f, 0f);
		final ObjectAnimator translationX = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0f, 500f);

		final AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(alpha).with(translationX);
		animatorSet.setInterpolator(new AccelerateInterpolator());
		animatorSet.setDuration(300);
		return animatorSet;
		
	}

	@Override
	public WindowManager.LayoutParams createLayoutParams() {
		final WindowManager.LayoutParams lp = super.createLayoutParams();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		lp.systemUiVisibility = SYSTEM_UI_FLAG_LOW_PROFILE;

		return lp;
	}

	public void setStateDraggingListener(OnDragStartListener listener) {
		stateDraggingListener = listener;
	}

	public class DragCallback extends ViewDragHelper.Callback {

		/**
		 * Fling speed threshold used to determine if a view should be dismissed.
		 */
		public final int flingThreshold;
		public Boolean dragDirection;
		public boolean draggedFarEnough;

		public Interpolator interpolator = new DecelerateInterpolator(2);

		public DragCallback(Context context) {
			flingThreshold = DimenUtils.dpToPx(context, 200);
		}

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return true;
		}

		@Override
		public void onViewCaptured(View capturedChild, int activePointerId) {
			dragDirection = null;
			super.onViewCaptured(capturedChild, activePointerId);
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			if (dragDirection != null && dragDirection) {
				return 0;
			}
			dragDirection = false;
			return top;
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			if (dragDirection != null && !dragDirection) {
				return 0;
			}
			dragDirection = true;
			return left;
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			final View child = getChildAt(0);
			if (child == null) {
				return;
			}
			child.setAlpha(1 - interpolator.getInterpolation((float) left / getMeasuredWidth()));
			draggedFarEnough = Math.abs(left) > getMeasuredWidth() / 4 || Math.abs(top) > getMeasuredHeight() / 4;
			NotificationPopup.this.invalidate();
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return NotificationPopup.this.getMeasuredWidth();
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			return NotificationPopup.this.getMeasuredHeight();
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			super.onViewReleased(releasedChild, xvel, yvel);

			if (!draggedFarEnough && Math.abs(xvel) + Math.abs(yvel) < flingThreshold ) {
				// views should retain their original position
				getDragHelper(NotificationPopup.this).settleCapturedViewAt(0, 0);
			} else {
				if (yvel < 0) {
					// the view should be dismissed in Y axis.
					getDragHelper(NotificationPopup.this).settleCapturedViewAt(releasedChild.getLeft(), -getMeasuredHeight());
				}

				else if (xvel > 0) {
					// the view should be dismissed to the right
					getDragHelper(NotificationPopup.this).settleCapturedViewAt(getMeasuredWidth(), 0);
				} else {
					// the view should be dismissed to the left
					getDragHelper(NotificationPopup.this).settleCapturedViewAt(-getMeasuredWidth(), 0);
				}
			}

			NotificationPopup.this.invalidate();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			final View child = getChildAt(0);
			if (child == null) {
				return;
			}
			int top = child.getTop();
			int left = child.getLeft();
			// state 1: dragging; state 0: idle
			if (state == 1 || top == 0 && left == 0) {
				if(getStateDraggingListener(NotificationPopup.this) != null) {
					getStateDraggingListener(NotificationPopup.this).onDragStart();
				}
			}

			if (state == 0 && (top != 0 || Math.abs(left) > 200)) {
				dismissImmediately();
			}
			super.onViewDragStateChanged(state);
		}
	}

	public static ViewDragHelper getDragHelper(NotificationPopup popup) {
		return popup.dragHelper;
	}

	public static OnDragStartListener getStateDraggingListener(NotificationPopup popup) {
		return popup.stateDraggingListener;
	}

	public interface OnDragStartListener {
		void onDragStart();
	}
	
	
}
