// Stand-in name: the Firebase Realtime Database's Query as the tree calls it (c = equalTo,
// a(registration) = add a value listener, a_4 = its client, d() = its spec). Maps names only.
package le;

import com.google.firebase.database.Query;
import com.google.firebase.database.core.QuerySpec;
import com.google.firebase.database.core.Repo;

public class k_2 extends Query {
    public final Repo a_4;

    public k_2(Repo repo, QuerySpec spec) {
        super(repo, spec);
        this.a_4 = repo;
    }

    public k_2 c(String value) {
        return (k_2) equalTo(value);
    }

    public void a(qe.r0_2 registration) {
        addEventRegistration(registration);
    }

    public QuerySpec d() {
        return getSpec();
    }
}
