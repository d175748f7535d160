/*
 * One server address that the sign-in screen offers: a display name and its URL.
 */
package model;

public class DnsEntry {

    public String name;
    public String url;

    public DnsEntry(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
