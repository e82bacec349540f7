/*
 * Maps HttpMethod ordinals to case numbers: GET gives 1, POST gives 2, and any other method 0. A
 * missing constant leaves its slot at 0 instead of failing initialisation.
 */
package app.net;

/**
 * Maps request methods to switch indices.
 *
 */
public abstract class MethodMapping {
    public static final int[] METHOD_SWITCH = new int[HttpMethod.all().length];

    static {
        try {
            METHOD_SWITCH[HttpMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            METHOD_SWITCH[HttpMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
