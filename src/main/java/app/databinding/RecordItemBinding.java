/*
 * Abstract holder of a record row's message and coin text views and of the record they show.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solranor.aichat.model.RecordsItemBean;

public abstract class RecordItemBinding extends androidx.databinding.ViewDataBinding {
	public static final int DEFAULT_VALUE;

    public final AppCompatTextView messageText;

    public final AppCompatTextView coinText;

    public RecordsItemBean mItem;

	static {
		DEFAULT_VALUE = 0;
	}

    /**
     * tvContent becomes messageText and tvCoins becomes coinText.
     */
    public RecordItemBinding(View view, AppCompatTextView tvContent, AppCompatTextView tvCoins) {
        super(null, view, 0);
		this.messageText = tvContent;
		this.coinText = tvCoins;
    }
}
