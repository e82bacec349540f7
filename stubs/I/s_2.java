// Stand-in for an unknown library helper that the app names I.s_2 (no registry serves it under that
// name): f(a, b) tells whether the two values are equal; the consumption-record screen asks it
// whether a page came back empty (size 0) and whether it asked for the first page (offset 0).
package I;

public class s_2 {

    public static boolean f(int first, int second) {
        return first == second;
    }
}
