/*
 * A WebView that still handles touches and clicks but returns false from both, reporting them
 * unconsumed so a parent view may handle the touch too.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class ClickIgnoringWebView extends WebView
{	
	public ClickIgnoringWebView (Context context, AttributeSet attributeSet) 
	{
		super(context, attributeSet);
	}

	@Override public final boolean onTouchEvent (MotionEvent event) 
	{
		super.onTouchEvent(event);
		return false;
	}

	@Override public final boolean performClick() 
	{
		super.performClick();
		return false;
	}	
}
