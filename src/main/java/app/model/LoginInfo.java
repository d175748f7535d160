/*
 * The user_info part of an Xtream player_api.php login answer.
 */
package app.model;

public class LoginInfo {

    public String username;
    public String password;
    public String message;
    public String status;
    public String expDate;
    public String activeCons;
    public String maxConnections;
}
