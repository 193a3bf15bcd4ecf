package common;

/**
 * Marks an adapter whose rows preview the clock styles.
 */
public interface PreviewSource {
}
