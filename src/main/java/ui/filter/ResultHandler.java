/*
 * Single-method callback that receives a SearchFragment to handle.
 */
package ui.filter;

public interface ResultHandler {
    void handle(SearchFragment searchFragment);
}
