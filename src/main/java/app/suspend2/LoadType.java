/*
 * Names the three kinds of page load: refresh, prepend and append.
 */
package app.suspend2;

public enum LoadType {

    REFRESH,

    PREPEND,

    APPEND
}
