/*
 * Checks where the brand's parameters come from and how the setters apply them to views, all in
 * one Robolectric application context with native graphics. The managers and the parser build
 * UiParams for a target brand, and an unknown application id falls back to a default brand with a
 * different favourite country. FontManager hands out one cached typeface per family, delivered
 * either at once or through a given handler. The setter functions put a colour onto a view by its
 * type and leave a view unchanged when the colour is null.
 */
package group.flowbird.mpp.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.provider.FontsContractCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import group.flowbird.mpp.R;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.WhitebrandingTypefaceSpan;
import group.flowbird.mpp.whitebranding.ui.common.UiParamsPresenter;
import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer.AppTargetType;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.RemoteDynamicUiParamsManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.SettersKt;
import group.flowbird.mpp.whitebranding.ui.parser.UiParamsParser;

/** Where the brand's colours and font come from, their fallbacks, and how the setters put them on views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandingTest {

    /**
     * The application context, so the brand resources are the app's own.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void brandColoursComeFromTheAppResourcesOnceAndOlderNamesFollowThePalette() {
        DynamicUiParamsManager manager = new DynamicUiParamsManager(context, new UiParamsParser(), AppTargetType.HKEMETER);
        UiParams params = manager.retrieveUiParams();
        // The second retrieval returns the same instance, so the parameters are built once per
        // manager.
        assertSame(params, manager.retrieveUiParams());
        assertEquals(context.getColor(R.color.primary_100), params.getPrimary100());
        assertEquals(context.getColor(R.color.red), params.getErrorColor());
        // The older names, such as button theme and primary icon, are not separate colours here:
        // both resolve to the palette's primary 100.
        assertEquals(params.getPrimary100(), params.getButtonsThemeColor());
        assertEquals(params.getPrimary100(), params.primaryIconColor());
        assertEquals("HK", params.getDefaultFavouriteCountry());
        // The screens reach the same parameters through the app's component.
        assertEquals(params, new UiParamsPresenter(context).getUiParams());
    }

    @Test
    public void anUnknownApplicationIdFallsBackToTheFlowbirdBrand() {
        AppTargetType target = AppTargetType.initWithApplicationId("com.example.unknown");
        // No known brand matches the id, so the target falls back to FLOWBIRD, whose parsed
        // parameters default to FR.
        assertEquals(AppTargetType.FLOWBIRD, target);
        assertEquals("FR", new UiParamsParser().parse(context, target).getDefaultFavouriteCountry());
        // The remote manager gives the default parameters whatever the source.
        assertEquals(new UiParams(), new RemoteDynamicUiParamsManager(context, new UiParamsParser()).retrieveUiParams());
    }

    @Test
    public void fontManagerKeepsOneTypefacePerFamilyAndAnswersThroughTheHandler() {
        FontManager fonts = new FontManager(context);
        List<Typeface> received = new ArrayList<>();
        FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                received.add(typeface);
            }
        };
        // With no handler the callback runs at once, which is why one typeface has arrived before
        // the looper runs.
        fonts.getFont("serif", null, callback);
        fonts.getFont("serif", new Handler(Looper.getMainLooper()), callback);
        assertEquals(1, received.size());
        // The second answer is posted to the main looper's handler and arrives only when that
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
        // Both requests for serif get the very same Typeface object, so the font is created once
        // per family.
        assertSame(received.get(0), received.get(1));
    }

    @Test
    public void brandFontSpanFakesTheBoldThatItsTypefaceLacks() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The paint asks for bold, but the span's serif typeface is plain, so the span must fake
        // the bold on the paint.
        new WhitebrandingTypefaceSpan("serif", Typeface.create("serif", Typeface.NORMAL)).updateDrawState(paint);
        assertTrue(paint.isFakeBoldText());
        // The style asks for no italic, so no fake italic skew is added.
        assertEquals(0f, paint.getTextSkewX(), 0f);
    }

    @Test
    public void mainButtonTakesTheButtonColourBehindAndTheButtonTextColour() {
        UiParams params = new UiParams();
        Button button = new Button(context);
        SettersKt.applyMainThemeButtonBackground(button, params);
        // The colour reaches the button as a background tint list, not as a replaced background
        // drawable.
        assertEquals(params.getButtonsThemeColor(), ViewCompat.getBackgroundTintList(button).getDefaultColor());
        assertEquals(params.getPrimaryButtonTextColor(), button.getCurrentTextColor());
    }

    @Test
    public void applyColorTintsImagesColoursTextsAndFillsOtherViews() {
        ImageView image = new ImageView(context);
        TextView text = new TextView(context);
        View plain = new View(context);
        // Same call for each view: an ImageView gets an image tint, a TextView a text colour, and
        // any other view a plain colour background.
        for (View view : new View[] {image, text, plain}) SettersKt.applyColor(view, Color.RED);
        assertEquals(Color.RED, ImageViewCompat.getImageTintList(image).getDefaultColor());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.RED, ((ColorDrawable) plain.getBackground()).getColor());
    }

    @Test
    public void aMissingColourLeavesTextAndDrawableAsTheyAre() {
        TextView text = new TextView(context);
        text.setTextColor(Color.BLUE);
        SettersKt.applyTextColorExt(text, null);
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        Drawable drawable = new ColorDrawable(Color.GREEN);
        // With no colour the very same drawable object comes back, untinted.
        assertSame(drawable, SettersKt.applyTintColorOnDrawableExt(drawable, null, android.graphics.PorterDuff.Mode.SRC_IN));
    }

    @Test
    public void checkBoxWithoutDisabledColourKeepsTheUncheckedOneWhenDisabled() {
        CheckBox box = new CheckBox(context);
        // The last argument, 0, stands for no disabled colour.
        SettersKt.applyColorOnCheckBox(box, Color.GREEN, Color.GRAY, 0);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        // With no disabled colour of its own, a disabled box keeps the unchecked colour.
        assertEquals(Color.GRAY, tint.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
        assertEquals(Color.GREEN, tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(Color.GRAY, tint.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }
}
