/*
 * Stand-in for an unknown library's start-up hook: initialize runs once at start.
 */
package startup;

public interface Initializable {
    void initialize();
}
