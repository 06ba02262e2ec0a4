package d.b.b.b;

/**
 * Stand-in for the material library's styleables (not served here); i is the auto-complete
 * field's, whose index 0 is the input type.
 */
public class b_2 {

    public static final int[] i = {android.R.attr.inputType};
}
