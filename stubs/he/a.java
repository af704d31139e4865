// Stand-in for Firebase Authentication: the settings of an email action such as the
// password-reset mail (ActionCodeSettings, built from a_2; l = the request type).
package he;

public class a {
    public int l;

    public a(a_2 builder) {
    }

    public static class a_2 {
    }
}
