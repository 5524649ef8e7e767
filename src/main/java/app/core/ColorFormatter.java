/*
 * Turns a packed ARGB int into an rgba() string, with red, green and blue as 0 to 255 integers and
 * alpha scaled to 0 to 1.
 */
package app.core;

import app.dispatch.ChannelUtils;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class ColorFormatter {

    public static String toRgbaString(int color) {
        int alpha = (color >> 24) & 0xFF;
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        // The US locale keeps the decimal point a dot on any device, and the pattern allows up to
        // three decimals, so alpha 128 prints as 0.502 and 255 as 1.
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern("#.###");
        String alphaStr = df.format((alpha / 255.0f));
        StringBuilder sb = ChannelUtils.concatParts("rgba(", 
            red, ", ", 
            green, ", ")
            .append(blue).append(", ")
            .append(alphaStr).append(")");
        return sb.toString();
    }
}
