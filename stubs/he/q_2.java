// Stand-in for Firebase Authentication: a user's token (GetTokenResult, under the tree's name).
package he;

public class q_2 {
    public final String token;

    public q_2(String token) {
        this.token = token;
    }
}
