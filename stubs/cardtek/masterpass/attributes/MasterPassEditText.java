// Part of the stand-in for the Masterpass payment SDK (outside code, served by no registry),
// written from its callers in this project.
package cardtek.masterpass.attributes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A field whose text (a card number, a code) the SDK reads itself when a call gets the field.
 */
public class MasterPassEditText extends EditText {
    public MasterPassEditText(Context context) {
        super(context);
    }

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of characters typed, spaces included. */
    public int getLength() {
        return length();
    }
}
