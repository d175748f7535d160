/*
 * Receives the query of a search.SearchBox once its text has rested.
 */
package listeners;

public interface QueryListener {
    void onQuery(String query);
}
