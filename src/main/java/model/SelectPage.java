/*
 * One row of the select_page table: a link offered on the login-method screen. redirectType
 * "internal" opens pageData in the app's web screen; other types (such as "whatsapp" or
 * "telegram") open it outside.
 */
package model;

public class SelectPage {

    public String title;
    public String redirectType;
    public String pageData;

    public SelectPage(String title, String redirectType, String pageData) {
        this.title = title;
        this.redirectType = redirectType;
        this.pageData = pageData;
    }
}
