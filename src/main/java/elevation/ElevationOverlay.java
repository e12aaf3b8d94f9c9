/*
 * Computes elevation-tinted colors, taking its settings from theme attributes or from the caller.
 * A background is tinted only when the feature is enabled and its opaque color equals the stored
 * surface color. Tint strength grows with the logarithm of elevation over display density.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.dortador.norverix.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {
  /**
   * Rounds to 5, the alpha out of 255 given to the accent layer.
   */
  private static final int ALPHA_SHIFT = (int) Math.round(5.1000000000000005D);
  private final int overlayColor;
  private final int surfaceColor;
  private final int baseColor;
  private final boolean enabled;
  private final float displayDensity;

  public ElevationOverlay(Context context) {
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(boolean enabled, int overlayColor, int overlayAccentColor,
      int surfaceColor, float displayDensity) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    // The accent color is kept in the surfaceColor field and the surface color in baseColor, and
    // the rest of the class reads them by those names.
    this.surfaceColor = overlayAccentColor;
    this.baseColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * Compares with alpha forced to 255, so a translucent version of the base color still matches.
   */
  private boolean isBaseColor(int color) {
    int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
    return opaqueColor == baseColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int compositeOverlayIfEnabled(int backgroundColor, float elevationDp) {
    if (enabled && isBaseColor(backgroundColor)) {
      return compositeOverlay(backgroundColor, elevationDp);
    }
    return backgroundColor;
  }

  public int getSurfaceOverlayColor(float elevation) {
    return compositeOverlayIfEnabled(this.baseColor, elevation);
  }

  /**
   * Layers the overlay color over an opaque copy of the background at the computed alpha. When
   * alpha is positive and an accent is set, it adds the accent at alpha 5, then restores the
   * background's original alpha.
   */
  public int compositeOverlay(int backgroundColor, float elevationDp) {
    float alpha = calculateOverlayAlpha(elevationDp);
    int alphaBits = Color.alpha(backgroundColor);
    int backgroundColorOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int composited = MaterialColors.layer(backgroundColorOpaque, overlayColor, alpha);

    if (alpha > 0.0F && surfaceColor != 0) {
      int overlayKeyColor = ColorUtils.setAlphaComponent(surfaceColor, ALPHA_SHIFT);
      composited = MaterialColors.layer(composited, overlayKeyColor);
    }

    return ColorUtils.setAlphaComponent(composited, alphaBits);
  }

  public float calculateOverlayAlpha(float elevationDp) {
    if (!(displayDensity <= 0F) && !(elevationDp <= 0F)) {
      // Example: density 2 and elevation 8 give log1p(4), about 1.609, so (4.5 * 1.609 + 2) / 100
      // is about 0.092. The result is capped at 1, and zero or negative inputs give 0.
      float dpHeightLogScale = (float) Math.log1p((double) (elevationDp / displayDensity));
      return Math.min(
          (4.5F * dpHeightLogScale + 2.0F) / 100.0F,
          1.0F
      );
    }
    return 0.0F;
  }
}
