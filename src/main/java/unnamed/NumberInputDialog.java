package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.math.BigDecimal;

/**
 * The number dialog that an amount field opens: its number field starts with the field's value, and
 * OK hands the number, or null when it is empty or no number, to the listener with the field's index.
 */
public class NumberInputDialog {
    public interface NumberInputListener {
        void setAmount(int index, @Nullable BigDecimal amount);
    }

    public static AlertDialog show(Context context, CharSequence title, CharSequence value, final int index,
                                   final NumberInputListener listener) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(value);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BigDecimal amount;
                        try {
                            amount = new BigDecimal(input.getText().toString());
                        } catch (NumberFormatException e) {
                            amount = null;
                        }
                        listener.setAmount(index, amount);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
