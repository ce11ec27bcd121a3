package notification.popup;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

import app.ads.notification.presenter.DimenIds;
import app.ui.shape.BaseShapeDrawable;
import app.notification.ui.shape.DimenUtils;
import app.ui.shape.RoundedDrawable;
import org.dorralor.notificationhelper.ui.RoundedCornerDrawable;

public class RoundedContainer extends FrameLayout {

	public RoundedContainer(Context context) {
		super(context);
		final Resources res = context.getResources();
		final int radius = res.getDimensionPixelSize(DimenIds.spacingId);
		
		BaseShapeDrawable drawable = new RoundedDrawable(0xffffffff);
		drawable.setRadius(radius);
		float cornerHeight = DimenUtils.dpToPx(context, 4);
		float cornerWidth = DimenUtils.dpToPx(context, 4);
		setBackgroundDrawable(new RoundedCornerDrawable(res,
				drawable, radius, cornerHeight, cornerWidth));
		
	}

}
