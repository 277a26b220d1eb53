/*
 * Singleton loading state of SearchNewsUiState whose equality holds for any LoadingState instance,
 * with a fixed hash code and the text Loading.
 */
package app.news.ui;

import state.SearchNewsUiState;

public final class LoadingState extends SearchNewsUiState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LoadingState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 1083830897;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
