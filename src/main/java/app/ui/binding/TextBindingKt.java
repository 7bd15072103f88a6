/*
 * Binding adapters that put formatted text on TextViews. Times and dates are formatted through
 * DateFormats, a validity period is filled into a string resource, a delivery status sets both a
 * label and a matching background, and HTML is parsed with the Html.fromHtml overload suited to
 * the device's API level.
 */
package app.ui.binding;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import app.format.DateFormats;
import app.orderhistory.model.DeliveryStatusResources;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus;

import java.util.Date;

public final class TextBindingKt
{
    public static final void setTimeText(final TextView $this$settimeText, final Date timeText) {
        $this$settimeText.setText(DateFormats.formatTime(timeText));
    }
    
    public static final void setPeriodText(final TextView $this$setPeriodText, final Date date, final Date date2) {
        final Context context = $this$setPeriodText.getContext();
        // The start date may be null and is then passed to the format string as null; the end date
        // is always formatted.
        final String string = context.getString(R.string.format_valid_from_to, new Object[] { (date != null) ? DateFormats.formatDate(date) : null, DateFormats.formatDate(date2) });
        $this$setPeriodText.setText(string);
    }
    
    public static final void setSedateText(final TextView $this$sedateText, final Date text) {
        $this$sedateText.setText(DateFormats.formatDate(text));
    }
    
    public static final void setbackgroundResource(final TextView $this$setDeliveryStatusText, final OrderDeliveryStatus status) {
        // A null status returns early, leaving the view's existing text and background as they
        // were.
        if (status == null) {
            return;
        }
        final Context context = $this$setDeliveryStatusText.getContext();
        $this$setDeliveryStatusText.setText(context.getString(DeliveryStatusResources.stringRes(status)));
        final Integer drawableRes = DeliveryStatusResources.drawableRes(status);
        // A status without a drawable clears the background, so a reused view does not keep the
        // background of an earlier status.
        if (drawableRes == null) {
            $this$setDeliveryStatusText.setBackground(null);
        }
        else {
            $this$setDeliveryStatusText.setBackgroundResource(drawableRes);
        }
    }
    
    public static final void setHtml(final TextView textView, final String source) {
        // The flags overload exists from API 24; 0 is FROM_HTML_MODE_LEGACY, and older devices
        // fall back to the deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(Html.fromHtml(source, 0));
        }
        else {
            textView.setText(Html.fromHtml(source));
        }
    }
}
