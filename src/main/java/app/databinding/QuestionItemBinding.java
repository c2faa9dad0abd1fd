package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranor.aichat.R;

/**
 * Holds the views of one chat history row: the question with its time, the avatar and answer,
 * and the copy and translate buttons. translateButton has the id btn_robot (gone in English) and
 * copyButton the id btn_regenerate: ChatAdapter tells the clicks apart by id.
 */
public final class QuestionItemBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageTextView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeTextView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImageView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView answerTextView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView translateButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView copyButton;

    private QuestionItemBinding(View root) {
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.messageTextView = root.findViewById(R.id.messageTextView);
        this.timeTextView = root.findViewById(R.id.timeTextView);
        this.iconImageView = root.findViewById(R.id.iconImageView);
        this.answerTextView = root.findViewById(R.id.answerTextView);
        this.translateButton = root.findViewById(R.id.btn_robot);
        this.copyButton = root.findViewById(R.id.btn_regenerate);
    }

    /** Inflates the row for parent without attaching it; the RecyclerView attaches it. */
    public static QuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new QuestionItemBinding(inflater.inflate(R.layout.list_chat_question_layout, parent, false));
    }
}
