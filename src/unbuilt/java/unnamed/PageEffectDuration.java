/*
 * Holds an immutable pair of slide and dissolve durations compared by value, with a shared default
 * of 0.2 and 1.5.
 */
package unnamed;

public final class PageEffectDuration {
	public static final PageEffectDuration DEFAULT = new PageEffectDuration(0.2, 1.5);
	
	public final double slideDuration;
	public final double dissolveDuration;

	public PageEffectDuration(double slideDuration, double dissolveDuration) {
		this.slideDuration = slideDuration;
		this.dissolveDuration = dissolveDuration;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RNPageEffectDuration(slide=");
		builder.append(slideDuration);
		builder.append(", dissolve=");
		builder.append(dissolveDuration);
		builder.append(")");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		int result = Double.hashCode(slideDuration) * 31;
		return result + Double.hashCode(dissolveDuration);
	}

	@Override
	public boolean equals(Object other) {
		if(this == other) return true;
		if(!(other instanceof PageEffectDuration)) return false;
		PageEffectDuration pageEffectDuration = (PageEffectDuration) other;
		// Double.compare counts NaN equal to NaN and 0.0 unequal to -0.0, which agrees with
		// Double.hashCode, so equal instances hash alike.
		if(Double.compare(slideDuration, pageEffectDuration.slideDuration) != 0) return false;
		return Double.compare(dissolveDuration, pageEffectDuration.dissolveDuration) == 0;
	}
}
