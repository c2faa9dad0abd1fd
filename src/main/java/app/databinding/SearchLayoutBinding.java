/*
 * Holds the search panel's history list, close icon, input field and button, filled once by the
 * subclass constructor, with no observable fields to track.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView historyList;
    public final AppCompatImageView closeIcon;
    public final AppCompatEditText searchInput;
    public final AppCompatButton searchButton;
   
    /**
     * Subclasses must pass views in this order: historyList, closeIcon, searchInput, searchButton.
     */
    public SearchLayoutBinding(View _root
        , RecyclerView historyList
        , AppCompatImageView closeIcon
        , AppCompatEditText searchInput
        , AppCompatButton searchButton
   ) {
        super(null, _root, 0);
        this.historyList = historyList;
        this.closeIcon = closeIcon;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
    }

}
