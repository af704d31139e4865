/*
 * A plain record with a no-argument constructor and a getter and setter per field, so the same
 * object can be written to the database and rebuilt from it.
 */
package app.model;

/**
 * A user's record under "Users" (keyed by the auth uid) and the cached "user_info" preference.
 */
public class UserInfo {
    /**
     * UserDatabase uses this as the child key, so it must be set before addUser or updateUser is
     * called.
     */
    private String id;
    private String name;
    private String email;
    private String profile_pic;

    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
}
