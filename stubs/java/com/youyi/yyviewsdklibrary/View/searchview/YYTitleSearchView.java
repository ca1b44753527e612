/*
 * The field fills the row beside the 清除 button, and every event goes to the one registered
 * listener.
 */
package com.youyi.yyviewsdklibrary.View.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the YYSDK view library's search bar (no registry serves it): hidden until
 * showSearch(); typing reports the text, the search key submits it, 清除 empties and hides it.
 */
public class YYTitleSearchView extends LinearLayout {
    private final EditText editText;
    private OnQueryTextListener listener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public YYTitleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        editText = new EditText(context);
        editText.setHint("搜索");
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button clear = new Button(context);
        clear.setText("清除");
        addView(clear);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any editor action submits, not only search, and the listener's return value tells the
        // editor whether the action was handled.
        editText.setOnEditorActionListener((v, actionId, event) -> listener.onQueryTextSubmit(v.getText().toString()));
        clear.setOnClickListener(v -> {
            // Emptying the field fires onQueryTextChange("") before onQueryTextCleared.
            editText.setText("");
            setVisibility(GONE);
            listener.onQueryTextCleared();
        });
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        editText.requestFocus();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }
}
