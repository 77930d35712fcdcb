/*
 * Fills the union of its sibling paths with an animated linear or radial gradient. Start point,
 * end point, colors, opacity and an optional blur are keyframe animations registered with the
 * owning layer. Each of them invalidates the drawable when it changes. draw() rebuilds the path
 * under the parent matrix and looks up a shader by a progress-based key. It creates and caches a
 * new shader only on a miss. Value callbacks can override opacity, color filter, colors and blur
 * at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientFill implements DrawableContent, AnimationUpdateListener, KeyPathResolvable {
  /**
   * Cached shaders are keyed by computeCacheKey, and both caches are cleared when a colors
   * callback is installed.
   */
  public final LongKeyCache linearCache = new LongKeyCache();
  public final LongKeyCache radialCache = new LongKeyCache();
  public final Path path = new Path();
  public final FillPaint paint = new FillPaint(1, 0);
  public final RectF bounds = new RectF();
  /**
   * PathItem entries collected from setContents, whose paths are combined into a single filled
   * path.
   */
  public final ArrayList contents = new ArrayList<>();
  public final String name;
  public final boolean hidden;
  public final SceneDrawable drawable;
  /**
   * Number of cache buckets across the animation. For example, a duration of 3200 gives 100 steps.
   */
  public final int cacheSteps;
  /**
   * Value 1 selects a linear gradient, and any other value selects a radial one.
   */
  public final int fillType;
  public final KeyframeValueAnimation gradientColors;
  public final IntAnimation opacity;
  public final KeyframeValueAnimation startPoint;
  public final KeyframeValueAnimation endPoint;
  public CallbackAnimation colorFilterAnimation;
  /**
   * Last blur radius applied, so a new mask filter is built only when the radius changes.
   */
  public float blurRadius = 0.0F;
  public final LayerBase owner;
  public BaseAnimation blurAnimation;
  public CallbackAnimation colorsAnimation;

  public GradientFill(SceneDrawable lottieDrawable, SceneComposition composition, LayerBase baseLayer,
      GradientFillShape fill) {
    this.owner = baseLayer;
    this.name = fill.name;
    this.hidden = fill.hidden;
    this.drawable = lottieDrawable;
    this.fillType = fill.gradientType;
    this.path.setFillType(fill.fillType);
    this.cacheSteps = (int) (composition.getDuration() / 32.0F);
    BaseAnimation gradientColorAnimation = fill.colors.createAnimation();
    this.gradientColors = (KeyframeValueAnimation) gradientColorAnimation;
    gradientColorAnimation.addUpdateListener(this);
    baseLayer.addAnimation(gradientColorAnimation);
    BaseAnimation opacityAnimation = fill.opacity.createAnimation();
    this.opacity = (IntAnimation) opacityAnimation;
    opacityAnimation.addUpdateListener(this);
    baseLayer.addAnimation(opacityAnimation);
    BaseAnimation startPointAnimation = fill.startPoint.createAnimation();
    this.startPoint = (KeyframeValueAnimation) startPointAnimation;
    startPointAnimation.addUpdateListener(this);
    baseLayer.addAnimation(startPointAnimation);
    BaseAnimation endPointAnimation = fill.endPoint.createAnimation();
    this.endPoint = (KeyframeValueAnimation) endPointAnimation;
    endPointAnimation.addUpdateListener(this);
    baseLayer.addAnimation(endPointAnimation);
    // A blur animation exists only when the owner layer has a blur effect or a blur callback is
    // added later.
    if (baseLayer.getBlurEffect() != null) {
      BaseAnimation blurAnimation = ((AnimatableFloat) baseLayer.getBlurEffect().blurriness).createAnimation();
      this.blurAnimation = blurAnimation;
      blurAnimation.addUpdateListener(this);
      baseLayer.addAnimation(blurAnimation);
    }
  }

  @Override
  public final void onValueChanged() {
    this.drawable.invalidateSelf();
  }

  @Override
  public final void setContents(final List contentsBefore, final List contentsAfter) {
    // Only path items after this fill are kept; contentsBefore is not read.
    for (int i = 0; i < contentsAfter.size(); ++i) {
      final ContentItem content = (ContentItem) contentsAfter.get(i);
      if (content instanceof PathItem) {
        this.contents.add((PathItem) content);
      }
    }
  }

  @Override
  public final void resolveKeyPath(ElementPath keyPath, int depth, ArrayList accumulator,
      ElementPath currentPartialKeyPath) {
    DrawUtils.resolveChildKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  /**
   * Bounds of the combined transformed paths, padded by 1 on every side.
   */
  @Override
  public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    this.path.reset();

    for (int i = 0; i < this.contents.size(); ++i) {
      this.path.addPath(((PathItem) this.contents.get(i)).getPath(), parentMatrix);
    }

    this.path.computeBounds(outBounds, false);
    outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F,
        outBounds.bottom + 1.0F);
  }

  /**
   * With a colors callback, the animated colors replace the input. They are written in place when
   * the lengths match and into a new array otherwise; for example, 3 input colors and 2 animated
   * ones give a new 2-element array. Without a callback, the input is returned unchanged.
   */
  public final int[] resolveColors(final int[] colors) {
    int[] gradientColors = colors;
    if (colorsAnimation != null) {
      Integer[] animatedColors = (Integer[]) this.colorsAnimation.getValue();
      if (colors.length == animatedColors.length) {
        for (int i = 0; i < colors.length; ++i) {
          gradientColors[i] = animatedColors[i];
        }
      } else {
        gradientColors = new int[animatedColors.length];

        for (int i = 0; i < animatedColors.length; ++i) {
          gradientColors[i] = animatedColors[i];
        }
      }
    }

    return gradientColors;
  }

  @Override
  public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowEffect chunk) {
    if (!hidden) {
      this.path.reset();

      for (int i = 0; i < this.contents.size(); ++i) {
        this.path.addPath(((PathItem) this.contents.get(i)).getPath(), parentMatrix);
      }

      this.path.computeBounds(this.bounds, false);

      Shader shader;
      if (this.fillType == 1) {
        // On a cache hit the stored shader is reused, and no animation values are read.
        long gradientHash = this.computeCacheKey();
        var cachedLinear = linearCache.get(gradientHash);
        var linearGradient = (LinearGradient) cachedLinear;
        if (linearGradient == null) {
          final PointF startPoint = (PointF) this.startPoint.getValue();
          final PointF endPoint = (PointF) this.endPoint.getValue();
          GradientColors colorGradient = (GradientColors) this.gradientColors.getValue();
          int[] colors = this.resolveColors(colorGradient.colors);
          float[] positions = colorGradient.positions;
          // A gradient needs at least two colors
          if (colors.length < 2) {
            // The single color is repeated at positions 0 and 1, so the gradient draws as a solid
            // fill.
            colors = new int[]{colors[0], colors[0]};
            positions = new float[]{0.0F, 1.0F};
          }
          shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y,
              colors, positions, Shader.TileMode.CLAMP);
          this.linearCache.put(gradientHash, shader);
        } else {
          shader = linearGradient;
        }
      } else {
        long gradientHash = this.computeCacheKey();
        var cachedRadial = this.radialCache.get(gradientHash);
        var radialGradient = (RadialGradient) cachedRadial;
        if (radialGradient == null) {
          final PointF startPoint = (PointF) this.startPoint.getValue();
          final PointF endPoint = (PointF) this.endPoint.getValue();
          GradientColors colorGradient = (GradientColors) this.gradientColors.getValue();
          int[] colors = this.resolveColors(colorGradient.colors);
          float[] positions = colorGradient.positions;
          if (colors.length < 2) {
            colors = new int[]{colors[0], colors[0]};
            positions = new float[]{0.0F, 1.0F};
          }
          float startX = startPoint.x;
          float startY = startPoint.y;
          // The radius is the distance from start to end, so start (0,0) and end (3,4) give 5.
          float radius = (float) Math.hypot((double) (endPoint.x - startX),
              (double) (endPoint.y - startY));
          // RadialGradient rejects a radius that is not positive, so coincident points get a tiny
          // radius.
          if (radius <= 0.0F) {
            radius = 0.001F;
          }

          radialGradient = new RadialGradient(startX, startY, radius, colors, positions,
              Shader.TileMode.CLAMP);
          this.radialCache.put(gradientHash, radialGradient);
        }

        shader = radialGradient;
      }

      // Gradient points are in local space, so the shader gets the same matrix the path was built
      // with.
      shader.setLocalMatrix(parentMatrix);
      this.paint.setShader(shader);
      if (this.colorFilterAnimation != null) {
        this.paint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
      }

      if (this.blurAnimation != null) {
        float blurRadius = ((Float) this.blurAnimation.getValue()).floatValue();
        // A zero radius removes the mask filter, and a changed non-zero radius builds a new one.
        if (blurRadius == 0.0F) {
          this.paint.setMaskFilter(null);
        } else if (blurRadius != this.blurRadius) {
          BlurMaskFilter blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
          this.paint.setMaskFilter(blurFilter);
        }

        this.blurRadius = blurRadius;
      }

      // Opacity runs from 0 to 100 and scales parentAlpha. For example, an opacity of 50 with a
      // parentAlpha of 200 gives an alpha of 100, and the shadow gets 127.
      float alphaF = (float) ((Integer) this.opacity.getValue()).intValue() / 100.0F;
      this.paint.setAlpha(DrawUtils.clampAlpha((int) (parentAlpha * alphaF)));
      if (chunk != null) {
        chunk.apply((int) (255.0F * alphaF), this.paint);
      }

      canvas.drawPath(this.path, this.paint);
    }
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final void addValueCallback(Object property, BaseEvaluator callback) {
    // Reading a constant makes sure the property holder is initialized
    PointF defaultPoint = AnimationProperties.DEFAULT_POINT;
    // Properties are matched by reference, and unmatched properties are ignored.
    if (property == Integer.valueOf(4)) {
      this.opacity.setValueCallback(callback);
    } else {
      LayerBase baseLayer;
      // Any earlier color-filter animation is removed from the layer before its replacement is
      // added.
      if (property == AnimationProperties.COLOR_FILTER) {
        baseLayer = this.owner;
        if (this.colorFilterAnimation != null) {
          baseLayer.removeAnimation(this.colorFilterAnimation);
        }

        CallbackAnimation filterAnimation = new CallbackAnimation(null, callback);
        this.colorFilterAnimation = filterAnimation;
        filterAnimation.addUpdateListener(this);
        baseLayer.addAnimation(this.colorFilterAnimation);
      } else if (property == AnimationProperties.GRADIENT_COLORS) {
        baseLayer = this.owner;
        if (this.colorsAnimation != null) {
          baseLayer.removeAnimation(this.colorsAnimation);
        }

        // Cached shaders were built with the old colors, so both caches must be emptied.
        this.linearCache.clear();
        this.radialCache.clear();
        if (callback == null) {
          this.colorsAnimation = null;
        } else {
          CallbackAnimation filterAnimation = new CallbackAnimation(null, callback);
          this.colorsAnimation = filterAnimation;
          filterAnimation.addUpdateListener(this);
          baseLayer.addAnimation(this.colorsAnimation);
        }
      } else if (property == AnimationProperties.BLUR_RADIUS) {
        // An existing blur animation keeps its registration and only gets the new callback.
        if (this.blurAnimation != null) {
          this.blurAnimation.setValueCallback(callback);
        } else {
          this.blurAnimation = new CallbackAnimation(null, callback);
          this.blurAnimation.addUpdateListener(this);
          this.owner.addAnimation(this.blurAnimation);
        }
      }
    }
  }

  /**
   * Turns each animation's progress into a bucket and mixes the non-zero buckets. For example,
   * with start at 2, end at 3 and color at 0: 527*2 gives 1054, times 31 times 3 gives 98022, and
   * the color step is skipped.
   */
  public final int computeCacheKey() {
    int startPointProgress = Math.round(this.startPoint.progress * (float) this.cacheSteps);
    int endPointProgress = Math.round(this.endPoint.progress * (float) this.cacheSteps);
    int colorProgress = Math.round(this.gradientColors.progress * (float) this.cacheSteps);
    int hash = 17;
    if (startPointProgress != 0) {
      hash = 527 * startPointProgress;
    }

    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }

    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }

    return hash;
  }
}
