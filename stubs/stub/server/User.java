// Part of the API stand-in server (see ApiServer): one user account and profile.
package stub.server;

import java.util.HashMap;
import java.util.Map;

public class User {
    public final String id;
    public String phone;
    /** IM id */
    public String sn;
    /** remark names this user gave others: user id -> name */
    public final Map<String, String> remarks = new HashMap<>();

    public User(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }
}
