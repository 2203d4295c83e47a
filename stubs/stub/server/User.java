// Part of the API stand-in server (see ApiServer): one user account and profile.
package stub.server;

public class User {
    public final String id;
    public String phone;

    public User(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }
}
