/*
 * Resolves Lottie Font descriptions to Android Typeface objects. getTypeface first fills the
 * shared key with family and style and checks the styled cache. On a miss, loadFromAssets supplies
 * a per-family typeface: from the family cache, from the font itself, or read from the asset file
 * fonts/<family><extension>. applyStyle then derives the bold or italic variant from the style
 * string. The asset manager comes from the view passed to the constructor.
 */
package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

public class FontLoader {

    public final AssetManager assets;
    public final MutablePair<String> key = new MutablePair<String>();
    public final Map<MutablePair<String>, Typeface> styledTypefaces = new HashMap<MutablePair<String>, Typeface>();
    public final Map<String, Typeface> familyTypefaces = new HashMap<String, Typeface>();
    public String fileExtension = ".ttf";

    public FontLoader(Drawable.Callback drawableCallback, FontAssetDelegate delegate) {
        // Assets are reachable only through a View's context, so any other callback leaves assets
        // null.
        if (drawableCallback instanceof View) {
            assets = ((View) drawableCallback).getContext().getAssets();
        } else {
            Logger.warning(
                    "LottieDrawable must be inside of a view for images to work.");
            assets = null;
        }

    }

    /**
     * Maps the style string by case-sensitive substring: "Bold Italic" gives BOLD_ITALIC, "Italic"
     * gives ITALIC, "Bold" gives BOLD, and anything else, such as "bold" or "Light", gives NORMAL.
     * A null style throws from contains.
     */
    public final Typeface applyStyle(Typeface typeface, String style) {
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        int styleFlag = Typeface.NORMAL;
        if (isItalic && isBold) {
            styleFlag = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleFlag = Typeface.ITALIC;
        } else if (isBold) {
            styleFlag = Typeface.BOLD;
        }
        // A typeface already in the wanted style is returned as is, so no new instance is created.
        if (typeface.getStyle() == styleFlag) {
            return typeface;
        }
        return Typeface.create(typeface, styleFlag);
    }

    public final Typeface loadFromAssets(Font font) {
        String family = font.getFamily();
        Typeface typeface = familyTypefaces.get(family);
        if (typeface != null) {
            return typeface;
        }
        font.getStyle();
        font.getName();
        // A typeface already attached to the font takes precedence over the asset file
        if (font.getTypeface() != null) {
            return font.getTypeface();
        }
        // The extension is appended directly, so family "Roboto" with the default extension gives
        // "fonts/Roboto.ttf".
        String fontPath = "fonts/" + family + fileExtension;
        Typeface createFromAsset = Typeface.createFromAsset(assets, fontPath);
        familyTypefaces.put(family, createFromAsset);
        return createFromAsset;
    }

    public Typeface getTypeface(Font font) {
        key.set(font.getFamily(), font.getStyle());
        Typeface typeface = styledTypefaces.get(key);
        if (typeface != null) {
            return typeface;
        }
        typeface = loadFromAssets(font);
        typeface = applyStyle(typeface, font.getStyle());
        styledTypefaces.put(key, typeface);
        return typeface;
    }

    /**
     * Affects only later asset loads, because families already in familyTypefaces keep their
     * typeface. Include the dot: "otf" would give "fonts/Robotootf".
     */
    public void setFileExtension(String ext) {
        fileExtension = ext;
    }

    public void setDelegate(FontAssetDelegate delegate) {
    }
}
