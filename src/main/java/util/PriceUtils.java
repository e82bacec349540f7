package util;

import java.math.BigDecimal;

/** Reads a price or eCPM that the ad SDK gives as text; text that is no number reads as 0. */
public class PriceUtils {
    public static BigDecimal parseNumber(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
