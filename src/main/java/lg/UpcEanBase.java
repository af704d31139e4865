package lg;

/**
 * Common base of the UPC/EAN helpers.
 */
public abstract class UpcEanBase {
}
