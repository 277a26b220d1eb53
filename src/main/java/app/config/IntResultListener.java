/*
 * Callback interface with one method that receives an int result.
 */
package app.config;

public interface IntResultListener {
    void onResult(int i);
}
