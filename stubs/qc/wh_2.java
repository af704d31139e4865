// Stand-in for Firebase Authentication: the password-reset mail request. The stand-in sends no
// mail; a known address succeeds and an unknown one is refused.
package qc;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthException;

public class wh_2 extends mj_2 {
    public final String email;

    public wh_2(String email, he.a settings, String tenantId, String requestType) {
        this.email = email;
    }

    @Override
    public Task<Void> run(ug_2 backend) {
        if (backend.find(email) == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no account with this email address."));
        }
        return Tasks.forResult(null);
    }
}
