package decoder;

/**
 * The ad unit strings are hidden on purpose. Nothing is decoded: the text comes back as it is.
 */
public class AdUnitDecoder {

    /**
     * Returns the argument unchanged; null gives null.
     */
    public static String decode(String str) {
        return str;
    }
}
