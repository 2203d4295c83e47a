// Part of the API stand-in server (see ApiServer): one user account and profile.
package stub.server;

public class User {
    public final String id;
    public String phone;
    /** Profile: nickname, avatar URL, birthday (unix seconds), height cm, weight kg, role (0 other, 1, 2, 3). */
    public String name = "", headImg = "";
    public long birthday;
    public int height, weight, role;
    /** Last place sent by user/update_position; lat/lng null until then. */
    public Double lat, lng;
    public String province = "", city = "";

    public User(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }
}
